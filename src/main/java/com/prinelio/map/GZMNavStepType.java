/*
 * Navigation step kinds whose raw codes run from 1 to 51 in declaration order, so each rawValue
 * equals ordinal() + 1.
 */
package com.prinelio.map;

import java.util.Arrays;

public enum GZMNavStepType {
    START_ROUTE(1),
    START_ROUTE_DOOR(2),
    START_ENTRANCE(3),
    START_LEVEL_PARKING(4),
    USE_ELEVATOR(5),
    EXIT_ELEVATOR(6),
    USE_STAIRS(7),
    EXIT_STAIRS(8),
    GO_BUILDING(9),
    GO_FLOOR(10),
    GO_PARKING_RAMP(11),
    GO_STRAIGHT(12),
    GO_LEFT(13),
    GO_SLIGHT_LEFT(14),
    GO_RIGHT(15),
    GO_SLIGHT_RIGHT(16),
    GO_TURN_AROUND(17),
    ARRIVE_POI(18),
    USE_ELEVATOR_DOWN(19),
    USE_ELEVATOR_UP(20),
    USE_STAIRS_DOWN(21),
    USE_STAIRS_UP(22),
    GO_PARKING_SPOT(23),
    ARRIVE_PARKING_SPOT(24),
    START_SPOT_PARKING(25),
    GO_PARKING_LEVEL(26),
    ARRIVE_PARKING_LEVEL(27),
    START_CAMPUS(28),
    GO_CAMPUS_BUILDING(29),
    GO_CAMPUS_POI(30),
    THRU_SPOT_PARKING(31),
    USE_ESCALATOR(32),
    USE_ESCALATOR_DOWN(33),
    USE_ESCALATOR_UP(34),
    SELF_GUIDED(35),
    USE_SHUTTLE(36),
    SELF_GUIDED_MAP(37),
    EXIT_SHUTTLE(38),
    SELF_GUIDED_ARRIVAL(39),
    STEP_PER_FLOOR_ARRIVE(40),
    STEP_PER_FLOOR_PROCEED(41),
    RP_ARRIVAL(42),
    RP_DOOR(43),
    RP_ELEVATOR_DOWN(44),
    RP_ELEVATOR_UP(45),
    RP_ESCALATOR_DOWN(46),
    RP_ESCALATOR_UP(47),
    RP_PARKING_RAMP_DOWN(48),
    RP_PARKING_RAMP_UP(49),
    RP_STAIRS_DOWN(50),
    RP_STAIRS_UP(51);
    
    /**
     * Codes are unique, so at most one constant matches in fromRawValue.
     */
    public final int rawValue;

    /**
     * Scans values(), which returns a new array on each call. Codes outside 1..51, such as 0 or
     * 52, fall back to START_ROUTE, the same result as a real 1.
     */
    static GZMNavStepType fromRawValue(final int rawValue) {
        return (GZMNavStepType) Arrays.stream(values()).filter(navStepType -> hasRawValue(rawValue, navStepType)).findFirst().orElse(START_ROUTE);
    }

    private static boolean hasRawValue(int rawValue, GZMNavStepType navStepType) {
        return navStepType.rawValue == rawValue;
    }

    GZMNavStepType(int rawValue) {
        this.rawValue = rawValue;
    }
}
