package com.prinelio.ips.service

import com.prinelio.ips.config.GZMSensorConfig
import com.prinelio.ips.config.GZMWayFindingConfig

/**
 * Service mode.
 *
 * - [Off]
 * - [CoreLocationOnly]
 * - [SensorCapture] — carries a [GZMSensorConfig].
 * - [WayFinding] — carries a [GZMWayFindingConfig].
 *
 * [SensorCapture] and [WayFinding] are both "capture-capable".
 * Modes compare equal by their class's simple name, which is also their
 * string form.
 */
sealed class GZMServiceMode {
    object Off : GZMServiceMode()
    object CoreLocationOnly : GZMServiceMode()
    data class SensorCapture(
        val sensorConfig: GZMSensorConfig = GZMSensorConfig.DEFAULT_RECORDING,
    ) : GZMServiceMode() {
        /**
         * Only this and WayFinding report true; Off and CoreLocationOnly keep the default false.
         */
        override val isCaptureCapable: Boolean get() = true

        /**
         * Declared in the data class body so the generated toString, which would list the config,
         * is not used.
         */
        override fun toString(): String = simpleName()
    }
    data class WayFinding(
        val wayFindingConfig: GZMWayFindingConfig,
    ) : GZMServiceMode() {
        override val isCaptureCapable: Boolean get() = true

        override fun toString(): String = simpleName()
    }

    open val isCaptureCapable: Boolean get() = false

    final override fun hashCode(): Int = simpleName().hashCode()

    final override fun equals(other: Any?): Boolean =
        other is GZMServiceMode && other.hashCode() == hashCode()

    override fun toString(): String = simpleName()

    /**
     * For the objects this is the bare name, for example "Off".
     */
    protected fun simpleName(): String = javaClass.simpleName
}
