/*
 * Holds an immutable travel summary for one place. Both checks compare type against its named
 * constants, so a type other than 1 or 2 makes isFullyWalkable and requiresDriving both false.
 */
package com.prinelio.map;

/** Travel info to a place: route distance (feet), its walking part, duration (seconds) and travel type. */
public class GZMPoiDistance {
    public static final int TRAVELTYPE_WALK = 1;
    public static final int TRAVELTYPE_DRIVE = 2;

    public final double distance;
    public final double walkingDistance;
    public final double duration;
    /**
     * Any int is accepted; only 1 and 2 have named meanings, and the constructor does not check
     * the value.
     */
    public final int type;

    public GZMPoiDistance(double distance, double walkingDistance, double duration, int type) {
        this.distance = distance;
        this.walkingDistance = walkingDistance;
        this.duration = duration;
        this.type = type;
    }

    public boolean isFullyWalkable() {
        return type == TRAVELTYPE_WALK;
    }

    public boolean requiresDriving() {
        return type == TRAVELTYPE_DRIVE;
    }

    public String toString() {
        return "GZMPoiDistance{distance=" + distance + ", duration=" + duration + ", type=" + type + '}';
    }
}
