/*
 * Static helpers for a SubtitleParser: one parses a whole byte array into a caller's output, and
 * one parses a slice and gathers every emitted CuesWithTiming into a Subtitle.
 */
package androidx.media3.extractor.text;

import androidx.media3.common.util.Consumer;

import com.google.common.collect.ImmutableList;

import j$.util.Objects;

public abstract class b_2 {
    public static void a(SubtitleParser subtitleParser, byte[] data, SubtitleParser.OutputOptions outputOptions, Consumer output) {
        // Parses from offset 0 through data.length, passing the caller's options and consumer
        // through unchanged.
        subtitleParser.parse(data, 0, data.length, outputOptions, output);
    }

    public static Subtitle b(SubtitleParser subtitleParser, byte[] data, int offset, int length) {
        ImmutableList.Builder<CuesWithTiming> cuesWithTiming = ImmutableList.builder();
        SubtitleParser.OutputOptions outputOptions = SubtitleParser.OutputOptions.a();
        Objects.requireNonNull(cuesWithTiming);
        // The builder is wrapped as the parser's output before parse runs, and built only after
        // parse returns, so every cue emitted during the call ends up in the returned Subtitle.
        androidx.activity.compose.b_2 updateBuilder = new androidx.activity.compose.b_2(cuesWithTiming, 9);
        subtitleParser.parse(data, offset, length, outputOptions, updateBuilder);
        return new CuesWithTimingSubtitle(cuesWithTiming.build());
    }

    public static void c(SubtitleParser subtitleParser) {
    }
}
