package org.galmero.physicianfinder.compose.uimodels.home

/**
 * The model of the home screen's recommended-search row (RowHomeRecommendedSearchBinding's
 * recommendedSearches variable); the binding keeps it and binds none of its views from it.
 */
class RecommendedSearches
