package com.prinelio.ips

import android.app.Service
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.bluetooth.le.BluetoothLeScanner
import android.bluetooth.le.ScanCallback
import android.bluetooth.le.ScanFilter
import android.bluetooth.le.ScanResult
import android.bluetooth.le.ScanSettings
import android.content.Intent
import android.os.Binder
import android.os.Handler
import android.os.HandlerThread
import android.os.IBinder
import android.os.SystemClock
import com.prinelio.ips.util.hasBluetoothPermissions

/**
 * This service provides the scanning of Ble sensor data.
 */
class BleSensorService : Service() {
    /** This interface allows the results from the Ble sensors to be retrieved. */
    interface BleSensorListener {
        /**
         * Fires only for the first record parsed while firstScanPending is set. timeStamp is
         * elapsed realtime in microseconds, and freq is in MHz, taken from the packet's channel
         * field.
         */
        fun onFirstBleScanResult(timeStamp: Long, macAddress: Long, freq: Int, rssi: Int)

        /**
         * The list passed is the service's own buffer, which is cleared as soon as this call
         * returns. A listener must copy it to keep the results.
         */
        fun onBleScanResults(timeStamp: Long, bleScanResults: List<BleScanResult>)
    }

    /** This class defines the binder to the Ble service. */
    inner class BleSensorBinder : Binder()

    companion object {
        /**
         * The filter below matches this manufacturer id. parseScanRecord checks for the same id in
         * little-endian order, as bytes 5..6 = 0xFA, 0x01.
         */
        private const val MANUFACTURER_ID = 0x01FA
    }

    /**
     * This variable holds the listeners interested in the Ble scan result.
     */
    private lateinit var listeners: List<BleSensorListener>

    /** Bluetooth adapter.  */
    private var bluetoothAdapter: BluetoothAdapter? = null

    /** Bluetooth LE scanner.  */
    private var bluetoothLeScanner: BluetoothLeScanner? = null

    /** Bluetooth LE scan filters.  */
    private var scanFilters: MutableList<ScanFilter> = mutableListOf()

    /** Bluetooth LE scan settings.  */
    private lateinit var scanSettings: ScanSettings

    /** If the Ble scanner is initialized. */
    private var initialized = false

    /** Handler thread. */
    private lateinit var handlerThread: HandlerThread

    /** Handler associated with the handler thread.  */
    private lateinit var handler: Handler

    /** Binder to the Ble sensor service.  */
    private var binder: BleSensorBinder = BleSensorBinder()

    /** Indicates if the Ble scanner is scanning.  */
    private var scanning = false

    /**
     * While set, the next accepted record is delivered at once, and then this flag is cleared.
     */
    private var firstScanPending = false

    /**
     * Buffers parsed results between deliveries. It is only touched from the handler thread,
     * through parseScanRecord.
     */
    private lateinit var scanResults: MutableList<BleScanResult>

    private lateinit var restartTask: Runnable

    /** Scanner callback that hands each scan record over to the handler thread. */
    private val bleScannerCallback = object : ScanCallback() {
        override fun onScanFailed(errorCode: Int) {
            Logger.error("onScanFailed: $errorCode")
        }

        // Parsing is posted to the handler thread, so scanResults and firstScanPending stay on one
        // thread. Results without raw record bytes are dropped.
        override fun onScanResult(callbackType: Int, result: ScanResult) {
            result.scanRecord?.bytes?.let {
                handler.post { parseScanRecord(result.rssi, it) }
            }
        }

        override fun onBatchScanResults(results: List<ScanResult>) {
            Logger.debug("onBatchScanResults")
        }
    }

    /**
     * Calling this again is harmless. If no adapter exists it returns false and leaves initialized
     * unset, so a later call tries again.
     */
    private fun initBluetooth(): Boolean {
        if (initialized) {
            return true
        }
        Logger.debug("Initializing Ble Sensor Service")
        val adapter = getBluetoothAdapter() ?: return false
        bluetoothAdapter = adapter
        bluetoothLeScanner = adapter.bluetoothLeScanner


        // The list is cleared first so it holds exactly one filter.
        scanFilters.clear()

        // Empty data with no mask matches any payload that carries this manufacturer id.
        val f = ScanFilter.Builder()
                .setManufacturerData(MANUFACTURER_ID, ByteArray(0))
                .build()
        scanFilters.add(f)
        val b = ScanSettings.Builder()
                .setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY)
                .setCallbackType(ScanSettings.CALLBACK_TYPE_ALL_MATCHES)
                .setMatchMode(ScanSettings.MATCH_MODE_AGGRESSIVE)
                .setNumOfMatches(ScanSettings.MATCH_NUM_MAX_ADVERTISEMENT)
                .build()

        scanSettings = b
        initialized = true

