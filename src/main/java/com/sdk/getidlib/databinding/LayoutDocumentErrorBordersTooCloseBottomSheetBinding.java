/*
 * Binds the sheet shown when the document borders are too close: an image, an accept button and a
 * title. inflate builds the tree and passes it to bind, which looks up the three children in order
 * and throws naming the first one missing. The root is stored twice, behind getRoot and as the
 * public documentErrorDialogRootView.
 */
package com.sdk.getidlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.sdk.getidlib.R;

/**
 * Views of R.layout.layout_document_error_borders_too_close_bottom_sheet: the sheet shown when the document borders are too close to the frame.
 */
public final class LayoutDocumentErrorBordersTooCloseBottomSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, because bind stores the cast root in both fields.
   */
  @NonNull
  public final ConstraintLayout documentErrorDialogRootView;

  /**
   * Found by R.id.photo_document_error_avoid_blur_image, the same id the side-missing sheet uses
   * for its blur rule image.
   */
  @NonNull
  public final AppCompatImageView photoDocumentErrorAvoidBlurImage;

  @NonNull
  public final AppCompatButton tvStatusDialogAccept;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * The constructor is private, so instances come only from bind after all three lookups have
   * succeeded.
   */
  private LayoutDocumentErrorBordersTooCloseBottomSheetBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout documentErrorDialogRootView, @NonNull AppCompatImageView photoDocumentErrorAvoidBlurImage, @NonNull AppCompatButton tvStatusDialogAccept, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.documentErrorDialogRootView = documentErrorDialogRootView;
    this.photoDocumentErrorAvoidBlurImage = photoDocumentErrorAvoidBlurImage;
    this.tvStatusDialogAccept = tvStatusDialogAccept;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDocumentErrorBordersTooCloseBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDocumentErrorBordersTooCloseBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the root by hand when asked; attachToParent true with a null
    // parent throws at addView.
    View root = inflater.inflate(R.layout.layout_document_error_borders_too_close_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDocumentErrorBordersTooCloseBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    // The root needs no lookup. Each later step sets id before searching, so if for example the
    // title is missing, id is R.id.tvTitle when the block is left.
    missingId: {
      ConstraintLayout documentErrorDialogRootView = (ConstraintLayout) rootView;
      id = R.id.photo_document_error_avoid_blur_image;
      AppCompatImageView photoDocumentErrorAvoidBlurImage = ViewBindings.findChildViewById(rootView, id);
      if (photoDocumentErrorAvoidBlurImage == null) {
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
      return new LayoutDocumentErrorBordersTooCloseBottomSheetBinding((ConstraintLayout) rootView, documentErrorDialogRootView, photoDocumentErrorAvoidBlurImage, tvStatusDialogAccept, tvTitle);
    }
    // Reached only through a break. The message carries the resource name of the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
