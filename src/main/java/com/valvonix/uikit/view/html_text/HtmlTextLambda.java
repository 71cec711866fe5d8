/*
 * A single Function1 that dispatches on kind to one of six targets and passes each the same text
 * and callback. Kind 0 treats the argument as a TextView and hands it to the HtmlText lambda.
 * Kinds 1 to 4, and any other value, treat the argument as an HttpRequestBuilder and forward to
 * Ktor builder functions.
 */
package com.valvonix.uikit.view.html_text;

import android.widget.TextView;

import io.ktor.client.plugins.sse.BuildersKt;
import io.ktor.client.request.HttpRequestBuilder;

import kotlin.jvm.functions.Function1;

public final class HtmlTextLambda implements Function1 {
    /**
     * kind is fixed at construction and chooses the branch in invoke. Values outside 0 to 4 reach
     * the final call.
     */
    public final int kind;
    public final String text;
    public final Function1 callback;

    public HtmlTextLambda(int kind, String text, Function1 callback) {
        this.kind = kind;
        this.text = text;
        this.callback = callback;
    }

    /**
     * This two-argument form always selects kind 0, the TextView branch.
     */
    public HtmlTextLambda(Function1 callback, String text) {
        this.kind = 0;
        this.callback = callback;
        this.text = text;
    }

    @Override
    public final Object invoke(Object argument) {
        // An argument of the wrong type for the chosen kind fails with ClassCastException at the
        // cast, before the target runs.
        switch (this.kind) {
            case 0: {
                String text = this.text;
                TextView textView = (TextView) argument;
                return HtmlTextKt.HtmlText$lambda$0(this.callback, text, textView);
            }
            case 1: {
                Function1 callback = this.callback;
                HttpRequestBuilder httpRequestBuilder = (HttpRequestBuilder) argument;
                return BuildersKt.a(this.text, callback, httpRequestBuilder);
            }
            case 2: {
                Function1 callback = this.callback;
                HttpRequestBuilder httpRequestBuilder = (HttpRequestBuilder) argument;
                return BuildersKt.k(this.text, callback, httpRequestBuilder);
            }
            case 3: {
                Function1 callback = this.callback;
                HttpRequestBuilder httpRequestBuilder = (HttpRequestBuilder) argument;
                return io.ktor.client.plugins.websocket.BuildersKt.i(this.text, callback, httpRequestBuilder);
            }
            case 4: {
                Function1 callback = this.callback;
                HttpRequestBuilder httpRequestBuilder = (HttpRequestBuilder) argument;
                return io.ktor.client.plugins.websocket.BuildersKt.c(this.text, callback, httpRequestBuilder);
            }
        }
        // Any kind not matched above goes to the websocket BuildersKt.n.
        Function1 callback = this.callback;
        HttpRequestBuilder httpRequestBuilder = (HttpRequestBuilder) argument;
        return io.ktor.client.plugins.websocket.BuildersKt.n(this.text, callback, httpRequestBuilder);
    }
}