        return true
    }

    /**
     * This function restarts the Ble scan while scanning is active.
     */
    private fun restartScanInternal() {
        // Does nothing unless a scan is active. If the adapter is no longer on, scanning is marked
        // stopped and the pending restart task is dropped, so the restart does not repeat.
        if (!scanning) return
        if (bluetoothAdapter == null || !hasBluetoothPermissions(this)) return

        bluetoothAdapter?.cancelDiscovery()
        if (bluetoothAdapter?.state == BluetoothAdapter.STATE_ON) {
            if (bluetoothLeScanner != null) {
                // The scan is stopped before it is started again, because starting with a callback
                // that is already registered fails with SCAN_FAILED_ALREADY_STARTED.
                bluetoothLeScanner?.stopScan(bleScannerCallback)
                bluetoothLeScanner?.startScan(scanFilters, scanSettings, bleScannerCallback)
            }
            Logger.debug("Restarting Ble Sensor")
        } else {
            Logger.error("Error restarting ble sensor")
            scanning = false
            handler.removeCallbacks(restartTask)
        }
    }

    /**
     * This function starts the service in the foreground when a notification is available.
     */
    private fun startForegroundNotification() {
        // If there is a notification to set, start as a foreground service
        val notification = BleManager.INSTANCE.notification
        val notificationIndex = BleManager.INSTANCE.index
        if (notification != null) {
            Logger.info("Starting as a foreground service")

            // startForeground needs a notification. Without one, the service runs as an ordinary
            // background service.
            startForeground(notificationIndex, notification)
        }
    }

    /**
     * This function returns the main Bluetooth adapter.
     *
     * @return The main Bluetooth adapter on the device or NULL if there isn't one.
     */
    private fun getBluetoothAdapter(): BluetoothAdapter? {
        val bluetoothManager = applicationContext
                .getSystemService(BLUETOOTH_SERVICE) as BluetoothManager
        val adapter = bluetoothManager.adapter
        if (adapter == null) {
            Logger.error("Unable to get bluetooth adapter")
        }
        return adapter
    }

    /**
     * This function parses a Ble scan result.
     *
     * @param rssi         The rssi measured for this Ble packet.
     * @param scanRecord   The contents of the Ble scan response.
     */
    private fun parseScanRecord(rssi: Int, scanRecord: ByteArray) {
        // Positive RSSI values are discarded, since valid readings are zero or negative dBm.
        if (rssi > 0) return
        // Records too short to hold the fields read below are ignored
        if (scanRecord.size < 17) return
        // Only records with the expected header bytes 3..6 are parsed
        if (scanRecord[3].toInt() != 0x0D || (scanRecord[4] != 0xFF.toByte()) ||
                scanRecord[5] != 0xFA.toByte() || scanRecord[6].toInt() != 0x01) {
            return
        }
        // Bytes 7..12 hold the MAC address, least significant byte first
        var macAddress: Long
        macAddress = 0L
        for (j in 0..5) {
            // The bytes are assembled least significant first. For example, bytes 7..12 of 11 22
            // 33 44 55 66 give 0x665544332211.
            macAddress = macAddress or ((scanRecord[7 + j].toInt() and 0xff).toLong() shl (j * 8))
        }
        val hwVersion = scanRecord[13]
        val swVersion = scanRecord[14]
        // The low 4 bits select the channel. Channel 1 maps to 2426 MHz, channel 2 to 2480 MHz,
        // and any other value to 2402 MHz.
        val channel = (scanRecord[15].toInt() shr 0) and 0xf
        val freq = when (channel) {
            1 -> 2426
            2 -> 2480
            else -> 2402
        }
        val batteryVoltage = (scanRecord[16].toInt() and 0xff).toShort()

        val bleScanResult = BleScanResult(
                System.currentTimeMillis(),
                macAddress,
                rssi,
                freq.toShort(),
                batteryVoltage,
                hwVersion.toInt(),
                swVersion.toInt())
        // The listeners get elapsed realtime in microseconds. BleScanResult stores wall-clock
        // milliseconds instead.
        val ts = SystemClock.elapsedRealtimeNanos() / 1000

        // Only the first record is sent immediately. Later records only accumulate in scanResults
        // here.
        if (firstScanPending) {
            listeners.forEach { listener ->
                listener.onFirstBleScanResult(ts, macAddress, freq, rssi)
            }
            scanResults.add(bleScanResult)
            listeners.forEach { listener -> listener.onBleScanResults(ts, scanResults) }
            scanResults.clear()
            firstScanPending = false
        } else {
            scanResults.add(bleScanResult)
        }
    }

    override fun onBind(intent: Intent?): IBinder {
        Logger.debug("onBind")
        return binder
    }

    override fun onCreate() {
        super.onCreate()
        Logger.info("onCreate")
        handlerThread = HandlerThread("BleSensorService")
        handlerThread.start()
        handler = Handler(handlerThread.looper)
        startForegroundNotification()
        initBluetooth()
    }

    override fun onDestroy() {
        Logger.info("onDestroy")
        // quitSafely lets parse tasks that are already posted finish before the thread exits.
        handlerThread.quitSafely()
        super.onDestroy()
    }


    override fun onUnbind(intent: Intent?): Boolean {
        Logger.info("onUnbind")
        // Returning false means onRebind is never called on a later bind.
        return false
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        Logger.info("onStartCommand")
        // START_STICKY asks the system to recreate the service after it is killed. When it does,
        // onStartCommand may get a null intent.
        return Service.START_STICKY
    }
}
