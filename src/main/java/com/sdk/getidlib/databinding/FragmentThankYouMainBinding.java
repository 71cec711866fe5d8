/*
 * Binds the thank-you screen layout to typed view references. inflate builds the view tree from
 * R.layout.fragment_thank_you_main and hands its root to bind. bind looks up each required child
 * by ID in a fixed order and returns an immutable holder, or throws naming the first ID it could
 * not find. Callers reach the views through the public final fields and the root through getRoot;
 * no view is looked up again after construction.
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

public final class FragmentThankYouMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton buttonContinue;

  @NonNull
  public final ConstraintLayout clActionButtonContainer;

  @NonNull
  public final AppCompatTextView pageSubTitleView;

  @NonNull
  public final AppCompatTextView pageTitleView;

  /**
   * Not found by a child lookup: bind sets it to the root view cast to ConstraintLayout, so it is
   * the same instance as rootView.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatImageView thankYouIcon;

  @NonNull
  public final View vToolbarPadding;

  /**
   * Private, so only bind creates instances, and only after every lookup has succeeded; no field
   * is ever null.
   */
  private FragmentThankYouMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton buttonContinue, @NonNull ConstraintLayout clActionButtonContainer,
      @NonNull AppCompatTextView pageSubTitleView, @NonNull AppCompatTextView pageTitleView,
      @NonNull ConstraintLayout rootLayout, @NonNull AppCompatImageView thankYouIcon,
      @NonNull View vToolbarPadding) {
    this.rootView = rootView;
    this.buttonContinue = buttonContinue;
    this.clActionButtonContainer = clActionButtonContainer;
    this.pageSubTitleView = pageSubTitleView;
    this.pageTitleView = pageTitleView;
    this.rootLayout = rootLayout;
    this.thankYouIcon = thankYouIcon;
    this.vToolbarPadding = vToolbarPadding;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentThankYouMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentThankYouMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false and the view is added by hand afterward, so bind receives
    // the layout's own root rather than the parent. When attachToParent is true, parent must be
    // non-null or addView throws.
    View root = inflater.inflate(R.layout.fragment_thank_you_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentThankYouMainBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress; a failed lookup breaks out of the labeled block with
    // id still naming that view.
    int id;
    missingId: {
      id = R.id.buttonContinue;
      // findChildViewById searches below rootView, not rootView itself, and returns null when no
      // view has the ID.
      AppCompatButton buttonContinue = ViewBindings.findChildViewById(rootView, id);
      if (buttonContinue == null) {
        break missingId;
      }

      id = R.id.cl_actionButtonContainer;
      ConstraintLayout clActionButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (clActionButtonContainer == null) {
        break missingId;
      }

      id = R.id.pageSubTitleView;
      AppCompatTextView pageSubTitleView = ViewBindings.findChildViewById(rootView, id);
      if (pageSubTitleView == null) {
        break missingId;
      }

      id = R.id.pageTitleView;
      AppCompatTextView pageTitleView = ViewBindings.findChildViewById(rootView, id);
      if (pageTitleView == null) {
        break missingId;
      }

      // Taken by cast rather than by search, because findChildViewById skips the root; a root of
      // another type fails here with ClassCastException.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.thankYouIcon;
      AppCompatImageView thankYouIcon = ViewBindings.findChildViewById(rootView, id);
      if (thankYouIcon == null) {
        break missingId;
      }

      id = R.id.v_toolbarPadding;
      View vToolbarPadding = ViewBindings.findChildViewById(rootView, id);
      if (vToolbarPadding == null) {
        break missingId;
      }

      return new FragmentThankYouMainBinding((ConstraintLayout) rootView, buttonContinue,
          clActionButtonContainer, pageSubTitleView, pageTitleView, rootLayout, thankYouIcon,
          vToolbarPadding);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its resource name,
    // so a missing thankYouIcon yields a message ending in id/thankYouIcon. Only the first missing
    // view in lookup order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
