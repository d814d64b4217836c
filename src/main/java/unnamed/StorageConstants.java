/*
 * Holds the external storage root path and an app folder path under it. Both are computed once,
 * when the interface is first initialized.
 */
package unnamed;

import android.os.Environment;

import com.quavafen.callshow.StringDecryptor;

import java.io.File;

public interface StorageConstants {
    // 外部存储
    String externalStorageDir = Environment.getExternalStorageDirectory().getPath();
    String appDir = StringHelper.newBuilderWithString(externalStorageDir).append(File.separator).append(StringDecryptor.decrypt("")).toString();
}
