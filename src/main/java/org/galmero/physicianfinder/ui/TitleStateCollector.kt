/*
 * Logs an error through Timber when the title state is SectionHeader.Blank. Every other header
 * passes silently, and nothing is changed.
 */
package org.galmero.physicianfinder.ui

import timber.log.Timber

fun interface TitleStateCollector {
    suspend operator fun invoke(state: SectionHeader)
}

class TitleStateCollectorImpl : TitleStateCollector {
    override suspend operator fun invoke(state: SectionHeader) {
        if (state == SectionHeader.Blank) {
            Timber.e("[titleState] failure occurred, defer to [setTitle] method")
        }
    }
}
