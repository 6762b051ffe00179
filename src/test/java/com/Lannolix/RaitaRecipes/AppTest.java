/*
 * Drives the app under Robolectric on a tall screen: it starts the activity the launcher would,
 * then taps drawer rows, grid cells and back, checking titles and views. idle runs the main
 * looper, which also delivers each ad load's result, and settles the drawer's slide so its open
 * state can be checked. The tests cover drawer navigation and back order, the home grid with its
 * ad rows and detail screen, the recipe grid, and that the database matches the resource arrays.
 */
package com.Lannolix.RaitaRecipes;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h900dp")
public class AppTest {
    /**
     * Expected home title, which DrawerActvity takes from R.string.app_name.
     */
    private static final String HOME = "Raita Recipes";
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Names in resource order, which the database and both grids should keep.
     */
    private final List<String> names = Arrays.asList(app.getResources().getStringArray(R.array.names));
    private DrawerActvity activity;

    private void start() throws Exception {
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Resolves the launcher activity from the manifest rather than naming it, so the cast also
        // checks that DrawerActvity is the entry point.
        Class<? extends Activity> start = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        activity = (DrawerActvity) Robolectric.buildActivity(start, intent).setup().get();
        idle();
    }

    private void idle() {
        // Running a second of posted work lets callbacks such as an ad load's result land before
        // assertions.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // No frame is drawn here: settle the drawer's slide as a drawn frame would.
        this.<DrawerLayout>view(R.id.drawer_layout).computeScroll();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private <T extends View> T view(int id) {
        return activity.findViewById(id);
    }

    private void click(int list, int position) {
        ((AdapterView<?>) view(list)).performItemClick(null, position, position);
        idle();
    }

    private void back(String title) {
        activity.onBackPressed();
        idle();
        assertEquals(title, activity.getTitle());
    }

    @Test
    public void startShowsHomeAndTheDrawerReachesEachScreen() throws Exception {
        start();
        assertEquals(HOME, activity.getTitle());
        assertNotNull(view(R.id.mRecyclerView));
        DrawerLayout drawer = view(R.id.drawer_layout);
        // The home item is the up icon, which should open the drawer; back then must close it and
        // keep home's title.
        shadowOf(activity).clickMenuItem(android.R.id.home);
        idle();
        assertTrue(drawer.isDrawerOpen(view(R.id.drawer_list)));
        back(HOME);
        assertFalse(drawer.isDrawerOpen(view(R.id.drawer_list)));
        click(R.id.drawer_list, 1);
        assertEquals("Recipes", activity.getTitle());
        back(HOME);
        click(R.id.drawer_list, 2);
        Spanned privacy = (Spanned) ((TextView) view(R.id.text_slideshow)).getText();
        // The privacy text must arrive as parsed HTML: no raw tags left and at least one span.
        assertFalse(privacy.toString().contains("<"));
        assertTrue(privacy.getSpans(0, privacy.length(), Object.class).length > 0);
        back(HOME);
        // From home back is no longer caught, so the activity finishes.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void homeGridShowsEveryRecipeBetweenAdRowsAndOpensIt() throws Exception {
        Field cache = Custom_Admob_Native_Ad.class.getDeclaredField("cachedAd");
        cache.setAccessible(true);
        // Clears the static cache so this test sees a fresh load, since static state could survive
        // from an earlier test.
        cache.set(null, null);
        start();
        RecyclerView grid = view(R.id.mRecyclerView);
        // Eight positions: ad rows where p % 5 == 0, that is 0 and 5, and the six recipes around
        // them; position 6 holds recipe 4.
        assertEquals(8, grid.getAdapter().getItemCount());
        List<String> shown = new ArrayList<>();
        for (int p = 0; p < 8; p++) {
            View cell = grid.findViewHolderForAdapterPosition(p).itemView;
            if (p % 5 == 0) {
                // An ad row hides its loading text and holds exactly one ad frame once the load
                // has arrived.
                assertEquals(View.GONE, cell.findViewById(R.id.text_load).getVisibility());
                assertEquals(1, ((ViewGroup) cell.findViewById(R.id.hscrollContainer)).getChildCount());
            } else {
                shown.add(((TextView) cell.findViewById(R.id.tvlist)).getText().toString());
                assertNotNull(((ImageView) cell.findViewById(R.id.img)).getDrawable());
            }
        }
        assertEquals(names, shown);

        // A row bound once an ad is cached fills at once, with no new load.
        RecyclerView.ViewHolder later = grid.getAdapter().onCreateViewHolder(grid, RecAdpater.NATIVE_AD);
        grid.getAdapter().onBindViewHolder(later, 5);
        // One child right after binding, before any idle, shows the row was filled from the cache
        // during onBindViewHolder.
        assertEquals(1, ((ViewGroup) later.itemView.findViewById(R.id.hscrollContainer)).getChildCount());

        grid.findViewHolderForAdapterPosition(6).itemView.performClick();
        idle();
        assertEquals(names.get(4), activity.getTitle());
        assertNotNull(((ImageView) view(R.id.detail_img)).getDrawable());
        back(HOME);
    }

    @Test
    public void recipeGridShowsEveryRecipeAndOpensIt() throws Exception {
        start();
        click(R.id.drawer_list, 1);
        // Six rows, the full list with no ad rows in this grid.
        assertEquals(6, ((AdapterView<?>) view(R.id.list)).getCount());
        click(R.id.list, 2);
        assertEquals(names.get(2), activity.getTitle());
        back(HOME);
    }

    @Test
    public void databaseHoldsEveryRecipeInImageOrder() {
        List<DataListView> recipes = new DbHelper(app).getDataListView();
        // The count must equal the image array's, since both grids index images by recipe
        // position.
        assertEquals(app.getResources().obtainTypedArray(R.array.arrayImages).length(), recipes.size());
        for (DataListView recipe : recipes) {
            int i = names.indexOf(recipe.name);
            // Each recipe's place in the list must equal its index in names, and its ingredients
            // and method must come from that same index.
            assertEquals(recipes.indexOf(recipe), i);
            assertEquals(app.getResources().getStringArray(R.array.samagari)[i], recipe.samagari);
            assertEquals(app.getResources().getStringArray(R.array.rit)[i], recipe.rit);
        }
    }
}
