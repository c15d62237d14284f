package com.brivitra.patientengagement.bluetooth

/**
 * Told when the device comes into range of a monitored beacon.
 */
interface IBluetoothBeaconMonitorListener {
    fun didEnterBLEBeaconRegion(beacon: BluetoothBeacon)
}
