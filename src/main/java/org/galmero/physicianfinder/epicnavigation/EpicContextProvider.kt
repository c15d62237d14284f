/*
 * Memberless interface, implemented by EpicContextHolder and requested from Koin by
 * EpicNavigatorImpl.
 */
package org.galmero.physicianfinder.epicnavigation

interface EpicContextProvider
