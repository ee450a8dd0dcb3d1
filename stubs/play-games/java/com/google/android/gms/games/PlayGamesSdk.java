// Stand-in for Google Play Games Services v2 (com.google.android.gms.games.PlayGamesSdk). No Play
// Games sign-in happens here, so there is nothing to set up.
package com.google.android.gms.games;

import android.content.Context;

public final class PlayGamesSdk {
    private PlayGamesSdk() {
    }

    public static void initialize(Context context) {
    }
}
