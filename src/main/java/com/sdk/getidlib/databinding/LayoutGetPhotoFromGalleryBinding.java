/*
 * Holds the views of a gallery-upload layout rooted in a FrameLayout: a ConstraintLayout container
 * and two text views. Both inflate overloads funnel into bind, which looks up the three children
 * in a fixed order. bind builds the binding only when all three are present, and the first one
 * absent aborts with a NullPointerException naming its resource ID. The root and every field are
 * final, so a binding points at the same views for its whole lifetime.
 */
package com.sdk.getidlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sdk.getidlib.R;

public final class LayoutGetPhotoFromGalleryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout photoGalleryLayout;

  @NonNull
  public final TextView tvPhotoFromGallery;

  @NonNull
  public final TextView tvUpload;

  private LayoutGetPhotoFromGalleryBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout photoGalleryLayout, @NonNull TextView tvPhotoFromGallery,
      @NonNull TextView tvUpload) {
    this.rootView = rootView;
    this.photoGalleryLayout = photoGalleryLayout;
    this.tvPhotoFromGallery = tvPhotoFromGallery;
    this.tvUpload = tvUpload;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGetPhotoFromGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching, so no
    // container-dependent layout params are applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGetPhotoFromGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_get_photo_from_gallery, parent, false);
    // Calling with attachToParent true and a null parent fails here with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGetPhotoFromGalleryBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the first missing view can be reported by name.
    int id;
    // The lookup order is container, then gallery text, then upload text, and only the first
    // missing view is reported. For example, if both text views are absent, the message names
    // tvPhotoFromGallery.
    missingId: {
      id = R.id.photoGalleryLayout;
      ConstraintLayout photoGalleryLayout = ViewBindings.findChildViewById(rootView, id);
      if (photoGalleryLayout == null) {
        break missingId;
      }

      id = R.id.tvPhotoFromGallery;
      TextView tvPhotoFromGallery = ViewBindings.findChildViewById(rootView, id);
      if (tvPhotoFromGallery == null) {
        break missingId;
      }

      id = R.id.tvUpload;
      TextView tvUpload = ViewBindings.findChildViewById(rootView, id);
      if (tvUpload == null) {
        break missingId;
      }

      // The root must be a FrameLayout or this cast throws ClassCastException.
      return new LayoutGetPhotoFromGalleryBinding((FrameLayout) rootView, photoGalleryLayout,
          tvPhotoFromGallery, tvUpload);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
