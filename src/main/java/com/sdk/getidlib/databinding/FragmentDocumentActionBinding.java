/*
 * Binds a document-action screen into typed final fields: a ConstraintLayout with take-picture and
 * upload-photo buttons, a title and a WebView. The inflate overloads funnel into bind, which finds
 * the four children by ID in order. It returns a binding only if all are present; otherwise it
 * throws naming the first missing one.
 */
package com.sdk.getidlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sdk.getidlib.R;

public final class FragmentDocumentActionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnTakePicture;

  @NonNull
  public final AppCompatButton btnUploadPhoto;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Held as a plain reference; the binding does no WebView setup such as loading content.
   */
  @NonNull
  public final WebView webView;

  private FragmentDocumentActionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnTakePicture, @NonNull AppCompatButton btnUploadPhoto,
      @NonNull AppCompatTextView tvTitle, @NonNull WebView webView) {
    this.rootView = rootView;
    this.btnTakePicture = btnTakePicture;
    this.btnUploadPhoto = btnUploadPhoto;
    this.tvTitle = tvTitle;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDocumentActionBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent; the caller is responsible for adding the root to a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDocumentActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the parent only for layout parameters, then attaches through addView when requested,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_document_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDocumentActionBinding bind(@NonNull View rootView) {
    // Set before each lookup so the exception after the labeled block names the child whose lookup
    // returned null.
    int id;
    missingId: {
      id = R.id.btn_takePicture;
      AppCompatButton btnTakePicture = ViewBindings.findChildViewById(rootView, id);
      if (btnTakePicture == null) {
        break missingId;
      }

      id = R.id.btn_uploadPhoto;
      AppCompatButton btnUploadPhoto = ViewBindings.findChildViewById(rootView, id);
      if (btnUploadPhoto == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.webView;
      // Found like any other child; if the layout lacks webView, the check below reports that ID
      // even though the buttons and title were found.
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root, otherwise ClassCastException is thrown instead
      // of the missing-view error.
      return new FragmentDocumentActionBinding((ConstraintLayout) rootView, btnTakePicture,
          btnUploadPhoto, tvTitle, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
