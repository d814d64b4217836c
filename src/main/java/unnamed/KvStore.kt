package unnamed

import com.obraren.tool.utils.MmkvStore

/** Small key/value settings of the call-show pages, in the app's settings (MMKV). */
object KvStore {
    @JvmStatic
    fun encodeBool(key: String, value: Boolean) = MmkvStore.putBoolean(key, value)

    @JvmStatic
    fun decodeBool(key: String, fallback: Boolean): Boolean = MmkvStore.getBoolean(key, fallback)

    @JvmStatic
    fun encodeString(key: String, value: String?) = MmkvStore.putString(key, value)

    @JvmStatic
    fun getString(key: String): String = MmkvStore.getString(key, "")
}
