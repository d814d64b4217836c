package callshow.common.util

import android.icu.text.Transliterator

/** Pinyin of Chinese names, for sorting and indexing contacts by letter. */
object PinyinUtil {

    private val toLatin: Transliterator? by lazy {
        try {
            Transliterator.getInstance("Han-Latin; Latin-ASCII")
        } catch (e: Exception) {
            null
        }
    }

    /** [text] with its Chinese characters written in toneless pinyin (other text stays). */
    @JvmStatic
    fun toPinyin(text: String?): String {
        if (text.isNullOrEmpty()) return ""
        return toLatin?.transliterate(text) ?: text
    }

    /** The capital first letter of [pinyin], or "#" when it does not start with a letter A-Z. */
    @JvmStatic
    fun firstLetter(pinyin: String?): String {
        val first = pinyin?.trim()?.firstOrNull()?.uppercaseChar() ?: return "#"
        return if (first in 'A'..'Z') first.toString() else "#"
    }
}
