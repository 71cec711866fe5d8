/*
 * Binds the camera permission notice layout: a settings button and two text views, all required.
 * inflate builds the view tree and passes it to bind. bind looks the three views up in declaration
 * order and stops at the first one that is missing. A binding is built only when all three are
 * found, and the root is cast to ConstraintLayout.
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
import com.sdk.getidlib.R;

/**
 * Views of R.layout.layout_camera_permission: the notice shown while camera permission is missing.
 */
public final class LayoutCameraPermissionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is a button despite the tv prefix; bind assigns the lookup to an AppCompatButton, so the
   * view with this id must be one.
   */
  @NonNull
  public final AppCompatButton tvGoToSettings;

  @NonNull
  public final AppCompatTextView tvPermision;

  @NonNull
  public final AppCompatTextView tvPermissionDescription;

  /**
   * The constructor is private, so instances come only from bind, and every field is non-null.
   */
  private LayoutCameraPermissionBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatButton tvGoToSettings, @NonNull AppCompatTextView tvPermision, @NonNull AppCompatTextView tvPermissionDescription) {
    this.rootView = rootView;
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
  public static LayoutCameraPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCameraPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the root itself when attachToParent is true. Passing parent
    // still lets the inflater give the root that parent's layout params.
    View root = inflater.inflate(R.layout.layout_camera_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCameraPermissionBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a failure names the right view. For example, if
    // tvPermision is absent, the button has already been found, id is R.id.tvPermision when the
    // break happens, and the message names that id.
    missingId: {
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
      return new LayoutCameraPermissionBinding((ConstraintLayout) rootView, tvGoToSettings, tvPermision, tvPermissionDescription);
    }
    // Reached only through a break. The NullPointerException carries the resource name of the
    // missing view, not its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
