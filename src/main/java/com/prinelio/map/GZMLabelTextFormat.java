/*
 * Single-line or multi-line text layout for labels. fromOrdinal maps 1 to MultiLine and every
 * other value to SingleLine.
 */
package com.prinelio.map;

import java.util.Arrays;

public enum GZMLabelTextFormat {
    SingleLine,
    MultiLine;

    static GZMLabelTextFormat fromOrdinal(final int ordinal) {
        return (GZMLabelTextFormat) Arrays.stream(values()).filter(format -> matchesOrdinal(ordinal, format)).findFirst().orElse(SingleLine);
    }

    private static boolean matchesOrdinal(int ordinal, GZMLabelTextFormat format) {
        return format.ordinal() == ordinal;
    }
}
