/*
 * Shows one screen at a time in R.id.container: drawer index 0 gives HomeFragment, 1 gives
 * ListFragment and any other index SlideshowFragment. The static instance lets other classes swap
 * fragments through makeFragmentVisibleNew, so onCreate must have run first. Back closes an open
 * drawer first, then returns to home from any other screen, and only leaves the activity from
 * home.
 */
package com.Lannolix.RaitaRecipes;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.Lannolix.RaitaRecipes.ui.home.HomeFragment;
import com.Lannolix.RaitaRecipes.ui.slideshow.SlideshowFragment;

/**
 * The start: one fragment container under the action bar, and a drawer with Home, Recipes and
 * Privacy policy.
 */
public class DrawerActvity extends FragmentActivity {
    /**
     * Last fragment put up by showScreen, readable from other classes.
     */
    public static Fragment currentFragment;
    /** Set while a screen other than home shows, so that back returns home. */
    public static boolean isBackFlag;
    /**
     * Set in onCreate; makeFragmentVisibleNew dereferences it, so calling that earlier throws a
     * NullPointerException.
     */
    private static DrawerActvity instance;
    private DrawerLayout drawer;
    private String[] screens;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        setContentView(R.layout.activity_drawer);
        drawer = findViewById(R.id.drawer_layout);
        // Drawer row labels; their order must match the index mapping in showScreen, and each
        // label becomes the title of its non-home screen.
        screens = getResources().getStringArray(R.array.drawer_items);
        ListView menu = findViewById(R.id.drawer_list);
        menu.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, screens));
        menu.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                showScreen(i);
                drawer.closeDrawers();
            }
        });
        // Shows the up icon, which onOptionsItemSelected turns into opening the drawer.
        getActionBar().setDisplayHomeAsUpEnabled(true);
        showScreen(0);
    }

    private void showScreen(int i) {
        currentFragment = i == 0 ? new HomeFragment() : i == 1 ? new ListFragment() : new SlideshowFragment();
        // Home takes the app name as title rather than its drawer label; index 1 takes screens[1],
        // which the test expects to read Recipes.
        makeFragmentVisibleNew(currentFragment, i == 0 ? getString(R.string.app_name) : screens[i]);
        // Cleared on home so a second back there falls through and finishes the activity.
        isBackFlag = i != 0;
    }

    public static void makeFragmentVisibleNew(Fragment fragment, String title) {
        // replace drops whatever fragment the container held, and nothing goes on the back stack,
        // so back handling rests on isBackFlag alone.
        instance.getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
        instance.setTitle(title);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            drawer.openDrawer(GravityCompat.START);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawers();
        } else if (isBackFlag) {
            showScreen(0);
        } else {
            super.onBackPressed();
        }
    }
}
