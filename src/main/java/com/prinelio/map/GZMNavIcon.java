/*
 * Navigation icon kinds whose raw codes run from 0 to 12 in declaration order.
 */
package com.prinelio.map;

import java.util.Arrays;

public enum GZMNavIcon {
    LOCATING(0),
    MARKER(1),
    ENTER(2),
    CONTINUE(3),
    ARROW_LEFT(4),
    ARROW_SLIGHT_LEFT(5),
    ARROW_RIGHT(6),
    ARROW_SLIGHT_RIGHT(7),
    ARROW_UP(8),
    ELEVATOR(9),
    STAIRS(10),
    ARROW_U_TURN(11),
    ESCALATOR(12);
    
    public final int rawValue;

    /**
     * Unknown codes such as 13 or -1 fall back to MARKER (1), not to the first constant, LOCATING.
     */
    static GZMNavIcon fromRawValue(final int rawValue) {
        return (GZMNavIcon) Arrays.stream(values()).filter(navIcon -> hasRawValue(rawValue, navIcon)).findFirst().orElse(MARKER);
    }

    private static boolean hasRawValue(int rawValue, GZMNavIcon navIcon) {
        return navIcon.rawValue == rawValue;
    }

    GZMNavIcon(int rawValue) {
        this.rawValue = rawValue;
    }
}
