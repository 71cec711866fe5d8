/*
 * Handles the two buttons of the bottom sheet that reports a missing document side. It passes the
 * sheet's binding, the fragment and the clicked view to static handlers in
 * PhotoDocumentFragmentMain. Kind 0 dismisses the sheet, and any other kind retakes the photo.
 */
package com.sdk.getidlib.ui.features.photo_document;

import android.view.View;

import com.sdk.getidlib.databinding.LayoutDocumentErrorBackOrFrontSideMissingBottomSheetBinding;

public final class MissingSideBottomSheetClickListener implements View.OnClickListener {
  public final int kind;
  public final LayoutDocumentErrorBackOrFrontSideMissingBottomSheetBinding binding;
  public final PhotoDocumentFragmentMain fragment;

  public MissingSideBottomSheetClickListener(
      LayoutDocumentErrorBackOrFrontSideMissingBottomSheetBinding binding,
      PhotoDocumentFragmentMain fragment, int kind) {
    this.kind = kind;
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void onClick(View view) {
    // The binding is captured when the listener is built, so the handler acts on the sheet
    // instance that created the listener.
    switch (kind) {
      case 0: PhotoDocumentFragmentMain.onBackOrFrontErrorDismissClick(binding, fragment, view); break;
      default: PhotoDocumentFragmentMain.onBackOrFrontErrorRetakeClick(binding, fragment, view); break;
    }
  }
}
