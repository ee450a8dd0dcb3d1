/*
 * Collects a url, a target view, optional placeholder and error drawables and a blur flag through
 * chained setters, then turns them into one Picasso request when load is called. The setters only
 * store values, so load must come last and reads whatever was set before it. With blur on, each
 * decoded image goes through a box-blur transformation that shrinks the bitmap and averages pixels
 * in a horizontal pass and then a vertical pass.
 */
package org.dorvarel.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.squareup.picasso.Transformation;

/**
 * Loads an image url into an ImageView with Picasso:
 * with(context).setImageUrl(url).setImageView(view).placeholder(res).load().
 */
public class PicassoHelper {

    private final Context context;
    private String imageUrl;
    private ImageView imageView;
    private int placeholderRes;
    private int errorPlaceholderRes;
    private boolean blur;

    private PicassoHelper(Context context) {
        this.context = context;
    }

    public static PicassoHelper with(Context context) {
        return new PicassoHelper(context);
    }

    public PicassoHelper setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
        return this;
    }

    public PicassoHelper setImageView(ImageView imageView) {
        this.imageView = imageView;
        return this;
    }

    public PicassoHelper placeholder(@DrawableRes int placeholderRes) {
        this.placeholderRes = placeholderRes;
        return this;
    }

    public PicassoHelper errorPlaceholder(@DrawableRes int errorPlaceholderRes) {
        this.errorPlaceholderRes = errorPlaceholderRes;
        return this;
    }

    public PicassoHelper withBlur() {
        this.blur = true;
        return this;
    }

    /** Starts the load; without a view it does nothing, a blank url shows the placeholder. */
    public void load() {
        if (imageView == null) {
            return;
        }
        // A blank or whitespace-only url becomes null, so it is treated as a missing url and never
        // requested.
        String url = imageUrl == null || imageUrl.trim().isEmpty() ? null : imageUrl.trim();
        RequestCreator request = Picasso.get().load(url);
        if (placeholderRes != 0) {
            request = request.placeholder(placeholderRes);
        }
        // The error drawable falls back to the placeholder, so a failed load still shows the
        // placeholder when only that was set.
        if (errorPlaceholderRes != 0) {
            request = request.error(errorPlaceholderRes);
        } else if (placeholderRes != 0) {
            request = request.error(placeholderRes);
        }
        if (blur) {
            request = request.transform(new BlurTransformation());
        }
        request.into(imageView);
    }

    /** Box blur over a scaled-down copy of the image. */
    private static class BlurTransformation implements Transformation {
        private static final int SCALE = 4;
        private static final int RADIUS = 4;

        @Override
        public Bitmap transform(Bitmap source) {
            // Works on a quarter-size copy to cut the cost of the blur and widen its effect:
            // 400x300 becomes 100x75, and a side under 4 pixels is kept at 1.
            int width = Math.max(1, source.getWidth() / SCALE);
            int height = Math.max(1, source.getHeight() / SCALE);
            Bitmap small = Bitmap.createScaledBitmap(source, width, height, true);
            int[] pixels = new int[width * height];
            small.getPixels(pixels, 0, width, 0, 0, width, height);
            int[] horizontal = new int[pixels.length];
            // Rows are blurred into a second buffer, then columns are blurred back into pixels;
            // the separate buffer keeps each pass reading only unblurred input.
            blurPass(pixels, horizontal, width, height, 1, width);
            blurPass(horizontal, pixels, height, width, width, 1);
            Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            result.setPixels(pixels, 0, width, 0, 0, width, height);
            // Picasso expects the source to be recycled when a new bitmap is returned; the scaled
            // copy is recycled too, unless scaling handed back the source itself.
            if (small != source && small != result) {
                small.recycle();
            }
            source.recycle();
            return result;
        }

        /** Averages each pixel with RADIUS neighbours on both sides along one axis. */
        private static void blurPass(int[] in, int[] out, int length, int lines, int step, int lineStep) {
            for (int line = 0; line < lines; line++) {
                int base = line * lineStep;
                for (int i = 0; i < length; i++) {
                    int a = 0, r = 0, g = 0, b = 0, count = 0;
                    // The window is clipped at the edges, so count is 5 for the first pixel and 9
                    // in the middle.
                    for (int k = Math.max(0, i - RADIUS); k <= Math.min(length - 1, i + RADIUS); k++) {
                        int p = in[base + k * step];
                        a += p >>> 24;
                        r += (p >> 16) & 0xff;
                        g += (p >> 8) & 0xff;
                        b += p & 0xff;
                        count++;
                    }
                    // Alpha was read with an unsigned shift, so each averaged channel fits in
                    // 0..255 and packs back into ARGB without sign bits.
                    out[base + i * step] = ((a / count) << 24) | ((r / count) << 16) | ((g / count) << 8) | (b / count);
                }
            }
        }

        @Override
        public String key() {
            // Picasso caches results by this key, which keeps blurred and unblurred copies of the
            // same image apart.
            return "blur(" + SCALE + "," + RADIUS + ")";
        }
    }
}
