/*
 * Sends autocomplete queries to the Places SDK from a single object whose application context
 * comes from Koin. Each findPredictions call initializes the SDK if needed, builds a new
 * PlacesClient and sends the query with a session token created once and reused afterwards.
 */
package org.galmero.physicianfinder.ui.util

import android.content.Context
import com.google.android.gms.tasks.Task
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.model.AutocompleteSessionToken
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse
import com.google.android.libraries.places.api.net.PlacesClient
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * A service for places autocomplete search functionality
 */
object PlacesSearch : KoinComponent {
    private val appContext: Context by inject()

    /**
     * Created on first use, the token is then shared by every query for the rest of the process.
     */
    private val sessionToken: AutocompleteSessionToken by lazy {
        AutocompleteSessionToken.newInstance()
    }

    /**
     * As a getter, this runs on each access, so every request gets a new client.
     */
    private val placesClient: PlacesClient
        get() {
            // Initialize Places.
            if(!Places.isInitialized()) {
                Places.initialize(appContext, "YOUR_PLACES_API_KEY")
            }

            // Create a new PlacesClient instance
            return Places.createClient(appContext)
        }

    fun findPredictions(query: String): Task<FindAutocompletePredictionsResponse> =
        placesClient.findAutocompletePredictions(
        FindAutocompletePredictionsRequest.builder()
            .setQuery(query)
            .setSessionToken(sessionToken)
            .build())
}
