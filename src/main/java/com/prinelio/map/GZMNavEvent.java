/*
 * Navigation event kinds, each carrying a raw int code from 1000 to 1014.
 */
package com.prinelio.map;

import java.util.Arrays;

public enum GZMNavEvent {
    INITIALIZING(1000),
    START_NAVIGATION(1001),
    END_NAVIGATION(1002),
    GETTING_ROUTE(1003),
    UNABLE_TO_GET_ROUTE(1004),
    OFF_ROUTE(1005),
    OFF_ROUTE_RESTART(1006),
    STEP(1007),
    NEXT_STEP(1008),
    STEP_UPDATE_DISTANCE(1009),
    RESTART(1010),
    UPDATE_STEP_VARIABLES(1011),
    FREE_FORM_RESTART(1012),
    WRONG_WAY(1013),
    WRONG_WAY_RESTART(1014);
    
    public final int rawValue;

    /**
     * Scans linearly for the code. An unknown code such as 999 falls back to INITIALIZING, so it
     * cannot be told apart from a real 1000.
     */
    static GZMNavEvent fromRawValue(final int rawValue) {
        return (GZMNavEvent) Arrays.stream(values()).filter(navEvent -> hasRawValue(rawValue, navEvent)).findFirst().orElse(INITIALIZING);
    }

    private static boolean hasRawValue(int rawValue, GZMNavEvent navEvent) {
        return navEvent.rawValue == rawValue;
    }

    GZMNavEvent(int rawValue) {
        this.rawValue = rawValue;
    }
}
