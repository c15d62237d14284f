package org.galmero.physicianfinder.ui.prenatal.classes

import java.time.LocalDate

import kotlinx.coroutines.CoroutineScope

import org.galmero.physicianfinder.compose.uimodels.prenatal.PrenatalClassUI

/**
 * Action that captures a list of dated classes and performs no work.
 */
internal class DatedClassesSuspendAction(
    val classes: List<Pair<LocalDate, PrenatalClassUI>>,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope is ignored and invoking never suspends; the list is exposed only through classes.
     */
    override suspend fun invoke(input: CoroutineScope) {}
}
