/*
 * Holds typed references to the views this binding expects in the document-photo screen layout, so
 * callers reach them as fields instead of repeating lookups. inflate builds the view tree from
 * R.layout.fragment_photo_document_main and hands its root to bind. bind locates each required
 * child by ID, wraps included sub-layouts in their own binding classes, and passes everything to
 * the private constructor. The first view that is not found stops binding with an exception naming
 * its ID, so a binding either has every field non-null or is never created.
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

/**
 * Every field is final and set once in the constructor, and nothing here reassigns them later.
 * getRoot returns the same object that bind received as rootView, cast to ConstraintLayout.
 */
public final class FragmentPhotoDocumentMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Included sub-layouts are exposed as their own binding objects rather than bare Views.
   * backSideNotRecognisableBottomSheet and documentNotIdentifiableBottomSheet share a binding type
   * but are bound from two different IDs, so each wraps its own view.
   */
  @NonNull
  public final LayoutDocumentErrorBackOrFrontSideMissingBottomSheetBinding backSideNotRecognisableBottomSheet;

  @NonNull
  public final BlinkView blinkView;

  @NonNull
  public final BlurredOverlayLayout blurredOverlay;

  @NonNull
  public final AppCompatButton btnTakePhoto;

  @NonNull
  public final CameraView camera;

  @NonNull
  public final LayoutCameraPermissionBinding cameraPermission;

  @NonNull
  public final ConstraintLayout clActionButtonContainer;

  @NonNull
  public final ConstraintLayout clPageTitleContainer;

  @NonNull
  public final ConstraintLayout clWarningHint;

  @NonNull
  public final AppCompatTextView docDetectionMessageView;

  @NonNull
  public final LayoutDocumentErrorBordersTooCloseBottomSheetBinding documentBordersTooCloseBottomSheet;

  @NonNull
  public final LayoutDocumentErrorDialogBinding documentErrorDialog;

  @NonNull
  public final LayoutDocumentErrorGeneralBottomSheetBinding documentGeneralErrorBottomSheet;

  @NonNull
  public final LayoutDocumentErrorBackOrFrontSideMissingBottomSheetBinding documentNotIdentifiableBottomSheet;

  @NonNull
  public final LayoutSignatureMissingBottomSheetBinding documentSignatureErrorBottomSheet;

  @NonNull
  public final AppCompatImageView edgeFollowFrame;

  @NonNull
  public final LayoutDocumentErrorFieldsBottomSheetBinding fieldsNotRecognisedBottomSheet;

  @NonNull
  public final AppCompatImageView ivWarningImage;

  @NonNull
  public final LayoutGetPhotoFromGalleryBinding openGalleryView;

  @NonNull
  public final LayoutPhotoPreviewMainBinding photoPreview;

  @NonNull
  public final View shadowOverlay;

  @NonNull
  public final AppCompatTextView tvPageSubtitle;

  @NonNull
  public final AppCompatTextView tvPageTitle;

  @NonNull
  public final AppCompatTextView tvWarningMessage;

  @NonNull
  public final View vToolbarPadding;

  @NonNull
  public final AppCompatImageView viewOverlayFrame;

  /**
   * The constructor is private so that instances come only from bind, which has already checked
   * every argument. Its argument order must match the call in bind exactly: several parameters
   * share a type, and swapping two of them would still compile but wire the wrong view to a field.
   */
  private FragmentPhotoDocumentMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutDocumentErrorBackOrFrontSideMissingBottomSheetBinding backSideNotRecognisableBottomSheet,
      @NonNull BlinkView blinkView, @NonNull BlurredOverlayLayout blurredOverlay,
      @NonNull AppCompatButton btnTakePhoto, @NonNull CameraView camera,
      @NonNull LayoutCameraPermissionBinding cameraPermission,
      @NonNull ConstraintLayout clActionButtonContainer,
      @NonNull ConstraintLayout clPageTitleContainer, @NonNull ConstraintLayout clWarningHint,
      @NonNull AppCompatTextView docDetectionMessageView,
      @NonNull LayoutDocumentErrorBordersTooCloseBottomSheetBinding documentBordersTooCloseBottomSheet,
      @NonNull LayoutDocumentErrorDialogBinding documentErrorDialog,
      @NonNull LayoutDocumentErrorGeneralBottomSheetBinding documentGeneralErrorBottomSheet,
      @NonNull LayoutDocumentErrorBackOrFrontSideMissingBottomSheetBinding documentNotIdentifiableBottomSheet,
      @NonNull LayoutSignatureMissingBottomSheetBinding documentSignatureErrorBottomSheet,
      @NonNull AppCompatImageView edgeFollowFrame,
      @NonNull LayoutDocumentErrorFieldsBottomSheetBinding fieldsNotRecognisedBottomSheet,
      @NonNull AppCompatImageView ivWarningImage,
      @NonNull LayoutGetPhotoFromGalleryBinding openGalleryView,
      @NonNull LayoutPhotoPreviewMainBinding photoPreview, @NonNull View shadowOverlay,
      @NonNull AppCompatTextView tvPageSubtitle, @NonNull AppCompatTextView tvPageTitle,
      @NonNull AppCompatTextView tvWarningMessage, @NonNull View vToolbarPadding,
      @NonNull AppCompatImageView viewOverlayFrame) {
    this.rootView = rootView;
    this.backSideNotRecognisableBottomSheet = backSideNotRecognisableBottomSheet;
    this.blinkView = blinkView;
    this.blurredOverlay = blurredOverlay;
    this.btnTakePhoto = btnTakePhoto;
    this.camera = camera;
    this.cameraPermission = cameraPermission;
    this.clActionButtonContainer = clActionButtonContainer;
    this.clPageTitleContainer = clPageTitleContainer;
    this.clWarningHint = clWarningHint;
    this.docDetectionMessageView = docDetectionMessageView;
    this.documentBordersTooCloseBottomSheet = documentBordersTooCloseBottomSheet;
    this.documentErrorDialog = documentErrorDialog;
    this.documentGeneralErrorBottomSheet = documentGeneralErrorBottomSheet;
    this.documentNotIdentifiableBottomSheet = documentNotIdentifiableBottomSheet;
    this.documentSignatureErrorBottomSheet = documentSignatureErrorBottomSheet;
    this.edgeFollowFrame = edgeFollowFrame;
    this.fieldsNotRecognisedBottomSheet = fieldsNotRecognisedBottomSheet;
    this.ivWarningImage = ivWarningImage;
    this.openGalleryView = openGalleryView;
    this.photoPreview = photoPreview;
    this.shadowOverlay = shadowOverlay;
    this.tvPageSubtitle = tvPageSubtitle;
    this.tvPageTitle = tvPageTitle;
    this.tvWarningMessage = tvWarningMessage;
    this.vToolbarPadding = vToolbarPadding;
    this.viewOverlayFrame = viewOverlayFrame;
  }

  /**
   * Returns the layout root that bind cast to ConstraintLayout, for a caller to attach or return
   * as its view.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root's layout attributes are not resolved
   * against any container's LayoutParams type.
   */
  @NonNull
  public static FragmentPhotoDocumentMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent may be true only when parent is non-null, because parent.addView is then called
   * on it.
   */
  @NonNull
  public static FragmentPhotoDocumentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attachToRoot to false lets the inflater build the root's
    // LayoutParams from the parent's type without adding the root to it. Attachment happens
    // separately below, so bind receives the inflated root itself and not the parent, which
    // inflate returns when attachToRoot is true.
    View root = inflater.inflate(R.layout.fragment_photo_document_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child in a fixed order and returns a fully populated binding, or throws
   * NullPointerException naming the first ID that was not found. rootView must be a
   * ConstraintLayout, or the cast in the final constructor call throws ClassCastException.
   */
  @NonNull
  public static FragmentPhotoDocumentMainBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block and reassigned before every lookup, so after a
    // break it still holds the ID that failed, which the error message below reads.
    int id;
    // Each null check breaks out of this block to the shared error path. Reaching the return at
    // the end means every lookup succeeded.
    missingId: {
      id = R.id.backSideNotRecognisableBottomSheet;
      // findChildViewById searches the children of rootView rather than rootView itself, so the
      // root is never matched by its own ID.
      View backSideNotRecognisableBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (backSideNotRecognisableBottomSheet == null) {
        break missingId;
      }
      // The included layout's root view is handed to that layout's own binding class, which binds
      // the views inside the include before the outer lookups continue.
      LayoutDocumentErrorBackOrFrontSideMissingBottomSheetBinding binding_backSideNotRecognisableBottomSheet = LayoutDocumentErrorBackOrFrontSideMissingBottomSheetBinding.bind(backSideNotRecognisableBottomSheet);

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

      id = R.id.btn_takePhoto;
      AppCompatButton btnTakePhoto = ViewBindings.findChildViewById(rootView, id);
      if (btnTakePhoto == null) {
        break missingId;
      }

      id = R.id.camera;
      // The declared type only fixes the cast of the generic result. A view of another class under
      // this ID would fail with ClassCastException at this assignment instead of yielding null.
      CameraView camera = ViewBindings.findChildViewById(rootView, id);
      if (camera == null) {
        break missingId;
      }

      id = R.id.cameraPermission;
      View cameraPermission = ViewBindings.findChildViewById(rootView, id);
      if (cameraPermission == null) {
        break missingId;
      }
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

      id = R.id.cl_warningHint;
      ConstraintLayout clWarningHint = ViewBindings.findChildViewById(rootView, id);
      if (clWarningHint == null) {
        break missingId;
      }

      id = R.id.docDetectionMessageView;
      AppCompatTextView docDetectionMessageView = ViewBindings.findChildViewById(rootView, id);
      if (docDetectionMessageView == null) {
        break missingId;
      }

      id = R.id.documentBordersTooCloseBottomSheet;
      View documentBordersTooCloseBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (documentBordersTooCloseBottomSheet == null) {
        break missingId;
      }
      LayoutDocumentErrorBordersTooCloseBottomSheetBinding binding_documentBordersTooCloseBottomSheet = LayoutDocumentErrorBordersTooCloseBottomSheetBinding.bind(documentBordersTooCloseBottomSheet);

      id = R.id.documentErrorDialog;
      View documentErrorDialog = ViewBindings.findChildViewById(rootView, id);
      if (documentErrorDialog == null) {
        break missingId;
      }
      LayoutDocumentErrorDialogBinding binding_documentErrorDialog = LayoutDocumentErrorDialogBinding.bind(documentErrorDialog);

      id = R.id.documentGeneralErrorBottomSheet;
      View documentGeneralErrorBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (documentGeneralErrorBottomSheet == null) {
        break missingId;
      }
      LayoutDocumentErrorGeneralBottomSheetBinding binding_documentGeneralErrorBottomSheet = LayoutDocumentErrorGeneralBottomSheetBinding.bind(documentGeneralErrorBottomSheet);

      id = R.id.documentNotIdentifiableBottomSheet;
      View documentNotIdentifiableBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (documentNotIdentifiableBottomSheet == null) {
        break missingId;
      }
      LayoutDocumentErrorBackOrFrontSideMissingBottomSheetBinding binding_documentNotIdentifiableBottomSheet = LayoutDocumentErrorBackOrFrontSideMissingBottomSheetBinding.bind(documentNotIdentifiableBottomSheet);

      id = R.id.documentSignatureErrorBottomSheet;
      View documentSignatureErrorBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (documentSignatureErrorBottomSheet == null) {
        break missingId;
      }
      LayoutSignatureMissingBottomSheetBinding binding_documentSignatureErrorBottomSheet = LayoutSignatureMissingBottomSheetBinding.bind(documentSignatureErrorBottomSheet);

      id = R.id.edgeFollowFrame;
      AppCompatImageView edgeFollowFrame = ViewBindings.findChildViewById(rootView, id);
      if (edgeFollowFrame == null) {
        break missingId;
      }

      id = R.id.fieldsNotRecognisedBottomSheet;
      View fieldsNotRecognisedBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (fieldsNotRecognisedBottomSheet == null) {
        break missingId;
      }
      LayoutDocumentErrorFieldsBottomSheetBinding binding_fieldsNotRecognisedBottomSheet = LayoutDocumentErrorFieldsBottomSheetBinding.bind(fieldsNotRecognisedBottomSheet);

      id = R.id.iv_warningImage;
      AppCompatImageView ivWarningImage = ViewBindings.findChildViewById(rootView, id);
      if (ivWarningImage == null) {
        break missingId;
      }

      id = R.id.openGalleryView;
      View openGalleryView = ViewBindings.findChildViewById(rootView, id);
      if (openGalleryView == null) {
        break missingId;
      }
      LayoutGetPhotoFromGalleryBinding binding_openGalleryView = LayoutGetPhotoFromGalleryBinding.bind(openGalleryView);

      id = R.id.photoPreview;
      View photoPreview = ViewBindings.findChildViewById(rootView, id);
      if (photoPreview == null) {
        break missingId;
      }
      LayoutPhotoPreviewMainBinding binding_photoPreview = LayoutPhotoPreviewMainBinding.bind(photoPreview);

      id = R.id.shadow_overlay;
      View shadowOverlay = ViewBindings.findChildViewById(rootView, id);
      if (shadowOverlay == null) {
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

      id = R.id.tv_warningMessage;
      AppCompatTextView tvWarningMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvWarningMessage == null) {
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

      // Arguments follow the constructor's parameter order. Included layouts pass their binding
      // objects, and plain views pass the found views directly.
      return new FragmentPhotoDocumentMainBinding((ConstraintLayout) rootView,
          binding_backSideNotRecognisableBottomSheet, blinkView, blurredOverlay, btnTakePhoto,
          camera, binding_cameraPermission, clActionButtonContainer, clPageTitleContainer,
          clWarningHint, docDetectionMessageView, binding_documentBordersTooCloseBottomSheet,
          binding_documentErrorDialog, binding_documentGeneralErrorBottomSheet,
          binding_documentNotIdentifiableBottomSheet, binding_documentSignatureErrorBottomSheet,
          edgeFollowFrame, binding_fieldsNotRecognisedBottomSheet, ivWarningImage,
          binding_openGalleryView, binding_photoPreview, shadowOverlay, tvPageSubtitle, tvPageTitle,
          tvWarningMessage, vToolbarPadding, viewOverlayFrame);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its
    // package:type/entry name, so if the camera view is absent the message ends in id/camera.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
