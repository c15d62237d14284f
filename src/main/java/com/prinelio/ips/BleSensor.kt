/*
 * Scans for BLE advertisements that carry manufacturer data for company id 0x01fa, parses them
 * into BleScanResult objects and passes them to registered listeners. Each instance is a
 * HandlerThread started in init, and its handler runs batchRunnable, which flushes the queued
 * scanResults every 1750 ms. Call initialize before startScanning, because the adapter, scanner,
 * filter and settings are created there; without it startScanning finds no adapter and does
 * nothing. After a start, the first parsed advertisement is delivered at once, and later ones are
 * delivered either one by one or in batches. scanResults is shared between scan callbacks and the
 * handler thread under its own monitor.
 */
package com.prinelio.ips

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.bluetooth.le.BluetoothLeScanner
import android.bluetooth.le.ScanCallback
import android.bluetooth.le.ScanFilter
import android.bluetooth.le.ScanResult
import android.bluetooth.le.ScanSettings
import android.content.Context
import android.os.Handler
import android.os.HandlerThread
import android.os.Process
import android.os.SystemClock
import com.prinelio.ips.util.hasBluetoothPermissions

/**
 * Construction starts the thread through init, so the handler and its looper are ready as soon as
 * the instance exists.
 */
class BleSensor internal constructor() : HandlerThread("bleSensor", Process.THREAD_PRIORITY_URGENT_DISPLAY) {
    private var initialized = false
    private var context: Context? = null
    private var bluetoothAdapter: BluetoothAdapter? = null
    private var scanner: BluetoothLeScanner? = null
    private val scanFilters = ArrayList<ScanFilter>()
    private var scanSettings: ScanSettings? = null
    private val scanCallback: ScanCallback = object : ScanCallback() {
        override fun onScanResult(callbackType: Int, result: ScanResult) {
            super.onScanResult(callbackType, result)
            // Results with no raw record bytes are skipped.
            result.scanRecord?.bytes?.run {
                handleScanRecord(result.rssi, this)
            }
        }

        override fun onBatchScanResults(results: MutableList<ScanResult>) {
            super.onBatchScanResults(results)
            Logger.debug("onBatchScanResults")
            return
        }

        override fun onScanFailed(errorCode: Int) {
            super.onScanFailed(errorCode)
            Logger.debug("onScanFailed")
            // Clearing scanning and cancelling the periodic flush lets a later startScanning call
            // begin a new scan.
            scanning = false
            handler.removeCallbacks(batchRunnable)
            return
        }
    }
    private val scanResults = ArrayList<BleScanResult>()

    private lateinit var handler : Handler
    private lateinit var batchRunnable: Runnable
    private var scanning = false
    /**
     * Set by startScanning so that the next parsed advertisement is sent alone and at once, before
     * any batching.
     */
    private var firstScanPending = false

    private var listeners: MutableList<BleSensorListener> = ArrayList()

    /**
     * Returns false when there is no Bluetooth service or adapter. On success it builds the filter
     * and settings once, and the initialized flag short-circuits any later call.
     */
    private fun setUpAdapter(context: Context): Boolean {
        if (initialized) {
            return true
        }

        Logger.debug("Initializing com.prinelio.ips.BleSensor API")
        bluetoothAdapter = (context.getSystemService(Context.BLUETOOTH_SERVICE) as? BluetoothManager)?.adapter
        if (bluetoothAdapter == null) {
            return false
        }

        bluetoothAdapter?.run {
            scanner = this.bluetoothLeScanner
            scanFilters.clear()
            // Matches advertisements with manufacturer data under company id 0x01fa, the same id
            // that handleScanRecord checks again at bytes 5 and 6.
            val filter = ScanFilter.Builder().setManufacturerData(0x01fa, byteArrayOf()).build()
            scanFilters.add(filter)
            scanSettings = ScanSettings.Builder()
                    .setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY)
                    .setCallbackType(ScanSettings.CALLBACK_TYPE_ALL_MATCHES)
                    .setMatchMode(ScanSettings.MATCH_MODE_AGGRESSIVE)
                    .setNumOfMatches(ScanSettings.MATCH_NUM_MAX_ADVERTISEMENT)
                    .build()
            initialized = true
            return true
        }



