package org.dorvarel.ui.dialogs;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.RenderEffect;
import android.graphics.Shader;
import android.os.Build;
import android.view.View;

/**
 * Blurs the content of the activity behind a dialog while the dialog is on screen (Android 12+;
 * older versions only get the dialog theme's dim). Nested dialogs are counted, so the blur goes
 * away with the last of them.
 */
final class BackgroundBlur {

    private static final float RADIUS_PX = 24f;

    private BackgroundBlur() {
    }

    static void apply(Context context) {
        View content = contentOf(context);
        if (content == null) return;
        int count = countOf(content) + 1;
        content.setTag(org.dorvarel.R.id.uikit_blur_count, count);
        if (count == 1 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            content.setRenderEffect(
                    RenderEffect.createBlurEffect(RADIUS_PX, RADIUS_PX, Shader.TileMode.CLAMP));
        }
    }

    static void clear(Context context) {
        View content = contentOf(context);
        if (content == null) return;
        int count = countOf(content);
        if (count == 0) return;
        count--;
        content.setTag(org.dorvarel.R.id.uikit_blur_count, count);
        if (count == 0 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            content.setRenderEffect(null);
        }
    }

    private static int countOf(View content) {
        Object tag = content.getTag(org.dorvarel.R.id.uikit_blur_count);
        return tag instanceof Integer ? (Integer) tag : 0;
    }

    private static View contentOf(Context context) {
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        if (!(context instanceof Activity)) return null;
        return ((Activity) context).findViewById(android.R.id.content);
    }
}
