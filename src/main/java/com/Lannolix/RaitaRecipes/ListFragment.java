/*
 * Shows the recipes read from DbHelper in a GridView, with images from the arrayImages resource
 * array, and opens a DetailFragment for a tapped cell. onCreateView inflates the layout and calls
 * setAdapter, which loads the list, obtains the TypedArray and installs both the adapter and the
 * click listener. onDestroyView recycles that TypedArray.
 */
package com.Lannolix.RaitaRecipes;

import android.content.res.TypedArray;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

public class ListFragment extends Fragment {
    private GridView list;
    ArrayList<DataListView> recipes;
    public TypedArray arrayImages;
    public static int count = 0;
    private String isFavourite;

    public ListFragment() {
    }

    /**
     * Stores the argument in isFavourite, which nothing in this class reads.
     */
    public ListFragment(String argument) {
        isFavourite = argument;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.list_fragment, container, false);
        list = v.findViewById(R.id.list);
        setAdapter();
        return v;
    }

    private void setAdapter() {
        DbHelper dbHelper = new DbHelper(getActivity());
        // Reloaded from the database each time the view is created, because onCreateView always
        // calls setAdapter.
        recipes = dbHelper.getDataListView();

        arrayImages = getResources().obtainTypedArray(R.array.arrayImages);
        AListAdapter aListAdapter = new AListAdapter(getActivity(), recipes, arrayImages);
        list.setAdapter(aListAdapter);

        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                // The grid has no extra rows, so the clicked position i indexes recipes and
                // arrayImages directly, and both must share the same order.
                DrawerActvity.currentFragment = new DetailFragment(recipes.get(i).name,
                        recipes.get(i).samagari, recipes.get(i).rit, arrayImages.getResourceId(i, 0));
                DrawerActvity.makeFragmentVisibleNew(DrawerActvity.currentFragment, recipes.get(i).name);
                DrawerActvity.isBackFlag = true;

            }
        });

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the TypedArray obtained in setAdapter; the next onCreateView obtains a fresh
        // one.
        arrayImages.recycle();
    }
}
