/*
 * The cause of a point-of-interest selection, with raw codes 0 and 1. fromRawValue maps any other
 * code to PROGRAMMATIC.
 */
package com.prinelio.map;

import java.util.Arrays;

public enum GZMPoiSelectionReason {
    PROGRAMMATIC(0),
    SINGLE_TAP(1);
    
    public final int rawValue;

    static GZMPoiSelectionReason fromRawValue(final int rawValue) {
        return (GZMPoiSelectionReason) Arrays.stream(values()).filter(reason -> hasRawValue(rawValue, reason)).findFirst().orElse(PROGRAMMATIC);
    }

    private static boolean hasRawValue(int rawValue, GZMPoiSelectionReason reason) {
        return reason.rawValue == rawValue;
    }

    GZMPoiSelectionReason(int rawValue) {
        this.rawValue = rawValue;
    }
}
