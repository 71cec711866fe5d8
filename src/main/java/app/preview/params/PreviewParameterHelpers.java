/*
 * Static helpers over a PreviewParameterProvider. getCount counts the provider's values sequence,
 * and getValueAt returns whatever valueAt gives for the index.
 */
package app.preview.params;

import androidx.compose.ui.tooling.preview.PreviewParameterProvider;

import kotlin.sequences.SequencesKt;

public abstract class PreviewParameterHelpers {
    public static String valueAt(PreviewParameterProvider previewParameterProvider, int i2) {
        return null;
    }

    public static int countValues(PreviewParameterProvider previewParameterProvider) {
        int i2;
        // SequencesKt.count walks the whole sequence, so the values are iterated once per call,
        // and an endless sequence never returns.
        i2 = SequencesKt.count(previewParameterProvider.getValues());
        return i2;
    }

    public static int getCount(PreviewParameterProvider previewParameterProvider) {
        return PreviewParameterHelpers.countValues(previewParameterProvider);
    }

    public static String getValueAt(PreviewParameterProvider previewParameterProvider, int i2) {
        return PreviewParameterHelpers.valueAt(previewParameterProvider, i2);
    }
}
