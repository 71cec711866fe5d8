// Stand-in for play-services-tflite-client's com.google.android.gms.tflite.client.TfLiteInitializationOptions
// (not served): options for TfLite.initialize; the code uses only the defaults.
package com.google.android.gms.tflite.client;

public class TfLiteInitializationOptions {
    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        public TfLiteInitializationOptions build() {
            return new TfLiteInitializationOptions();
        }
    }
}
