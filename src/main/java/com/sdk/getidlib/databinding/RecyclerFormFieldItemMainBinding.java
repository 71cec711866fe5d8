/*
 * Binds the views of the main form-field item: the text input with its outline and error message
 * views, the spinner and its image, the boolean-field container with its image and text, and the
 * file image and description. inflate loads the layout and passes its root to bind, and bind can
 * also be called on a view that already holds this layout. bind looks up fourteen child views in a
 * fixed order and stops at the first one that is absent, throwing a NullPointerException that
 * names its resource ID. The private constructor therefore only ever receives views that were
 * found.
 */
package com.sdk.getidlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.sdk.getidlib.R;
import com.sdk.getidlib.ui.features.form.ShadowConstraintLayout;

public final class RecyclerFormFieldItemMainBinding implements ViewBinding {
  /**
   * Typed ConstraintLayout to match the cast that bind applies to the view it is given.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout booleanContainer;

  @NonNull
  public final EditText editTextField;

  @NonNull
  public final TextView fileDescription;

  @NonNull
  public final AppCompatImageView fileImage;

  @NonNull
  public final AppCompatImageView imageErrorMessageView;

  @NonNull
  public final AppCompatImageView ivBooleanField;

  @NonNull
  public final AppCompatImageView ivBooleanFieldMark;

  @NonNull
  public final AppCompatImageView spinnerImage;

  @NonNull
  public final Spinner spinnerView;

  @NonNull
  public final LinearLayoutCompat textInputErrorMessageContainer;

  @NonNull
  public final TextView textInputErrorMessageView;

  @NonNull
  public final TextInputLayout textInputLayout;

  @NonNull
  public final ShadowConstraintLayout textInputOutline;

  @NonNull
  public final AppCompatTextView tvBooleanField;

  /**
   * Private and called only from bind after all fourteen lookups succeed, so no argument reaching
   * it is null.
   */
  private RecyclerFormFieldItemMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout booleanContainer, @NonNull EditText editTextField,
      @NonNull TextView fileDescription, @NonNull AppCompatImageView fileImage,
      @NonNull AppCompatImageView imageErrorMessageView, @NonNull AppCompatImageView ivBooleanField,
      @NonNull AppCompatImageView ivBooleanFieldMark, @NonNull AppCompatImageView spinnerImage,
      @NonNull Spinner spinnerView, @NonNull LinearLayoutCompat textInputErrorMessageContainer,
      @NonNull TextView textInputErrorMessageView, @NonNull TextInputLayout textInputLayout,
      @NonNull ShadowConstraintLayout textInputOutline, @NonNull AppCompatTextView tvBooleanField) {
    this.rootView = rootView;
    this.booleanContainer = booleanContainer;
    this.editTextField = editTextField;
    this.fileDescription = fileDescription;
    this.fileImage = fileImage;
    this.imageErrorMessageView = imageErrorMessageView;
    this.ivBooleanField = ivBooleanField;
    this.ivBooleanFieldMark = ivBooleanFieldMark;
    this.spinnerImage = spinnerImage;
    this.spinnerView = spinnerView;
    this.textInputErrorMessageContainer = textInputErrorMessageContainer;
    this.textInputErrorMessageView = textInputErrorMessageView;
    this.textInputLayout = textInputLayout;
    this.textInputOutline = textInputOutline;
    this.tvBooleanField = tvBooleanField;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerFormFieldItemMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the caller must add the returned root to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerFormFieldItemMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false so the inflater returns this layout's root and not the parent; parent
    // only contributes layout params here.
    View root = inflater.inflate(R.layout.recycler_form_field_item_main, parent, false);
    // Attaching is done by hand only on request; a null parent with attachToParent true throws a
    // NullPointerException in addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerFormFieldItemMainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every step writes its ID to id before searching, so when a lookup returns null and breaks
    // out, id identifies the missing view. The first absent view in this order is reported: with
    // spinnerView and tvBooleanField both missing, spinnerView is named.
    missingId: {
      id = R.id.boolean_container;
      ConstraintLayout booleanContainer = ViewBindings.findChildViewById(rootView, id);
      if (booleanContainer == null) {
        break missingId;
      }

      id = R.id.editTextField;
      EditText editTextField = ViewBindings.findChildViewById(rootView, id);
      if (editTextField == null) {
        break missingId;
      }

      id = R.id.file_description;
      TextView fileDescription = ViewBindings.findChildViewById(rootView, id);
      if (fileDescription == null) {
        break missingId;
      }

      id = R.id.file_image;
      AppCompatImageView fileImage = ViewBindings.findChildViewById(rootView, id);
      if (fileImage == null) {
        break missingId;
      }

      // The error image, container and text are all required, even for a field that never shows an
      // error, because any one missing makes bind throw.
      id = R.id.imageErrorMessageView;
      AppCompatImageView imageErrorMessageView = ViewBindings.findChildViewById(rootView, id);
      if (imageErrorMessageView == null) {
        break missingId;
      }

      id = R.id.ivBooleanField;
      AppCompatImageView ivBooleanField = ViewBindings.findChildViewById(rootView, id);
      if (ivBooleanField == null) {
        break missingId;
      }

      id = R.id.ivBooleanFieldMark;
      AppCompatImageView ivBooleanFieldMark = ViewBindings.findChildViewById(rootView, id);
      if (ivBooleanFieldMark == null) {
        break missingId;
      }

      id = R.id.spinnerImage;
      AppCompatImageView spinnerImage = ViewBindings.findChildViewById(rootView, id);
      if (spinnerImage == null) {
        break missingId;
      }

      id = R.id.spinnerView;
      Spinner spinnerView = ViewBindings.findChildViewById(rootView, id);
      if (spinnerView == null) {
        break missingId;
      }

      id = R.id.textInputErrorMessageContainer;
      LinearLayoutCompat textInputErrorMessageContainer = ViewBindings.findChildViewById(rootView, id);
      if (textInputErrorMessageContainer == null) {
        break missingId;
      }

      id = R.id.textInputErrorMessageView;
      TextView textInputErrorMessageView = ViewBindings.findChildViewById(rootView, id);
      if (textInputErrorMessageView == null) {
        break missingId;
      }

      id = R.id.textInputLayout;
      TextInputLayout textInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayout == null) {
        break missingId;
      }

      id = R.id.textInputOutline;
      // The found view is cast to ShadowConstraintLayout on assignment, so the layout must declare
      // this ID with that class, or bind throws ClassCastException here rather than the missing-ID
      // error.
      ShadowConstraintLayout textInputOutline = ViewBindings.findChildViewById(rootView, id);
      if (textInputOutline == null) {
        break missingId;
      }

      id = R.id.tvBooleanField;
      AppCompatTextView tvBooleanField = ViewBindings.findChildViewById(rootView, id);
      if (tvBooleanField == null) {
        break missingId;
      }

      // The root cast comes last, so a root that is not a ConstraintLayout fails with
      // ClassCastException only after every child has been found.
      return new RecyclerFormFieldItemMainBinding((ConstraintLayout) rootView, booleanContainer,
          editTextField, fileDescription, fileImage, imageErrorMessageView, ivBooleanField,
          ivBooleanFieldMark, spinnerImage, spinnerView, textInputErrorMessageContainer,
          textInputErrorMessageView, textInputLayout, textInputOutline, tvBooleanField);
    }
    // Reached only by a break; the numeric id is resolved to its resource name so the message
    // names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
