/*
 * Binds a loading-error screen rooted in a ConstraintLayout that has cancel and retry controls, an
 * error icon, a second image view, and error title and description texts. Both inflate methods
 * create the tree from layout_loading_error and go through bind. bind finds six children by ID,
 * stopping at the first one missing with a NullPointerException that names it. clLoadingError is
 * not looked up; it is the root itself, so it and getRoot() refer to the same object.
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

public final class LayoutLoadingErrorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * An AppCompatTextView rather than a button, so it is made clickable and given a listener like
   * any view.
   */
  @NonNull
  public final AppCompatTextView btnCancel;

  @NonNull
  public final AppCompatButton btnTryAgain;

  /**
   * The same object as rootView, set from the root in bind rather than found as a child.
   */
  @NonNull
  public final ConstraintLayout clLoadingError;

  @NonNull
  public final AppCompatImageView ivError;

  @NonNull
  public final AppCompatImageView ivPoweredby;

  @NonNull
  public final AppCompatTextView tvError;

  @NonNull
  public final AppCompatTextView tvErrorDescription;

  private LayoutLoadingErrorBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView btnCancel, @NonNull AppCompatButton btnTryAgain,
      @NonNull ConstraintLayout clLoadingError, @NonNull AppCompatImageView ivError,
      @NonNull AppCompatImageView ivPoweredby, @NonNull AppCompatTextView tvError,
      @NonNull AppCompatTextView tvErrorDescription) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnTryAgain = btnTryAgain;
    this.clLoadingError = clLoadingError;
    this.ivError = ivError;
    this.ivPoweredby = ivPoweredby;
    this.tvError = tvError;
    this.tvErrorDescription = tvErrorDescription;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLoadingErrorBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLoadingErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the layout root is returned, and addView attaches it when requested. A
    // null parent with attachToParent true throws a NullPointerException.
    View root = inflater.inflate(R.layout.layout_loading_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLoadingErrorBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the first missing view can be reported by name.
    int id;
    // Lookup order is btn_Cancel, btn_tryAgain, ivError, iv_poweredby, tvError,
    // tvErrorDescription. For example, if both ivError and tvError are missing, only ivError is
    // reported.
    missingId: {
      id = R.id.btn_Cancel;
      AppCompatTextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_tryAgain;
      AppCompatButton btnTryAgain = ViewBindings.findChildViewById(rootView, id);
      if (btnTryAgain == null) {
        break missingId;
      }

      // The root is taken as this container directly, with no ID check. The cast throws
      // ClassCastException if the root is not a ConstraintLayout, even before the remaining
      // lookups run.
      ConstraintLayout clLoadingError = (ConstraintLayout) rootView;

      id = R.id.ivError;
      AppCompatImageView ivError = ViewBindings.findChildViewById(rootView, id);
      if (ivError == null) {
        break missingId;
      }

      id = R.id.iv_poweredby;
      AppCompatImageView ivPoweredby = ViewBindings.findChildViewById(rootView, id);
      if (ivPoweredby == null) {
        break missingId;
      }

      id = R.id.tvError;
      AppCompatTextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tvErrorDescription;
      AppCompatTextView tvErrorDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorDescription == null) {
        break missingId;
      }

      // clLoadingError is passed along with rootView, so the binding holds the root under two
      // names.
      return new LayoutLoadingErrorBinding((ConstraintLayout) rootView, btnCancel, btnTryAgain,
          clLoadingError, ivError, ivPoweredby, tvError, tvErrorDescription);
    }
    // getResourceName converts the ID recorded at the break into its full resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
