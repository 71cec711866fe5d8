/*
 * Wraps the read-files permission layout in an object whose fields give typed access to its image,
 * button and text views. inflate expands the layout and calls bind. bind requires the root to be a
 * ConstraintLayout, finds each child by ID and fails fast with a NullPointerException naming the
 * first required view it cannot find. Every view field here is required and checked. The root is
 * stored twice, as rootView for getRoot and as clReadPermission.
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

public final class LayoutReadFilesPermissionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clReadPermission;

  @NonNull
  public final AppCompatImageView ivError;

  @NonNull
  public final AppCompatImageView ivPb;

  @NonNull
  public final AppCompatButton tvGoToSettings;

  @NonNull
  public final AppCompatTextView tvPermision;

  @NonNull
  public final AppCompatTextView tvPermissionDescription;

  private LayoutReadFilesPermissionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clReadPermission, @NonNull AppCompatImageView ivError,
      @NonNull AppCompatImageView ivPb, @NonNull AppCompatButton tvGoToSettings,
      @NonNull AppCompatTextView tvPermision, @NonNull AppCompatTextView tvPermissionDescription) {
    this.rootView = rootView;
    this.clReadPermission = clReadPermission;
    this.ivError = ivError;
    this.ivPb = ivPb;
    this.tvGoToSettings = tvGoToSettings;
    this.tvPermision = tvPermision;
    this.tvPermissionDescription = tvPermissionDescription;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutReadFilesPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutReadFilesPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the lines below so that inflate returns the layout's own root, which
    // bind casts and searches; parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.layout_read_files_permission, parent, false);
    // A true flag with a null parent fails with NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutReadFilesPermissionBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block with its ID left in id.
    int id;
    missingId: {
      // Taken from the root rather than a child lookup, so no ID is set before it; a root of
      // another type throws ClassCastException instead of the missing-view exception.
      ConstraintLayout clReadPermission = (ConstraintLayout) rootView;

      // Lookup order decides the reported ID: with both ivError and tvGoToSettings absent, the
      // message names ivError.
      id = R.id.ivError;
      AppCompatImageView ivError = ViewBindings.findChildViewById(rootView, id);
      if (ivError == null) {
        break missingId;
      }

      id = R.id.iv_pb;
      AppCompatImageView ivPb = ViewBindings.findChildViewById(rootView, id);
      if (ivPb == null) {
        break missingId;
      }

      id = R.id.tvGoToSettings;
      AppCompatButton tvGoToSettings = ViewBindings.findChildViewById(rootView, id);
      if (tvGoToSettings == null) {
        break missingId;
      }

      id = R.id.tvPermision;
      AppCompatTextView tvPermision = ViewBindings.findChildViewById(rootView, id);
      if (tvPermision == null) {
        break missingId;
      }

      id = R.id.tvPermissionDescription;
      AppCompatTextView tvPermissionDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvPermissionDescription == null) {
        break missingId;
      }

      return new LayoutReadFilesPermissionBinding((ConstraintLayout) rootView, clReadPermission,
          ivError, ivPb, tvGoToSettings, tvPermision, tvPermissionDescription);
    }
    // Only a break reaches this point, and id then holds the failed lookup's ID, which
    // getResourceName expands into a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
