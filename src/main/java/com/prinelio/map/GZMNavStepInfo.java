package com.prinelio.map;

/** One step of a route: its instruction text and icon, and the map and POI it starts and ends at. */
public class GZMNavStepInfo {
    public int index;
    public String text;
    public GZMNavIcon iconIndex;
    public String startMapKey;
    public int startMapBuildingId;
    public int startMapFloorId;
    public String endMapKey;

    public GZMNavStepInfo(int index, String text, GZMNavIcon iconIndex, String startMapKey,
                          int startMapBuildingId, int startMapFloorId, String endMapKey) {
        this.index = index;
        this.text = text;
        this.iconIndex = iconIndex;
        this.startMapKey = startMapKey;
        this.startMapBuildingId = startMapBuildingId;
        this.startMapFloorId = startMapFloorId;
        this.endMapKey = endMapKey;
    }

    public String toString() {
        return "GZMNavStepInfo{index=" + index + ", text=" + text + ", icon=" + iconIndex + '}';
    }
}
