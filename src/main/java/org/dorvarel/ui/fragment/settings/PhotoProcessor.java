package org.dorvarel.ui.fragment.settings;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Prepares a profile photo for upload: the camera capture, a downscaled JPEG copy of a photo,
 * and the multipart part of that copy.
 */
public class PhotoProcessor {
    private static final String TAG = "PhotoProcessor";
    /**
     * Longest side of the uploaded photo, in pixels.
     */
    private static final int MAX_SIDE = 1024;
    private static final int JPEG_QUALITY = 85;

    private final Context context;
    private String currentPhotoPath;

    public PhotoProcessor(Context context) {
        this.context = context;
    }

    /**
     * An ACTION_IMAGE_CAPTURE intent that writes the photo to a new file, whose path
     * getCurrentPhotoPath then returns. The file is shared through the FileProvider with the
     * authority "<package>.fileprovider".
     */
    public Intent getCameraIntent() {
        File dir = new File(context.getCacheDir(), "photos");
        dir.mkdirs();
        File photo = new File(dir, "photo_" + System.currentTimeMillis() + ".jpg");
        currentPhotoPath = photo.getAbsolutePath();
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", photo);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        return intent;
    }

    /**
     * The file the last camera intent writes to; null before getCameraIntent.
     */
    public String getCurrentPhotoPath() {
        return currentPhotoPath;
    }

    /**
     * Path of a downscaled JPEG copy of the image file, or null when it can't be read or written.
     */
    public String getCompressedImagePath(String path) {
        if (path == null) return null;
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, bounds);
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) return null;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        while (Math.max(bounds.outWidth, bounds.outHeight) / (options.inSampleSize * 2) >= MAX_SIDE) {
            options.inSampleSize *= 2;
        }
        return getCompressedImagePath(BitmapFactory.decodeFile(path, options));
    }

    /**
     * Path of a JPEG of the bitmap scaled down to at most MAX_SIDE pixels, or null when the bitmap
     * is null or the file can't be written.
     */
    public String getCompressedImagePath(Bitmap bitmap) {
        if (bitmap == null) return null;
        int side = Math.max(bitmap.getWidth(), bitmap.getHeight());
        Bitmap scaled = bitmap;
        if (side > MAX_SIDE) {
            float ratio = (float) MAX_SIDE / side;
            scaled = Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * ratio),
                    Math.round(bitmap.getHeight() * ratio), true);
        }
        File dir = new File(context.getCacheDir(), "photos");
        dir.mkdirs();
        File out = new File(dir, "compressed_" + System.currentTimeMillis() + ".jpg");
        try (OutputStream stream = new FileOutputStream(out)) {
            if (!scaled.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, stream)) return null;
        } catch (IOException e) {
            Log.e(TAG, "Can't write " + out, e);
            return null;
        }
        return out.getAbsolutePath();
    }

    /**
     * The image file at path as a multipart form part named partName.
     */
    public static MultipartBody.Part encodeBitmapFile(Context context, String path, String partName) {
        File file = new File(path);
        RequestBody body = RequestBody.create(file, MediaType.get("image/jpeg"));
        return MultipartBody.Part.createFormData(partName, file.getName(), body);
    }
}
