/*
 * Holds three composable lambdas as @JvmField properties of an object, so non-Kotlin code can read
 * them as static fields: a localized title, the default pcap picker, and one given a fixed
 * selected file.
 */
package org.galmero.physicianfinder.compose.settings.widgets

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import org.galmero.physicianfinder.compose.R

object DebugGozioPcapsComposables {
    @JvmField
    val debugPcapTitle: @Composable () -> Unit = { Text(text = stringResource(id = R.string.debug_pcap_title)) }

    @JvmField
    val defaultPcaps: @Composable () -> Unit = { DebugGozioPcaps() }

    @JvmField
    val mockedPcap: @Composable () -> Unit = { DebugGozioPcaps(selectedPcap = "16910_mocked.pcap") }
}
