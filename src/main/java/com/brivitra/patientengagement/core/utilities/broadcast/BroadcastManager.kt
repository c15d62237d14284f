package com.brivitra.patientengagement.core.utilities.broadcast

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.util.Log
import androidx.core.content.ContextCompat
import com.brivitra.patientengagement.core.component.ComponentAPIKey
import com.brivitra.patientengagement.core.component.ComponentAPIProvider
import com.brivitra.patientengagement.core.component.IApplicationComponentAPI
import com.fullstory.FS

/**
 * Provides a centralized registry of broadcast receivers in the application.
 *
 */
object BroadcastManager{

    /**
     * Maps each caller's receiver to the logging wrapper that was actually registered, so
     * unregistering can find the wrapper.
     */
    @get:Synchronized
    private val debugReceiverMap: MutableMap<BroadcastReceiver, BroadcastReceiver> by lazy { LinkedHashMap<BroadcastReceiver, BroadcastReceiver>() }

    /**
     * Read again on every access, not cached; false when the application component API is
     * unavailable.
     */
    private val debugMode get() = ComponentAPIProvider.get(ComponentAPIKey.Application, IApplicationComponentAPI::class.java)?.isInternalBuild ?: false
    private const val logCatTag = "MyChartBroadcastManager"

    /**
     * Registers a receiver and an intent filter with this [BroadcastManager].
     *
     * See [this documentation][Context.registerReceiver] for more information.
     *
     *
     * @param context Passed to [registerLocalReceiver].
     * @param receiver Passed to [registerLocalReceiver].
     * @param action Used to build the [IntentFilter] passed to [registerLocalReceiver].
     *
     * @return Passed to [registerLocalReceiver].
     */
    @JvmStatic
    fun registerLocalReceiver(context: Context, receiver: BroadcastReceiver, action: String) =
        registerLocalReceiver(context, receiver, intentFilterOf(action))

    /**
     * Sends a broadcast using the provided [intent][Intent], guaranteeing that it is sent only to
     * receivers within this application.
     *
     * See [this documentation][Context.sendBroadcast] for more information.
     *
     */
    @JvmStatic
    fun sendLocalBroadcast(context: Context, intent: Intent) {
        // Setting the package limits delivery to this app's own components. It uses the
        // application context's package name, so any context from the app gives the same result.
        intent.setPackage(context.applicationContext.packageName)
        context.sendBroadcast(intent)
        // Logged only after the send call returns, and only in internal builds.
        if(debugMode){
            onDebugModeBroadcastSent(intent)
        }
    }

    /**
     * Sends an ordered broadcast using the provided [intent][Intent], guaranteeing that it is sent only to
     * receivers within this application. If [receiverPermission] is not null, only a
     * receiver with that permission will receive this broadcast.
     *
     * See [this documentation][Context.sendBroadcast] for more information.
     *
     */
    @JvmStatic
    @SuppressLint("MissingPermission")
    fun sendLocalOrderedBroadcast(context: Context, intent: Intent, receiverPermission: String? = null) {
        // Same package restriction as the unordered send. Ordered broadcasts reach receivers one
        // at a time.
        intent.setPackage(context.applicationContext.packageName)
        // A null permission puts no permission requirement on receivers.
        context.sendOrderedBroadcast(intent, receiverPermission)
        if(debugMode){
            onDebugModeBroadcastSent(intent)
        }
    }

    /**
     * @see BroadcastManager.registerLocalReceiver
     */
    @JvmStatic
    fun registerLocalReceiver(context: Context, receiver: BroadcastReceiver, filter: IntentFilter): Intent? =
        ContextCompat.registerReceiver(context, if(debugMode) getOrCreateDebugReceiver(receiver) else receiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED)


    /**
     * @see BroadcastManager.sendLocalBroadcast
     */
    @JvmStatic
    fun sendLocalBroadcast(context: Context, action: String) = sendLocalBroadcast(context, Intent(action))

    /**
     * @see BroadcastManager.sendLocalOrderedBroadcast
     */
    @JvmStatic
    @SuppressLint("MissingPermission")
    fun sendLocalOrderedBroadcast(context: Context, action: String, receiverPermission: String? = null) = sendLocalOrderedBroadcast(context, Intent(action), receiverPermission)

    /**
     * Returns the wrapper registered for this receiver and drops its entry, so a later register
     * creates a fresh wrapper. With no entry, for example a receiver registered outside debug
     * mode, the receiver itself is returned. A null receiver yields null.
     */
    private fun getAndPopDebugReceiverOrDefault(receiver: BroadcastReceiver?): BroadcastReceiver? {
        val mappedReceiver = debugReceiverMap[receiver]
        if (mappedReceiver != null) debugReceiverMap.remove(receiver)
        return mappedReceiver ?: receiver
    }

    // Wraps the receiver so that every received broadcast is logged before being handed on
    private fun getOrCreateDebugReceiver(receiver: BroadcastReceiver) =
        debugReceiverMap.getOrPut(receiver) {
            // getOrPut returns the same wrapper for the same receiver, so registering one receiver
            // twice registers one wrapper object.
            object : BroadcastReceiver() {
                override fun onReceive(context: Context, intent: Intent) {
                    // Logging runs before delegation, so the log entry exists even if the receiver
                    // throws.
                    onDebugModeBroadcastReceived(receiver, intent)
                    receiver.onReceive(context, intent)
                }
            }
        }

    internal fun onDebugModeBroadcastReceived(receiver: BroadcastReceiver, intent: Intent) {
        val action = unwrapAction(intent)
        FS.log_i(logCatTag, """
                RECEIVED broadcast
                    RECEIVER: $receiver
                    INTENT: $intent
                    ACTION: $action
            """.trimIndent())
    }

    private fun onDebugModeBroadcastSent(intent: Intent) {
        val action = unwrapAction(intent)
        FS.log_i(logCatTag, """
                SENT broadcast
                    INTENT: $intent
                    ACTION: $action
            """.trimIndent())
    }

    /**
     * See [this documentation][Context.unregisterReceiver] for more information.
     *
     */
    @JvmStatic
    fun unregisterReceiver(context: Context, receiver: BroadcastReceiver?) {
        // A null receiver returns without calling the platform.
        val targetReceiver = getAndPopDebugReceiverOrDefault(receiver) ?: return
        try {
            context.unregisterReceiver(targetReceiver)
        } catch (ex: Throwable) {
            // Only IllegalArgumentException is tolerated, and only outside internal builds. Every
            // other Throwable is rethrown.
            if (ex is IllegalArgumentException) {
                // Unregistering a BroadcastReceiver that was never registered throws IllegalArgumentException
                // Log this error and throw if in debug mode
                FS.log_e(logCatTag, "Caught exception while unregistering $receiver:\n${Log.getStackTraceString(ex)}")
                if (debugMode) throw ex
            } else {
                throw ex
            }
        }
    }
}
