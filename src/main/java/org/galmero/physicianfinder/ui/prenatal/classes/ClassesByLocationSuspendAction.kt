package org.galmero.physicianfinder.ui.prenatal.classes

import kotlinx.coroutines.CoroutineScope

import org.galmero.physicianfinder.compose.uimodels.prenatal.PrenatalClassUI

/**
 * Action that captures a map of grouped classes and performs no work.
 */
internal class ClassesByLocationSuspendAction(
    val classesByLocation: Map<PrenatalClassUI, List<PrenatalClassUI>>,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope is ignored and invoking never suspends; the map is exposed only through
     * classesByLocation.
     */
    override suspend fun invoke(input: CoroutineScope) {}
}
