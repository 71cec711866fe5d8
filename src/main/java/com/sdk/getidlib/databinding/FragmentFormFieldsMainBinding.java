/*
 * Holds typed references to the views of the form-fields screen, so callers need no per-view
 * lookups. Callers either use inflate, which builds the tree from
 * R.layout.fragment_form_fields_main and then binds it, or call bind on a tree they already have.
 * bind looks up each required view under the root in a fixed order and stops at the first one that
 * is absent. The root itself also serves as formContainer. Every field is final and points into
 * the one view tree that getRoot returns.
 */
package com.sdk.getidlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sdk.getidlib.R;

/**
 * The constructor is private, so instances come only from bind; fields are never reassigned, so a
 * binding stays tied to the tree it was built from.
 */
public final class FragmentFormFieldsMainBinding implements ViewBinding {
  /**
   * This is the same object as formContainer. It is kept private and exposed through getRoot, as
   * the ViewBinding interface requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnAccept;

  @NonNull
  public final ConstraintLayout editFieldsContainer;

  @NonNull
  public final ConstraintLayout formContainer;

  @NonNull
  public final NestedScrollView nestedScr;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView tvPageSubtitle;

  @NonNull
  public final AppCompatTextView tvPageSubtitle2;

  @NonNull
  public final AppCompatTextView tvPageTitle;

  @NonNull
  public final View vToolbarPadding;

  /**
   * Stores the references exactly as bind resolved them and checks nothing itself, so the non-null
   * guarantee rests on bind.
   */
  private FragmentFormFieldsMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnAccept, @NonNull ConstraintLayout editFieldsContainer,
      @NonNull ConstraintLayout formContainer, @NonNull NestedScrollView nestedScr,
      @NonNull RecyclerView recyclerView, @NonNull AppCompatTextView tvPageSubtitle,
      @NonNull AppCompatTextView tvPageSubtitle2, @NonNull AppCompatTextView tvPageTitle,
      @NonNull View vToolbarPadding) {
    this.rootView = rootView;
    this.btnAccept = btnAccept;
    this.editFieldsContainer = editFieldsContainer;
    this.formContainer = formContainer;
    this.nestedScr = nestedScr;
    this.recyclerView = recyclerView;
    this.tvPageSubtitle = tvPageSubtitle;
    this.tvPageSubtitle2 = tvPageSubtitle2;
    this.tvPageTitle = tvPageTitle;
    this.vToolbarPadding = vToolbarPadding;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFormFieldsMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFormFieldsMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater derive the root's layout params from parent,
    // while attachment is left to the explicit addView below.
    View root = inflater.inflate(R.layout.fragment_form_fields_main, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFormFieldsMainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A lookup that finds nothing leaves this labelled block with id still set to the ID that
    // failed, which skips the return.
    missingId: {
      id = R.id.btn_accept;
      // findChildViewById searches the views under rootView rather than rootView itself, so a
      // match nested below a direct child is also found.
      AppCompatButton btnAccept = ViewBindings.findChildViewById(rootView, id);
      if (btnAccept == null) {
        break missingId;
      }

      id = R.id.editFieldsContainer;
      ConstraintLayout editFieldsContainer = ViewBindings.findChildViewById(rootView, id);
      if (editFieldsContainer == null) {
        break missingId;
      }

      // The root stands in for formContainer and is not looked up, so id is not updated here. A
      // root that is not a ConstraintLayout makes this cast throw ClassCastException instead of
      // the missing-view error.
      ConstraintLayout formContainer = (ConstraintLayout) rootView;

      id = R.id.nestedScr;
      NestedScrollView nestedScr = ViewBindings.findChildViewById(rootView, id);
      if (nestedScr == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_pageSubtitle;
      AppCompatTextView tvPageSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPageSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_pageSubtitle_2;
      AppCompatTextView tvPageSubtitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvPageSubtitle2 == null) {
        break missingId;
      }

      id = R.id.tv_pageTitle;
      AppCompatTextView tvPageTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPageTitle == null) {
        break missingId;
      }

      id = R.id.v_toolbarPadding;
      View vToolbarPadding = ViewBindings.findChildViewById(rootView, id);
      if (vToolbarPadding == null) {
        break missingId;
      }

      return new FragmentFormFieldsMainBinding((ConstraintLayout) rootView, btnAccept,
          editFieldsContainer, formContainer, nestedScr, recyclerView, tvPageSubtitle,
          tvPageSubtitle2, tvPageTitle, vToolbarPadding);
    }
    // For example, if btn_accept is found but editFieldsContainer is not, id holds
    // R.id.editFieldsContainer. Its full resource name (package, type and entry) then goes into
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
