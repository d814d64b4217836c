/*
 * Holds one redirect record kept by annotation processing. entityId carries ObjectBox's @Id, and
 * redirectUrl has no default, so it must be supplied.
 */
package com.quavafen.callmodule.data.model

import androidx.annotation.Keep
import io.objectbox.annotation.Id

@Keep
data class RedirectDto(
        @Id
        var entityId: Long = 0,
        var redirectType: Int = 0,
        var redirectUrl: Array<String> ,
        val redirectId: String = "",
        val refClassifyid: String = "",
        val title: String = "",
)
