package org.galmero.physicianfinder.compose.prenatal

import androidx.compose.runtime.State

/** What the prenatal tools screen reads: whether its content is still loading. */
data class PrenatalToolsState(val loadingState: State<Boolean>)

/** What the prenatal resources screen reads: whether its content is still loading. */
data class PrenatalResourcesState(val loadingState: State<Boolean>)