        return false
    }

    fun addListener(listener: BleSensorListener) {
        listeners.add(listener)
    }

    fun removeListener(listener: BleSensorListener) {
        listeners.remove(listener)
    }

    /**
     * Reads the raw record at fixed offsets. A positive rssi is dropped, and so is a record
     * shorter than 17 bytes, since byte 16 is the last byte read.
     */
    private fun handleScanRecord(rssi: Int, scanRecord: ByteArray) {
        var macAddress = 0L
        var frequency: Int
        var isKnownSensor = false
        if (rssi > 0) {
            return
        }
        if (scanRecord.size < 17) {
            return
        }

        // Manufacturer specific data (AD type 0xff, length 0x0d) for company id 0x01fa
        if ((scanRecord[3].toInt() == 0x0d) &&
                (scanRecord[4] == 0xff.toByte()) &&
                (scanRecord[5] == 0xfa.toByte()) &&
                (scanRecord[6].toInt() == 0x01)) {
            isKnownSensor = true
            // Six-byte MAC address, least significant byte first
            for (i in 0..5) {
                // Bytes 7 to 12 are OR-ed in little-endian order, so bytes 0x11, 0x22, 0x33, 0x44,
                // 0x55, 0x66 give 0x665544332211; masking with 0xff stops negative bytes from
                // sign-extending.
                macAddress = macAddress or ((scanRecord[7 + i].toLong() and 0x000000ff) shl (i * 8))
            }
        }
        if (!isKnownSensor) {
            return
        }
        val hwVersion = scanRecord[13]
        val swVersion = scanRecord[14]
        // Advertising channel mapped to its frequency in MHz
        val channel = scanRecord[15].toInt() and 0xf
        frequency = if (channel == 1) {
            2426
        } else if (channel == 2) {
            2480
        } else {
            2402
        }
        // The mask keeps the byte unsigned, so 0xC8 reads as 200 and not -56.
        val batteryVoltage : Short = (scanRecord[16].toInt() and 0xff).toShort()
        val result = BleScanResult(System.currentTimeMillis(), macAddress, rssi, frequency.toShort(),
                batteryVoltage, hwVersion.toInt(), swVersion.toInt())
        // Listeners receive microseconds since boot, while the result itself stores wall-clock
        // milliseconds.
        val ts = SystemClock.elapsedRealtimeNanos()/1000
        // Under the lock exactly one path runs. The first result after a start triggers
        // onFirstBleScanResult and is sent alone; in immediateMode each result replaces the list
        // and is sent; otherwise it is queued for batchRunnable. Listeners get the live list,
        // which is cleared right after the call, so they must copy anything they keep.
        synchronized(scanResults) { if (firstScanPending) {
            for (listener in listeners) {
                listener.onFirstBleScanResult(ts, macAddress, frequency, rssi)
            }
            scanResults.add(result)
            for (listener in listeners) {
                listener.onBleScanResults(ts, scanResults)
            }
            scanResults.clear()
            firstScanPending = false
        } else if (immediateMode) {
            scanResults.clear()
            scanResults.add(result)
            for (listener in listeners) {
                listener.onBleScanResults(ts, scanResults)
            }
        } else {
            // The monitor is reentrant, so this nested lock on the same object only appends.
            synchronized(scanResults) { scanResults.add(result) }
        }
        }
        return
    }

    /**
     * Does nothing unless scanning. Without Bluetooth permissions it returns early and scanning
     * stays true. stopScan runs only while the adapter is on, but scanning is cleared and the
     * flush cancelled either way.
     */
    fun stopScanning() {
        if (scanning) {
            Logger.debug("Stopping Ble Sensor")

            bluetoothAdapter?.run {
                if (this@BleSensor.context?.let { hasBluetoothPermissions(it) } != true) {
                    return
                }
                cancelDiscovery()
                if (state == BluetoothAdapter.STATE_ON) {
                    scanner?.run {
                        stopScan(scanCallback)
                    }
                }
                scanning = false
                handler.removeCallbacks(batchRunnable)
                Logger.debug("Stopped Ble Sensor")
            }
        }


    }

    /**
     * Stores the context used for permission checks and drops every listener, so addListener has
     * to follow initialize. A repeat call after success returns true and clears nothing.
     */
    fun initialize(context: Context): Boolean {
        if (initialized) {
            return true
        }
        Logger.debug("Initializing com.prinelio.ips.BleSensor")

        this.context = context
        listeners.clear()

        return setUpAdapter(context)
    }

    /**
     * Returns without scanning if a scan is already running, there is no adapter, Bluetooth is
     * disabled or permissions are missing.
     */
    fun startScanning() {
        if (scanning) {
            return
        }
        Logger.debug("Starting Ble Sensor")

        bluetoothAdapter?.run {
            if (!isEnabled) {
                Logger.error("Bluetooth Disabled")
                return
            }
            scanner = scanner ?: bluetoothLeScanner

            scanResults.clear()

            if (this@BleSensor.context?.let { hasBluetoothPermissions(it) } != true) {
                return
            }
            cancelDiscovery()
            scanner?.run {
                startScan(scanFilters, scanSettings, scanCallback)
                scanning = true
                firstScanPending = true
                // In immediateMode each result is delivered as it arrives, so the periodic flush
                // is not scheduled.
                if (!immediateMode) {
                    handler.postDelayed(batchRunnable, 1750)
                }
                Logger.debug("Started Ble Sensor")
            }

        }
    }

    interface BleSensorListener {
        fun onFirstBleScanResult(timeStamp : Long, macAddress: Long, freq: Int, rssi: Int)
        fun onBleScanResults(timeStamp: Long, bleScanResults: List<BleScanResult>)
    }

    companion object {
        /**
         * Kept in the companion, so all instances share this mode; it starts false, which selects
         * batched delivery.
         */
        private var immediateMode = false

        /**
         * Each call creates and starts a separate thread.
         */
        fun newInstance(): BleSensor {
            val sensor = BleSensor()
            return sensor
        }
    }

    init {
        // start() has to come before Handler(looper), because a HandlerThread's looper exists only
        // after the thread starts.
        start()
        handler = Handler(looper)
        batchRunnable = object: Runnable {
            override fun run() {
                synchronized(scanResults) {
                    // Reposting first keeps the 1750 ms cycle running even when nothing is queued.
                    // Only stopScanning and onScanFailed remove it.
                    handler.postDelayed(this, 1750)

                    if (scanResults.size > 0) {
                        val ts = SystemClock.elapsedRealtimeNanos() / 1000
                        for (listener in listeners) {
                            listener.onBleScanResults(ts, scanResults)
                        }
                        scanResults.clear()
                    }
                }
            }
        }
    }
}
