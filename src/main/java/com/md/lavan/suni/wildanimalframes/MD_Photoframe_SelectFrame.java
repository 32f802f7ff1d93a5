/*
 * Lists the frame choices; a tap stores that frame's drawable in a static field, then opens
 * MD_Photoframe_SelectPhoto.
 */
package com.md.lavan.suni.wildanimalframes;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

// Tapping a frame keeps its drawable for MD_Photoframe_EditFrame.
public class MD_Photoframe_SelectFrame extends Activity {
    /**
     * Holds frame1 until a tap, and, being static, outlives this activity.
     */
    public static int frame = R.drawable.frame1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_selectframe_page);
        select(R.id.frame1, R.drawable.frame1);
        select(R.id.frame2, R.drawable.frame2);
    }

    /**
     * Each call captures its own drawable, so every view keeps its own choice.
     */
    private void select(int viewId, final int drawable) {
        findViewById(viewId).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                frame = drawable;
                startActivity(new Intent(getApplicationContext(), MD_Photoframe_SelectPhoto.class));
            }
        });
    }
}
