// Stand-in for the Appodeal SDK's ad-choices corner.
package com.appodeal.ads.nativead;

public enum Position {
    END_TOP
}
