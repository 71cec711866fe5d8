/*
 * Holds typed references to the views of the activity_getid layout. The inflate methods build the
 * view tree and pass its root to bind. bind looks up every required child by ID in a fixed order
 * and calls the private constructor only when all are found; getRoot then returns the root. Three
 * nested sections are wrapped in their own binding objects, and a missing view makes bind throw
 * instead of returning a partial binding.
 */
package com.sdk.getidlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.sdk.getidlib.R;

public final class ActivityGetidBinding implements ViewBinding {
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final LayoutErrorScreenBinding errorScreen;
    @NonNull
    public final FrameLayout fragmentPermission;
    @NonNull
    public final FrameLayout fullScreenErrorContainer;
    @NonNull
    public final AppCompatImageButton ibBackButton;
    @NonNull
    public final AppCompatImageView ivLogoImageView;
    /**
     * Wrapped the same way as errorScreen, from a plain View found by ID.
     */
    @NonNull
    public final LayoutCriticalErrorBinding lCriticalError;
    @NonNull
    public final LayoutLoadingErrorBinding lLoadingError;
    @NonNull
    public final View loadingClickBlockingOverlay;
    @NonNull
    public final LottieAnimationView progressBar;
    /**
     * The view given to bind, cast to ConstraintLayout and returned by getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;
    /**
     * Same object as rootView, since bind passes the root for both constructor parameters.
     */
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final LayoutLoadingDataBinding sendingDataView;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final View toolbarLeftRoundedCorner;
    @NonNull
    public final View toolbarRightRoundedCorner;
    @NonNull
    public final TextView tvToolbarTitle;

    /**
     * Only bind calls this, after every lookup has returned non-null, so each field holds a real
     * view. Arguments are positional and must follow the order of the fields they fill.
     */
    private ActivityGetidBinding(@NonNull ConstraintLayout constraintLayout, @NonNull FrameLayout frameLayout, @NonNull LayoutErrorScreenBinding layoutErrorScreenBinding, @NonNull FrameLayout frameLayout2, @NonNull FrameLayout frameLayout3, @NonNull AppCompatImageButton appCompatImageButton, @NonNull AppCompatImageView appCompatImageView, @NonNull LayoutCriticalErrorBinding layoutCriticalErrorBinding, @NonNull LayoutLoadingErrorBinding layoutLoadingErrorBinding, @NonNull View view, @NonNull LottieAnimationView lottieAnimationView, @NonNull ConstraintLayout constraintLayout2, @NonNull LayoutLoadingDataBinding layoutLoadingDataBinding, @NonNull Toolbar toolbar, @NonNull View view2, @NonNull View view3, @NonNull TextView textView) {
        this.rootView = constraintLayout;
        this.container = frameLayout;
        this.errorScreen = layoutErrorScreenBinding;
        this.fragmentPermission = frameLayout2;
        this.fullScreenErrorContainer = frameLayout3;
        this.ibBackButton = appCompatImageButton;
        this.ivLogoImageView = appCompatImageView;
        this.lCriticalError = layoutCriticalErrorBinding;
        this.lLoadingError = layoutLoadingErrorBinding;
        this.loadingClickBlockingOverlay = view;
        this.progressBar = lottieAnimationView;
        this.rootLayout = constraintLayout2;
        this.sendingDataView = layoutLoadingDataBinding;
        this.toolbar = toolbar;
        this.toolbarLeftRoundedCorner = view2;
        this.toolbarRightRoundedCorner = view3;
        this.tvToolbarTitle = textView;
    }

