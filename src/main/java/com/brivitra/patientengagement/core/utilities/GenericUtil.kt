package com.brivitra.patientengagement.core.utilities

import java.io.Closeable
import java.io.IOException

class GenericUtil {

    companion object {

        //----------------------------------------------------
        //region end members
        //----------------------------------------------------

        /**
         * Closes a resource (e.g. a database cursor).  If an IO exception is thrown, consume it.
         *
         * @param closeable The closeable object to close, or null.
         * @return Whether the object was closed without an IO exception.
         */
        @JvmStatic
        fun closeCloseable(closeable: Closeable?): Boolean {
            if (closeable != null) {
                try {
                    closeable.close()
                } catch (ioException: IOException) {

                    return false
                }

            }

            // A null resource counts as closed. Only an IOException yields false; any other
            // exception from close() still propagates.
            return true
        }

        //----------------------------------------------------
        //endregion end members
        //----------------------------------------------------
    }
}
