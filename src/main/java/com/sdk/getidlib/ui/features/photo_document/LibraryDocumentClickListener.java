/*
 * Handles three clicks on the library document screen by passing the fragment and the clicked view
 * to a static fragment handler. Kind 0 accepts, kind 1 agrees, and any other value opens settings.
 */
package com.sdk.getidlib.ui.features.photo_document;

import android.view.View;

public final class LibraryDocumentClickListener implements View.OnClickListener {
  public final int kind;
  public final LibraryDocumentFragment fragment;

  public LibraryDocumentClickListener(LibraryDocumentFragment fragment, int kind) {
    this.kind = kind;
    this.fragment = fragment;
  }

  @Override
  public void onClick(View view) {
    switch (kind) {
      case 0: LibraryDocumentFragment.onAcceptClicked(fragment, view); break;
      case 1: LibraryDocumentFragment.onScreenAgreeClicked(fragment, view); break;
      default: LibraryDocumentFragment.onGoToSettingsClicked(fragment, view); break;
    }
  }
}
