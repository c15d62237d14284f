/*
 * Adds a point to a floor id, giving a location on one specific floor.
 */
package com.prinelio.map;

import java.util.Objects;

public class GZMMapPoint extends GZMFloorMapId {
    /**
     * Constructors that take a GZMPoint store the given reference, so later changes to that object
     * show here.
     */
    public GZMPoint point;

    public GZMMapPoint() {
    }

    public GZMMapPoint(int mapSiteId, int mapBuildingId, int mapFloorId, float x, float y) {
        super(mapSiteId, mapBuildingId, mapFloorId);
        this.point = new GZMPoint(x, y);
    }

    public GZMMapPoint(int mapSiteId, int mapBuildingId, int mapFloorId, GZMPoint point) {
        super(mapSiteId, mapBuildingId, mapFloorId);
        this.point = point;
    }

    public GZMMapPoint(GZMFloorMapId mapId, float x, float y) {
        super(mapId);
        this.point = new GZMPoint(x, y);
    }

    public GZMMapPoint(GZMFloorMapId mapId, GZMPoint point) {
        super(mapId);
        this.point = point;
    }

    /**
     * Adds point to the id comparison, and Objects.equals treats two null points as equal.
     * hashCode is inherited and covers only the ids, which stays consistent because equal map
     * points share ids.
     */
    @Override // com.prinelio.map.GZMFloorMapId, java.lang.Object
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        if (getClass() != o.getClass()) {
            return false;
        }
        GZMMapPoint v = (GZMMapPoint) o;
        return this.mapSiteId == v.mapSiteId && this.mapBuildingId == v.mapBuildingId && this.mapFloorId == v.mapFloorId && Objects.equals(this.point, v.point);
    }

    @Override // com.prinelio.map.GZMFloorMapId, java.lang.Object
    public String toString() {
        return "GZMMapPoint{site=" + this.mapSiteId + ", building=" + this.mapBuildingId + ", floor=" + this.mapFloorId + ", x=" + this.point.x + ", y=" + this.point.y + '}';
    }
}
