/*
 * Holds typed references to the views of the bottom_sheet layout. inflate builds the tree and
 * hands its root to bind, which checks each required child in a fixed order and builds the binding
 * only when all eight are present; getRoot returns the root.
 */
package com.sdk.getidlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sdk.getidlib.R;

public final class BottomSheetBinding implements ViewBinding {
    @NonNull
    public final AppCompatButton buttonScanDocument;
    @NonNull
    public final ConstraintLayout clActionButtonContainer;
    @NonNull
    public final TextView nfcModalDescription;
    @NonNull
    public final ImageView nfcModalImage;
    @NonNull
    public final ImageView nfcModalImageError;
    @NonNull
    public final ImageView nfcModalImageSuccess;
    @NonNull
    public final ImageView nfcModalNotch;
    @NonNull
    public final TextView nfcModalTitle;
    /**
     * The view passed to bind, cast to ConstraintLayout; getRoot returns it.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public static BottomSheetBinding bind(@NonNull View view) {
        // i tracks the ID being looked up, so a failure can name the missing view.
        int i = R.id.buttonScanDocument;
        AppCompatButton appCompatButton = (AppCompatButton) ViewBindings.findChildViewById(view, i);
        if (appCompatButton != null) {
            i = R.id.cl_actionButtonContainer;
            // The action-button container is a child found by ID, distinct from the root
            // constraint layout.
            ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, i);
            if (constraintLayout != null) {
                i = R.id.nfc_modal_description;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
                if (textView != null) {
                    i = R.id.nfc_modal_image;
                    ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
                    if (imageView != null) {
                        i = R.id.nfc_modal_image_error;
                        ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, i);
                        if (imageView2 != null) {
                            i = R.id.nfc_modal_image_success;
                            ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(view, i);
                            if (imageView3 != null) {
                                i = R.id.nfc_modal_notch;
                                ImageView imageView4 = (ImageView) ViewBindings.findChildViewById(view, i);
                                if (imageView4 != null) {
                                    i = R.id.nfc_modal_title;
                                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i);
                                    if (textView2 != null) {
                                        // The root cast happens only after every lookup succeeds;
                                        // a root that is not a ConstraintLayout then fails with
                                        // ClassCastException.
                                        return new BottomSheetBinding((ConstraintLayout) view, appCompatButton, constraintLayout, textView, imageView, imageView2, imageView3, imageView4, textView2);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when a lookup returns null. The message names the resource of the ID in i; for
        // example, it names nfc_modal_image if the button, container and description were found
        // but the image was not.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static BottomSheetBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflates with no parent and does not attach, so the caller must add the root to a
        // hierarchy.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static BottomSheetBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // attachToRoot is false so the parent only supplies layout parameters; attaching is done
        // explicitly below.
        View root = layoutInflater.inflate(R.layout.bottom_sheet, viewGroup, false);
        // A true z requires a non-null viewGroup, since addView is called on it.
        if (z) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Reached only from bind, so every argument is non-null. Arguments are positional: the four
     * ImageViews go to image, error, success and notch in that order.
     */
    private BottomSheetBinding(@NonNull ConstraintLayout constraintLayout, @NonNull AppCompatButton appCompatButton, @NonNull ConstraintLayout constraintLayout2, @NonNull TextView textView, @NonNull ImageView imageView, @NonNull ImageView imageView2, @NonNull ImageView imageView3, @NonNull ImageView imageView4, @NonNull TextView textView2) {
        this.rootView = constraintLayout;
        this.buttonScanDocument = appCompatButton;
        this.clActionButtonContainer = constraintLayout2;
        this.nfcModalDescription = textView;
        this.nfcModalImage = imageView;
        this.nfcModalImageError = imageView2;
        this.nfcModalImageSuccess = imageView3;
        this.nfcModalNotch = imageView4;
        this.nfcModalTitle = textView2;
    }
}
