/*
 * Interface with no members, so implementing it adds no behaviour.
 */
package org.galmero.physicianfinder.data.repository

interface RepositoryMarker
