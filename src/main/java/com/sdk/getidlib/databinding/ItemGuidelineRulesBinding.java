/*
 * Binds the guideline rule row layout to typed fields. inflate builds the view tree and passes it
 * to bind, which looks up the single text view by id and throws straight away if it is missing.
 * The root is held as a ConstraintLayout, so the cast in bind throws if the layout's root is any
 * other type.
 */
package com.sdk.getidlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.sdk.getidlib.R;

/**
 * Views of R.layout.item_guideline_rules: one guideline rule row.
 */
public final class ItemGuidelineRulesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvGuidelineRule;

  /**
   * The constructor is private, so instances come only from bind, after the lookup has succeeded.
   */
  private ItemGuidelineRulesBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView tvGuidelineRule) {
    this.rootView = rootView;
    this.tvGuidelineRule = tvGuidelineRule;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGuidelineRulesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGuidelineRulesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false and adds the root afterwards when asked. This means a
    // null parent works only when attachToParent is false; with true, parent.addView throws.
    View root = inflater.inflate(R.layout.item_guideline_rules, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGuidelineRulesBinding bind(@NonNull View rootView) {
    int id;
    // A labelled block: a failed lookup breaks out of it while id still holds the id being
    // searched, so the error below names that view.
    missingId: {
      id = R.id.tvGuidelineRule;
      AppCompatTextView tvGuidelineRule = ViewBindings.findChildViewById(rootView, id);
      if (tvGuidelineRule == null) {
        break missingId;
      }
      return new ItemGuidelineRulesBinding((ConstraintLayout) rootView, tvGuidelineRule);
    }
    // Reached only through the break. getResourceName turns the numeric id into its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
