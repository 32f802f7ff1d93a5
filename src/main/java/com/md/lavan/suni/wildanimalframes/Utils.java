package com.md.lavan.suni.wildanimalframes;

import android.view.View;

/**
 * Holds the shared exit ad view that MD_Photoframe_Exit shows while online.
 */
public class Utils {
    public static View exit;
}
