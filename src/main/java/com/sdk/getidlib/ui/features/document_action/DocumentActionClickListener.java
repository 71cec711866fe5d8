package com.sdk.getidlib.ui.features.document_action;

import android.view.View;

public final class DocumentActionClickListener implements View.OnClickListener {
  /**
   * 0 routes to upload photo; every other value to take picture.
   */
  public final int kind;
  public final DocumentActionFragment fragment;

  public DocumentActionClickListener(DocumentActionFragment fragment, int kind) {
    this.kind = kind;
    this.fragment = fragment;
  }

  @Override
  public void onClick(View view) {
    // One class serves both buttons; the clicked view is passed on.
    switch (kind) {
      case 0: DocumentActionFragment.onUploadPhotoClick(fragment, view); break;
      default: DocumentActionFragment.onTakePictureClick(fragment, view); break;
    }
  }
}
