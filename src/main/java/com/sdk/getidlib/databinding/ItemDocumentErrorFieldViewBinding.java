/*
 * Binds the missing-field list item layout, R.layout.item_document_error_field_view, to a text
 * view and an image view. inflate builds the tree and bind looks both children up by ID, throwing
 * a NullPointerException that names the first one not found.
 */
package com.sdk.getidlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sdk.getidlib.R;

public final class ItemDocumentErrorFieldViewBinding implements ViewBinding {
  /**
   * Root of the item, returned by getRoot; it must be a ConstraintLayout, or the cast in bind
   * fails.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView itemDocumentErrorMissingField;

  @NonNull
  public final ImageView itemDocumentErrorMissingFieldImage;

  /**
   * Private; reached only from bind after both lookups succeed.
   */
  private ItemDocumentErrorFieldViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView itemDocumentErrorMissingField,
      @NonNull ImageView itemDocumentErrorMissingFieldImage) {
    this.rootView = rootView;
    this.itemDocumentErrorMissingField = itemDocumentErrorMissingField;
    this.itemDocumentErrorMissingFieldImage = itemDocumentErrorMissingFieldImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDocumentErrorFieldViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the item detached, with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDocumentErrorFieldViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation; the root is attached afterward, so
    // bind still receives the item root. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_document_error_field_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDocumentErrorFieldViewBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up so the error path can name the missing view.
    int id;
    missingId: {
      id = R.id.item_document_error_missing_field;
      // Searches below the root only; a null result breaks to the error path.
      TextView itemDocumentErrorMissingField = ViewBindings.findChildViewById(rootView, id);
      if (itemDocumentErrorMissingField == null) {
        break missingId;
      }

      id = R.id.item_document_error_missing_field_image;
      ImageView itemDocumentErrorMissingFieldImage = ViewBindings.findChildViewById(rootView, id);
      if (itemDocumentErrorMissingFieldImage == null) {
        break missingId;
      }

      // Casting here means a root of another type throws ClassCastException after both lookups
      // pass.
      return new ItemDocumentErrorFieldViewBinding((ConstraintLayout) rootView,
          itemDocumentErrorMissingField, itemDocumentErrorMissingFieldImage);
    }
    // Turns the numeric ID into its resource name for the message; if the text view is missing, it
    // is the one named, because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
