/*
 * Asks whether to add text to the framed photo. Yes goes straight to MD_Photoframe_Edit_Text. No
 * shows an interstitial if one has loaded, and otherwise goes straight to
 * MD_Photoframe_FinalDisplayPage after setting the static choice to 2. The ad's close listener
 * runs that same No path, so both No branches end in the same state. Two native ad views are
 * filled when the screen opens.
 */
package com.md.lavan.suni.wildanimalframes;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

public class MD_Photoframe_Dialogue extends Activity {
    //Ads
    InterstitialAd mInterstitialAd1;
    /**
     * Written here only as 2 and only on the No path; the Yes path leaves whatever value it held
     * before.
     */
    public static int choice;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dialogue_page);
        MobileAds.initialize(this, getResources().getString(R.string.appid));


        // The same helper is called twice: a medium layout in adView and a small one in
        // small_banner, each with its own ad unit and with the last flag true and then false.
        new NativeBannerIntegrations().nativeAdMobCalled(this, NativeBannerIntegrations.ad_Banner_unit_2, R.id.adView,
                R.layout.native_medium_banner, true);

        new NativeBannerIntegrations().nativeAdMobCalled(this, NativeBannerIntegrations.ad_Banner_unit_1, R.id.small_banner,
                R.layout.native_small_banner, false);

        // Must run before the No button can be tapped, because that listener calls isLoaded on
        // mInterstitialAd1 with no null check.
        setmInterstitialAd();
        findViewById(R.id.yesadd).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getApplicationContext(), MD_Photoframe_Edit_Text.class).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                finish();

            }
        });
        findViewById(R.id.noadd).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mInterstitialAd1.isLoaded()) {
                    mInterstitialAd1.show();
                } else {
                    MD_Photoframe_Dialogue.choice = 2;
                    startActivity(new Intent(getApplicationContext(), MD_Photoframe_FinalDisplayPage.class).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                    finish();
                }

            }
        });

    }

    void setmInterstitialAd () {
        // Initialize the Mobile Ads SDK.
        MobileAds.initialize(this, getResources().getString(R.string.appid));

        // Create an interstitial ad;
        mInterstitialAd1 = new InterstitialAd(this);
        // Set the ad unit id
        mInterstitialAd1.setAdUnitId(getResources().getString(R.string.fullpage3));

        // Load ads into Interstitial Ads
        if (!mInterstitialAd1.isLoaded()) {
            mInterstitialAd1.loadAd(new AdRequest.Builder().build());
        }

        mInterstitialAd1.setAdListener(new AdListener() {
            public void onAdClosed() {
                if (!mInterstitialAd1.isLoaded()) {
                    mInterstitialAd1.loadAd(new AdRequest.Builder().build());
                }
                // Mirrors the else branch of the No button, so the next screen sees choice 2
                // whether or not an ad was shown.
                MD_Photoframe_Dialogue.choice = 2;
                startActivity(new Intent(getApplicationContext(), MD_Photoframe_FinalDisplayPage.class).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                finish();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // The default back handling finishes this activity; the start then returns the user to
        // MD_Photoframe_EditFrame and clears activities above it if it is in the task.
        super.onBackPressed();
        startActivity(new Intent(getApplicationContext(),MD_Photoframe_EditFrame.class)
                .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
    }
}
