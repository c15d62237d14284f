/*
 * Returns the CloseListener for a dialog tag, or null when none.
 */
package org.galmero.physicianfinder.ui.dialog

interface ListenerProvider {
  fun provide(tag: String?): CloseListener?
}
