/*
 * Shows MD_Photoframe_Cropping.cropped in R.id.photo and the drawable held in
 * MD_Photoframe_SelectFrame.frame in R.id.frame, so both statics must be set before this screen
 * starts. Next snapshots the whole framelayout through
 * MD_Photoframe_DisplayCreation.getBitmapFromView into finalbitmap, then opens
 * MD_Photoframe_Dialogue.
 */
package com.md.lavan.suni.wildanimalframes;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

// Shows the cropped photo under the chosen frame; Next keeps both in finalbitmap.
public class MD_Photoframe_EditFrame extends Activity {
    /**
     * Static so that later screens can read it; MD_Photoframe_FinalDisplayPage shows it when
     * choice is 2.
     */
    public static Bitmap finalbitmap;

    FrameLayout framelayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_editframe_page);

        framelayout = findViewById(R.id.framelayout);
        ((ImageView) findViewById(R.id.photo)).setImageBitmap(MD_Photoframe_Cropping.cropped);
        ((ImageView) findViewById(R.id.frame)).setImageResource(MD_Photoframe_SelectFrame.frame);

        findViewById(R.id.next).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finalbitmap = MD_Photoframe_DisplayCreation.getBitmapFromView(framelayout);
                startActivity(new Intent(getApplicationContext(), MD_Photoframe_Dialogue.class));
            }
        });
    }
}
