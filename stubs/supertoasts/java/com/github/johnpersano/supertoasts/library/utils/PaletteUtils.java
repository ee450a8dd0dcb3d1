// Stand-in for SuperToasts (com.github.johnpersano.supertoasts.library.utils.PaletteUtils):
// turns an RRGGBB hex string into an opaque colour.
package com.github.johnpersano.supertoasts.library.utils;

import android.graphics.Color;

public class PaletteUtils {

    public static int getSolidColor(String hex) {
        return Color.parseColor("#" + hex);
    }
}
