/*
 * Gives typed access to the views of the layout_error_screen layout: two containers, an image,
 * title and subtitle text, two buttons and a padding view. Either inflate overload creates the
 * tree and passes it to bind. bind checks the eight children in a fixed order and constructs only
 * when every one is present. Unlike the dialog bindings, the root here is a ConstraintLayout,
 * which is what bind casts to and getRoot returns.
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

public final class LayoutErrorScreenBinding implements ViewBinding {
  /**
   * getRoot returns this field with the narrower ConstraintLayout type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clActionButtonContainer;

  @NonNull
  public final ConstraintLayout clPageTitleContainer;

  @NonNull
  public final AppCompatImageView ivError;

  /**
   * A button, as is tvSecondary, even though both carry a text-view prefix.
   */
  @NonNull
  public final AppCompatButton tvMain;

  @NonNull
  public final AppCompatTextView tvPageSubtitle;

  @NonNull
  public final AppCompatTextView tvPageTitle;

  @NonNull
  public final AppCompatButton tvSecondary;

  /**
   * Typed as a plain View, because it is only looked up by id and no subclass is needed.
   */
  @NonNull
  public final View vToolbarPadding;

  /**
   * Private, so bind's checks guard every instance and none of the eight fields can be null.
   */
  private LayoutErrorScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clActionButtonContainer,
      @NonNull ConstraintLayout clPageTitleContainer, @NonNull AppCompatImageView ivError,
      @NonNull AppCompatButton tvMain, @NonNull AppCompatTextView tvPageSubtitle,
      @NonNull AppCompatTextView tvPageTitle, @NonNull AppCompatButton tvSecondary,
      @NonNull View vToolbarPadding) {
    this.rootView = rootView;
    this.clActionButtonContainer = clActionButtonContainer;
    this.clPageTitleContainer = clPageTitleContainer;
    this.ivError = ivError;
    this.tvMain = tvMain;
    this.tvPageSubtitle = tvPageSubtitle;
    this.tvPageTitle = tvPageTitle;
    this.tvSecondary = tvSecondary;
    this.vToolbarPadding = vToolbarPadding;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutErrorScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout parameters are not resolved against a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutErrorScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation keeps the inflated root as the return value. Attaching by hand requires a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_error_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutErrorScreenBinding bind(@NonNull View rootView) {
    // Looks up each child in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // The ids here mix styles, such as cl_actionButtonContainer, iv_Error and tvMain. Each
      // lookup must match the id exactly as written, not the field name.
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

      id = R.id.iv_Error;
      AppCompatImageView ivError = ViewBindings.findChildViewById(rootView, id);
      if (ivError == null) {
        break missingId;
      }

      id = R.id.tvMain;
      AppCompatButton tvMain = ViewBindings.findChildViewById(rootView, id);
      if (tvMain == null) {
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

      // Order decides the reported view. If tvSecondary and v_toolbarPadding are both absent, the
      // break happens here with id still set to R.id.tvSecondary, so v_toolbarPadding is not
      // mentioned.
      id = R.id.tvSecondary;
      AppCompatButton tvSecondary = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondary == null) {
        break missingId;
      }

      id = R.id.v_toolbarPadding;
      View vToolbarPadding = ViewBindings.findChildViewById(rootView, id);
      if (vToolbarPadding == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the root is a ConstraintLayout.
      return new LayoutErrorScreenBinding((ConstraintLayout) rootView, clActionButtonContainer,
          clPageTitleContainer, ivError, tvMain, tvPageSubtitle, tvPageTitle, tvSecondary,
          vToolbarPadding);
    }
    // Runs only when a lookup broke out of the block. id identifies that child, and
    // getResourceName produces the name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
