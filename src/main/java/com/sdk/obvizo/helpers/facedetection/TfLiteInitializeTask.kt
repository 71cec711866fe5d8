/*
 * Wraps TF Lite runtime setup as a no-argument function that returns the initialization Task, for
 * callers that expect a lambda.
 */
package com.sdk.obvizo.helpers.facedetection

import android.content.Context
import com.google.android.gms.tasks.Task
import com.google.android.gms.tflite.client.TfLiteInitializationOptions
import com.google.android.gms.tflite.java.TfLite

private class TfLiteInitializeTask(private val context: Context) : () -> Task<Void> {
    /**
     * Each call starts another initialization with default options; no result is kept.
     */
    override fun invoke(): Task<Void> {
        // Initialize TF Lite.
        return TfLite.initialize(context, TfLiteInitializationOptions.builder().build())
    }
}
