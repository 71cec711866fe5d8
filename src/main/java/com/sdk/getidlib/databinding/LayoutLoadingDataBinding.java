/*
 * Binds a loading screen rooted in a ConstraintLayout that shows a Lottie animation and a title
 * text view. The inflate overloads build the tree from layout_loading_data and pass the root to
 * bind. bind needs both children and throws a NullPointerException naming the first one missing,
 * so any binding it returns has both fields set.
 */
package com.sdk.getidlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.sdk.getidlib.R;

public final class LayoutLoadingDataBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A LottieAnimationView from the Lottie library; its animation playback is controlled through
   * this field.
   */
  @NonNull
  public final LottieAnimationView sendingDataProgressBar;

  @NonNull
  public final TextView sendingDataTitle;

  private LayoutLoadingDataBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView sendingDataProgressBar,
      @NonNull TextView sendingDataTitle) {
    this.rootView = rootView;
    this.sendingDataProgressBar = sendingDataProgressBar;
    this.sendingDataTitle = sendingDataTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLoadingDataBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the caller must add getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLoadingDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false keeps the returned view as the layout root. attachToParent
    // true requires a non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.layout_loading_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLoadingDataBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the first missing view can be reported by name.
    int id;
    // Only two lookups. If the animation view is missing, the break happens before the title is
    // checked, and the message names sendingDataProgressBar.
    missingId: {
      id = R.id.sendingDataProgressBar;
      LottieAnimationView sendingDataProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (sendingDataProgressBar == null) {
        break missingId;
      }

      id = R.id.sendingDataTitle;
      TextView sendingDataTitle = ViewBindings.findChildViewById(rootView, id);
      if (sendingDataTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root of the bound tree is not a ConstraintLayout.
      return new LayoutLoadingDataBinding((ConstraintLayout) rootView, sendingDataProgressBar,
          sendingDataTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
