// Stand-in for the private app.quanqiuwa.bussinessutils library (no registry serves it): gallery (MediaStore) helpers.
package app.quanqiuwa.bussinessutils.utils;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

public class ContentProviderUtils {

    /**
     * Inserts the picture into the gallery; returns its content URI string, or null on failure.
     */
    public static String insertPic(Context context, Bitmap bitmap, String title, String description) {
        return MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap, title, description);
    }

    /**
     * Returns the file path (DATA column) of a content URI, or null when there is none.
     */
    public static String getFileUrl(Context context, Uri uri, String selection, String[] selectionArgs) {
        String[] projection = {MediaStore.Images.Media.DATA};
        try (Cursor cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
            }
        }
        return null;
    }
}
