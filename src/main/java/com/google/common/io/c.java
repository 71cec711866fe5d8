/*
 * Supplies a FileAttribute for the temp-file creator from one stored object, whose meaning depends
 * on the int mode set at construction.
 */
package com.google.common.io;

import java.io.IOException;
import java.nio.file.attribute.FileAttribute;

public final class c implements TempFileCreator.JavaNioCreator.PermissionSupplier {
    public final int a;
    public final Object b;

    public c(Object obj, int i) {
        this.a = i;
        this.b = obj;
    }

    @Override // com.google.common.io.TempFileCreator.JavaNioCreator.PermissionSupplier
    public final FileAttribute get() {
        // Mode 0 treats b as a FileAttribute and any other mode treats it as an IOException, so a
        // mismatched pair fails with ClassCastException here, not at construction.
        switch (this.a) {
            case 0:
                return TempFileCreator.JavaNioCreator.e((FileAttribute) this.b);
            default:
                return TempFileCreator.JavaNioCreator.g((IOException) this.b);
        }
    }
}
