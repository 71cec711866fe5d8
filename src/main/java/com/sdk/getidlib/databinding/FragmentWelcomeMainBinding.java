/*
 * Binds the welcome screen layout to typed references. inflate builds
 * R.layout.fragment_welcome_main and bind finds five required children by ID, in order, under the
 * root. It also exposes the root a second time as rootLayout. A missing child ends binding with a
 * NullPointerException naming the first absent ID, and the root must be a ConstraintLayout.
 */
package com.sdk.getidlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sdk.getidlib.R;

public final class FragmentWelcomeMainBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton buttonGetStarted;

  @NonNull
  public final ConstraintLayout clActionButtonContainer;

  @NonNull
  public final AppCompatTextView pageTitleView;

  /**
   * Same object as rootView: bind casts the root instead of searching for it.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final View vToolbarPadding;

  /**
   * Typed as LinearLayout, so a view of another class under this ID fails with ClassCastException
   * during bind.
   */
  @NonNull
  public final LinearLayout welcomeCardContainer;

  /**
   * Private; bind is the only caller, and it calls only after every lookup has succeeded.
   */
  private FragmentWelcomeMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton buttonGetStarted, @NonNull ConstraintLayout clActionButtonContainer,
      @NonNull AppCompatTextView pageTitleView, @NonNull ConstraintLayout rootLayout,
      @NonNull View vToolbarPadding, @NonNull LinearLayout welcomeCardContainer) {
    this.rootView = rootView;
    this.buttonGetStarted = buttonGetStarted;
    this.clActionButtonContainer = clActionButtonContainer;
    this.pageTitleView = pageTitleView;
    this.rootLayout = rootLayout;
    this.vToolbarPadding = vToolbarPadding;
    this.welcomeCardContainer = welcomeCardContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWelcomeMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent: no container layout params, and the root is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWelcomeMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the layout root, which bind needs;
    // attaching happens next, and it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_welcome_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWelcomeMainBinding bind(@NonNull View rootView) {
    // ID of the lookup in progress; a failed lookup breaks out with id still set to it, and the
    // message is built from that value.
    int id;
    missingId: {
      id = R.id.buttonGetStarted;
      AppCompatButton buttonGetStarted = ViewBindings.findChildViewById(rootView, id);
      if (buttonGetStarted == null) {
        break missingId;
      }

      id = R.id.cl_actionButtonContainer;
      ConstraintLayout clActionButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (clActionButtonContainer == null) {
        break missingId;
      }

      id = R.id.pageTitleView;
      AppCompatTextView pageTitleView = ViewBindings.findChildViewById(rootView, id);
      if (pageTitleView == null) {
        break missingId;
      }

      // findChildViewById searches only below the root, so the root is taken by cast; a
      // non-ConstraintLayout root throws ClassCastException here.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.v_toolbarPadding;
      View vToolbarPadding = ViewBindings.findChildViewById(rootView, id);
      if (vToolbarPadding == null) {
        break missingId;
      }

      id = R.id.welcomeCardContainer;
      LinearLayout welcomeCardContainer = ViewBindings.findChildViewById(rootView, id);
      if (welcomeCardContainer == null) {
        break missingId;
      }

      return new FragmentWelcomeMainBinding((ConstraintLayout) rootView, buttonGetStarted,
          clActionButtonContainer, pageTitleView, rootLayout, vToolbarPadding, welcomeCardContainer);
    }
    // Reached only through a break. For example, if both pageTitleView and welcomeCardContainer
    // are absent, pageTitleView is named, because it is looked up first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
