/*
 * Enumerates four gender choices, including an explicit decline to answer.
 */
package org.galmero.physicianfinder.data.model.sharecare

enum class ShareCareGender {
    MALE,
    FEMALE,
    PREFER_NOT_TO_ANSWER,
    OTHER
}
