/*
 * Font formats for labels, decoded from an ordinal. Any ordinal outside 0..2, such as 5 or -1,
 * yields NoFontFormat, the same as 0.
 */
package com.prinelio.map;

import java.util.Arrays;

public enum GZMLabelFontFormat {
    NoFontFormat,
    Solid,
    Textured;

    static GZMLabelFontFormat fromOrdinal(final int ordinal) {
        return (GZMLabelFontFormat) Arrays.stream(values()).filter(format -> matchesOrdinal(ordinal, format)).findFirst().orElse(NoFontFormat);
    }

    private static boolean matchesOrdinal(int ordinal, GZMLabelFontFormat format) {
        return format.ordinal() == ordinal;
    }
}
