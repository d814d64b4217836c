package unnamed

/** Which ringtone the user last set (its sound's address), kept in the app's settings. */
object RingtoneRecord {
    private const val KEY = "ringtone_record_url"

    @JvmStatic
    fun save(url: String?) = KvStore.encodeString(KEY, url)

    @JvmStatic
    fun get(): String = KvStore.getString(KEY)
}
