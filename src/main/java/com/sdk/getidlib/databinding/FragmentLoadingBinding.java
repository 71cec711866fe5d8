/*
 * Binds the loading screen, whose ConstraintLayout root also serves as loadingContainer, together
 * with two included layouts for the error state and the data-sending state. bind casts the root
 * first and then resolves the two includes in order, wrapping each in its own binding. The first
 * missing include ends binding with a NullPointerException that names its ID.
 */
package com.sdk.getidlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sdk.getidlib.R;

public final class FragmentLoadingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the same object as rootView, because bind casts the root rather than looking it up.
   */
  @NonNull
  public final ConstraintLayout loadingContainer;

  @NonNull
  public final LayoutLoadingErrorBinding loadingError;

  @NonNull
  public final LayoutSendingDataBinding sendingData;

  private FragmentLoadingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout loadingContainer, @NonNull LayoutLoadingErrorBinding loadingError,
      @NonNull LayoutSendingDataBinding sendingData) {
    this.rootView = rootView;
    this.loadingContainer = loadingContainer;
    this.loadingError = loadingError;
    this.sendingData = sendingData;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies the root's layout params; the root is added to it below only when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoadingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root of the wrong type throws ClassCastException
      // and never reaches the missing-ID message. id is still unassigned here, and that is allowed
      // because every path to the message sets id first.
      ConstraintLayout loadingContainer = (ConstraintLayout) rootView;

      id = R.id.loadingError;
      View loadingError = ViewBindings.findChildViewById(rootView, id);
      if (loadingError == null) {
        break missingId;
      }
      LayoutLoadingErrorBinding binding_loadingError = LayoutLoadingErrorBinding.bind(loadingError);

      id = R.id.sendingData;
      View sendingData = ViewBindings.findChildViewById(rootView, id);
      if (sendingData == null) {
        break missingId;
      }
      LayoutSendingDataBinding binding_sendingData = LayoutSendingDataBinding.bind(sendingData);

      return new FragmentLoadingBinding((ConstraintLayout) rootView, loadingContainer,
          binding_loadingError, binding_sendingData);
    }
    // Only loadingError or sendingData can be named here, since those are the only IDs looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
