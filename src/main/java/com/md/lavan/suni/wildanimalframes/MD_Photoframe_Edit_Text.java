/*
 * Shows the framed photo from MD_Photoframe_EditFrame.finalbitmap beneath an optional text
 * overlay, then flattens both into one JPEG. The text button opens MD_Photoframe_AddText, and
 * onActivityResult puts the bitmap it returns into the overlay, which Multitouch then lets the
 * user drag. Save either shows a loaded interstitial and saves from its onAdClosed callback, or
 * saves at once. Both paths call save, which snapshots the frame layout and hands it to storeimg.
 * They move on to MD_Photoframe_FinalDisplayPage only if the write succeeded.
 */
package com.md.lavan.suni.wildanimalframes;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

import java.io.File;
import java.io.FileOutputStream;

public class MD_Photoframe_Edit_Text extends Activity {

    FrameLayout framelayout;
    ImageView editedphoto, addtext;
    /**
     * Public static so other screens can read the last snapshot; it is replaced on every save
     * call.
     */
    public static Bitmap textbitmap;
    /**
     * Points at the last JPEG written, or null when the most recent write failed.
     */
    public static File file = null;

    InterstitialAd ad;
    InterstitialAd mInterstitialAd1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_addingtextfor_edit_photo);
        MobileAds.initialize(this, getResources().getString(R.string.appid));
        setmInterstitialAd();

        framelayout = findViewById(R.id.relativelayout);
        editedphoto = findViewById(R.id.editedphoto);
        addtext = findViewById(R.id.textadd);
        editedphoto.setImageBitmap(MD_Photoframe_EditFrame.finalbitmap);

        findViewById(R.id.text).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request code 5 is passed here, but onActivityResult checks the result code
                // instead.
                startActivityForResult(new Intent(getApplicationContext (), MD_Photoframe_AddText.class), 5);
            }
        });

        findViewById(R.id.textremove).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addtext.setImageBitmap(null);
            }
        });

        findViewById(R.id.save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // With an ad ready, saving and navigation wait for onAdClosed, so the file is
                // written only after the user dismisses the ad.
                if (mInterstitialAd1.isLoaded()) {
                    mInterstitialAd1.show();
                }
                else {
                    // A failed write keeps the user on this screen; storeimg has already shown a
                    // toast.
                    if (!save()) return;
                    startActivity(new Intent(getApplicationContext(), MD_Photoframe_FinalDisplayPage.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
                    finish();
                }

            }
        });
    }


    void setmInterstitialAd() {

        MobileAds.initialize(this, getResources().getString(R.string.appid));
        mInterstitialAd1 = new InterstitialAd(MD_Photoframe_Edit_Text.this);
        mInterstitialAd1.setAdUnitId(getResources().getString(R.string.fullpage2));
        if (!mInterstitialAd1.isLoaded()) {
            mInterstitialAd1.loadAd(new AdRequest.Builder().build());
        }
        // After the ad closes, a fresh ad is requested for a later save, then the same
        // save-and-continue step as the no-ad path runs.
        mInterstitialAd1.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                if (!mInterstitialAd1.isLoaded()) {
                    mInterstitialAd1.loadAd(new AdRequest.Builder().build());
                }
                if (!save()) return;
                startActivity(new Intent(getApplicationContext(), MD_Photoframe_FinalDisplayPage.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
                finish();
            }
        });
    }

    public boolean save() {

        // Captures whatever the layout currently draws, which includes the photo and the text
        // overlay at its dragged position.
        framelayout.setDrawingCacheEnabled(true);
        framelayout.buildDrawingCache(true);
        // Copies the cache so the snapshot stays valid after the cache is disabled on the next
        // line.
        textbitmap = Bitmap.createBitmap(framelayout.getDrawingCache());
        framelayout.setDrawingCacheEnabled(false);
        return storeimg(textbitmap);
    }

    // Writes the bitmap as a JPEG into the app folder and registers it with the media store.
    private boolean storeimg(Bitmap textbitmap) {

        String root = Environment.getExternalStorageDirectory().toString();
        File myDir = new File(root + "/WildAnimal_photofrme");

        if (!myDir.exists()) {
            myDir.mkdir();
        }
        // The millisecond timestamp keeps repeated saves from overwriting each other unless two
        // saves fall in the same millisecond.
        String name = "Image" + System.currentTimeMillis() + ".jpg";

        // Set before writing, and cleared again if the file cannot be written.
        file = new File(myDir, name);
        // written becomes true once the JPEG is closed. A failure while registering with the media
        // store is swallowed after that point and still counts as a successful save.
        boolean written = false;
        try {
            FileOutputStream out = new FileOutputStream(file);
            textbitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.flush();
            out.close();
            written = true;
            ContentValues values = new ContentValues();
            values.put(MediaStore.MediaColumns.DATA, file.getPath());
            values.put(MediaStore.Images.ImageColumns.DATE_TAKEN, file.lastModified ());
            getApplication ().getContentResolver ().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            getApplication ().getContentResolver ().notifyChange(Uri.parse("file://" + file.getPath ()), null);
        } catch (Exception e) {
        }
        if (!written) {
            file = null;
            Toast.makeText(this, "Image not saved", Toast.LENGTH_LONG).show();
        }
        return written;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        // Only a result code of 5 applies the text; cancelling or any other code leaves the
        // overlay as it was.
        if (resultCode == 5) {
            addtext.setImageBitmap(MD_Photoframe_AddText.finalBitmapText);
            addtext.setOnTouchListener(new Multitouch());
        }
    }

    @Override
    public void onBackPressed() {

        super.onBackPressed();

        // Back returns to frame selection, reusing that screen's existing instance if it is
        // already in the task.
        startActivity(new Intent(getApplicationContext(), MD_Photoframe_SelectFrame.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
        finish();
    }


}
