package com.prinelio.ips

import kotlin.math.cos
import kotlin.math.sqrt

/**
 * This data class encapsulates all the location information provided from the location engine.
 *
 * @property provider       The name of the engine that provided the location.
 * @property timeStamp      The timestamp of the location.
 * @property siteId         The site identifier. This will be -1 if we are off site.
 * @property buildingId     The building id or 0 if it cannot be determined.
 * @property floorId        The floor id or 0 if it cannot be determined.
 * @property x              The campus IPS x-coordinate.
 * @property y              The campus IPS y-coordinate.
 * @property coreLatitude   The latitude of the location in degrees.
 * @property coreLongitude  The longitude of the location in degrees.
 * @property accuracy       The accuracy of the location estimate.
 * @property heading        The heading derived from the IPS location.
 */
data class GZMLocation(
        @JvmField val provider: String,
        @JvmField val siteId: Int = -1,
        @JvmField val region: GZMRegion = GZMRegion.IPS_REGION_UNKNOWN,
        @JvmField val validIPS: Boolean = false,
        @JvmField val timeStamp: Long = 0L,
        @JvmField val buildingId: Int = 0,
        @JvmField val floorId: Int = 0,
        @JvmField val x: Float = 0.0f,
        @JvmField val y: Float = 0.0f,
        @JvmField val accuracy: Float = 0.0f,
        @JvmField val heading: Float = 0.0f,
        @JvmField val validCore: Boolean = false,
        @JvmField val coreTimeStamp: Long = 0L,
        @JvmField val coreLatitude: Double = 0.0,
        @JvmField val coreLongitude: Double = 0.0,
        @JvmField val coreAccuracy: Float = 0.0f,
        @JvmField val coreBearing: Float = 0.0f,
        @JvmField val coreAltitude: Double = 0.0,
        @JvmField val coreVerticalAccuracy: Float = -1f,
        @JvmField val coreSpeed: Float = -1f) {

    /**
     * Only the provider is set. siteId stays -1 (off site), and both validIPS and validCore are
     * false.
     */
    constructor(_provider: String) : this(provider = _provider)

    /**
     * Builds a core-only location. timeStamp and coreTimeStamp are both ts, and the IPS fields
     * keep their defaults, including siteId -1.
     */
    constructor(ts: Long, latitude: Double, longitude: Double, accuracy: Float, heading: Float,
                speed: Float, altitude: Double, verticalAccuracy: Float) : this(
            provider = "CORE",
            timeStamp = ts,
            validCore = true,
            coreTimeStamp = ts,
            coreLatitude = latitude,
            coreLongitude = longitude,
            coreAccuracy = accuracy,
            coreBearing = heading,
            coreAltitude = altitude,
            coreVerticalAccuracy = verticalAccuracy,
            coreSpeed = speed
    )

    /**
     * Constructor to set up the location with the given information.
     *
     * @param _provider         The name of the location engine.
     * @param _siteId           The site identifier based on the current location.
     * @param _buildingId       The building identifier based on the current location and the site.
     * @param _floorId          The floor identifier based on the current location and the building.
     * @param x            The IPS x coordinate.
     * @param y            The IPS y coordinate.
     * @param latitude      The latitude of the location.
     * @param longitude     The longitude of the location.
     */
    constructor(
            _provider: String,
            _siteId: Int,
            _buildingId: Int,
            _floorId: Int,
            x: Float,
            y: Float,
            latitude: Double,
            longitude: Double) :
            this(
                    provider = _provider,
                    siteId = _siteId,
                    buildingId = _buildingId,
                    floorId = _floorId,
                    x = x, y = y,
                    validCore = true,
                    coreLatitude = latitude,
                    coreLongitude = longitude
            )

    /**
     * Constructor to set up the location with the given information.
     *
     * @param _provider         The name of the location engine.
     * @param _siteId           The site identifier based on the current location.
     * @param _buildingId       The building identifier based on the current location and the site.
     * @param _floorId          The floor identifier based on the current location and the building.
     * @param x            The IPS x coordinate.
     * @param y            The IPS y coordinate.
     * @param _heading           The heading.
     */
    constructor(_provider: String, _siteId: Int, _buildingId: Int, _floorId: Int, _region: GZMRegion, _accuracy: Float,
                x: Float, y: Float, _heading: Float, ts: Long) : this(
            provider = _provider,
            siteId = _siteId,
            region = _region,
            timeStamp = ts,
            buildingId = _buildingId,
            floorId = _floorId,
            x = x, y = y,
            accuracy = _accuracy,
            heading = _heading)

    // Returns the distance in meters between this point and a lat/lon.
    fun distanceFrom(lat: Double, lon: Double): Double =
            Companion.distanceMeters(coreLatitude, coreLongitude, lat, lon)

    // Returns the distance in meters between this point and a location (or -1 if core invalid).
    fun distanceFrom(location: GZMLocation): Double =
            if (validCore && location.validCore) distanceFrom(location.coreLatitude, location.coreLongitude) else -1.0

    /**
     * A negative accuracy marks the IPS fix invalid. In that case the position, floor, building,
     * accuracy and heading are zeroed. siteId and region are still taken from the arguments, and
     * core fields are carried over unchanged.
     */
    fun update(_provider: String, ts: Long, x: Float, y: Float, siteId: Int,
               buildingId: Int, floorId: Int, region: GZMRegion,
               accuracy: Float, heading: Float): GZMLocation {
        // An accuracy of exactly 0 counts as valid.
        val valid = accuracy >= 0.0f
        return copy(
                provider = _provider,
                siteId = siteId,
                region = region,
                validIPS = valid,
                timeStamp = ts,
                buildingId = if (valid) buildingId else 0,
                floorId = if (valid) floorId else 0,
                x = if (valid) x else 0.0f,
                y = if (valid) y else 0.0f,
                accuracy = if (valid) accuracy else 0.0f,
                heading = if (valid) heading else 0.0f
        )
    }

    /**
     * A negative accuracy marks the core fix invalid and resets its fields, with vertical accuracy
     * and speed set to -1. The provider becomes "CORE" unless the IPS fix is valid. IPS fields are
     * kept.
     */
    fun updateCore(ts: Long, lat: Double, lon: Double, accuracy: Float,
                   heading: Float, speed: Float, altitude: Double,
                   verticalAccuracy: Float
    ): GZMLocation {
        val valid = accuracy >= 0.0f
        return copy(
                provider = if (validIPS) provider else "CORE",
                validCore = valid,
                coreTimeStamp = ts,
                coreLatitude = if (valid) lat else 0.0,
                coreLongitude = if (valid) lon else 0.0,
                coreAccuracy = if (valid) accuracy else 0.0f,
                coreBearing = if (valid) heading else 0.0f,
                coreAltitude = if (valid) altitude else 0.0,
                coreVerticalAccuracy = if (valid) verticalAccuracy else -1f,
                coreSpeed = if (valid) speed else -1f
        )
    }

    /**
     * Being on a mapped site requires a known siteId and a region other than
     * IPS_REGION_AT_NO_IPS_SITE.
     */
    fun getOnMappedSite(): Boolean {
        return siteId != -1 && region != GZMRegion.IPS_REGION_AT_NO_IPS_SITE
    }

    fun getOnUnMappedSite(): Boolean {
        return region == GZMRegion.IPS_REGION_AT_NO_IPS_SITE
    }

    /**
     * IPS_REGION_NO_IPS is checked first, so it reports "onsite_no_ips" even when siteId is -1.
     */
    fun getSiteString(): String {
        return if (region == GZMRegion.IPS_REGION_NO_IPS) {
            "onsite_no_ips"
        } else if (siteId == -1 || region == GZMRegion.IPS_REGION_AT_NO_IPS_SITE) {
            "offsite"
        } else {
            "onsite"
        }
    }

    /**
     * This looks only at siteId. getSiteString also treats IPS_REGION_AT_NO_IPS_SITE as "offsite".
     */
    val isOffSite: Boolean
        get() = siteId == -1

    override fun toString(): String {
        // coreAltitude, coreVerticalAccuracy and coreSpeed are left out of the string.
        return "GZMLocation{provider='$provider', siteId=$siteId, region=$region, validIPS=$validIPS" +
                ", timeStamp=$timeStamp, buildingId=$buildingId, floorId=$floorId, x=$x, y=$y" +
                ", accuracy=$accuracy, heading=$heading, validCore=$validCore" +
                ", coreTimeStamp=$coreTimeStamp, coreLatitude=$coreLatitude, coreLongitude=$coreLongitude" +
                ", coreAccuracy=$coreAccuracy, coreBearing=$coreBearing}"
    }

    companion object {
        // Return the distance in meters between two locations.
        fun distanceMeters(
                fromLat: Double,
                fromLon: Double,
                toLat: Double,
                toLon: Double
        ): Double {
            // Distance between two latitude, longitude positions, using a flat-plane approximation
            val R = 6371000.0 // approximate Earth radius in meters
            // Latitude and longitude differences are treated as flat x/y offsets. For example,
            // 0.001° of latitude is 0.001 × π/180 × 6371000 ≈ 111.2 m.
            val x: Double = toLat - fromLat
            val xRadians: Double = Math.toRadians(x)
            val y: Double = toLon - fromLon
            // The longitude difference is scaled by the cosine of the mean latitude. At 60°
            // latitude, 0.001° of longitude is about 55.6 m.
            val yRadians: Double = Math.toRadians(y) * cos(
                    Math.toRadians((fromLat + toLat) / 2)
            )
            return sqrt(yRadians * yRadians + xRadians * xRadians) * R
        }
    }

}
