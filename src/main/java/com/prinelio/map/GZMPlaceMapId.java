/*
 * Adds a mapKey to a floor id. Equality and hash are inherited, so mapKey takes no part in them.
 */
package com.prinelio.map;

public class GZMPlaceMapId extends GZMFloorMapId {
    public String mapKey;

    public GZMPlaceMapId(int mapSiteId, int mapBuildingId, int mapFloorId, String mapKey) {
        super(mapSiteId, mapBuildingId, mapFloorId);
        this.mapKey = mapKey;
    }

    public GZMPlaceMapId(GZMFloorMapId mapId, String mapKey) {
        super(mapId);
        this.mapKey = mapKey;
    }
}
