/*
 * An empty interface that defines no wayfinding requests.
 */
package org.galmero.networking.api

interface WayfindingApi {
}
