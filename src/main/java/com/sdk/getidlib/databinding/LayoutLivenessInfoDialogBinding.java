/*
 * Binds an info dialog rooted in a FrameLayout that holds one image view, a ConstraintLayout and
 * five AppCompatTextViews. The two inflate methods build the tree from layout_liveness_info_dialog
 * and pass its root to bind. bind checks seven children in a fixed order and creates the binding
 * only if every one is found; otherwise it throws a NullPointerException naming the first missing
 * ID. The private constructor is reached only from bind, so each field is set once and is never
 * null.
 */
package com.sdk.getidlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sdk.getidlib.R;

public final class LayoutLivenessInfoDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * ivInfoDialogAccept and tvInfoDialogAccept are separate views, so a click listener set on one
   * does not reach the other.
   */
  @NonNull
  public final AppCompatImageView ivInfoDialogAccept;

  @NonNull
  public final ConstraintLayout livenessInfoDialogConstraint;

  @NonNull
  public final AppCompatTextView tvFaceInFrame;

  @NonNull
  public final AppCompatTextView tvFaceIsWellLit;

  @NonNull
  public final AppCompatTextView tvInfoDialogAccept;

  @NonNull
  public final AppCompatTextView tvLivenessTitle;

  @NonNull
  public final AppCompatTextView tvOnlyYouInFrame;

  private LayoutLivenessInfoDialogBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView ivInfoDialogAccept,
      @NonNull ConstraintLayout livenessInfoDialogConstraint, @NonNull AppCompatTextView tvFaceInFrame,
      @NonNull AppCompatTextView tvFaceIsWellLit, @NonNull AppCompatTextView tvInfoDialogAccept,
      @NonNull AppCompatTextView tvLivenessTitle, @NonNull AppCompatTextView tvOnlyYouInFrame) {
    this.rootView = rootView;
    this.ivInfoDialogAccept = ivInfoDialogAccept;
    this.livenessInfoDialogConstraint = livenessInfoDialogConstraint;
    this.tvFaceInFrame = tvFaceInFrame;
    this.tvFaceIsWellLit = tvFaceIsWellLit;
    this.tvInfoDialogAccept = tvInfoDialogAccept;
    this.tvLivenessTitle = tvLivenessTitle;
    this.tvOnlyYouInFrame = tvOnlyYouInFrame;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLivenessInfoDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns an unattached root; the caller must add getRoot() to a window or container before it
    // shows.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLivenessInfoDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching keeps the returned view as the layout root
    // and still gives it the parent's layout params. attachToParent true with a null parent throws
    // a NullPointerException at addView.
    View root = inflater.inflate(R.layout.layout_liveness_info_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLivenessInfoDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the first missing view can be reported by name.
    int id;
    // There are seven checks in sequence, and each one overwrites id before its lookup. For
    // example, if tvFaceIsWellLit and tvOnlyYouInFrame are both missing, the break happens at the
    // fourth check and only tvFaceIsWellLit is reported.
    missingId: {
      id = R.id.ivInfoDialogAccept;
      AppCompatImageView ivInfoDialogAccept = ViewBindings.findChildViewById(rootView, id);
      if (ivInfoDialogAccept == null) {
        break missingId;
      }

      id = R.id.livenessInfoDialogConstraint;
      ConstraintLayout livenessInfoDialogConstraint = ViewBindings.findChildViewById(rootView, id);
      if (livenessInfoDialogConstraint == null) {
        break missingId;
      }

      id = R.id.tvFaceInFrame;
      AppCompatTextView tvFaceInFrame = ViewBindings.findChildViewById(rootView, id);
      if (tvFaceInFrame == null) {
        break missingId;
      }

      id = R.id.tvFaceIsWellLit;
      AppCompatTextView tvFaceIsWellLit = ViewBindings.findChildViewById(rootView, id);
      if (tvFaceIsWellLit == null) {
        break missingId;
      }

      id = R.id.tvInfoDialogAccept;
      AppCompatTextView tvInfoDialogAccept = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoDialogAccept == null) {
        break missingId;
      }

      id = R.id.tvLivenessTitle;
      AppCompatTextView tvLivenessTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLivenessTitle == null) {
        break missingId;
      }

      id = R.id.tvOnlyYouInFrame;
      AppCompatTextView tvOnlyYouInFrame = ViewBindings.findChildViewById(rootView, id);
      if (tvOnlyYouInFrame == null) {
        break missingId;
      }

      // The arguments follow the constructor's order, not the lookup order by type. The cast
      // throws ClassCastException if the layout's root is not a FrameLayout.
      return new LayoutLivenessInfoDialogBinding((FrameLayout) rootView, ivInfoDialogAccept,
          livenessInfoDialogConstraint, tvFaceInFrame, tvFaceIsWellLit, tvInfoDialogAccept,
          tvLivenessTitle, tvOnlyYouInFrame);
    }
    // Reached only after a break, and id then names the first view not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
