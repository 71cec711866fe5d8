/*
 * Gives typed access to a task dialog layout rooted in a FrameLayout that holds an image view, a
 * ConstraintLayout and a text view. Both inflate methods create the tree from
 * layout_liveness_task_dialog and pass the root to bind. bind can also be called directly on an
 * existing tree. It looks up the three children in order and constructs the binding only if each
 * is present, otherwise it throws a NullPointerException with the missing view's resource name.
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

public final class LayoutLivenessTaskDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Final, like every field, so re-binding means calling bind again to get a new object.
   */
  @NonNull
  public final AppCompatImageView ivTask;

  @NonNull
  public final ConstraintLayout livenessTaskDialogConstraint;

  @NonNull
  public final AppCompatTextView tvTask;

  private LayoutLivenessTaskDialogBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView ivTask, @NonNull ConstraintLayout livenessTaskDialogConstraint,
      @NonNull AppCompatTextView tvTask) {
    this.rootView = rootView;
    this.ivTask = ivTask;
    this.livenessTaskDialogConstraint = livenessTaskDialogConstraint;
    this.tvTask = tvTask;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLivenessTaskDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given container-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLivenessTaskDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the return value is the layout root and not the parent; addView
    // attaches it instead. parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.layout_liveness_task_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLivenessTaskDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the first missing view can be reported by name.
    int id;
    // For example, if livenessTaskDialogConstraint is absent, id holds its ID at the break, tvTask
    // is never looked up, and the message names the constraint layout.
    missingId: {
      id = R.id.ivTask;
      AppCompatImageView ivTask = ViewBindings.findChildViewById(rootView, id);
      if (ivTask == null) {
        break missingId;
      }

      id = R.id.livenessTaskDialogConstraint;
      ConstraintLayout livenessTaskDialogConstraint = ViewBindings.findChildViewById(rootView, id);
      if (livenessTaskDialogConstraint == null) {
        break missingId;
      }

      id = R.id.tvTask;
      AppCompatTextView tvTask = ViewBindings.findChildViewById(rootView, id);
      if (tvTask == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a FrameLayout.
      return new LayoutLivenessTaskDialogBinding((FrameLayout) rootView, ivTask,
          livenessTaskDialogConstraint, tvTask);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
