// Stand-in for Google Mobile Ads' (play-services-ads <= 19) ad listener.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdFailedToLoad(int errorCode) {
    }
}
