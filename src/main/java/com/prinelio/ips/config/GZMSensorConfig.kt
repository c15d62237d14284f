/*
 * Builds a bitmask of sensor sources through chainable setters that change this instance and
 * return it. Each setter sets or clears one bit and keeps all other bits.
 */
package com.prinelio.ips.config

/**
 * @param sensors the sensors that the ips system should use for location data
 */
data class GZMSensorConfig(public var sensors: Int = 0) {

    private fun setFlag(flag: Int, on: Boolean): GZMSensorConfig {
        // Example: with sensors = 3, magnetometer(false) gives 3 and 2.inv() = 1, then ble() gives
        // 1 or 128 = 129.
        sensors = if (on) sensors or flag else sensors and flag.inv()
        return this
    }

    fun accelerometer(on: Boolean = true): GZMSensorConfig = setFlag(1, on)
    fun ble(on: Boolean = true): GZMSensorConfig = setFlag(128, on)
    fun core_high(on: Boolean = true): GZMSensorConfig = setFlag(1024, on)
    fun core_low(on: Boolean = true): GZMSensorConfig = setFlag(256, on)
    fun core_med(on: Boolean = true): GZMSensorConfig = setFlag(512, on)
    fun gts(on: Boolean = true): GZMSensorConfig = setFlag(16384, on)
    fun gyroscope(on: Boolean = true): GZMSensorConfig = setFlag(4, on)
    fun heading(on: Boolean = true): GZMSensorConfig = setFlag(16, on)
    fun magnetometer(on: Boolean = true): GZMSensorConfig = setFlag(2, on)
    fun playback(on: Boolean = true): GZMSensorConfig = setFlag(32768, on)
    fun rotationVector(on: Boolean = true): GZMSensorConfig = setFlag(8, on)
    fun step(on: Boolean = true): GZMSensorConfig = setFlag(64, on)
    fun wifi(on: Boolean = true): GZMSensorConfig = setFlag(32, on)
    companion object {
        // Enables nine sources, 1+2+4+8+16+64+128+512+16384 = 17119. The setters modify the
        // instance they are called on, so calls on DEFAULT_RECORDING alter this shared value.
        val DEFAULT_RECORDING = GZMSensorConfig()
            .accelerometer()
            .magnetometer()
            .gyroscope()
            .rotationVector()
            .heading()
            .step()
            .ble()
            .core_med()
            .gts()
    }
}
