/*
 * Icon formats for labels, decoded from an ordinal by a linear scan. Any ordinal outside 0..3
 * yields NoIconFormat, the same as 0.
 */
package com.prinelio.map;

import java.util.Arrays;

public enum GZMLabelIconFormat {
    NoIconFormat,
    SingleImageRound,
    SingleImageTint,
    DualImageTint;

    static GZMLabelIconFormat fromOrdinal(final int ordinal) {
        return (GZMLabelIconFormat) Arrays.stream(values()).filter(format -> matchesOrdinal(ordinal, format)).findFirst().orElse(NoIconFormat);
    }

    private static boolean matchesOrdinal(int ordinal, GZMLabelIconFormat format) {
        return format.ordinal() == ordinal;
    }
}
