/*
 * Inflates a photo viewer layout once at construction and uses Glide to load a URL string into its
 * photo view; callers take view to show it and closeView to wire dismissal.
 */
package com.valvonix.partners.articles.presentation.detail.photoviewer

import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import com.valvonix.partners.R
import com.bumptech.glide.Glide

class CustomPhotoViewer(private val context: Context) {

    private val layoutInflater = LayoutInflater.from(context)
    val view = layoutInflater.inflate(R.layout.view_photo_viewer, null, false)
    /**
     * Looked up on every read rather than cached, so each access searches view for fbCancel again.
     */
    val closeView: View
        get() = view.findViewById(R.id.fbCancel)

    fun setImage(url: String) {
        Glide.with(context)
            .load(Uri.parse(url))
            .into(view.findViewById<ImageView>(R.id.pvPhoto))
    }

}
