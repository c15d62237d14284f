package com.brivitra.patientengagement.authentication.models

import com.brivitra.patientengagement.core.session.IPEPhonebookEntry

/**
 * Response structure from retrieving the list of [IPEPhonebookEntry]s.
 *
 * @property phonebookEntries The list of [IPEPhonebookEntry] objects loaded.
 * @property retrievedFromCache Indicates whether or not the phonebook entries were retrieved from the cache.
 * @property cacheSourceChanged Indicates whether or not the cache source changed.
 */
data class LoadPhonebookEntriesResponse(val phonebookEntries: List<IPEPhonebookEntry>, val retrievedFromCache: Boolean, val cacheSourceChanged: Boolean)
