/*
 * Glide target for a picture picked from the gallery: once the bitmap loads, it is handed to the
 * presenter together with the fragment's context and the source URI.
 */
package com.sdk.getidlib.ui.features.photo_document

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

class PickMediaTarget(private val fragment: PhotoDocumentFragmentMain, private val uri: Uri) : CustomTarget<Bitmap>() {
    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        // The same bitmap fills both bitmap parameters, and requireContext throws if the fragment
        // is no longer attached when loading finishes.
        fragment.presenter.onPictureFromGalleryUploaded(resource, resource, fragment.requireContext(), uri)
    }

    override fun onLoadCleared(placeholder: Drawable?) {}
}
