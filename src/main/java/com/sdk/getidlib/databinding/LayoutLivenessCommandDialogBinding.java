/*
 * Gives typed access to a dialog layout rooted in a FrameLayout that holds an image view, a
 * ConstraintLayout and a text view. inflate builds the tree from layout_liveness_command_dialog
 * and hands its root to bind. bind also accepts a tree inflated elsewhere, but it must find all
 * three children or it throws a NullPointerException naming the first one missing. The constructor
 * is private and called only from bind, so the non-null annotations on the fields hold for every
 * instance.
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

public final class LayoutLivenessCommandDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView ivCommand;

  @NonNull
  public final ConstraintLayout livenessCommandDialogConstraint;

  @NonNull
  public final AppCompatTextView tvCommand;

  private LayoutLivenessCommandDialogBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView ivCommand,
      @NonNull ConstraintLayout livenessCommandDialogConstraint,
      @NonNull AppCompatTextView tvCommand) {
    this.rootView = rootView;
    this.ivCommand = ivCommand;
    this.livenessCommandDialogConstraint = livenessCommandDialogConstraint;
    this.tvCommand = tvCommand;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the same FrameLayout that was passed to bind; this is the view a dialog or container
    // should host.
    return rootView;
  }

  @NonNull
  public static LayoutLivenessCommandDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLivenessCommandDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to true, LayoutInflater.inflate would return the parent instead of the
    // layout root, so attach stays false here and addView does the attaching. parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_liveness_command_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLivenessCommandDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the first missing view can be reported by name.
    int id;
    // For example, if only tvCommand is missing, the image and constraint lookups succeed, id ends
    // as R.id.tvCommand, and the exception names that view.
    missingId: {
      id = R.id.ivCommand;
      AppCompatImageView ivCommand = ViewBindings.findChildViewById(rootView, id);
      if (ivCommand == null) {
        break missingId;
      }

      id = R.id.livenessCommandDialogConstraint;
      ConstraintLayout livenessCommandDialogConstraint = ViewBindings.findChildViewById(rootView, id);
      if (livenessCommandDialogConstraint == null) {
        break missingId;
      }

      id = R.id.tvCommand;
      AppCompatTextView tvCommand = ViewBindings.findChildViewById(rootView, id);
      if (tvCommand == null) {
        break missingId;
      }

      // Throws ClassCastException if the root of the given view is not a FrameLayout.
      return new LayoutLivenessCommandDialogBinding((FrameLayout) rootView, ivCommand,
          livenessCommandDialogConstraint, tvCommand);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
