package com.prinelio.map;

/** Where a map point lies on the globe: latitude, longitude, altitude (m) and the map's bearing (degrees). */
public class GZMGeoInfo {
    public final double latitude;
    public final double longitude;
    public final double altitude;
    public final double bearing;

    public GZMGeoInfo(double latitude, double longitude, double altitude, double bearing) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.altitude = altitude;
        this.bearing = bearing;
    }
}
