package com.prinelio.map;

/** One step of a route preview: instruction, icon, the floor it is on and its length (feet). */
public class GZMRoutePreviewStep {
    public final String text;
    public final GZMNavIcon icon;
    public final GZMFloorMapId mapId;
    public final double distance;

    public GZMRoutePreviewStep(String text, GZMNavIcon icon, GZMFloorMapId mapId, double distance) {
        this.text = text;
        this.icon = icon;
        this.mapId = mapId;
        this.distance = distance;
    }
}
