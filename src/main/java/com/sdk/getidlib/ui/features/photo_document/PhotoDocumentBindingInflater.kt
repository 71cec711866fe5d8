/*
 * Turns inflation of the main photo-document layout into a plain function of inflater, optional
 * container and attach flag, and passes all three straight to the generated binding's inflate.
 */
package com.sdk.getidlib.ui.features.photo_document

import android.view.LayoutInflater
import android.view.ViewGroup
import com.sdk.getidlib.databinding.FragmentPhotoDocumentMainBinding

internal class PhotoDocumentBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> FragmentPhotoDocumentMainBinding {
    override fun invoke(inflater: LayoutInflater, container: ViewGroup?, attachToParent: Boolean): FragmentPhotoDocumentMainBinding =
        FragmentPhotoDocumentMainBinding.inflate(inflater, container, attachToParent)
}
