/*
 * Supplies a FileAttribute to the temp-file creator. It picks one of three static JavaNioCreator
 * factories using the int fixed at construction.
 */
package com.google.common.io;

import java.nio.file.attribute.FileAttribute;

public final class b_2 implements TempFileCreator.JavaNioCreator.PermissionSupplier {

    public final int a;

    public b_2(int i) {
        this.a = i;
    }

    @Override // com.google.common.io.TempFileCreator.JavaNioCreator.PermissionSupplier
    public final FileAttribute get() {
        // Codes 0 and 1 select fixed factories, and every other value, negative ones included,
        // falls to the default branch.
        switch (this.a) {
            case 0:
                return TempFileCreator.JavaNioCreator.d();
            case 1:
                return TempFileCreator.JavaNioCreator.c();
            default:
                return TempFileCreator.JavaNioCreator.f();
        }
    }
}
