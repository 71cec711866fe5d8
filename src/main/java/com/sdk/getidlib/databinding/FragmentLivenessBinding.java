/*
 * Wraps the liveness screen's view tree, from R.layout.fragment_liveness, in final typed
 * references. These include a CameraView, a blurred overlay and two included layouts that get
 * their own bindings. inflate builds the tree and hands its root to bind. bind resolves each
 * required view in field order, stops at the first absent one and reports that view's resource
 * name. The included cameraPermission and livenessTask views are each passed to their own
 * binding's bind, so their children are reached through those objects rather than through fields
 * here.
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

import com.otaliastudios.cameraview.CameraView;
import com.sdk.getidlib.R;
import com.sdk.getidlib.ui.view.customViews.BlurredOverlayLayout;

public final class FragmentLivenessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BlurredOverlayLayout blurredOverlay;

  @NonNull
  public final AppCompatButton btnRetry;

  @NonNull
  public final CameraView camera;

  /**
   * Holds the binding for the included layout, not a raw view. Its root is the view found under
   * R.id.cameraPermission.
   */
  @NonNull
  public final LayoutCameraPermissionBinding cameraPermission;

  @NonNull
  public final ConstraintLayout clPageTitleContainer;

  /**
   * Like cameraPermission, this is a nested binding whose root is the view found under
   * R.id.livenessTask.
   */
  @NonNull
  public final LayoutLivenessTaskDialogBinding livenessTask;

  @NonNull
  public final AppCompatTextView tvPageSubtitle;

  @NonNull
  public final AppCompatTextView tvPageTitle;

  @NonNull
  public final View vToolbarPadding;

  @NonNull
  public final AppCompatImageView viewOverlayFrame;

  /**
   * Nothing is checked here; every argument comes from a lookup in bind that already passed its
   * null test.
   */
  private FragmentLivenessBinding(@NonNull ConstraintLayout rootView,
      @NonNull BlurredOverlayLayout blurredOverlay, @NonNull AppCompatButton btnRetry,
      @NonNull CameraView camera, @NonNull LayoutCameraPermissionBinding cameraPermission,
      @NonNull ConstraintLayout clPageTitleContainer,
      @NonNull LayoutLivenessTaskDialogBinding livenessTask,
      @NonNull AppCompatTextView tvPageSubtitle, @NonNull AppCompatTextView tvPageTitle,
      @NonNull View vToolbarPadding, @NonNull AppCompatImageView viewOverlayFrame) {
    this.rootView = rootView;
    this.blurredOverlay = blurredOverlay;
    this.btnRetry = btnRetry;
    this.camera = camera;
    this.cameraPermission = cameraPermission;
    this.clPageTitleContainer = clPageTitleContainer;
    this.livenessTask = livenessTask;
    this.tvPageSubtitle = tvPageSubtitle;
    this.tvPageTitle = tvPageTitle;
    this.vToolbarPadding = vToolbarPadding;
    this.viewOverlayFrame = viewOverlayFrame;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLivenessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLivenessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to derive the root's layout params. Attaching happens below, and
    // only when requested.
    View root = inflater.inflate(R.layout.fragment_liveness, parent, false);
    // A true flag needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLivenessBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The first failed lookup breaks out of this block with id holding that view's ID, so the
    // return at the end is reached only when all ten lookups succeed.
    missingId: {
      id = R.id.blurredOverlay;
      BlurredOverlayLayout blurredOverlay = ViewBindings.findChildViewById(rootView, id);
      if (blurredOverlay == null) {
        break missingId;
      }

      id = R.id.btnRetry;
      AppCompatButton btnRetry = ViewBindings.findChildViewById(rootView, id);
      if (btnRetry == null) {
        break missingId;
      }

      id = R.id.camera;
      CameraView camera = ViewBindings.findChildViewById(rootView, id);
      if (camera == null) {
        break missingId;
      }

      id = R.id.cameraPermission;
      // The include is found as a plain View because the field keeps the binding built from it,
      // not this view.
      View cameraPermission = ViewBindings.findChildViewById(rootView, id);
      if (cameraPermission == null) {
        break missingId;
      }
      // The nested bind runs before the later lookups, so any exception it raises comes ahead of
      // the checks for the remaining IDs.
      LayoutCameraPermissionBinding binding_cameraPermission = LayoutCameraPermissionBinding.bind(cameraPermission);

      id = R.id.cl_pageTitleContainer;
      ConstraintLayout clPageTitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (clPageTitleContainer == null) {
        break missingId;
      }

      id = R.id.livenessTask;
      View livenessTask = ViewBindings.findChildViewById(rootView, id);
      if (livenessTask == null) {
        break missingId;
      }
      LayoutLivenessTaskDialogBinding binding_livenessTask = LayoutLivenessTaskDialogBinding
          .bind(livenessTask);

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

      id = R.id.v_toolbarPadding;
      View vToolbarPadding = ViewBindings.findChildViewById(rootView, id);
      if (vToolbarPadding == null) {
        break missingId;
      }

      id = R.id.viewOverlayFrame;
      AppCompatImageView viewOverlayFrame = ViewBindings.findChildViewById(rootView, id);
      if (viewOverlayFrame == null) {
        break missingId;
      }

      // The root is cast here without an earlier check. A root that is not a ConstraintLayout
      // therefore throws ClassCastException, and only after every lookup has succeeded.
      return new FragmentLivenessBinding((ConstraintLayout) rootView, blurredOverlay, btnRetry,
          camera, binding_cameraPermission, clPageTitleContainer, binding_livenessTask,
          tvPageSubtitle, tvPageTitle, vToolbarPadding, viewOverlayFrame);
    }
    // For example, if blurredOverlay and btnRetry are found but camera is not, id still holds
    // R.id.camera, and its resource name becomes the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
