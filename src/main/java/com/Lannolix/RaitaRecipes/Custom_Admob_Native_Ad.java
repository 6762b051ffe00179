/*
 * Requests a native ad for an ad unit and, when it arrives, puts it in the given row as a frame
 * holding one headline text view, replacing whatever the row held. Each request gets its own Load
 * carrying the context, row and listener, so callbacks reach the row that asked. The static
 * cachedAd keeps the latest loaded ad across all instances, so later rows can be filled by
 * loadNativeAdFromCache without a request. A listener set before loadNativeAd is copied into that
 * load and every later one.
 */
package com.Lannolix.RaitaRecipes;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

/**
 * Loads a native ad into an ad row and caches it for every instance. The listener set after a
 * load hears that load's callbacks.
 */
public class Custom_Admob_Native_Ad {
    /**
     * Shared by every instance; null until the first ad arrives, then replaced by each later one.
     */
    private static UnifiedNativeAd cachedAd;
    /**
     * Starts as an empty Load so a listener set before any request has a place to live and is
     * copied into the first real load.
     */
    private Load lastLoad = new Load();

    public interface MyAdViewAdListener {
        void onAdOpened();

        void onAdClosed();

        void onAdFailedToLoad();

        void onAdLeftApplication();

        void onAdLoaded();
    }

    public void setMyNativeAdListener(MyAdViewAdListener listener) {
        lastLoad.listener = listener;
    }

    public UnifiedNativeAd CheckAdCache() {
        return cachedAd;
    }

    public void loadNativeAd(Context context, LinearLayout container, String placement) {
        Load load = new Load();
        load.context = context;
        load.container = container;
        // Carrying the listener forward means one setMyNativeAdListener call serves this load and
        // all later ones.
        load.listener = lastLoad.listener;
        lastLoad = load;
        // The same Load is both the loaded listener and the event listener, so every callback sees
        // the row and listener stored above.
        new AdLoader.Builder(context, placement).forUnifiedNativeAd(load).withAdListener(load).build()
                .loadAd(new AdRequest.Builder().build());
    }

    public void loadNativeAdFromCache(Context context, LinearLayout container, String placement) {
        // Fills the row at once from the cached ad with no request; show reads the ad's headline,
        // so the cache must already hold an ad, which callers can test with CheckAdCache.
        show(context, container, cachedAd);
    }

    private static void show(Context context, LinearLayout container, UnifiedNativeAd ad) {
        UnifiedNativeAdView adView = new UnifiedNativeAdView(context);
        TextView headline = new TextView(context);
        headline.setText(ad.getHeadline());
        adView.addView(headline);
        adView.setHeadlineView(headline);
        adView.setNativeAd(ad);
        // Clearing first keeps the row at exactly one child, the ad frame, however many times it
        // is filled.
        container.removeAllViews();
        container.addView(adView);
    }

    private static class Load extends AdListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
        Context context;
        LinearLayout container;
        MyAdViewAdListener listener;

        @Override
        public void onUnifiedNativeAdLoaded(UnifiedNativeAd ad) {
            // Caching before showing lets rows bound later reuse this ad straight away.
            cachedAd = ad;
            show(context, container, ad);
            if (listener != null) listener.onAdLoaded();
        }

        @Override
        public void onAdFailedToLoad(int errorCode) {
            if (listener != null) listener.onAdFailedToLoad();
        }

        @Override
        public void onAdOpened() {
            if (listener != null) listener.onAdOpened();
        }

        @Override
        public void onAdClosed() {
            if (listener != null) listener.onAdClosed();
        }

        @Override
        public void onAdLeftApplication() {
            if (listener != null) listener.onAdLeftApplication();
        }
    }
}
