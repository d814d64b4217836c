/*
 * Holds the parameters of one paged theme-list request and gives it value semantics: equals
 * compares all six fields, hashCode folds the same six fields together, and toString builds a
 * readable form from encoded labels. @Keep stops code shrinking from removing or renaming the
 * class and its members.
 */
package com.quavafen.callmodule.repository

import androidx.annotation.Keep
import com.quavafen.callshow.StringDecryptor
import unnamed.StringHelper

@Keep
data class ThemeRequestData(
    val categoryId: Int,            // 分类id
    val newUser: Boolean,
    val pageNum: Int,               // 页码
    val pageSize: Int,              // 请求条数
    val type: Int,                  // 类型
    val pageType: Int                //页面类型
) {

    /**
     * Two requests are equal only when every one of the six values matches, so any field added
     * later must also go here and into hashCode.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ThemeRequestData) return false

        if (categoryId != other.categoryId) return false
        if (newUser != other.newUser) return false
        if (pageNum != other.pageNum) return false
        if (pageSize != other.pageSize) return false
        if (type != other.type) return false
        if (pageType != other.pageType) return false

        return true
    }

    override fun hashCode(): Int {
        // Each step multiplies by 31 and adds the next field, with Int overflow wrapping silently;
        // for example, categoryId 2, newUser true and all others 0 gives 2, 63, 1953, 60543,
        // 1876833 and finally 58181823.
        var result = categoryId
        result = 31 * result + (if (newUser) 1 else 0)
        result = 31 * result + pageNum
        result = 31 * result + pageSize
        result = 31 * result + type
        result = 31 * result + pageType
        return result
    }

    override fun toString(): String {
        val builder = StringBuilder()
        // An encoded prefix is decoded at run time, and each field is then appended after its own
        // encoded label; pageType goes last, followed by the closing ')'.
        builder.append(StringDecryptor.decrypt("eVtTVVNhXUFGU15HcllCUhBTUkJIVFlKT3pcDQ=="))
        StringHelper.appendInt(builder, categoryId, "ARNYXUFmS1VBCw==")
        StringHelper.appendBoolean(builder, newUser, "ARNGWVFWdkVeCw==")
        StringHelper.appendInt(builder, pageNum, "ARNGWVFWa1lJUxA=")
        StringHelper.appendInt(builder, pageSize, "ARNCQUZWBQ==")
        StringHelper.appendInt(builder, type, "ARNGWVFWbElDUxA=")
        return StringHelper.appendAndBuild(builder, pageType, ')')
    }
}