    @NonNull
    public static ActivityGetidBinding bind(@NonNull View view) {
        // i always holds the ID of the lookup in progress, so when one fails the throw below can
        // name the exact missing view.
        int i = R.id.container;
        // A null result ends the chain at once; the nested ifs mean later lookups run only after
        // every earlier one succeeded.
        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, i);
        if (frameLayout != null) {
            i = R.id.errorScreen;
            // The nested section is looked up as a plain View and only then wrapped by its
            // binding's bind.
            View errorScreenView = ViewBindings.findChildViewById(view, i);
            if (errorScreenView != null) {
                LayoutErrorScreenBinding errorScreenBinding = LayoutErrorScreenBinding.bind(errorScreenView);
                i = R.id.fragment_permission;
                FrameLayout frameLayout2 = (FrameLayout) ViewBindings.findChildViewById(view, i);
                if (frameLayout2 != null) {
                    i = R.id.fullScreenErrorContainer;
                    FrameLayout frameLayout3 = (FrameLayout) ViewBindings.findChildViewById(view, i);
                    if (frameLayout3 != null) {
                        i = R.id.ib_backButton;
                        AppCompatImageButton appCompatImageButton = (AppCompatImageButton) ViewBindings.findChildViewById(view, i);
                        if (appCompatImageButton != null) {
                            i = R.id.iv_logoImageView;
                            AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, i);
                            if (appCompatImageView != null) {
                                i = R.id.lCriticalError;
                                View criticalErrorView = ViewBindings.findChildViewById(view, i);
                                if (criticalErrorView != null) {
                                    LayoutCriticalErrorBinding criticalErrorBinding = LayoutCriticalErrorBinding.bind(criticalErrorView);
                                    i = R.id.lLoadingError;
                                    View loadingErrorView = ViewBindings.findChildViewById(view, i);
                                    if (loadingErrorView != null) {
                                        // Each nested bind runs as soon as its view is found,
                                        // before the remaining lookups in this method.
                                        LayoutLoadingErrorBinding loadingErrorBinding = LayoutLoadingErrorBinding.bind(loadingErrorView);
                                        i = R.id.loadingClickBlockingOverlay;
                                        View overlayView = ViewBindings.findChildViewById(view, i);
                                        if (overlayView != null) {
                                            i = R.id.progressBar;
                                            LottieAnimationView lottieAnimationView = (LottieAnimationView) ViewBindings.findChildViewById(view, i);
                                            if (lottieAnimationView != null) {
                                                // The root itself is cast here, midway through the
                                                // chain. A root that is not a ConstraintLayout
                                                // throws ClassCastException rather than the
                                                // missing-view NullPointerException.
                                                ConstraintLayout constraintLayout = (ConstraintLayout) view;
                                                i = R.id.sendingDataView;
                                                View sendingDataView = ViewBindings.findChildViewById(view, i);
                                                if (sendingDataView != null) {
                                                    LayoutLoadingDataBinding sendingDataBinding = LayoutLoadingDataBinding.bind(sendingDataView);
                                                    i = R.id.toolbar;
                                                    Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(view, i);
                                                    if (toolbar != null) {
                                                        i = R.id.toolbarLeftRoundedCorner;
                                                        View leftCornerView = ViewBindings.findChildViewById(view, i);
                                                        if (leftCornerView != null) {
                                                            i = R.id.toolbarRightRoundedCorner;
                                                            View rightCornerView = ViewBindings.findChildViewById(view, i);
                                                            if (rightCornerView != null) {
                                                                i = R.id.tv_toolbarTitle;
                                                                TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
                                                                if (textView != null) {
                                                                    // The single cast root fills both the rootView and
                                                                    // rootLayout parameters.
                                                                    return new ActivityGetidBinding(constraintLayout, frameLayout, errorScreenBinding, frameLayout2, frameLayout3, appCompatImageButton, appCompatImageView, criticalErrorBinding, loadingErrorBinding, overlayView, lottieAnimationView, constraintLayout, sendingDataBinding, toolbar, leftCornerView, rightCornerView, textView);
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null. The message adds the resource name of the
        // ID left in i; for example, it names the toolbar ID if every view before it was found but
        // the toolbar was not.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static ActivityGetidBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // No parent and no attach, so the root's own layout parameters are not resolved against a
        // parent, and the caller must add the root to a hierarchy.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ActivityGetidBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Inflating with attachToRoot false lets viewGroup supply layout parameters while
        // attaching stays under this method's control.
        View root = layoutInflater.inflate(R.layout.activity_getid, viewGroup, false);
        // When z is true, viewGroup must be non-null or addView throws NullPointerException. The
        // root is added before bind runs, but bind reads only the root's own subtree.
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
