/*
 * Binds the photo preview layout's views to typed fields so callers reach them without repeated
 * lookups. Either inflate overload expands the layout and hands its root to bind. bind resolves
 * each child by ID, throws if a required one is absent, and passes the results to the private
 * constructor. The root ConstraintLayout also serves as clPhotoPreview, so both references point
 * at the same view object. clStepsContainer and gradientView are looked up but never checked, so
 * callers must test them for null before use.
 */
package com.sdk.getidlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.sdk.getidlib.R;

public final class LayoutPhotoPreviewMainBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; bind casts the inflated root to ConstraintLayout, so this is the
   * same object stored in clPhotoPreview.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clActionButtonContainer2;

  @NonNull
  public final ConstraintLayout clPhotoPreview;

  /**
   * May be null, because bind stores whatever the lookup returns without checking it.
   */
  @Nullable
  public final ConstraintLayout clStepsContainer;

  /**
   * May be null for the same reason as clStepsContainer: its lookup is never checked.
   */
  @Nullable
  public final View gradientView;

  @NonNull
  public final ShapeableImageView ivPreview;

  @NonNull
  public final AppCompatTextView tvPageSubtitle;

  @NonNull
  public final AppCompatTextView tvPageTitle;

  @NonNull
  public final AppCompatButton tvRetake;

  @NonNull
  public final AppCompatButton tvUsePhoto;

  @NonNull
  public final View vToolbarPadding;

  private LayoutPhotoPreviewMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clActionButtonContainer2, @NonNull ConstraintLayout clPhotoPreview,
      @Nullable ConstraintLayout clStepsContainer, @Nullable View gradientView,
      @NonNull ShapeableImageView ivPreview, @NonNull AppCompatTextView tvPageSubtitle,
      @NonNull AppCompatTextView tvPageTitle, @NonNull AppCompatButton tvRetake,
      @NonNull AppCompatButton tvUsePhoto, @NonNull View vToolbarPadding) {
    this.rootView = rootView;
    this.clActionButtonContainer2 = clActionButtonContainer2;
    this.clPhotoPreview = clPhotoPreview;
    this.clStepsContainer = clStepsContainer;
    this.gradientView = gradientView;
    this.ivPreview = ivPreview;
    this.tvPageSubtitle = tvPageSubtitle;
    this.tvPageTitle = tvPageTitle;
    this.tvRetake = tvRetake;
    this.tvUsePhoto = tvUsePhoto;
    this.vToolbarPadding = vToolbarPadding;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPhotoPreviewMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPhotoPreviewMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives parent only for layout parameters and is told not to attach. Attaching
    // here would make inflate return the parent rather than the layout's own root, and bind needs
    // that root.
    View root = inflater.inflate(R.layout.layout_photo_preview_main, parent, false);
    // Passing true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPhotoPreviewMainBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block with its ID left in id.
    int id;
    // Required views are checked in this order, so when several are missing the exception names
    // only the first one reached, for example ivPreview before tvRetake.
    missingId: {
      id = R.id.cl_actionButtonContainer2;
      ConstraintLayout clActionButtonContainer2 = ViewBindings.findChildViewById(rootView, id);
      if (clActionButtonContainer2 == null) {
        break missingId;
      }

      // This container is the root itself rather than a child lookup; a root that is not a
      // ConstraintLayout throws ClassCastException here.
      ConstraintLayout clPhotoPreview = (ConstraintLayout) rootView;

      // No null check follows, so a layout without this child still binds and the field is left
      // null.
      id = R.id.cl_stepsContainer;
      ConstraintLayout clStepsContainer = ViewBindings.findChildViewById(rootView, id);

      id = R.id.gradient_view;
      View gradientView = ViewBindings.findChildViewById(rootView, id);

      id = R.id.ivPreview;
      ShapeableImageView ivPreview = ViewBindings.findChildViewById(rootView, id);
      if (ivPreview == null) {
        break missingId;
      }

      id = R.id.tv_pageSubtitle;
      AppCompatTextView tvPageSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPageSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_pageTitle;
      AppCompatTextView tvPageTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPageTitle == null) {
        break missingId;
      }

      id = R.id.tvRetake;
      AppCompatButton tvRetake = ViewBindings.findChildViewById(rootView, id);
      if (tvRetake == null) {
        break missingId;
      }

      id = R.id.tvUsePhoto;
      AppCompatButton tvUsePhoto = ViewBindings.findChildViewById(rootView, id);
      if (tvUsePhoto == null) {
        break missingId;
      }

      id = R.id.v_toolbarPadding;
      View vToolbarPadding = ViewBindings.findChildViewById(rootView, id);
      if (vToolbarPadding == null) {
        break missingId;
      }

      return new LayoutPhotoPreviewMainBinding((ConstraintLayout) rootView,
          clActionButtonContainer2, clPhotoPreview, clStepsContainer, gradientView, ivPreview,
          tvPageSubtitle, tvPageTitle, tvRetake, tvUsePhoto, vToolbarPadding);
    }
    // Reached only through a break. getResourceName turns the ID left in id into its full
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
