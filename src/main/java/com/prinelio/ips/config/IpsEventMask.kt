package com.prinelio.ips.config

/**
 * Bitmask of event types.
 *
 * Build one fluently:
 * ```kotlin
 * IpsEventMask()
 *     .geo()
 *     .fused()
 *     .stateChange()
 *     .ble()
 * ```
 *
 * Each call returns `this` so calls can be chained; passing `false` clears the bit.
 */
data class IpsEventMask(var events: Int = 0) {

    /**
     * Sets or clears the given bits in place and returns this same instance. For example, events =
     * 5 with bits = 4 and on = false gives 5 and not 4 = 1.
     */
    private fun applyBits(bits: Int, on: Boolean): IpsEventMask {
        events = if (on) (events or bits) else (events and bits.inv())
        return this
    }

    fun geo(on: Boolean = true) = applyBits(1, on)
    fun step(on: Boolean = true) = applyBits(16, on)
    fun region(on: Boolean = true) = applyBits(8, on)
    fun fused(on: Boolean = true) = applyBits(4, on)
    fun heading(on: Boolean = true) = applyBits(32, on)
    fun ble(on: Boolean = true) = applyBits(2, on)
    fun location(on: Boolean = true) = applyBits(256, on)
    fun coreXY(on: Boolean = true) = applyBits(512, on)
    /**
     * Each value is a single power of two, so one call never touches another event's bit.
     */
    fun stateChange(on: Boolean = true) = applyBits(134217728, on)
    fun bleScan(on: Boolean = true) = applyBits(33554432, on)
    fun pcapEof(on: Boolean = true) = applyBits(67108864, on)
    fun particles(on: Boolean = true) = applyBits(268435456, on)
    fun bleDebug(on: Boolean = true) = applyBits(536870912, on)
    fun fusedDebug(on: Boolean = true) = applyBits(1073741824, on)
}
