/*
 * Gives the NFC screen final, typed references to its views from R.layout.fragment_nfc. These are
 * a scan button, an instruction scroll view with an image and three texts, a page title, a toolbar
 * spacer and an included camera-permission layout. inflate builds the tree and passes its root to
 * bind. bind resolves each required view in field order and throws a NullPointerException naming
 * the first missing ID. The root ConstraintLayout is reused as rootLayout instead of being looked
 * up, and the included layout is held as its own binding, so its children are reached through
 * cameraPermission.
 */
package com.sdk.getidlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sdk.getidlib.R;

public final class FragmentNfcBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton buttonScanDocument;

  /**
   * Holds a nested binding whose root is the view found under R.id.cameraPermission; the included
   * layout's children are reached through it.
   */
  @NonNull
  public final LayoutCameraPermissionBinding cameraPermission;

  @NonNull
  public final ConstraintLayout clActionButtonContainer;

  @NonNull
  public final ImageView ivNfcInstructions;

  @NonNull
  public final AppCompatTextView pageTitleView;

  /**
   * This is the same object as rootView and getRoot, because bind casts the root rather than
   * searching for it.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ScrollView svNfcInstructions;

  @NonNull
  public final TextView tvNfcInstructions1;

  @NonNull
  public final TextView tvNfcInstructions2;

  @NonNull
  public final TextView tvNfcInstructions3;

  @NonNull
  public final View vToolbarPadding;

  /**
   * Takes the already resolved views and stores them unchanged, with no checks of its own.
   */
  private FragmentNfcBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton buttonScanDocument,
      @NonNull LayoutCameraPermissionBinding cameraPermission,
      @NonNull ConstraintLayout clActionButtonContainer, @NonNull ImageView ivNfcInstructions,
      @NonNull AppCompatTextView pageTitleView, @NonNull ConstraintLayout rootLayout,
      @NonNull ScrollView svNfcInstructions, @NonNull TextView tvNfcInstructions1,
      @NonNull TextView tvNfcInstructions2, @NonNull TextView tvNfcInstructions3,
      @NonNull View vToolbarPadding) {
    this.rootView = rootView;
    this.buttonScanDocument = buttonScanDocument;
    this.cameraPermission = cameraPermission;
    this.clActionButtonContainer = clActionButtonContainer;
    this.ivNfcInstructions = ivNfcInstructions;
    this.pageTitleView = pageTitleView;
    this.rootLayout = rootLayout;
    this.svNfcInstructions = svNfcInstructions;
    this.tvNfcInstructions1 = tvNfcInstructions1;
    this.tvNfcInstructions2 = tvNfcInstructions2;
    this.tvNfcInstructions3 = tvNfcInstructions3;
    this.vToolbarPadding = vToolbarPadding;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNfcBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is neither attached nor given layout params by a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNfcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout params here; attachment is decided by
    // the flag below.
    View root = inflater.inflate(R.layout.fragment_nfc, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNfcBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each null lookup breaks out of this block with id left at the failing ID, which skips
    // construction and falls through to the error.
    missingId: {
      id = R.id.buttonScanDocument;
      AppCompatButton buttonScanDocument = ViewBindings.findChildViewById(rootView, id);
      if (buttonScanDocument == null) {
        break missingId;
      }

      id = R.id.cameraPermission;
      View cameraPermission = ViewBindings.findChildViewById(rootView, id);
      if (cameraPermission == null) {
        break missingId;
      }
      // The included view is wrapped right away in its own binding, before the next lookup runs.
      LayoutCameraPermissionBinding binding_cameraPermission = LayoutCameraPermissionBinding.bind(cameraPermission);

      id = R.id.cl_actionButtonContainer;
      ConstraintLayout clActionButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (clActionButtonContainer == null) {
        break missingId;
      }

      id = R.id.iv_nfc_instructions;
      ImageView ivNfcInstructions = ViewBindings.findChildViewById(rootView, id);
      if (ivNfcInstructions == null) {
        break missingId;
      }

      id = R.id.pageTitleView;
      AppCompatTextView pageTitleView = ViewBindings.findChildViewById(rootView, id);
      if (pageTitleView == null) {
        break missingId;
      }

      // This cast runs after the first five lookups, so a root of the wrong type passes those
      // checks and then throws ClassCastException here, not the missing-view error.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.sv_nfc_instructions;
      ScrollView svNfcInstructions = ViewBindings.findChildViewById(rootView, id);
      if (svNfcInstructions == null) {
        break missingId;
      }

      id = R.id.tv_nfc_instructions1;
      // The three instruction texts are looked up one by one, so each must exist under its own ID
      // even if a screen shows fewer.
      TextView tvNfcInstructions1 = ViewBindings.findChildViewById(rootView, id);
      if (tvNfcInstructions1 == null) {
        break missingId;
      }

      id = R.id.tv_nfc_instructions2;
      TextView tvNfcInstructions2 = ViewBindings.findChildViewById(rootView, id);
      if (tvNfcInstructions2 == null) {
        break missingId;
      }

      id = R.id.tv_nfc_instructions3;
      TextView tvNfcInstructions3 = ViewBindings.findChildViewById(rootView, id);
      if (tvNfcInstructions3 == null) {
        break missingId;
      }

      id = R.id.v_toolbarPadding;
      View vToolbarPadding = ViewBindings.findChildViewById(rootView, id);
      if (vToolbarPadding == null) {
        break missingId;
      }

      // The root is cast again for the private field; it is the same object already held as
      // rootLayout.
      return new FragmentNfcBinding((ConstraintLayout) rootView, buttonScanDocument,
          binding_cameraPermission, clActionButtonContainer, ivNfcInstructions, pageTitleView,
          rootLayout, svNfcInstructions, tvNfcInstructions1, tvNfcInstructions2, tvNfcInstructions3,
          vToolbarPadding);
    }
    // For example, if tv_nfc_instructions1 and tv_nfc_instructions2 are found but
    // tv_nfc_instructions3 is not, the message carries the resource name of
    // R.id.tv_nfc_instructions3.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
