/*
 * Binds a data-check screen layout into typed final fields: a title, a short description and a
 * RecyclerView for loading items. The inflate overloads inflate the screen layout and call bind,
 * so inflating and binding share one path. bind checks the three children in order and fails on
 * the first absent one.
 */
package com.sdk.getidlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sdk.getidlib.R;

public final class FragmentDataCheckBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Only the view reference is held; the binding sets no adapter or layout manager.
   */
  @NonNull
  public final RecyclerView rvDataCheckLoadingItems;

  @NonNull
  public final AppCompatTextView tvShortDescription3;

  @NonNull
  public final AppCompatTextView tvTitle;

  private FragmentDataCheckBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvDataCheckLoadingItems,
      @NonNull AppCompatTextView tvShortDescription3, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.rvDataCheckLoadingItems = rvDataCheckLoadingItems;
    this.tvShortDescription3 = tvShortDescription3;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDataCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDataCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent for layout parameters without attaching; addView below attaches
    // only when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_data_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDataCheckBinding bind(@NonNull View rootView) {
    // Tracks the current lookup so the error path reports the exact ID that failed. For example,
    // rvDataCheckLoadingItems is reported if the list is missing, before tvTitle is even checked.
    int id;
    missingId: {
      id = R.id.rvDataCheckLoadingItems;
      RecyclerView rvDataCheckLoadingItems = ViewBindings.findChildViewById(rootView, id);
      if (rvDataCheckLoadingItems == null) {
        break missingId;
      }

      id = R.id.tvShortDescription3;
      AppCompatTextView tvShortDescription3 = ViewBindings.findChildViewById(rootView, id);
      if (tvShortDescription3 == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed, otherwise ClassCastException
      // is thrown.
      return new FragmentDataCheckBinding((ConstraintLayout) rootView, rvDataCheckLoadingItems,
          tvShortDescription3, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
