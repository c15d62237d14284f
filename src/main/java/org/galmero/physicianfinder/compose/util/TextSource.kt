/*
 * Serializable sealed text holder whose Raw case wraps a string.
 */
package org.galmero.physicianfinder.compose.util

import java.io.Serializable

sealed class TextSource : Serializable {

    data class Raw(val rawString: String) : TextSource()
}
