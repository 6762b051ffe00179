/*
 * Binds each recipe in the list to a grid cell, pairing the recipe's name with the drawable
 * resource at the same index of the given typed array. The list and the array must therefore share
 * one order.
 */
package com.Lannolix.RaitaRecipes;

import android.content.Context;
import android.content.res.TypedArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

/**
 * Grid adapter showing each recipe as a cell with its name and its image from the same position.
 */
public class AListAdapter extends ArrayAdapter<DataListView> {
    private final TypedArray images;

    public AListAdapter(Context context, List<DataListView> recipes, TypedArray images) {
        // Resource id 0 is passed because getView inflates R.layout.cell_list itself; the base
        // class only holds the list and answers getItem and getCount.
        super(context, 0, recipes);
        this.images = images;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses a recycled cell when one is given, otherwise inflates one with attachToRoot
        // false. getResourceId yields 0 when the array has no resource at that position.
        View v = convertView != null ? convertView
                : LayoutInflater.from(getContext()).inflate(R.layout.cell_list, parent, false);
        ((TextView) v.findViewById(R.id.tvlist)).setText(getItem(position).name);
        ((ImageView) v.findViewById(R.id.img)).setImageResource(images.getResourceId(position, 0));
        return v;
    }
}
