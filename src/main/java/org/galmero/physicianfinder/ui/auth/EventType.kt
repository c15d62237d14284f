/*
 * A two-valued event kind that tells an update from a deletion.
 */
package org.galmero.physicianfinder.ui.auth

enum class EventType {
    UPDATE,
    DELETE
}
