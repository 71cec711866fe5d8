/*
 * Lets a single View.OnClickListener class stand in for two static click handlers of
 * GenericFullScreenError. The action, error view and selector captured at construction decide, on
 * each click, which handler receives all three plus the clicked View.
 */
package app.getid.ui;

import android.view.View;

import com.sdk.obvizo.ui.common.GenericFullScreenError;

import kotlin.jvm.functions.Function0;

// Forwards a click to one of the error screen's button handlers, chosen by selector.
public final class GenericErrorClickListener implements View.OnClickListener {
    public final Function0 action;
    public final GenericFullScreenError errorView;
    public final int selector;

    public GenericErrorClickListener(Function0 function0, GenericFullScreenError genericFullScreenError, int selector) {
        this.selector = selector;
        this.action = function0;
        this.errorView = genericFullScreenError;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Only selector 0 routes to b. Every other value, negatives included, falls to a, and the
        // same three arguments are passed either way.
        switch (this.selector) {
            case 0:
                GenericFullScreenError.b(this.action, this.errorView, view);
                return;
            default:
                GenericFullScreenError.a(this.action, this.errorView, view);
                return;
        }
    }
}
