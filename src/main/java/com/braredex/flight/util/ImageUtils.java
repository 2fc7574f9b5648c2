package com.braredex.flight.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Loading, scaling and compressing images for display and upload.
 */
public final class ImageUtils {

    private static final int MAX_SIDE = 1280;
    private static final int JPEG_QUALITY = 80;

    private ImageUtils() {
    }

    /**
     * The image file at path scaled so its longer side is at most 1280 px, as JPEG bytes; null
     * when the file is no image.
     */
    public static byte[] loadScaledImageBytes(String path) {
        // This first pass only reads the size and allocates no pixels.
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, bounds);
        int sample = 1;
        // Halves while the longer side is over 2560. Example: 6000 px needs sample 4 and decodes
        // to 1500, which is then scaled to 1280. For a file that is no image the loop does not run
        // and the decode below returns null.
        while (Math.max(bounds.outWidth, bounds.outHeight) / sample > MAX_SIDE * 2) {
            sample *= 2;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            return null;
        }
        int longer = Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (longer > MAX_SIDE) {
            // Example: a 3000x2000 bitmap gets scale 0.4267 and becomes 1280x853.
            float scale = MAX_SIDE / (float) longer;
            // Math.max(1, ...) keeps a very thin image from getting a side of 0.
            Bitmap scaled = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                    Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
            // createScaledBitmap may hand back the same bitmap; recycling it then would also
            // destroy the result.
            if (scaled != bitmap) {
                bitmap.recycle();
            }
            bitmap = scaled;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, out);
        // Recycled here because the caller only receives the bytes.
        bitmap.recycle();
        return out.toByteArray();
    }

    /**
     * The image file at path made ready for upload: scaled and compressed as loadScaledImageBytes.
     */
    public static byte[] compress(String path) {
        return loadScaledImageBytes(path);
    }

    /**
     * Downloads and decodes the image at url.
     */
    public static Bitmap fetchBitmap(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(15000);
        connection.setReadTimeout(15000);
        try {
            InputStream in = connection.getInputStream();
            try {
                Bitmap bitmap = BitmapFactory.decodeStream(in);
                if (bitmap == null) {
                    throw new IOException("Not an image: " + url);
                }
                return bitmap;
            } finally {
                in.close();
            }
        } finally {
            connection.disconnect();
        }
    }

    /**
     * The bitmap as JPEG bytes of at most maxBytes: the quality is lowered first, then the image is
     * made smaller until it fits.
     */
    public static byte[] compressBitmap(Bitmap bitmap, int maxBytes) {
        Bitmap current = bitmap;
        while (true) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // Tries qualities 90, 70, 50, 30 and 10; when none fits, out keeps the quality-10
            // attempt.
            for (int quality = 90; quality >= 10; quality -= 20) {
                out.reset();
                current.compress(Bitmap.CompressFormat.JPEG, quality, out);
                if (out.size() <= maxBytes) {
                    break;
                }
            }
            // Once a side is 16 px or less, the smallest attempt is returned even if it is still
            // over maxBytes.
            if (out.size() <= maxBytes || current.getWidth() <= 16 || current.getHeight() <= 16) {
                // The caller's bitmap is never recycled here, only the copies made by this method.
                if (current != bitmap) {
                    current.recycle();
                }
                return out.toByteArray();
            }
            // Halves both sides each round: 1000x800 becomes 500x400, then 250x200.
            Bitmap smaller = Bitmap.createScaledBitmap(current, current.getWidth() / 2, current.getHeight() / 2, true);
            if (current != bitmap) {
                current.recycle();
            }
            current = smaller;
        }
    }
}
