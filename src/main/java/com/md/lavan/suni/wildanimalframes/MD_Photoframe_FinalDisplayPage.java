/*
 * Picks one of two static bitmaps by the static choice, then clears choice.
 */
package com.md.lavan.suni.wildanimalframes;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;

// Shows the framed photo when MD_Photoframe_Dialogue.choice is 2 (no text), else the saved one.
public class MD_Photoframe_FinalDisplayPage extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_finaldisplay_page);

        ImageView finalimage = findViewById(R.id.finalimage);
        if (MD_Photoframe_Dialogue.choice == 2) {
            finalimage.setImageBitmap(MD_Photoframe_EditFrame.finalbitmap);
        } else {
            finalimage.setImageBitmap(MD_Photoframe_Edit_Text.textbitmap);
        }
        // Reset to 0 after reading, so each choice serves one display; a later entry without a new
        // choice takes the else branch.
        MD_Photoframe_Dialogue.choice = 0;
    }
}
