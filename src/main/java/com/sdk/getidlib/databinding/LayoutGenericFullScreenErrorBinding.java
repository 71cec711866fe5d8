/*
 * Wraps a full-screen error layout whose root is a ConstraintLayout and holds a primary button, a
 * title, a subtitle and a close view, each as a non-null field. Callers can use either inflate
 * method, and both end in bind, or they can pass an already inflated tree straight to bind. bind
 * resolves all four children before it builds the object. An instance therefore exists only when
 * every view was found; otherwise bind throws and nothing partly bound is returned.
 */
package com.sdk.getidlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sdk.getidlib.R;

public final class LayoutGenericFullScreenErrorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton fullScreenErrorButtonPrimary;

  @NonNull
  public final TextView fullScreenErrorSubtitle;

  @NonNull
  public final TextView fullScreenErrorTitle;

  /**
   * Typed as a plain View, so click listeners and visibility work directly, but widget-specific
   * methods need a cast.
   */
  @NonNull
  public final View fullScreenErrorXButton;

  private LayoutGenericFullScreenErrorBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton fullScreenErrorButtonPrimary,
      @NonNull TextView fullScreenErrorSubtitle, @NonNull TextView fullScreenErrorTitle,
      @NonNull View fullScreenErrorXButton) {
    this.rootView = rootView;
    this.fullScreenErrorButtonPrimary = fullScreenErrorButtonPrimary;
    this.fullScreenErrorSubtitle = fullScreenErrorSubtitle;
    this.fullScreenErrorTitle = fullScreenErrorTitle;
    this.fullScreenErrorXButton = fullScreenErrorXButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGenericFullScreenErrorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached and gets no container-based layout
    // params; the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGenericFullScreenErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params from the
    // parent while still returning the layout root, and addView below does the attaching. If
    // attachToParent is true, parent must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.layout_generic_full_screen_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGenericFullScreenErrorBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the first missing view can be reported by name.
    int id;
    // Breaks out on the first null. For example, if the subtitle is absent, id still holds
    // R.id.full_screen_error_subtitle at the break, so the title and close lookups never run and
    // the subtitle is the view reported.
    missingId: {
      id = R.id.full_screen_error_button_primary;
      AppCompatButton fullScreenErrorButtonPrimary = ViewBindings.findChildViewById(rootView, id);
      if (fullScreenErrorButtonPrimary == null) {
        break missingId;
      }

      id = R.id.full_screen_error_subtitle;
      TextView fullScreenErrorSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (fullScreenErrorSubtitle == null) {
        break missingId;
      }

      id = R.id.full_screen_error_title;
      TextView fullScreenErrorTitle = ViewBindings.findChildViewById(rootView, id);
      if (fullScreenErrorTitle == null) {
        break missingId;
      }

      id = R.id.full_screen_error_x_button;
      View fullScreenErrorXButton = ViewBindings.findChildViewById(rootView, id);
      if (fullScreenErrorXButton == null) {
        break missingId;
      }

      // Throws ClassCastException if the view passed to bind is not a ConstraintLayout.
      return new LayoutGenericFullScreenErrorBinding((ConstraintLayout) rootView,
          fullScreenErrorButtonPrimary, fullScreenErrorSubtitle, fullScreenErrorTitle,
          fullScreenErrorXButton);
    }
    // Reached only through a break; the numeric id is turned into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
