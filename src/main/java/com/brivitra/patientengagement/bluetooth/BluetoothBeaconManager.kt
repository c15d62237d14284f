package com.brivitra.patientengagement.bluetooth

import android.Manifest
import android.bluetooth.BluetoothManager
import android.bluetooth.le.ScanCallback
import android.bluetooth.le.ScanResult
import android.bluetooth.le.ScanSettings
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat
import java.lang.ref.WeakReference

/**
 * A manager responsible for scanning and monitoring of Bluetooth beacons.
 */
object BluetoothBeaconManager {

    /**
     * Weak references keep listeners from being retained here. Cleared entries are skipped when
     * notifying but stay in the list until removeAllListeners.
     */
    private var listeners: MutableList<WeakReference<IBluetoothBeaconMonitorListener>> = mutableListOf()
    /**
     * Bluetooth beacons that are currently being monitored for.
     *
     * @hide
     */
    private var searchingForBluetoothBeacons: MutableList<BluetoothBeacon> = mutableListOf()
    private var isScanning = false
    /**
     * One shared callback instance, so stopScan receives the same object that startScan was given.
     */
    private val scanCallback = object : ScanCallback() {
        override fun onScanResult(callbackType: Int, result: ScanResult?) {
            processScanResult(result)
        }
    }

    /**
     * Add a Bluetooth beacon monitor listener.
     *
     * @param listener The listener to add.
     */
    @JvmStatic
    fun addListener(listener: IBluetoothBeaconMonitorListener) {
        listeners.add(WeakReference(listener))
    }

    private fun deviceHasScanPermission(context: Context): Boolean {
        // BLUETOOTH_SCAN only exists from API 31; older releases gate scanning with
        // BLUETOOTH_ADMIN.
        return if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.R) {
            PackageManager.PERMISSION_GRANTED == ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.BLUETOOTH_ADMIN
            )
        } else {
            PackageManager.PERMISSION_GRANTED == ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.BLUETOOTH_SCAN
            )
        }
    }

    private fun processScanResult(result: ScanResult?) {
        val scanData = result?.scanRecord?.bytes ?: return
        val beacon = BluetoothBeacon.fromScanData(scanData) ?: return

        // The lookup happens under the lock, but listeners are called outside it. Only the first
        // match is reported, and the monitored entry is passed on, not the scanned beacon.
        val matchingBeacon = synchronized(searchingForBluetoothBeacons) {
            searchingForBluetoothBeacons.firstOrNull { it.isMatchingBeacon(beacon) }
        } ?: return

        listeners.forEach { listener ->
            listener.get()?.didEnterBLEBeaconRegion(matchingBeacon)
        }
    }

    /**
     * Remove all Bluetooth beacon monitor listeners.
     */
    @JvmStatic
    fun removeAllListeners() {
        listeners.clear()
    }

    // region BLE SCAN

    /**
     * Starts a Bluetooth scan.
     *
     * @param context The context to use for the scan.
     * @param iBeacon The Bluetooth Beacon to listen for.
     */
    private fun startBLEBeaconScan(context: Context, iBeacon: BluetoothBeacon) {
        // Adding the beacon and testing isScanning in one lock ensures concurrent callers start
        // only one scan. Duplicate beacons are still added.
        synchronized(searchingForBluetoothBeacons) {
            // Add to searching list
            searchingForBluetoothBeacons.add(iBeacon)

            // Don't start again if already started
            if (isScanning) {
                return
            }

            isScanning = true
        }

        val bluetoothManager = context.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager
        val bluetoothLeScanner = bluetoothManager.adapter.bluetoothLeScanner

        // Finding BLE advertisers
        val settings = ScanSettings.Builder()
            .setScanMode(ScanSettings.SCAN_MODE_BALANCED)
            .build()

        // The beacon stays in the list with isScanning reset, so a later startMonitoring retries
        // the scan.
        if (bluetoothLeScanner == null || !deviceHasScanPermission(context)) {
            synchronized(searchingForBluetoothBeacons) { isScanning = false }
            return
        }

        // No filters are used, so every advertisement arrives and matching is done in
        // processScanResult.
        bluetoothLeScanner.startScan(emptyList(), settings, scanCallback)
    }

    // endregion

    // region Public Methods

    /**
     * Start monitoring for the specified Bluetooth beacon.
     *
     * @param context The context to use for scanning.
     * @param iBeacon The Bluetooth Beacon to listen for.
     */
    @JvmStatic
    fun startMonitoring(context: Context, iBeacon: BluetoothBeacon) {
        startBLEBeaconScan(context, iBeacon)
    }

    /**
     * Stops a Bluetooth scan.
     *
     * @param context to use for the scan
     */
    private fun stopBLEBeaconScan(context: Context, iBeacon: BluetoothBeacon) {
        synchronized(searchingForBluetoothBeacons) {
            // Remove all matching beacons
            searchingForBluetoothBeacons.removeAll {
                // The stored entry is the receiver. A stored wildcard is removed by any beacon
                // with its UUID, but a null major or minor in the argument does not remove
                // specific entries.
                it.isMatchingBeacon(iBeacon)
            }

            // The scan continues while any monitored beacon remains.
            if (searchingForBluetoothBeacons.size > 0) return
            isScanning = false
        }

        val bluetoothLeScanner = ContextCompat.getSystemService(context, BluetoothManager::class.java)
            ?.adapter
            ?.bluetoothLeScanner

        if (!deviceHasScanPermission(context)) {
            return
        }

        bluetoothLeScanner?.stopScan(scanCallback)
    }

    /**
     * Stop monitoring for the specified Bluetooth beacon.
     *
     * @param context The context to use for scanning.
     * @param iBeacon The Bluetooth Beacon to stop listening for.
     */
    @JvmStatic
    fun stopMonitoring(context: Context, iBeacon: BluetoothBeacon) {
        stopBLEBeaconScan(context, iBeacon)
    }

    // endregion
}
