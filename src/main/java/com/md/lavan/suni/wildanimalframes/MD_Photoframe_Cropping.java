/*
 * Lets the user crop the photo held in MD_Photoframe_SelectPhoto.scaled and passes the result on
 * through the static cropped field. onCreate binds the crop view and its buttons, loads that
 * bitmap, then prepares an interstitial ad. The mode and rotate buttons only reconfigure the crop
 * view. Done captures the crop and then either shows a loaded ad, whose close callback moves on to
 * MD_Photoframe_EditFrame, or moves on at once. Back returns to the photo-selection screen.
 */
package com.md.lavan.suni.wildanimalframes;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

public class MD_Photoframe_Cropping extends Activity {
    private ImageView_Cropping mCropView;
    /**
     * Set only when Done is tapped, before any navigation, so it already holds the crop when the
     * next screen starts; being static it outlives this activity.
     */
    public static Bitmap cropped;

    SharedPreferences preferences;
    int cropVal;
    LinearLayout layout;

    //Ads
    InterstitialAd mInterstitialAd1;

    @Override
    protected void onCreate(final Bundle savedState) {
        super.onCreate(savedState);
        setContentView(R.layout.activity_dptemplate__cropping);
        preferences = PreferenceManager.getDefaultSharedPreferences(this);

        Initializing_Views();

        // Must come after Initializing_Views, which assigns mCropView.
        mCropView.setImageBitmap(MD_Photoframe_SelectPhoto.scaled);
        // Runs in onCreate, so mInterstitialAd1 is assigned before any button tap reads it.
        setmInterstitialAd();
    }

    private void Initializing_Views() {
        mCropView = findViewById(R.id.cropImageView);

        findViewById(R.id.buttonDone).setOnClickListener(btnListener);
        findViewById(R.id.buttonFitImage).setOnClickListener(btnListener);
        findViewById(R.id.buttonFree).setOnClickListener(btnListener);
        findViewById(R.id.buttonRotateImage).setOnClickListener(btnListener);
        findViewById(R.id.buttonCircle).setOnClickListener(btnListener);
    }

    private final View.OnClickListener btnListener = new View.OnClickListener() {
        @Override
        public void onClick(final View v) {
            switch (v.getId()) {
                case R.id.buttonDone:
                    // Captured before the ad decision, so both navigation paths see the same crop.
                    cropped = mCropView.getCroppedBitmap();
                    // When an ad is shown, navigation waits for onAdClosed in setmInterstitialAd;
                    // this else branch does the same steps for the no-ad case.
                    if (mInterstitialAd1.isLoaded()) {
                        mInterstitialAd1.show();
                    } else {

                        startActivity(new Intent(getApplicationContext(), MD_Photoframe_EditFrame.class)
                                .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                        // Result code 25 with an empty intent; it reaches a caller only if this
                        // activity was started for a result.
                        setResult(25, new Intent());


                        finish();
                    }
                    break;
                case R.id.buttonFitImage:
                    mCropView.setCropMode(ImageView_Cropping.CropMode.RATIO_FIT_IMAGE);
                    break;
                case R.id.buttonFree:
                    mCropView.setCropMode(ImageView_Cropping.CropMode.RATIO_FREE);
                    break;
                case R.id.buttonRotateImage:
                    mCropView.rotateImage(ImageView_Cropping.RotateDegrees.ROTATE_90D);
                    break;
                case R.id.buttonCircle:
                    mCropView.setCropMode(ImageView_Cropping.CropMode.CIRCLE);
                    break;
            }
        }
    };

    void setmInterstitialAd() {
        // Initialize the Mobile Ads SDK.
        MobileAds.initialize(this, getResources().getString(R.string.appid));

        // Create an interstitial ad;
        mInterstitialAd1 = new InterstitialAd(this);
        // Set the ad unit id
        mInterstitialAd1.setAdUnitId(getResources().getString(R.string.fullpage2));

        // Load ads into Interstitial Ads
        if (!mInterstitialAd1.isLoaded()) {
            // Loading is asynchronous, so a tap on Done soon after opening can find isLoaded false
            // and go straight on without an ad.
            mInterstitialAd1.loadAd(new AdRequest.Builder().build());
        }

        mInterstitialAd1.setAdListener(new AdListener() {
            public void onAdClosed() {
                if (!mInterstitialAd1.isLoaded()) {
                    mInterstitialAd1.loadAd(new AdRequest.Builder().build());
                }

                startActivity(new Intent(getApplicationContext(), MD_Photoframe_EditFrame.class)
                        .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));

                setResult(25, new Intent());


                finish();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // The default back handling finishes this activity; the start then brings
        // MD_Photoframe_SelectPhoto forward, and CLEAR_TOP removes any activities above it if it
        // is already in the task.
        super.onBackPressed();
        startActivity(new Intent(getApplicationContext(), MD_Photoframe_SelectPhoto.class)
                .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
        finish();
    }
}
