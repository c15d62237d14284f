/*
 * An empty interface in the networking API package that defines no requests.
 */
package org.galmero.networking.api

interface EmptyMarkerApi {
}
