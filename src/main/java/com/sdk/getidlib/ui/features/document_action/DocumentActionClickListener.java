/*
 * Lets one listener class serve two buttons, using kind to choose the fragment call. Kind 0
 * uploads a photo, and any other value takes a picture.
 */
package com.sdk.getidlib.ui.features.document_action;

import android.view.View;

public final class DocumentActionClickListener implements View.OnClickListener {
  public final int kind;
  public final DocumentActionFragment fragment;

  public DocumentActionClickListener(DocumentActionFragment fragment, int kind) {
    this.kind = kind;
    this.fragment = fragment;
  }

  @Override
  public void onClick(View view) {
    // One class serves both buttons; each calls its fragment action.
    switch (kind) {
      case 0: fragment.uploadPhoto(); break;
      default: fragment.takePicture(); break;
    }
  }
}
