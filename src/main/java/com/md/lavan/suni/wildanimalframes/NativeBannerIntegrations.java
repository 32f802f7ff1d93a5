/*
 * Each call loads one native ad and shows it only once the SDK calls back. The callback inflates
 * layoutId into the FrameLayout frameId of the given activity and fills in the headline and, if
 * asked, the body.
 */
package com.md.lavan.suni.wildanimalframes;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

/**
 * Asks the ads SDK for a native ad and, when one loads, shows it in a frame of the screen.
 */
public class NativeBannerIntegrations {
    // Google's published sample native ad unit.
    public static String ad_Banner_unit_1 = "ca-app-pub-3940256099942544/2247696110";
    /**
     * Units 2 and 3 hold the same string as unit 1.
     */
    public static String ad_Banner_unit_2 = ad_Banner_unit_1;
    public static String ad_Banner_unit_3 = ad_Banner_unit_1;

    public void nativeAdMobCalled(final Activity activity, String adUnitId, final int frameId, final int layoutId,
                                  final boolean showBody) {
        new AdLoader.Builder(activity, adUnitId).forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
            @Override
            public void onUnifiedNativeAdLoaded(UnifiedNativeAd ad) {
                FrameLayout frame = (FrameLayout) activity.findViewById(frameId);
                // Inflated with the frame as parent for its layout parameters but not attached. It
                // is added after the old content is removed, so repeated loads replace the ad
                // rather than stack it.
                View adView = activity.getLayoutInflater().inflate(layoutId, frame, false);
                ((TextView) adView.findViewById(R.id.ad_headline)).setText(ad.getHeadline());
                if (showBody) {
                    ((TextView) adView.findViewById(R.id.ad_body)).setText(ad.getBody());
                }
                frame.removeAllViews();
                frame.addView(adView);
            }
        }).build().loadAd(new AdRequest.Builder().build());
    }
}
