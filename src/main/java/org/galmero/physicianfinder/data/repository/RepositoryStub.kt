/*
 * Defines a memberless class that only implements RepositoryMarker.
 */
package org.galmero.physicianfinder.data.repository

class RepositoryStub : RepositoryMarker
