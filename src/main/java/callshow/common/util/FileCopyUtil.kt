package callshow.common.util

import java.io.File

object FileCopyUtil {

    /**
     * Copies the file at [sourcePath] to [targetPath] and, when [secondTargetPath] is not empty,
     * also there (missing folders are made, old files replaced). Returns whether every copy was made.
     */
    @JvmStatic
    fun copyFile(sourcePath: String?, targetPath: String?, secondTargetPath: String?): Boolean {
        if (sourcePath.isNullOrEmpty() || targetPath.isNullOrEmpty()) return false
        val source = File(sourcePath)
        if (!source.isFile) return false
        val targets = listOfNotNull(targetPath, secondTargetPath?.takeIf { it.isNotEmpty() })
        return targets.all { copy(source, File(it)) }
    }

    private fun copy(source: File, target: File): Boolean = try {
        if (source.canonicalPath == target.canonicalPath) {
            true
        } else {
            target.parentFile?.mkdirs()
            source.copyTo(target, overwrite = true)
            true
        }
    } catch (e: Exception) {
        false
    }
}
