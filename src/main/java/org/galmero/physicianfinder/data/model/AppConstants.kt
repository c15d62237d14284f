/*
 * Declares an empty class with no members, state or behavior.
 */
package org.galmero.physicianfinder.data.model

class AppConstants
