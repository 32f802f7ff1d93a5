/*
 * Shows one saved creation from the app's folder on external storage and offers share, delete and
 * home actions. The POS extra picks which entry of the folder listing is decoded and shown. Share
 * renders the on-screen savelayout into a bitmap, inserts it into MediaStore and hands the
 * resulting URI to a share chooser. Delete removes the file behind the shown entry and returns to
 * MD_Photoframe_MyCreation. Back goes to the same screen without deleting.
 */
package com.md.lavan.suni.wildanimalframes;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v7.widget.AppCompatButton;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.google.android.gms.ads.MobileAds;

import java.io.ByteArrayOutputStream;
import java.io.File;

public class MD_Photoframe_DisplayCreation extends Activity {
    AppCompatButton share, delete;
    ImageView shareimage;

    RelativeLayout savelayout;

    File file;
    /**
     * position comes from the intent; pos is a copy that the delete handler reads later.
     */
    int position, pos;
    File[] listFile;
    Bitmap bit;
    /**
     * Sized to the whole listing, but only the slot at position is filled, which is the one slot
     * delete reads.
     */
    String[] filepath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mmdphoto_frame_displaycreation);

        //ads
        MobileAds.initialize(this, getResources().getString(R.string.appid));

        new NativeBannerIntegrations().nativeAdMobCalled(this, NativeBannerIntegrations.ad_Banner_unit_3, R.id.adView,
                R.layout.native_medium_banner, true);

        share = findViewById(R.id.share);
        delete = findViewById(R.id.delete);

        file = new File(Environment.getExternalStorageDirectory(), "/" + "WildAnimal_photofrme");

        // Defaults to 0 when no POS extra is passed, which selects the first entry of the listing.
        position = getIntent().getIntExtra("POS", 0);

        shareimage = findViewById(R.id.shareimage);

        savelayout = findViewById(R.id.savelayout);

        if (file.isDirectory()) {
            // The File API gives no ordering guarantee for listFiles, so POS only names the
            // intended file if the caller got the same order when it listed this folder.
            listFile = file.listFiles();
            filepath = new String[listFile.length];

            pos = position;
            filepath[position] = listFile[position].getAbsolutePath();
            bit = BitmapFactory.decodeFile(filepath[position]);
            // decodeFile returns null for an unreadable or non-image file; in that case the view
            // keeps whatever it showed before.
            if (bit != null) {
                shareimage.setImageBitmap(bit);
            }
        }
        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareImageWith();
            }
        });

        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Deletes the displayed file by its stored path, not through the decoded bitmap.
                String path = filepath[pos];
                File file = new File(path);
                // File.delete returns false instead of throwing when the file is missing or cannot
                // be removed, and that result picks the toast text.
                Toast.makeText(getApplicationContext(), file.delete() ? "File Deleted" : "File not deleted", Toast.LENGTH_LONG).show();

                startActivity(new Intent(getApplicationContext(), MD_Photoframe_MyCreation.class)
                        .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                finish();
            }
        });
        findViewById(R.id.home).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getApplicationContext(), MD_Photoframe_Category.class)
                        .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                finish();
            }
        });
    }

    private void shareImageWith() {
        // Captures what savelayout currently draws on screen, not the bytes of the saved file.
        savelayout.setDrawingCacheEnabled(true);
        savelayout.buildDrawingCache();
        bit = Bitmap.createBitmap(savelayout.getDrawingCache());


        share_bitMap_to_Apps(bit);
    }


    //share photos on other Apps
    public void share_bitMap_to_Apps(Bitmap bitmap) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");

        // The image has to be published to MediaStore first, because EXTRA_STREAM carries a
        // content URI and not bitmap bytes.
        Uri uri = getImageUri(this, bitmap);
        if (uri == null) {
            Toast.makeText(this, "Image not shared", Toast.LENGTH_LONG).show();
            return;
        }
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        // Text sent with the image: the app name and a store listing address built from this
        // package name.
        intent.putExtra(Intent.EXTRA_TEXT, getResources().getString(R.string.app_name) + "\n https://play.google.com/store/apps/details?id=" +
                getApplication().getPackageName());

        try {
            // The chooser lets the user pick a target app; the catch covers a device with no
            // activity that accepts the send.
            startActivity(Intent.createChooser(intent, "My Profile ..."));
        } catch (android.content.ActivityNotFoundException ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Renders a view into a new ARGB_8888 bitmap of its current size, at four bytes per pixel, so
     * a 720 x 1280 view takes 3,686,400 bytes. The background, or plain white when there is none,
     * is painted first and the view draws over it. A view that is not laid out yet has width or
     * height 0, and createBitmap rejects that size.
     */
    public static Bitmap getBitmapFromView(View view) {
        //Define a bitmap with the same size as the view
        Bitmap returnedBitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        //Bind a canvas to it
        Canvas canvas = new Canvas(returnedBitmap);
        //Get the view's background
        Drawable bgDrawable = view.getBackground();
        if (bgDrawable != null)
            //has background drawable, then draw it on the canvas
            bgDrawable.draw(canvas);
        else
            //does not have background drawable, then draw white background on the canvas
            canvas.drawColor(Color.WHITE);
        // draw the view on the canvas
        view.draw(canvas);
        //return the bitmap
        return returnedBitmap;
    }

    /**
     * Publishes the bitmap as a new MediaStore image titled "Title" with no description, so
     * share_bitMap_to_Apps can attach the returned URI or report a failed share on null.
     */
    public Uri getImageUri(Context inContext, Bitmap inImage) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        inImage.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
        // The new MediaStore entry's URI string, or null when the insert fails.
        String path = MediaStore.Images.Media.insertImage(inContext.getContentResolver(), inImage, "Title", null);
        return path == null ? null : Uri.parse(path);
    }

    @Override
    public void onBackPressed() {
        // The default back handling finishes this activity; the start then brings
        // MD_Photoframe_MyCreation forward and clears activities above it.
        super.onBackPressed();
        startActivity(new Intent(getApplicationContext(), MD_Photoframe_MyCreation.class)
                .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
        finish();
    }
}
