/*
 * Wraps an optional ThemeList as a ResponseData subclass; equality, hashing and text follow data
 * alone, so null data hashes to 0 and prints as null.
 */
package com.quavafen.callmodule.data.model

import androidx.annotation.Keep
import com.quavafen.callshow.StringDecryptor

@Keep
data class ThemeListData (
    val data: ThemeList?
) : ResponseData() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ThemeListData) return false
        if (data != other.data) return false

        return true
    }

    override fun hashCode(): Int {
        return data?.hashCode() ?: 0
    }

    override fun toString(): String {
        return StringDecryptor.decrypt("eVtTVVN/UUNHckxHVxBSUkxRDg==") + data + ')'
    }
}
