/*
 * Holds typed references to the three views of the card_welcome_main layout, whose root is a
 * FrameLayout. inflate builds the tree, and bind checks each child by ID before constructing the
 * binding.
 */
package com.sdk.getidlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sdk.getidlib.R;

public final class CardWelcomeMainBinding implements ViewBinding {
    @NonNull
    public final AppCompatTextView welcomeCardDescription;
    @NonNull
    public final AppCompatImageView welcomeCardIcon;
    @NonNull
    public final AppCompatTextView welcomeCardTitle;
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public static CardWelcomeMainBinding bind(@NonNull View view) {
        // i carries the ID of the current lookup so the exception below can name whichever view is
        // missing.
        int i = R.id.welcomeCardDescription;
        AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, i);
        if (appCompatTextView != null) {
            i = R.id.welcomeCardIcon;
            AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, i);
            if (appCompatImageView != null) {
                i = R.id.welcomeCardTitle;
                AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewBindings.findChildViewById(view, i);
                if (appCompatTextView2 != null) {
                    // The root is cast to FrameLayout only after all three lookups succeed; any
                    // other root type throws ClassCastException.
                    return new CardWelcomeMainBinding((FrameLayout) view, appCompatTextView, appCompatImageView, appCompatTextView2);
                }
            }
        }
        // Thrown on the first null lookup; if the description is found but the icon is not, the
        // message names the welcomeCardIcon ID.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static CardWelcomeMainBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // No parent and no attach, so the returned root is not yet in any hierarchy.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static CardWelcomeMainBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Inflated unattached so the parent only supplies layout parameters. Attaching is left to
        // the check below, which needs a non-null viewGroup when z is true.
        View root = layoutInflater.inflate(R.layout.card_welcome_main, viewGroup, false);
        if (z) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @Override // androidx.viewbinding.ViewBinding
    public FrameLayout getRoot() {
        return this.rootView;
    }

    private CardWelcomeMainBinding(@NonNull FrameLayout frameLayout, @NonNull AppCompatTextView appCompatTextView, @NonNull AppCompatImageView appCompatImageView, @NonNull AppCompatTextView appCompatTextView2) {
        this.rootView = frameLayout;
        this.welcomeCardDescription = appCompatTextView;
        this.welcomeCardIcon = appCompatImageView;
        this.welcomeCardTitle = appCompatTextView2;
    }
}
