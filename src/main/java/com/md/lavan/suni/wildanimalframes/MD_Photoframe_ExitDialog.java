/*
 * finishAffinity finishes this screen and those below it in the task with the same affinity; no
 * layout is ever shown.
 */
package com.md.lavan.suni.wildanimalframes;

import android.app.Activity;
import android.os.Bundle;

/**
 * Closes every screen of the app.
 */
public class MD_Photoframe_ExitDialog extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finishAffinity();
    }
}
