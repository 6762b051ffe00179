/*
 * Shows the recipes from DbHelper in a two-column RecyclerView grid through RecAdpater, and opens
 * a DetailFragment when a recipe is tapped. onCreateView builds the GridLayoutManager with a span
 * lookup that gives ad rows the full width, sets this fragment as the click listener, then calls
 * setAdapter to load the data and attach the adapter. The images TypedArray is shared with the
 * adapter and recycled in onDestroyView.
 */
package com.Lannolix.RaitaRecipes.ui.home;

import android.content.res.TypedArray;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Lannolix.RaitaRecipes.DataListView;
import com.Lannolix.RaitaRecipes.DbHelper;
import com.Lannolix.RaitaRecipes.DetailFragment;
import com.Lannolix.RaitaRecipes.DrawerActvity;
import com.Lannolix.RaitaRecipes.R;
import com.Lannolix.RaitaRecipes.RecAdpater;

import java.util.ArrayList;

public class HomeFragment extends Fragment implements RecAdpater.RecyclerViewClickListener {
    private RecyclerView list;
    ArrayList<DataListView> recipes;
    public TypedArray arrayImages;
    public static int count = 0;
    private RecAdpater adapter;
    private GridLayoutManager gridLayoutManager;
    private String isFavourite;
    /**
     * Holds this fragment once onCreateView runs, and is then passed to the adapter.
     */
    RecAdpater.RecyclerViewClickListener recyclerViewClickListener;


    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.fragment_home, container, false);
        list = v.findViewById(R.id.mRecyclerView);
        // Two columns: because an ad row takes both, each ad is followed by four recipes laid out
        // in two rows of two.
        gridLayoutManager = new GridLayoutManager(getActivity().getApplicationContext(), 2);
        // Recipes take one column and ads take the whole row; this relies on adapter, which is
        // only assigned later in setAdapter.
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                int viewType = adapter.getItemViewType(position);
                switch (viewType) {
                    case RecAdpater.RECIPE: {
                        return 1;
                    }
                    case RecAdpater.NATIVE_AD:
                        return gridLayoutManager.getSpanCount();
                    default:
                        return -1;
                }
            }
        });
        // Must be set before setAdapter so the adapter receives a non-null listener.
        recyclerViewClickListener = this;
        list.setLayoutManager(gridLayoutManager);
        setAdapter();
        return v;
    }

    private void setAdapter() {
        DbHelper dbHelper = new DbHelper(getActivity());
        // Reloaded on every view creation; the adapter receives this same list, so the recipe
        // indexes it reports are valid here.
        recipes = dbHelper.getDataListView();

        arrayImages = getResources().obtainTypedArray(R.array.arrayImages);
        adapter = new RecAdpater(getActivity(), recipes, arrayImages, recyclerViewClickListener);
        list.setAdapter(adapter);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Recycles the array that was passed to the adapter; the next onCreateView obtains a new
        // array and builds a new adapter.
        arrayImages.recycle();
    }

    @Override
    public void onClick(int position) {
        // Position is the recipe's list index, so it indexes both the recipe list and the image
        // array; both must be in the same order.
        DrawerActvity.currentFragment = new DetailFragment(recipes.get(position).name,
                recipes.get(position).samagari, recipes.get(position).rit, arrayImages.getResourceId(position, 0));
        // Opens the detail screen titled with the recipe name, then sets DrawerActvity's static
        // isBackFlag.
        DrawerActvity.makeFragmentVisibleNew(DrawerActvity.currentFragment, recipes.get(position).name);
        DrawerActvity.isBackFlag = true;
    }
}
