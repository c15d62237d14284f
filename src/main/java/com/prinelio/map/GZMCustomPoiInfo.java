/*
 * Holds a custom point of interest: the place id it belongs to, its x and y coordinates, and an
 * int labelSettingsName.
 */
package com.prinelio.map;

public class GZMCustomPoiInfo {
    public GZMPlaceMapId id;
    public int labelSettingsName;
    public float x;
    public float y;

    public GZMCustomPoiInfo(int mapSiteId, int mapBuildingId, int mapFloorId, String mapKey, float x, float y, int labelSettingsName) {
        // Wraps the four id parts, including mapKey, in a new GZMPlaceMapId.
        this(new GZMPlaceMapId(mapSiteId, mapBuildingId, mapFloorId, mapKey), x, y, labelSettingsName);
    }

    public GZMCustomPoiInfo(GZMPlaceMapId id, float x, float y, int labelSettingsName) {
        this.id = id;
        this.x = x;
        this.y = y;
        this.labelSettingsName = labelSettingsName;
    }
}
