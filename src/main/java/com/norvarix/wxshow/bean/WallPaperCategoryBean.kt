package com.norvarix.wxshow.bean

/** A wallpaper category of the WeChat-show pages: the call-show category with its background picture. */
class WallPaperCategoryBean : com.quavafen.callmodule.data.model.WallPaperCategoryBean() {
    var backgroundUrl: String? = null
}
