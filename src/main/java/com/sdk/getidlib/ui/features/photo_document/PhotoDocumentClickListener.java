/*
 * Handles clicks on the photo document screen by passing the fragment and the view to a static
 * handler chosen by kind. Kind 0 uploads from the gallery, 1 captures, 2 retakes, and any other
 * value opens settings.
 */
package com.sdk.getidlib.ui.features.photo_document;

import android.view.View;

public final class PhotoDocumentClickListener implements View.OnClickListener {
  public final int kind;
  public final PhotoDocumentFragmentMain fragment;

  public PhotoDocumentClickListener(PhotoDocumentFragmentMain fragment, int kind) {
    this.kind = kind;
    this.fragment = fragment;
  }

  @Override
  public void onClick(View view) {
    switch (kind) {
      case 0: PhotoDocumentFragmentMain.onUploadGalleryClick(fragment, view); break;
      case 1: PhotoDocumentFragmentMain.onCaptureButtonClick(fragment, view); break;
      case 2: PhotoDocumentFragmentMain.onRetakeClick(fragment, view); break;
      default: PhotoDocumentFragmentMain.onGoToSettingsClick(fragment, view); break;
    }
  }
}
