/*
 * Holds one page of theme records read from JSON, with fastjson mapping the records and current
 * keys onto list and currPage. Equality and hashing use all five fields, and toString puts decoded
 * labels between the field values.
 */
package com.quavafen.callmodule.data.model

import androidx.annotation.Keep
import com.alibaba.fastjson.annotation.JSONField
import com.quavafen.callshow.StringDecryptor
import unnamed.StringHelper

// the theme list response data
@Keep
data class ThemeList (
        @JSONField(name = "records") val list: List<ThemeData>,
        var hasNext: Boolean = false,
        @JSONField(name = "current") val currPage: Int = 1,
        val total: Int = 1,
        val pages: Int = 1
) {
    /**
     * Lists match element by element, so ThemeData equality decides whether two pages match;
     * because hasNext is a var, equality can change after construction.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ThemeList) return false

        if (list != other.list) return false
        if (hasNext != other.hasNext) return false
        if (currPage != other.currPage) return false
        if (total != other.total) return false
        if (pages != other.pages) return false

        return true
    }

    override fun hashCode(): Int {
        var result = list.hashCode()
        // Fields are folded in the order equals checks them, with hasNext counted as 1 or 0; a
        // list hash of 0, hasNext true and all three counts 1 gives 30784.
        result = 31 * result + (if (hasNext) 1 else 0)
        result = 31 * result + currPage
        result = 31 * result + total
        result = 31 * result + pages
        return result
    }

    override fun toString(): String {
        val builder = StringBuilder()
        builder.append(StringDecryptor.decrypt("eVtTVVN/UUNHHkFaRUwL"))
        builder.append(list)
        builder.append(StringDecryptor.decrypt("ARNeWUV9XUhHCw=="))
        // each helper appends the value, then the following encoded label
        StringHelper.appendBoolean(builder, hasNext, "ARNVTURBaFFUUxA=")
        StringHelper.appendInt(builder, currPage, "ARNCV0JSVA0=")
        StringHelper.appendInt(builder, total, "ARNGWVFWSw0=")
        return StringHelper.appendIntAndClose(builder, pages, ')')
    }
}
