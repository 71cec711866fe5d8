// Stand-in for play-services-tflite-java's com.google.android.gms.tflite.java.TfLite (not served): it loads the
// TFLite runtime that Google Play services ships. There is no such system runtime here, so initialize reports a
// failed Task, as the real call does on a device without it.
package com.google.android.gms.tflite.java;

import android.content.Context;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.gms.tflite.client.TfLiteInitializationOptions;

public final class TfLite {
    private TfLite() {
    }

    public static Task<Void> initialize(Context context, TfLiteInitializationOptions options) {
        return Tasks.forException(new IllegalStateException("No TensorFlow Lite runtime in Google Play services"));
    }
}
