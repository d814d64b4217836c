/*
 * Decodes a scaled-down bitmap from a file path and resolves content or document Uris to file
 * paths. decodeSampledBitmap reads the file twice, once for its bounds and once to decode at a
 * power-of-two sample size. getPathFromUri dispatches on the document authority or the Uri scheme
 * and, for provider-backed cases, passes a content Uri and an optional selection to getDataColumn,
 * which queries a single column and returns its first row.
 */
package com.xm.ark.adcore.utils.graphics;

import android.annotation.TargetApi;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

import com.quavafen.callshow.StringDecryptor;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

/**
 * 图像工具
 *
 */

public class ImageUtils {
    static {
        StringDecryptor.decrypt("");
    }

    /**
     * 根据路径获得图片并压缩，返回bitmap用于显示
     */
    public static Bitmap decodeSampledBitmap(String imagePath, int reqWidth, int reqHeight) {
        try {
            File file = new File(imagePath);
            BitmapFactory.Options options = new BitmapFactory.Options();
            // This pass only fills in outWidth and outHeight without allocating pixels; its stream
            // is used up, so the real decode opens a new one.
            options.inJustDecodeBounds = true;
            try (FileInputStream boundsIn = new FileInputStream(file)) {
                BitmapFactory.decodeStream(boundsIn, null, options);
            }
            int sampleSize = 1;
            // Doubles the sample size while the halved image still meets both requested sizes.
            // Example: 4000x3000 with a 1000x1000 request gives 2000/1500 at 1, so it goes to 2,
            // then 1000/750 stops the loop, and the image is decoded at 2000x1500.
            while (options.outWidth / sampleSize / 2 >= reqWidth
                    && options.outHeight / sampleSize / 2 >= reqHeight) {
                sampleSize *= 2;
            }
            // New options so inJustDecodeBounds is off and pixels are actually decoded.
            options = new BitmapFactory.Options();
            options.inSampleSize = sampleSize;
            try (FileInputStream in = new FileInputStream(file)) {
                return BitmapFactory.decodeStream(in, null, options);
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return null;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 根据Uri获取文件路径
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public static String getPathFromUri(Context context, Uri uri) {
        String selection = null;
        String uriAuthority;
        String path = null;
        // Document Uris are matched by authority; the branches split the document id at a
        // separator into a type prefix and an identifier.
        if (DocumentsContract.isDocumentUri(context, uri)) {
            if (StringDecryptor.decrypt("").equals(uri.getAuthority())) {
                String docId = DocumentsContract.getDocumentId(uri);
                String[] split = docId.split(StringDecryptor.decrypt(""));
                String type = split[0];
                if (StringDecryptor.decrypt("").equalsIgnoreCase(type)) {
                    // For a matching type the path is the external storage directory joined to the
                    // identifier part; any other type falls through to the final null.
                    path = Environment.getExternalStorageDirectory() + StringDecryptor.decrypt("") + split[1];
                    return path;
                }
            } else if (StringDecryptor.decrypt("").equals(uri.getAuthority())) {
                String id = DocumentsContract.getDocumentId(uri);
                // The document id is parsed as a long and appended to a base content Uri, so a
                // non-numeric id throws NumberFormatException.
                Uri contentUri = ContentUris.withAppendedId(Uri.parse(StringDecryptor.decrypt("")), Long.valueOf(id));
                return getDataColumn(context, contentUri, null, null);
            } else if (StringDecryptor.decrypt("").equals(uri.getAuthority())) {
                String docId = DocumentsContract.getDocumentId(uri);
                String[] split = docId.split(StringDecryptor.decrypt(""));
                String type = split[0];

                Uri contentUri = null;
                // The type prefix selects the MediaStore images, video or audio external table.
                if (StringDecryptor.decrypt("").equals(type)) {
                    contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                } else if (StringDecryptor.decrypt("").equals(type)) {
                    contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                } else if (StringDecryptor.decrypt("").equals(type)) {
                    contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                }

                // The selection and the identifier after the separator form a one-argument query
                // against the chosen table.
                selection = StringDecryptor.decrypt("");
                String[] selectionArgs = new String[]{split[1]};
                return getDataColumn(context, contentUri, selection, selectionArgs);
            }
        }
        else if (StringDecryptor.decrypt("").equalsIgnoreCase(uri.getScheme())) {
            uriAuthority = uri.getAuthority();
            if (StringDecryptor.decrypt("").equals(uriAuthority)) {
                String patchStr = uri.getLastPathSegment();
                return patchStr;
            }
            return getDataColumn(context, uri, null, null);
        }
        else if (StringDecryptor.decrypt("").equalsIgnoreCase(uri.getScheme())) {
            String patchStr = uri.getPath();
            return patchStr;
        }
        // Any case not matched above, including document Uris with an unknown authority, returns
        // null.
        return null;
    }

    /**
     * 查询Uri对应的文件路径
     */
    public static String getDataColumn(Context context, Uri uri, String selection,
                                       String[] selectionArgs) {

        Cursor cursor = null;
        // The projection holds one column, and only the first row's value is returned; a null or
        // empty cursor yields null.
        String column = StringDecryptor.decrypt("");
        String[] projection = {column};

        try {
            cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs,
                    null);
            if (cursor != null && cursor.moveToFirst()) {
                int column_index = cursor.getColumnIndexOrThrow(column);
                return cursor.getString(column_index);
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }
}
