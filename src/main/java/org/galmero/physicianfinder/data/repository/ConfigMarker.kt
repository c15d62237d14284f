/*
 * Declares a marker interface with no members to implement.
 */
package org.galmero.physicianfinder.data.repository

interface ConfigMarker
