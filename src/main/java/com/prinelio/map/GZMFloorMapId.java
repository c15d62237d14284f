/*
 * Identifies a floor by site, building and floor ids, with value equality and a hash cached on
 * first use.
 */
package com.prinelio.map;

public class GZMFloorMapId {
    public int mapBuildingId;
    public int mapFloorId;
    public int mapSiteId;
    /**
     * Zero means not yet computed, so a hash that works out to zero is recomputed on every call.
     */
    protected volatile int hashCodeCache;

    public GZMFloorMapId() {
    }

    public GZMFloorMapId(int mapSiteId, int mapBuildingId, int mapFloorId) {
        this.mapSiteId = mapSiteId;
        this.mapBuildingId = mapBuildingId;
        this.mapFloorId = mapFloorId;
    }

    /**
     * The cache is not copied, so the copy computes its own hash on first use.
     */
    public GZMFloorMapId(GZMFloorMapId copyData) {
        this.mapSiteId = copyData.mapSiteId;
        this.mapBuildingId = copyData.mapBuildingId;
        this.mapFloorId = copyData.mapFloorId;
    }

    @Override // java.lang.Object
    public boolean equals(Object that) {
        if (that == null) {
            return false;
        }
        // An exact class match is required, so a subclass with the same three ids never equals a
        // plain GZMFloorMapId.
        if (getClass() != that.getClass()) {
            return false;
        }
        GZMFloorMapId o = (GZMFloorMapId) that;
        return this.mapSiteId == o.mapSiteId && this.mapBuildingId == o.mapBuildingId && this.mapFloorId == o.mapFloorId;
    }

    @Override // java.lang.Object
    public int hashCode() {
        int result = this.hashCodeCache;
        if (result == 0) {
            // Example: site 1, building 2, floor 3 gives 1*17+1=18, then 18*31+2=560, then
            // 560*13+3=7283.
            result = 1;
            result = (result * 17) + this.mapSiteId;
            result = (result * 31) + this.mapBuildingId;
            result = (result * 13) + this.mapFloorId;
            this.hashCodeCache = result;
        }
        return result;
    }

    public String toString() {
        return "GZMFloorMapId{site=" + this.mapSiteId + ", building=" + this.mapBuildingId + ", floor=" + this.mapFloorId + '}';
    }
}
