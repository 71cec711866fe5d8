/*
 * Holds typed references to the views of the selfie capture layout, so screen code can reach them
 * without repeated lookups. inflate builds the view tree from R.layout.fragment_selfie and hands
 * its root to bind. bind finds each required child by id, wraps four included layouts in their own
 * binding classes, and passes everything to the private constructor. If any required view is
 * absent, bind throws a NullPointerException naming that id, so a layout edit that drops or
 * renames one of these ids fails at the first bind rather than at first use. Every field is final
 * and set once.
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
import com.sdk.getidlib.ui.view.blink.BlinkView;
import com.sdk.getidlib.ui.view.customViews.BlurredOverlayLayout;

public final class FragmentSelfieBinding implements ViewBinding {
  /**
   * The inflated root, exposed only through getRoot; bind casts it to ConstraintLayout, so a
   * layout whose top element is another type fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BlinkView blinkView;

  @NonNull
  public final BlurredOverlayLayout blurredOverlay;

  @NonNull
  public final AppCompatButton btnCapture;

  @NonNull
  public final CameraView camera;

  /**
   * Holds the binding of the included camera permission layout rather than the raw view found
   * under id cameraPermission, so that layout's own children are reachable through it.
   */
  @NonNull
  public final LayoutCameraPermissionBinding cameraPermission;

  @NonNull
  public final ConstraintLayout clActionButtonContainer;

  @NonNull
  public final ConstraintLayout clPageTitleContainer;

  @NonNull
  public final AppCompatImageView debugOverlay;

  /**
   * This field and fragmentSelfieStartingInfoBottomSheet are two instances of the same bottom
   * sheet binding type, each bound to its own include id, so a change to that shared layout
   * affects both sheets.
   */
  @NonNull
  public final LayoutDocumentErrorFieldsBottomSheetBinding fragmentSelfieNoFaceBottomSheet;

  @NonNull
  public final View fragmentSelfieShadowOverlay;

  @NonNull
  public final LayoutDocumentErrorFieldsBottomSheetBinding fragmentSelfieStartingInfoBottomSheet;

  @NonNull
  public final LayoutPhotoPreviewMainBinding photoPreview;

  @NonNull
  public final AppCompatTextView selfieDetectionMessageView;

  @NonNull
  public final AppCompatTextView tvPageSubtitle;

  @NonNull
  public final AppCompatTextView tvPageTitle;

  @NonNull
  public final View vToolbarPadding;

  @NonNull
  public final AppCompatImageView viewOverlayFrame;

  /**
   * Private, so instances come only from bind, which has already null-checked every argument
   * before calling it.
   */
  private FragmentSelfieBinding(@NonNull ConstraintLayout rootView, @NonNull BlinkView blinkView,
      @NonNull BlurredOverlayLayout blurredOverlay, @NonNull AppCompatButton btnCapture,
      @NonNull CameraView camera, @NonNull LayoutCameraPermissionBinding cameraPermission,
      @NonNull ConstraintLayout clActionButtonContainer,
      @NonNull ConstraintLayout clPageTitleContainer, @NonNull AppCompatImageView debugOverlay,
      @NonNull LayoutDocumentErrorFieldsBottomSheetBinding fragmentSelfieNoFaceBottomSheet,
      @NonNull View fragmentSelfieShadowOverlay,
      @NonNull LayoutDocumentErrorFieldsBottomSheetBinding fragmentSelfieStartingInfoBottomSheet,
      @NonNull LayoutPhotoPreviewMainBinding photoPreview,
      @NonNull AppCompatTextView selfieDetectionMessageView,
      @NonNull AppCompatTextView tvPageSubtitle, @NonNull AppCompatTextView tvPageTitle,
      @NonNull View vToolbarPadding, @NonNull AppCompatImageView viewOverlayFrame) {
    this.rootView = rootView;
    this.blinkView = blinkView;
    this.blurredOverlay = blurredOverlay;
    this.btnCapture = btnCapture;
    this.camera = camera;
    this.cameraPermission = cameraPermission;
    this.clActionButtonContainer = clActionButtonContainer;
    this.clPageTitleContainer = clPageTitleContainer;
    this.debugOverlay = debugOverlay;
    this.fragmentSelfieNoFaceBottomSheet = fragmentSelfieNoFaceBottomSheet;
    this.fragmentSelfieShadowOverlay = fragmentSelfieShadowOverlay;
    this.fragmentSelfieStartingInfoBottomSheet = fragmentSelfieStartingInfoBottomSheet;
    this.photoPreview = photoPreview;
    this.selfieDetectionMessageView = selfieDetectionMessageView;
    this.tvPageSubtitle = tvPageSubtitle;
    this.tvPageTitle = tvPageTitle;
    this.vToolbarPadding = vToolbarPadding;
    this.viewOverlayFrame = viewOverlayFrame;
  }

  /**
   * Returns the same root instance that bind received, not a copy or a new lookup.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the caller is responsible for placing the
   * returned root into a hierarchy.
   */
  @NonNull
  public static FragmentSelfieBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater gets parent only to build layout parameters and never attaches; attaching is a
   * separate addView call, so when attachToParent is true parent must be non-null or addView
   * throws NullPointerException.
   */
  @NonNull
  public static FragmentSelfieBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_selfie, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in a fixed order and stop at the first missing required view, so only that one is
   * reported even if several are absent. For example, if blinkView, blurredOverlay and btnCapture
   * are found but camera is not, id still holds R.id.camera when the block is left, and the
   * message names that resource.
   */
  @NonNull
  public static FragmentSelfieBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing required view can be reported by name.
    int id;
    missingId: {
      id = R.id.blinkView;
      BlinkView blinkView = ViewBindings.findChildViewById(rootView, id);
      if (blinkView == null) {
        break missingId;
      }

      id = R.id.blurredOverlay;
      BlurredOverlayLayout blurredOverlay = ViewBindings.findChildViewById(rootView, id);
      if (blurredOverlay == null) {
        break missingId;
      }

      id = R.id.btnCapture;
      AppCompatButton btnCapture = ViewBindings.findChildViewById(rootView, id);
      if (btnCapture == null) {
        break missingId;
      }

      id = R.id.camera;
      CameraView camera = ViewBindings.findChildViewById(rootView, id);
      if (camera == null) {
        break missingId;
      }

      id = R.id.cameraPermission;
      View cameraPermission = ViewBindings.findChildViewById(rootView, id);
      if (cameraPermission == null) {
        break missingId;
      }
      // The nested binding is built right after its null check, so any failure inside that
      // binding's own bind surfaces before the later lookups here run.
      LayoutCameraPermissionBinding binding_cameraPermission = LayoutCameraPermissionBinding.bind(cameraPermission);

      id = R.id.cl_actionButtonContainer;
      ConstraintLayout clActionButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (clActionButtonContainer == null) {
        break missingId;
      }

      id = R.id.cl_pageTitleContainer;
      ConstraintLayout clPageTitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (clPageTitleContainer == null) {
        break missingId;
      }

      id = R.id.debugOverlay;
      AppCompatImageView debugOverlay = ViewBindings.findChildViewById(rootView, id);
      if (debugOverlay == null) {
        break missingId;
      }

      id = R.id.fragment_selfie_no_face_bottom_sheet;
      View fragmentSelfieNoFaceBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSelfieNoFaceBottomSheet == null) {
        break missingId;
      }
      LayoutDocumentErrorFieldsBottomSheetBinding binding_fragmentSelfieNoFaceBottomSheet = LayoutDocumentErrorFieldsBottomSheetBinding.bind(fragmentSelfieNoFaceBottomSheet);

      id = R.id.fragment_selfie_shadow_overlay;
      View fragmentSelfieShadowOverlay = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSelfieShadowOverlay == null) {
        break missingId;
      }

      id = R.id.fragment_selfie_starting_info_bottom_sheet;
      View fragmentSelfieStartingInfoBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSelfieStartingInfoBottomSheet == null) {
        break missingId;
      }
      LayoutDocumentErrorFieldsBottomSheetBinding binding_fragmentSelfieStartingInfoBottomSheet = LayoutDocumentErrorFieldsBottomSheetBinding.bind(fragmentSelfieStartingInfoBottomSheet);

      id = R.id.photoPreview;
      View photoPreview = ViewBindings.findChildViewById(rootView, id);
      if (photoPreview == null) {
        break missingId;
      }
      LayoutPhotoPreviewMainBinding binding_photoPreview = LayoutPhotoPreviewMainBinding.bind(photoPreview);

      id = R.id.selfieDetectionMessageView;
      AppCompatTextView selfieDetectionMessageView = ViewBindings.findChildViewById(rootView, id);
      if (selfieDetectionMessageView == null) {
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

      // Reached only when every lookup above succeeded; the cast requires the layout's top element
      // to be a ConstraintLayout.
      return new FragmentSelfieBinding((ConstraintLayout) rootView, blinkView, blurredOverlay,
          btnCapture, camera, binding_cameraPermission, clActionButtonContainer,
          clPageTitleContainer, debugOverlay, binding_fragmentSelfieNoFaceBottomSheet,
          fragmentSelfieShadowOverlay, binding_fragmentSelfieStartingInfoBottomSheet,
          binding_photoPreview, selfieDetectionMessageView, tvPageSubtitle, tvPageTitle,
          vToolbarPadding, viewOverlayFrame);
    }
    // Only reached through a break, with id holding the lookup that failed; the message uses the
    // resource name rather than the bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
