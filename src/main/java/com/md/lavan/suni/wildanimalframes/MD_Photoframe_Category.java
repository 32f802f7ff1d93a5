/*
 * Each button starts a new screen over this one without finishing it: Frames opens
 * MD_Photoframe_SelectFrame, where the frame-then-photo flow begins, and My Creation opens
 * MD_Photoframe_MyCreation, the list of saved pictures.
 */
package com.md.lavan.suni.wildanimalframes;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

/**
 * Main menu: Frames and My Creation.
 */
public class MD_Photoframe_Category extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_category_page);

        findViewById(R.id.frames).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getApplicationContext(), MD_Photoframe_SelectFrame.class));
            }
        });
        findViewById(R.id.mycreation).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getApplicationContext(), MD_Photoframe_MyCreation.class));
            }
        });
    }
}
