package com.obraren.tool.image.api

import android.widget.ImageView
import com.obraren.tool.image.glide.GlideApp

/** What to load into an image view: its source (a URL, file, URI or resource id). */
class ImageLoadRequest {
    internal var source: Any? = null

    fun source(value: Any?) {
        source = value
    }
}

/** Loads an image into the view, as the block describes it (through the app's Glide). */
fun ImageView.load(block: ImageLoadRequest.() -> Unit) {
    val request = ImageLoadRequest().apply(block)
    GlideApp.with(this).load(request.source).into(this)
}
