package com.brivitra.patientengagement.core.search

/**
 * The score of one comparison: how close two strings are, whether they start alike, and how many
 * leading characters they share.
 */
internal class InternalSearchResult(val resultConfidence: Float, val matchPrefix: Boolean, val prefixAmount: Int)
