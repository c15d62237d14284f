/*
 * Holds the settings for a map view (data path, site id and version), defaulting to version 0 and
 * siteId -1.
 */
package com.prinelio.map;

public final class GZMMapViewConfig {
    public String dataPath;
    public int siteId;
    public int version;

    public GZMMapViewConfig() {
        this.version = 0;
        this.dataPath = "";
        this.siteId = -1;
    }

    public GZMMapViewConfig(int version, String path, int site) {
        this.version = version;
        this.dataPath = path;
        this.siteId = site;
    }
}
