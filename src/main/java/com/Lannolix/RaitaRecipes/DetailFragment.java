/*
 * Holds one recipe's name, ingredients, method and image resource id, given at construction, and
 * fills the detail layout's image and three text views from them each time its view is made.
 */
package com.Lannolix.RaitaRecipes;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

/**
 * Shows one recipe: its image, name, ingredients and method.
 */
public class DetailFragment extends Fragment {
    private final String name;
    private final String samagari;
    private final String rit;
    private final int image;

    public DetailFragment(String name, String samagari, String rit, int image) {
        this.name = name;
        this.samagari = samagari;
        this.rit = rit;
        this.image = image;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View v = inflater.inflate(R.layout.fragment_detail, container, false);
        ((ImageView) v.findViewById(R.id.detail_img)).setImageResource(image);
        ((TextView) v.findViewById(R.id.detail_name)).setText(name);
        ((TextView) v.findViewById(R.id.detail_samagari)).setText(samagari);
        ((TextView) v.findViewById(R.id.detail_rit)).setText(rit);
        return v;
    }
}
