package callshow.common.util

import android.util.Base64

/** Text to and from Base64 of its UTF-8 bytes. */
object TextCodec {

    @JvmStatic
    fun encode(text: String?): String =
        if (text.isNullOrEmpty()) "" else Base64.encodeToString(text.toByteArray(Charsets.UTF_8), Base64.NO_WRAP)

    @JvmStatic
    fun decode(encoded: String?): String = try {
        if (encoded.isNullOrEmpty()) "" else String(Base64.decode(encoded, Base64.NO_WRAP), Charsets.UTF_8)
    } catch (e: IllegalArgumentException) {
        ""
    }
}
