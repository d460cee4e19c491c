/*
 * Inserts a JPEG entry into the shared image collection, writes the bitmap into it at full
 * quality, then shows a toast for success or failure.
 */
package common.app.core.util;

import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import com.jalvilia.util.ToastUtils;
import com.pointsculture.finovel.R;

import java.io.OutputStream;

/**
 * Saves a picture from a web page to the device's pictures, and says whether it worked.
 */
public class ImageSaver {

    public static void save(Bitmap bitmap, String fileName, Context context) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, fileName);
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        Uri uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        boolean saved = false;
        if (uri != null) {
            try (OutputStream out = context.getContentResolver().openOutputStream(uri)) {
                // saved stays false when the insert gives no URI, the stream is null, compression
                // fails or writing throws, so every failure ends in the failure toast.
                saved = out != null && bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        ToastUtils.show(context, saved ? R.string.saved_successfully : R.string.saved_fail);
    }
}
