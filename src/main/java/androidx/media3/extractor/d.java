/*
 * Wraps one of six static metadata tests in a Guava Predicate, so any of them can be passed where
 * a Predicate is expected. The index given to the constructor fixes the test: 0 and 1 take ID3
 * comment and internal frames, 2 takes a text information frame, and 3 and above take MDTA
 * metadata entries.
 */
package androidx.media3.extractor;

import androidx.media3.container.MdtaMetadataEntry;
import androidx.media3.extractor.metadata.id3.CommentFrame;
import androidx.media3.extractor.metadata.id3.InternalFrame;
import androidx.media3.extractor.metadata.id3.TextInformationFrame;
import androidx.media3.extractor.mp3.Mp3Extractor;
import androidx.media3.extractor.mp4.Mp4Extractor;

import com.google.common.base.Predicate;

public final class d implements Predicate {
    // Selects which predicate the call is forwarded to.
    public final int a;

    @Override // com.google.common.base.Predicate
    public final boolean apply(Object obj) {
        // Each case casts obj to its target's parameter type, so the object must match the index
        // or a ClassCastException is thrown. Index 5, and any value not listed, reaches the
        // default; for example, a of 9 calls Mp4Extractor.e.
        switch (this.a) {
            case 0:
                return GaplessInfoHolder.a((CommentFrame) obj);
            case 1:
                return GaplessInfoHolder.b((InternalFrame) obj);
            case 2:
                return Mp3Extractor.a((TextInformationFrame) obj);
            case 3:
                return Mp4Extractor.f((MdtaMetadataEntry) obj);
            case 4:
                return Mp4Extractor.b((MdtaMetadataEntry) obj);
            default:
                return Mp4Extractor.e((MdtaMetadataEntry) obj);
        }
    }

    public d(int i) {
        this.a = i;
    }
}
