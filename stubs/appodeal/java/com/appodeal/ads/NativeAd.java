// Stand-in for the Appodeal SDK's loaded native ad.
package com.appodeal.ads;

public interface NativeAd {
    String getTitle();

    String getDescription();

    String getCallToAction();

    void destroy();
}
