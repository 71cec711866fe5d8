/*
 * Wraps the layout_document_error_general_bottom_sheet layout: a container, a title, a description
 * and one button. Callers inflate through either inflate overload or pass an existing view to
 * bind. bind resolves the children in order and constructs only when all four are found, so the
 * fields of any instance are non-null. The root is typed as FrameLayout by both the cast and
 * getRoot.
 */
package com.sdk.getidlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sdk.getidlib.R;

public final class LayoutDocumentErrorGeneralBottomSheetBinding implements ViewBinding {
  /**
   * The root is held privately and handed out through getRoot as a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout documentErrorDialogRootView;

  @NonNull
  public final AppCompatButton documentGeneralErrorButton;

  @NonNull
  public final AppCompatTextView documentGeneralErrorDescription;

  @NonNull
  public final AppCompatTextView documentGeneralErrorTitle;

  /**
   * Reached only from bind, once all four children are confirmed present.
   */
  private LayoutDocumentErrorGeneralBottomSheetBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout documentErrorDialogRootView,
      @NonNull AppCompatButton documentGeneralErrorButton,
      @NonNull AppCompatTextView documentGeneralErrorDescription,
      @NonNull AppCompatTextView documentGeneralErrorTitle) {
    this.rootView = rootView;
    this.documentErrorDialogRootView = documentErrorDialogRootView;
    this.documentGeneralErrorButton = documentGeneralErrorButton;
    this.documentGeneralErrorDescription = documentGeneralErrorDescription;
    this.documentGeneralErrorTitle = documentGeneralErrorTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDocumentErrorGeneralBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDocumentErrorGeneralBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so that the inflated view is returned. The view is then added to
    // parent only when asked, and parent must be non-null in that case.
    View root = inflater.inflate(R.layout.layout_document_error_general_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDocumentErrorGeneralBottomSheetBinding bind(@NonNull View rootView) {
    // Looks up each child in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // Lookups go in this order: container, button, description, title. A break leaves id at the
      // first one that was not found.
      id = R.id.documentErrorDialogRootView;
      ConstraintLayout documentErrorDialogRootView = ViewBindings.findChildViewById(rootView, id);
      if (documentErrorDialogRootView == null) {
        break missingId;
      }

      // The snake-case ids in this layout map to camel-case fields, for example
      // document_general_error_button to documentGeneralErrorButton.
      id = R.id.document_general_error_button;
      AppCompatButton documentGeneralErrorButton = ViewBindings.findChildViewById(rootView, id);
      if (documentGeneralErrorButton == null) {
        break missingId;
      }

      id = R.id.document_general_error_description;
      AppCompatTextView documentGeneralErrorDescription = ViewBindings.findChildViewById(rootView, id);
      if (documentGeneralErrorDescription == null) {
        break missingId;
      }

      id = R.id.document_general_error_title;
      AppCompatTextView documentGeneralErrorTitle = ViewBindings.findChildViewById(rootView, id);
      if (documentGeneralErrorTitle == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a FrameLayout and throws ClassCastException
      // otherwise.
      return new LayoutDocumentErrorGeneralBottomSheetBinding((FrameLayout) rootView,
          documentErrorDialogRootView, documentGeneralErrorButton, documentGeneralErrorDescription,
          documentGeneralErrorTitle);
    }
    // Example: if the description view is missing, id was set to
    // R.id.document_general_error_description just before the failed lookup. The message therefore
    // ends in that entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
