/*
 * Holds typed references to the two rotation buttons of the control_rotate_rectangle layout. The
 * inflate methods build the tree and end in bind, which looks up both buttons by ID before
 * building the binding.
 */
package com.sdk.getidlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sdk.getidlib.R;

public final class ControlRotateRectangleBinding implements ViewBinding {
    @NonNull
    public final AppCompatImageButton btnRectLandscape;
    @NonNull
    public final AppCompatImageButton btnRectPortrait;
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Called only from bind after both lookups succeed. The landscape button comes before the
     * portrait one, and swapping the arguments would swap the fields.
     */
    private ControlRotateRectangleBinding(@NonNull ConstraintLayout constraintLayout, @NonNull AppCompatImageButton appCompatImageButton, @NonNull AppCompatImageButton appCompatImageButton2) {
        this.rootView = constraintLayout;
        this.btnRectLandscape = appCompatImageButton;
        this.btnRectPortrait = appCompatImageButton2;
    }

    @NonNull
    public static ControlRotateRectangleBinding bind(@NonNull View view) {
        // i holds the ID being looked up so a failure names the right view.
        int i = R.id.btnRectLandscape;
        AppCompatImageButton appCompatImageButton = (AppCompatImageButton) ViewBindings.findChildViewById(view, i);
        if (appCompatImageButton != null) {
            i = R.id.btnRectPortrait;
            AppCompatImageButton appCompatImageButton2 = (AppCompatImageButton) ViewBindings.findChildViewById(view, i);
            if (appCompatImageButton2 != null) {
                // The root cast to ConstraintLayout runs only once both buttons are found.
                return new ControlRotateRectangleBinding((ConstraintLayout) view, appCompatImageButton, appCompatImageButton2);
            }
        }
        // Thrown on the first missing button; a layout with only the landscape button yields a
        // message naming the btnRectPortrait ID.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static ControlRotateRectangleBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ControlRotateRectangleBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Inflated unattached so viewGroup only supplies layout parameters; when z is true,
        // viewGroup must be non-null for the addView below.
        View root = layoutInflater.inflate(R.layout.control_rotate_rectangle, viewGroup, false);
        if (z) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
