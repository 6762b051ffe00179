/*
 * Displays the privacy string resource in a TextView as styled text, by parsing the HTML markup it
 * contains.
 */
package com.Lannolix.RaitaRecipes.ui.slideshow;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.Lannolix.RaitaRecipes.R;

public class SlideshowFragment extends Fragment {

    private SlideshowViewModel slideshowViewModel;

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_slideshow, container, false);
        TextView textView = v.findViewById(R.id.text_slideshow);
        // The single-argument Html.fromHtml reads the string as HTML and returns styled text in
        // place of the raw tags.
        textView.setText(Html.fromHtml(getActivity().getResources().getString(R.string.privacy)));
        return v;
    }
}
