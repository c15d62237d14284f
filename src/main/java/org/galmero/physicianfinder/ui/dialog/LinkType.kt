/*
 * Kinds of contact link a DialogEvent can show: phone or email.
 */
package org.galmero.physicianfinder.ui.dialog

enum class LinkType {
  PHONE,
  EMAIL
}
