package com.prinelio.map;

/** What the map view shows as the label of a POI: visibility, icon, text and its map key. */
public class GZMLabelInfo {
    public boolean visible;
    public int iconIndex;
    public String text;
    public String mapKey;
    /** Label type: 0 plain, 1 onsite, 2 landmark. */
    public int type;

    public GZMLabelInfo(boolean visible, int iconIndex, String text, String mapKey) {
        this.visible = visible;
        this.iconIndex = iconIndex;
        this.text = text;
        this.mapKey = mapKey;
    }

    public String toString() {
        return "GZMLabelInfo{visible=" + visible + ", text=" + text + ", mapKey=" + mapKey + ", type=" + type + '}';
    }
}
