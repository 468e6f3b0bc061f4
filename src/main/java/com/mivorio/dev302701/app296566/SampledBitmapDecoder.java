/*
 * Decodes an image stream at a reduced size. A bounds-only pass reads the dimensions, and then a
 * power-of-two sample size is chosen so both dimensions fit within 1024 or a smaller known texture
 * limit. After the stream is reset, a second pass decodes the pixels. If the reset fails, the
 * failure is only logged and the second decode reads from wherever the stream stands.
 */
package com.mivorio.dev302701.app296566;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;

public final class SampledBitmapDecoder {
    /**
     * A value of zero or less means the limit is unknown, and 1024 is used instead.
     */
    static int maxTextureWidth;
    static int maxTextureHeight;

    private static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        int height = options.outHeight;
        int width = options.outWidth;
        int inSampleSize = 1;

        int maxWidth = maxTextureWidth > 0 ? maxTextureWidth : 1024;
        int maxHeight = maxTextureHeight > 0 ? maxTextureHeight : 1024;
        // A known texture limit replaces the requested size only when it is below 1024.
        if (1024 > maxWidth) {
            reqWidth = maxWidth;
        }
        if (1024 > maxHeight) {
            reqHeight = maxHeight;
        }

        // Double the sample size until both dimensions fit within the limits
        if (height > reqHeight || width > reqWidth) {
            // For example, a 3000 by 2000 image with a limit of 1024 tries a sample size of 2
            // (1500 by 1000), then 4 (750 by 500), and returns 4.
            while (height / inSampleSize > reqHeight || width / inSampleSize > reqWidth) {
                inSampleSize *= 2;
            }
        }

        return inSampleSize;
    }

    public static Bitmap decodeSampled(InputStream imageStream) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeStream(imageStream, null, options);

        options.inSampleSize = calculateInSampleSize(options, 1024, 1024);

        options.inJustDecodeBounds = false;
        try {
            imageStream.reset();
        } catch (IOException e) {
            Log.w("ImageUtils", "Attempt to reset image stream failed: " + e);
        }

        return BitmapFactory.decodeStream(imageStream, null, options);
    }
}
