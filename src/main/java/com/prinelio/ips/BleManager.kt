/*
 * Lazily created, thread-safe singleton whose notification (initially null) and index (initially
 * -1) can be changed only inside this class.
 */
package com.prinelio.ips

import android.app.Notification

class BleManager private constructor(){
    companion object {
        val INSTANCE: BleManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            BleManager()
        }
    }
    var notification: Notification? = null
        private set
    var index = -1
        private set
}
