/*
 * One parsed BLE advertisement; sampleCount and rssiAccum are mutable and take no part in
 * data-class equality.
 */
package com.prinelio.ips

data class BleScanResult (
        val ts: Long,
        val macAddress: Long,
        val rssi: Int,
        val frequency: Short,
        val batteryVoltage: Short,
        val hwVersion: Int,
        val swVersion: Int){
    var sampleCount = 0
    var rssiAccum = 0f
}
