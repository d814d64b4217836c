/*
 * Resolves a cache directory under the external storage root, creating it when absent, and deletes
 * the files beneath a path depth-first. The directory is kept in the static cacheDir field, which
 * getCacheDirPath fills on first use and reuses on later calls. deleteRecursive works on any path
 * string and does not touch that field.
 */
package unnamed;

import android.os.Build;
import android.os.Environment;

import com.quavafen.callshow.StringDecryptor;

import java.io.File;

/**
 * 默认文件存储
 */
public class FileStorage {

    /**
     * Child directory name appended to the external storage root when cacheDir is built.
     */
    private static final String cacheDirName = StringDecryptor.decrypt("");

    /**
     * Null until the first getCacheDirPath call. It is public and non-final, so any caller can
     * replace it, and the next getCacheDirPath call then works from the new value.
     */
    public static File cacheDir;

    static {
        StringDecryptor.decrypt("");
        cacheDir = null;
    }

    /**
     * 获取缓存文件夹的路径，不存在时先创建
     */
    public static String getCacheDirPath() {
        // When a directory is already cached, it is recreated if it was removed since the last
        // call, so the same File instance keeps being reused.
        if (cacheDir != null) {
            if (!cacheDir.isDirectory() || !cacheDir.exists()) { // 特殊情况,文件夹不存在,先创建文件夹
                cacheDir.mkdirs();
            }
        }

        // The path is rebuilt from the storage root when nothing is cached, or when the mkdirs
        // above did not bring the directory back. The result of mkdirs is never checked, so the
        // path is returned whether or not creation worked.
        if (cacheDir == null || !cacheDir.exists()) {
            cacheDir = new File(Environment.getExternalStorageDirectory(), cacheDirName);
            if (!cacheDir.isDirectory() || !cacheDir.exists()) { // 特殊情况,文件夹不存在,先创建文件夹
                cacheDir.mkdirs();
            }
        }
        String absolutePath = cacheDir.getAbsolutePath();
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return absolutePath;
    }

    /**
     * 从本地存储中删除路径下的所有文件，文件夹本身不删除
     *
     * @param path 需要删除的路径
     * @return 是否删除成功
     */
    public static boolean deleteRecursive(String path) {

        File dir = new File(path);
        boolean status = false;
        // A missing path returns false at once.
        if (dir.exists()) {
            if (dir.isDirectory()) {
                // Each child is deleted recursively, and the first failure stops the loop. The
                // directory itself is never deleted. An empty directory returns false because
                // status keeps its initial value. Example: with children a (deletable) and b (not
                // deletable), status goes true, then false, the loop breaks, and false is
                // returned.
                File[] files = dir.listFiles();
                for (File file : files) {
                    status = deleteRecursive(file.getAbsolutePath());
                    if (!status) { // 准确统计是否删除成功
                        break;
                    }
                }
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
                return status;
            } else {
                // For a plain file, the result is simply the outcome of File.delete.
                status = dir.delete();
                if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");
                }
                return status;
            }
        } else {
            for (int i = 0; i < 10; i++) {

            }
            return false;
        }
    }

}
