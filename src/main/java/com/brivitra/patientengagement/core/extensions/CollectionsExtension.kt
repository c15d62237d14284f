package com.brivitra.patientengagement.core.extensions

import java.util.AbstractSequentialList

/**
 * Removes every element except the last one. Does nothing if the list is empty or its last element is null.
 */
fun <T> AbstractSequentialList<T>.removeAllButLast() {
    // The last element is read before clear(), which would otherwise discard it.
    lastOrNull()?.also { lastElement ->
        clear()
        add(lastElement)
    }
}
