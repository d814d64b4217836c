/*
 * Keeps the tab list JSON under one decrypted key and ignores saves of one decrypted value.
 * Loading yields an empty string if nothing is stored.
 */
package com.quavafen.callshow.main

import com.quavafen.callshow.StringDecryptor
import com.obraren.tool.utils.MmkvStore

object TabCache {

    private val cacheKey = StringDecryptor.decrypt("")

    fun saveTabsJson(tabsJson: String) {
        if (tabsJson == StringDecryptor.decrypt("")) return
        MmkvStore.putString(cacheKey, tabsJson)
    }

    fun loadTabsJson(): String {
        return MmkvStore.getString(cacheKey, "")
    }

}
