/*
 * Mutable banner model with an int type, background, title and badge flag.
 */
package com.quavafen.callmodule.data.model

class Banner {
    companion object{
        const val WX_CALL = 0
        const val DYNAMIC_WALLPAPER = 1
    }
    var type = 0

    var bg = 0

    var title = ""

    var badge = false
}
