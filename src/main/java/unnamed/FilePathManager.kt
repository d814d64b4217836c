package unnamed

import android.content.Context
import android.os.Environment
import com.blankj.utilcode.util.Utils
import com.quavafen.callmodule.data.model.ThemeData
import java.io.File

/**
 * Where the app keeps its files: theme videos and images (private storage), downloads in progress (cache), ringtones
 * and wallpapers saved for the system (public Ringtones and Pictures folders), and the liked themes in memory.
 */
object FilePathManager {
    private const val VIDEO = ".mp4"
    private const val IMAGE = ".jpg"
    private const val AUDIO = ".mp3"

    /** The themes the user liked (loaded from the database by the theme list). */
    @get:JvmName("likedThemes")
    val themeList: MutableList<ThemeData> = ArrayList()

    @JvmStatic
    fun getThemeList(): MutableList<ThemeData> = themeList

    private val context: Context
        get() = Utils.getApp()

    private fun dir(parent: File?, name: String): File {
        val dir = File(parent ?: context.filesDir, name)
        if (!dir.exists()) dir.mkdirs()
        return dir
    }

    private fun path(dir: File, name: Any?, suffix: String): String = File(dir, name.toString() + suffix).absolutePath

    /** The folder of the theme videos and images being downloaded. */
    @JvmStatic
    fun getCacheDirPath(): String = dir(context.cacheDir, "theme").absolutePath

    /** A theme's video while it downloads. */
    @JvmStatic
    fun getTempFilePath(id: Any?): String = path(dir(context.cacheDir, "theme"), id, VIDEO + ".tmp")

    /** A theme's image. */
    @JvmStatic
    fun getCacheFilePath(id: Any?): String = path(dir(context.filesDir, "theme_image"), id, IMAGE)

    /** A theme's video. */
    @JvmStatic
    fun getPrivateFilePath(id: Any?): String = path(dir(context.filesDir, "theme_video"), id, VIDEO)

    /** The video of the theme that is set as the call screen. */
    @JvmStatic
    fun getDefaultPath(): String = path(dir(context.filesDir, "call_show"), "current", VIDEO)

    /** The image of the theme that is set as the call screen. */
    @JvmStatic
    fun getImageDirPath(): String = path(dir(context.filesDir, "call_show"), "current", IMAGE)

    /** A video wallpaper's file. */
    @JvmStatic
    fun getCacheImagePath(title: Any?): String = path(dir(context.filesDir, "wallpaper"), title, VIDEO)

    /** An image saved to the public Pictures folder (the gallery). */
    @JvmStatic
    fun getPicturesFilePath(title: Any?): String =
        path(dir(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), ""), title, IMAGE)

    /** A ringtone's downloaded video. */
    @JvmStatic
    fun getSharedFilePath(id: Any?): String = path(dir(context.cacheDir, "ringtone"), id, VIDEO)

    /** A ringtone saved to the public Ringtones folder, where the system can use it. */
    @JvmStatic
    fun getExternalFilePath(name: Any?): String =
        path(dir(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_RINGTONES), ""), name, AUDIO)

    /** A theme's ringtone saved for the system (named package-title). */
    @JvmStatic
    fun getSavedFilePath(name: Any?): String = getExternalFilePath(name)

    /** The same ringtone file for a local video set as a theme. */
    @JvmStatic
    fun registerFilePath(name: Any?): String = getExternalFilePath(name)
}
