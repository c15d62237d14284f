package com.brivitra.patientengagement.core.utilities

/**
 * Errors of the SDK's own making.
 */
object ErrorUtil {
    /** Fails a call that this kind of object does not support. */
    @JvmStatic
    fun throwInternalAppNotImplementedError() {
        throw NotImplementedError("Not supported here")
    }
}
