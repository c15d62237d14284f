/*
 * Wraps a bit mask of navigation inline variables, where each NavInlineVariable owns one distinct
 * bit.
 */
package com.prinelio.map;

public class GZMNavInlineVariable {
    private int flags;

    public enum NavInlineVariable {
        NextElevator(1),
        NextStairs(2),
        NextFloor(4),
        NextBuilding(8),
        StepDistance(16),
        RouteDistance(32),
        NextEscalator(64),
        Destination(128);
        
        public final int rawValue;

        NavInlineVariable(int rawValue) {
            this.rawValue = rawValue;
        }
    }

    GZMNavInlineVariable(int flags) {
        this.flags = flags;
    }

    /**
     * True when the variable's bit is set. For flags 48, StepDistance (16) and RouteDistance (32)
     * are set and the rest are not.
     */
    public boolean isSet(NavInlineVariable navInlineVariable) {
        return (navInlineVariable.rawValue & this.flags) != 0;
    }
}
