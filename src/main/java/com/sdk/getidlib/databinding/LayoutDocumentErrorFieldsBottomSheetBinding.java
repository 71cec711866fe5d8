/*
 * Binds the layout_document_error_fields_bottom_sheet layout to typed fields: a container, a
 * RecyclerView, a title and an accept control. The inflate overloads create the tree and delegate
 * to bind, which checks the four children in a fixed order before constructing. No instance can
 * exist with a missing view. The root is treated as a FrameLayout, both in the cast in bind and in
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sdk.getidlib.R;

public final class LayoutDocumentErrorFieldsBottomSheetBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout documentErrorDialogRootView;

  @NonNull
  public final RecyclerView photoDocumentErrorRequiredFieldsView;

  /**
   * Declared as a button despite its prefix, so callers get AppCompatButton, not a text view.
   */
  @NonNull
  public final AppCompatButton tvStatusDialogAccept;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Only bind calls this, and only after each argument passed its null check.
   */
  private LayoutDocumentErrorFieldsBottomSheetBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout documentErrorDialogRootView,
      @NonNull RecyclerView photoDocumentErrorRequiredFieldsView,
      @NonNull AppCompatButton tvStatusDialogAccept, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.documentErrorDialogRootView = documentErrorDialogRootView;
    this.photoDocumentErrorRequiredFieldsView = photoDocumentErrorRequiredFieldsView;
    this.tvStatusDialogAccept = tvStatusDialogAccept;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDocumentErrorFieldsBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Convenience form for a detached root. With no parent, the root's layout parameters are left
    // unresolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDocumentErrorFieldsBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds the view by hand, so bind receives the inflated root and not the
    // parent. attachToParent set with a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_document_error_fields_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDocumentErrorFieldsBottomSheetBinding bind(@NonNull View rootView) {
    // Looks up each child in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // Lookups run top to bottom. If both the RecyclerView and tvTitle are absent, id last holds
      // the RecyclerView's id when the break happens, so only that one is named.
      id = R.id.documentErrorDialogRootView;
      ConstraintLayout documentErrorDialogRootView = ViewBindings.findChildViewById(rootView, id);
      if (documentErrorDialogRootView == null) {
        break missingId;
      }

      // The field is the camel-case form of this snake-case id. The lookup uses the id as it is
      // written.
      id = R.id.photo_document_error_required_fields_view;
      RecyclerView photoDocumentErrorRequiredFieldsView = ViewBindings.findChildViewById(rootView, id);
      if (photoDocumentErrorRequiredFieldsView == null) {
        break missingId;
      }

      id = R.id.tvStatusDialogAccept;
      AppCompatButton tvStatusDialogAccept = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusDialogAccept == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a FrameLayout.
      return new LayoutDocumentErrorFieldsBottomSheetBinding((FrameLayout) rootView,
          documentErrorDialogRootView, photoDocumentErrorRequiredFieldsView, tvStatusDialogAccept,
          tvTitle);
    }
    // Runs only after a break. id still names the child that failed, and getResourceName gives its
    // full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
