/*
 * Binds the views of one data-check item layout into typed final fields: a ConstraintLayout root
 * holding a frame, success and error icons, a progress bar and a text label. Callers either
 * inflate the layout through one of the two inflate methods or pass an already inflated view to
 * bind. Both paths end in bind, which looks up each child by ID and builds the instance only when
 * every one is found. The binding holds view references and keeps no other state.
 */
package com.sdk.getidlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sdk.getidlib.R;

public final class DataCheckItemBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which the ViewBinding contract requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flDataCheck;

  @NonNull
  public final ImageView ivErrorDataCheckItem;

  @NonNull
  public final ImageView ivSuccessDataCheckItem;

  @NonNull
  public final ProgressBar pbDataCheckItem;

  @NonNull
  public final AppCompatTextView tvDataCheckItem;

  private DataCheckItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flDataCheck, @NonNull ImageView ivErrorDataCheckItem,
      @NonNull ImageView ivSuccessDataCheckItem, @NonNull ProgressBar pbDataCheckItem,
      @NonNull AppCompatTextView tvDataCheckItem) {
    this.rootView = rootView;
    this.flDataCheck = flDataCheck;
    this.ivErrorDataCheckItem = ivErrorDataCheckItem;
    this.ivSuccessDataCheckItem = ivSuccessDataCheckItem;
    this.pbDataCheckItem = pbDataCheckItem;
    this.tvDataCheckItem = tvDataCheckItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DataCheckItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no layout parameters from a container and is not
    // attached; the caller must add it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DataCheckItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attachToParent false lets the parent's layout parameters apply
    // to the root without attaching it. Attaching is done separately below, so a true
    // attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.data_check_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DataCheckItemBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break out of the labeled block it names
    // the first view, in lookup order, that was not found.
    int id;
    missingId: {
      id = R.id.flDataCheck;
      // ViewBindings.findChildViewById searches beneath rootView, and a null result jumps past the
      // constructor to the exception.
      FrameLayout flDataCheck = ViewBindings.findChildViewById(rootView, id);
      if (flDataCheck == null) {
        break missingId;
      }

      id = R.id.ivErrorDataCheckItem;
      ImageView ivErrorDataCheckItem = ViewBindings.findChildViewById(rootView, id);
      if (ivErrorDataCheckItem == null) {
        break missingId;
      }

      id = R.id.ivSuccessDataCheckItem;
      ImageView ivSuccessDataCheckItem = ViewBindings.findChildViewById(rootView, id);
      if (ivSuccessDataCheckItem == null) {
        break missingId;
      }

      id = R.id.pbDataCheckItem;
      ProgressBar pbDataCheckItem = ViewBindings.findChildViewById(rootView, id);
      if (pbDataCheckItem == null) {
        break missingId;
      }

      id = R.id.tvDataCheckItem;
      AppCompatTextView tvDataCheckItem = ViewBindings.findChildViewById(rootView, id);
      if (tvDataCheckItem == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout; any other root type throws
      // ClassCastException here rather than the missing-view error.
      return new DataCheckItemBinding((ConstraintLayout) rootView, flDataCheck, ivErrorDataCheckItem,
          ivSuccessDataCheckItem, pbDataCheckItem, tvDataCheckItem);
    }
    // getResourceName returns the full name in package:type/entry form, so a missing
    // tvDataCheckItem, for example, yields a message ending in :id/tvDataCheckItem.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
