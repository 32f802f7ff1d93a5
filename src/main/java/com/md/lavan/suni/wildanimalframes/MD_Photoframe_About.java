/*
 * On creation this screen requests the external storage write permission with request code 1
 * unless it is already granted. Start stacks MD_Photoframe_Category on top, and Back opens
 * MD_Photoframe_Exit instead of closing.
 */
package com.md.lavan.suni.wildanimalframes;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;

/**
 * Launcher: asks for the storage permission that saving needs; Start opens the main menu.
 */
public class MD_Photoframe_About extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_page);

        if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
        }

        findViewById(R.id.start).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getApplicationContext(), MD_Photoframe_Category.class));
            }
        });
    }

    @Override
    public void onBackPressed() {
        // super is not called, so Back never finishes this screen; the exit screen opens over it
        // instead.
        startActivity(new Intent(getApplicationContext(), MD_Photoframe_Exit.class));
    }
}
