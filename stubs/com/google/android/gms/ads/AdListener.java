// Stand-in for the ads SDK: no ad network is reachable here, so no ad ever loads.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdClosed() {
    }
}
