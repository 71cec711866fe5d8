/*
 * Handles the two buttons of the photo preview by passing the fragment, the preview binding
 * captured at construction and the clicked view to a static handler. Kind 0 retakes the photo, and
 * any other kind uses the photo shown.
 */
package com.sdk.getidlib.ui.features.photo_document;

import android.view.View;

import com.sdk.getidlib.databinding.LayoutPhotoPreviewMainBinding;

public final class PhotoPreviewClickListener implements View.OnClickListener {
  public final int kind;
  public final PhotoDocumentFragmentMain fragment;
  public final LayoutPhotoPreviewMainBinding binding;

  public PhotoPreviewClickListener(PhotoDocumentFragmentMain fragment,
      LayoutPhotoPreviewMainBinding binding, int kind) {
    this.kind = kind;
    this.fragment = fragment;
    this.binding = binding;
  }

  @Override
  public void onClick(View view) {
    switch (kind) {
      case 0: PhotoDocumentFragmentMain.onRetakePreviewClick(fragment, binding, view); break;
      default: PhotoDocumentFragmentMain.onUsePhotoClick(fragment, binding, view); break;
    }
  }
}
