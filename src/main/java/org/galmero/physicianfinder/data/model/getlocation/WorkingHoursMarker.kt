/*
 * Declares an empty interface that has no members and adds no behaviour.
 */
package org.galmero.physicianfinder.data.model.getlocation

interface WorkingHoursMarker
