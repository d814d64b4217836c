package com.quavafen.callmodule.data.local.dao

import com.quavafen.callmodule.data.local.ObjectBox
import com.quavafen.callmodule.data.model.ThemeData
import com.quavafen.callmodule.data.model.ThemeData_
import io.objectbox.Box
import io.objectbox.query.QueryBuilder

/**
 * The stored themes: the ones set as the call show (current or per contact), the liked ones, and the pages of each
 * category kept for showing again.
 */
object ThemeDao {

    @JvmStatic
    val themeDataBox: Box<ThemeData> by lazy { ObjectBox.store.boxFor(ThemeData::class.java) }

    @JvmStatic
    fun put(themeData: ThemeData): Long = themeDataBox.put(themeData)

    /** The theme set as the call show for every caller. */
    @JvmStatic
    fun getCurrentSettingTheme(): ThemeData? =
        themeDataBox.query().equal(ThemeData_.isCurrentTheme, true).build().findFirst()

    /** The themes set for single contacts. */
    @JvmStatic
    fun getContactThemeList(): List<ThemeData> =
        themeDataBox.query().notNull(ThemeData_.phoneNumber)
            .notEqual(ThemeData_.phoneNumber, "", QueryBuilder.StringOrder.CASE_INSENSITIVE)
            .build().find()

    /** The theme set for the contact with this number, if any. */
    @JvmStatic
    fun getSingleContactTheme(phoneNumber: String?): ThemeData? {
        if (phoneNumber.isNullOrEmpty()) return null
        return themeDataBox.query()
            .equal(ThemeData_.phoneNumber, phoneNumber, QueryBuilder.StringOrder.CASE_INSENSITIVE)
            .build().findFirst()
    }

    @JvmStatic
    fun getLikeThemeList(): List<ThemeData> =
        themeDataBox.query().equal(ThemeData_.isLike, true).build().find()

    /** Keeps one page of a category, in place of what was kept for that page before. */
    @JvmStatic
    fun putClassTheme(list: List<ThemeData>, classifyId: String?, currentPage: Long) {
        val id = classifyId ?: ""
        themeDataBox.query()
            .equal(ThemeData_.classifyId, id, QueryBuilder.StringOrder.CASE_SENSITIVE)
            .equal(ThemeData_.currentPage, currentPage)
            .equal(ThemeData_.isCurrentTheme, false)
            .equal(ThemeData_.isLike, false)
            .build().remove()
        list.forEach {
            it.classifyId = id
            it.currentPage = currentPage
        }
        themeDataBox.put(list)
    }

    @JvmStatic
    fun getClassThemeByPage(classifyId: String?, currentPage: Long): List<ThemeData> =
        themeDataBox.query()
            .equal(ThemeData_.classifyId, classifyId ?: "", QueryBuilder.StringOrder.CASE_SENSITIVE)
            .equal(ThemeData_.currentPage, currentPage)
            .build().find()
}
