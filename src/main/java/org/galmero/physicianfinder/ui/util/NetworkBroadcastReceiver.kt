/*
 * Tracks connectivity and pushes a Boolean to registered listeners. Each listener gets the current
 * state as soon as it is added, and again on every broadcast received. The state is read fresh
 * from ConnectivityManager each time, not taken from the intent.
 */
package org.galmero.physicianfinder.ui.util

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import timber.log.Timber

class NetworkBroadcastReceiver(context: Context) : BroadcastReceiver() {
    interface NetworkListener {
        fun onNetworkStateChanged(isConnected: Boolean)
    }

    private val connectivityManager: ConnectivityManager =
        context.applicationContext.getSystemService(
            Context.CONNECTIVITY_SERVICE
        ) as ConnectivityManager

    private val listeners = mutableSetOf<NetworkListener>()

    /**
     * No active network counts as disconnected; a network that is still connecting counts as
     * connected.
     */
    private fun isConnected(): Boolean {
        val networkInfo = connectivityManager.activeNetworkInfo

        return networkInfo != null && networkInfo.isConnectedOrConnecting
    }

    private fun notifyListener(listener: NetworkListener) {
        val isConnected = isConnected()
        Timber.i("[notifyState] isConnected=$isConnected")
        listener.onNetworkStateChanged(isConnected)
    }

    /**
     * Adding a listener that is already present leaves the set unchanged but still notifies it
     * once.
     */
    fun addListener(listener: NetworkListener) {
        listeners.add(listener)
        notifyListener(listener)
    }

    fun removeListener(listener: NetworkListener) {
        listeners.remove(listener)
    }

    override fun onReceive(
        context: Context,
        intent: Intent?,
    ) {
        for (listener in listeners) {
            notifyListener(listener)
        }
    }
}
