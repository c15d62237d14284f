/*
 * Lists the user actions the search screen can raise. Most are argument-free singletons, and two
 * carry a query string.
 */
package org.galmero.physicianfinder.ui.search

sealed class SearchIntent {
    object IdleIntent : SearchIntent()
    object ResetIntent : SearchIntent()
    object BackIntent: SearchIntent()
    object RetryIntent: SearchIntent()
    object DismissIntent: SearchIntent()
    object SubmitIntent : SearchIntent()
    data class TypeAheadIntent(val query: String) : SearchIntent()
    data class ServicesQueryIntent(val query: String) : SearchIntent()
}
