/*
 * Asks the fragment's presenter to show the document image library when kind is 0, and the camera
 * for any other kind.
 */
package com.sdk.getidlib.ui.features.document_type;

import android.view.View;

public final class PickDocumentImageClickListener implements View.OnClickListener {
  public final int kind;
  public final PickDocumentImageFragment fragment;

  public PickDocumentImageClickListener(PickDocumentImageFragment fragment, int kind) {
    this.kind = kind;
    this.fragment = fragment;
  }

  @Override
  public void onClick(View view) {
    // The clicked view is ignored, so only kind decides which source is opened.
    switch (kind) {
      case 0: fragment.getPresenter().showDocumentImageLibrary(); break;
      default: fragment.getPresenter().showDocumentImageCamera(); break;
    }
  }
}
