/*
 * Tracks the progress of loading an image library file.
 */
package com.brivitra.patientengagement.core.session.theme

enum class ImageLoadStatus {
    UNKNOWN, LOADING, FAILURE, SUCCESS
}
