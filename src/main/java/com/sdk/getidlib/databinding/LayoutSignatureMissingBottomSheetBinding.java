/*
 * Holds typed references to the views of the signature-missing bottom sheet layout, so callers can
 * reach them without looking each one up. Callers get an instance from inflate, which inflates the
 * layout and hands its root to bind, or they call bind directly on a view that already holds this
 * layout. bind finds all thirteen child views by ID before the constructor runs, so every public
 * field is set once and is never null. If any view is absent, it throws rather than return a
 * partly filled binding. The root is a FrameLayout, and signatureMissingBottomSheetRootView is a
 * separate ConstraintLayout found inside it, not the root itself.
 */
package com.sdk.getidlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.sdk.getidlib.R;

public final class LayoutSignatureMissingBottomSheetBinding implements ViewBinding {
  /**
   * Private and reached through getRoot; it is typed FrameLayout because bind casts the view it
   * receives to that type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout clInstruction1;

  @NonNull
  public final ConstraintLayout clInstruction2;

  @NonNull
  public final ConstraintLayout clInstruction3;

  @NonNull
  public final ImageView ivInstruction1;

  @NonNull
  public final ImageView ivInstruction2;

  @NonNull
  public final ImageView ivInstruction3;

  @NonNull
  public final LottieAnimationView lavSignatureWarningAnimation;

  @NonNull
  public final ConstraintLayout signatureMissingBottomSheetRootView;

  @NonNull
  public final AppCompatButton signatureTryAgainButton;

  @NonNull
  public final AppCompatTextView tvInstruction1;

  @NonNull
  public final AppCompatTextView tvInstruction2;

  @NonNull
  public final AppCompatTextView tvInstruction3;

  @NonNull
  public final AppCompatTextView tvSignatureErrorTitle;

  /**
   * Private, so instances come only from bind, which has already confirmed that every argument was
   * found.
   */
  private LayoutSignatureMissingBottomSheetBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout clInstruction1, @NonNull ConstraintLayout clInstruction2,
      @NonNull ConstraintLayout clInstruction3, @NonNull ImageView ivInstruction1,
      @NonNull ImageView ivInstruction2, @NonNull ImageView ivInstruction3,
      @NonNull LottieAnimationView lavSignatureWarningAnimation,
      @NonNull ConstraintLayout signatureMissingBottomSheetRootView,
      @NonNull AppCompatButton signatureTryAgainButton, @NonNull AppCompatTextView tvInstruction1,
      @NonNull AppCompatTextView tvInstruction2, @NonNull AppCompatTextView tvInstruction3,
      @NonNull AppCompatTextView tvSignatureErrorTitle) {
    this.rootView = rootView;
    this.clInstruction1 = clInstruction1;
    this.clInstruction2 = clInstruction2;
    this.clInstruction3 = clInstruction3;
    this.ivInstruction1 = ivInstruction1;
    this.ivInstruction2 = ivInstruction2;
    this.ivInstruction3 = ivInstruction3;
    this.lavSignatureWarningAnimation = lavSignatureWarningAnimation;
    this.signatureMissingBottomSheetRootView = signatureMissingBottomSheetRootView;
    this.signatureTryAgainButton = signatureTryAgainButton;
    this.tvInstruction1 = tvInstruction1;
    this.tvInstruction2 = tvInstruction2;
    this.tvInstruction3 = tvInstruction3;
    this.tvSignatureErrorTitle = tvSignatureErrorTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSignatureMissingBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root takes no layout params from a container and is not
    // attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSignatureMissingBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the inflater returns the layout's own root and not the
    // parent; parent only supplies layout params, and attaching is done by hand below so that bind
    // always receives the right view.
    View root = inflater.inflate(R.layout.layout_signature_missing_bottom_sheet, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSignatureMissingBottomSheetBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its ID in id before searching, so a break out of this block leaves id
    // naming the missing view. The first absent view in this order is the one reported: if both
    // iv_instruction_2 and tv_instruction_1 are missing, the error names iv_instruction_2.
    missingId: {
      id = R.id.cl_instruction_1;
      ConstraintLayout clInstruction1 = ViewBindings.findChildViewById(rootView, id);
      if (clInstruction1 == null) {
        break missingId;
      }

      id = R.id.cl_instruction_2;
      ConstraintLayout clInstruction2 = ViewBindings.findChildViewById(rootView, id);
      if (clInstruction2 == null) {
        break missingId;
      }

      id = R.id.cl_instruction_3;
      ConstraintLayout clInstruction3 = ViewBindings.findChildViewById(rootView, id);
      if (clInstruction3 == null) {
        break missingId;
      }

      id = R.id.iv_instruction_1;
      ImageView ivInstruction1 = ViewBindings.findChildViewById(rootView, id);
      if (ivInstruction1 == null) {
        break missingId;
      }

      id = R.id.iv_instruction_2;
      ImageView ivInstruction2 = ViewBindings.findChildViewById(rootView, id);
      if (ivInstruction2 == null) {
        break missingId;
      }

      id = R.id.iv_instruction_3;
      ImageView ivInstruction3 = ViewBindings.findChildViewById(rootView, id);
      if (ivInstruction3 == null) {
        break missingId;
      }

      id = R.id.lav_signatureWarningAnimation;
      LottieAnimationView lavSignatureWarningAnimation = ViewBindings.findChildViewById(rootView, id);
      if (lavSignatureWarningAnimation == null) {
        break missingId;
      }

      id = R.id.signatureMissingBottomSheetRootView;
      ConstraintLayout signatureMissingBottomSheetRootView = ViewBindings.findChildViewById(rootView, id);
      if (signatureMissingBottomSheetRootView == null) {
        break missingId;
      }

      id = R.id.signature_try_again_button;
      AppCompatButton signatureTryAgainButton = ViewBindings.findChildViewById(rootView, id);
      if (signatureTryAgainButton == null) {
        break missingId;
      }

      id = R.id.tv_instruction_1;
      AppCompatTextView tvInstruction1 = ViewBindings.findChildViewById(rootView, id);
      if (tvInstruction1 == null) {
        break missingId;
      }

      id = R.id.tv_instruction_2;
      AppCompatTextView tvInstruction2 = ViewBindings.findChildViewById(rootView, id);
      if (tvInstruction2 == null) {
        break missingId;
      }

      id = R.id.tv_instruction_3;
      AppCompatTextView tvInstruction3 = ViewBindings.findChildViewById(rootView, id);
      if (tvInstruction3 == null) {
        break missingId;
      }

      id = R.id.tv_signature_error_title;
      AppCompatTextView tvSignatureErrorTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSignatureErrorTitle == null) {
        break missingId;
      }

      // Even when every child was found, this cast throws ClassCastException if the view passed to
      // bind is not a FrameLayout.
      return new LayoutSignatureMissingBottomSheetBinding((FrameLayout) rootView, clInstruction1,
          clInstruction2, clInstruction3, ivInstruction1, ivInstruction2, ivInstruction3,
          lavSignatureWarningAnimation, signatureMissingBottomSheetRootView, signatureTryAgainButton,
          tvInstruction1, tvInstruction2, tvInstruction3, tvSignatureErrorTitle);
    }
    // Reached only through a break; it turns the numeric ID into its resource name so the
    // exception message shows the ID as declared in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
