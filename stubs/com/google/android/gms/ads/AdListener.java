// Stand-in for the ads SDK: no ad ever loads here.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdClosed() {
    }
}
