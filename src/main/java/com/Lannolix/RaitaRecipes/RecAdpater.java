/*
 * Feeds a RecyclerView a list that mixes native ad rows in with recipe rows: positions divisible
 * by five are ads, and recipeIndex maps every other position back to a recipe. onBindViewHolder
 * either sets a recipe's title and Glide image, or fills an ad row that still shows its loading
 * text, from the loader's cache or by a new load. Recipe clicks reach the owner's
 * RecyclerViewClickListener as recipe indexes.
 */
package com.Lannolix.RaitaRecipes;

import android.content.Context;
import android.content.res.TypedArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.List;

public class RecAdpater extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Static, so every instance shares one list, and each new adapter replaces it.
     */
    private static List<DataListView> recipes;
    /**
     * Indexed in step with recipes; it is not recycled here, because HomeFragment recycles it in
     * onDestroyView.
     */
    private final TypedArray images;
    private Context mContext;
    RecyclerViewClickListener recyclerViewClickListener;
    private Context context;
    public static final int RECIPE = 0;
    public static final int NATIVE_AD = 1;
    /**
     * One loader per adapter, shared by all of its ad rows.
     */
    Custom_Admob_Native_Ad nativeAdLoader;

    /**
     * Implemented by the owning fragment; it receives a recipe index, not an adapter position.
     */
    public interface RecyclerViewClickListener {
        void onClick(int position);
    }

    public RecAdpater(Context context, List<DataListView> recipes, TypedArray img,
                      RecyclerViewClickListener recyclerViewClickListener) {
        this.mContext = context;
        nativeAdLoader = new Custom_Admob_Native_Ad();
        this.recipes = recipes;
        this.images = img;
        this.context = context;
        this.recyclerViewClickListener = recyclerViewClickListener;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        RecyclerView.ViewHolder viewHolder = null;
        // Any other view type returns a null holder.
        switch (viewType) {
            case RECIPE:
                v = inflater.inflate(R.layout.cell_list, parent, false);
                viewHolder = new RecipeViewHolder(v);
                break;
            case NATIVE_AD:
                v = inflater.inflate(R.layout.loading_ad, parent, false);
                viewHolder = new NativeAdViewHolder(v);
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int viewType = getItemViewType(position);
        switch (viewType) {
            case RECIPE:
                RecipeViewHolder recipeHolder = (RecipeViewHolder) holder;
                DataListView recipe = recipes.get(recipeIndex(position));
                recipeHolder.tvRecipesTitle.setText(recipe.name);
                // The image array lines up one to one with recipes.
                Glide.with(context)
                        .load(images.getResourceId(recipeIndex(position), 0))
                        .into(recipeHolder.imageView);
                break;
            case NATIVE_AD:
                NativeAdViewHolder adHolder = (NativeAdViewHolder) holder;
                // The loading text stays visible until onAdLoaded hides it, so a holder whose ad
                // loaded through the listener is not loaded again when rebound.
                if (adHolder.text_load.getVisibility() == View.VISIBLE) {
                    // With nothing cached, this starts a fresh load into the row's container and
                    // registers a listener whose only action is hiding the loading text.
                    if (nativeAdLoader.CheckAdCache() == null) {
                        nativeAdLoader.loadNativeAd(mContext, adHolder.nativead, "7");
                        nativeAdLoader.setMyNativeAdListener(new Custom_Admob_Native_Ad.MyAdViewAdListener() {
                            @Override
                            public void onAdOpened() {

                            }

                            @Override
                            public void onAdClosed() {

                            }

                            @Override
                            public void onAdFailedToLoad() {

                            }

                            @Override
                            public void onAdLeftApplication() {

                            }

                            @Override
                            public void onAdLoaded() {
                                adHolder.text_load.setVisibility(View.GONE);
                            }
                        });

                    } else {
                        nativeAdLoader.loadNativeAdFromCache(mContext, adHolder.nativead,"7");
                    }

                }
                break;
        }


    }

    @Override
    public int getItemViewType(int position) {
        // Positions 0, 5, 10 and so on are ad rows, each before the next four recipes.
        return position % 5 == 0 ? NATIVE_AD : RECIPE;
    }

    /** The list index of the recipe shown at a recipe position, skipping the ad rows before it. */
    static int recipeIndex(int position) {
        // Example: position 6 has ad rows at 0 and 5 before it, so 6 - 1 - 1 = 4, the fifth
        // recipe. The result is only meaningful for recipe positions; position 0 would give -1.
        return position - position / 5 - 1;
    }

    /**
     * Example: 8 recipes give 8 + 11 / 4 = 10 rows, with ads at 0 and 5 and recipes 0–3 and 4–7
     * after them. An empty list gives 0 rows, so no ad row shows on its own.
     */
    @Override
    public int getItemCount() {
        // Every recipe, and one ad row before each four of them.
        return recipes.size() + (recipes.size() + 3) / 4;
    }


    /**
     * Holds the title and image views of a cell_list row. The click listener is attached once per
     * holder and reads the position at click time, so a recycled holder reports its current row.
     */
    public class RecipeViewHolder extends RecyclerView.ViewHolder {

        TextView tvRecipesTitle;
        ImageView imageView;

        public RecipeViewHolder(View itemView) {
            super(itemView);
            tvRecipesTitle = itemView.findViewById(R.id.tvlist);
            imageView = itemView.findViewById(R.id.img);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Passes the list index of the recipe at the current adapter position.
                    recyclerViewClickListener.onClick(recipeIndex(getAdapterPosition()));
                }
            });
        }
    }

    /**
     * Holds an ad row's container, which receives the native ad, and its loading text, whose
     * visibility decides in onBindViewHolder whether a load happens.
     */
    private class NativeAdViewHolder extends RecyclerView.ViewHolder {
        LinearLayout nativead;
        TextView text_load;
        NativeAdViewHolder(View itemView) {
            super(itemView);
            nativead = itemView.findViewById(R.id.hscrollContainer);
            text_load = itemView.findViewById(R.id.text_load);
        }
    }
}
