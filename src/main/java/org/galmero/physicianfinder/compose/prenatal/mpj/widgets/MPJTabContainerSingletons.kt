/*
 * Holds fixed composable lambdas as fields. One calls h0.a with a magenta color. Two render
 * MPJTabContainerLayout with sample tab data: one on an ivory background with 8 dp padding and a
 * white active text color, the other with only the sample data.
 */
package org.galmero.physicianfinder.compose.prenatal.mpj.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.h0
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import org.galmero.physicianfinder.compose.prenatal.PrenatalSampleData
import org.galmero.physicianfinder.compose.resources.GalmeroColorPalette
import org.galmero.physicianfinder.compose.uimodels.firestore.MPJSectionChildUI

object MPJTabContainerSingletons {
    @JvmField
    val lambdaOne: @Composable () -> Unit = {
        h0.a(color = Color.Magenta)
    }

    /**
     * The copy replaces only activeTextColor and keeps every other value of the alternate sample.
     */
    @JvmField
    val lambdaTwo: @Composable () -> Unit = {
        MPJTabContainerLayout(
            Modifier
                .background(GalmeroColorPalette.ivory)
                .padding(8.dp),
            MPJSectionChildUI(
                tabData = PrenatalSampleData.sampleTabContainerAlt().copy(
                    activeTextColor = "#FFFFFF"
                )
            )
        )
    }

    /**
     * The modifier is left to the layout's default, because only sectionChildUi is passed by name.
     */
    @JvmField
    val lambdaThree: @Composable () -> Unit = {
        MPJTabContainerLayout(
            sectionChildUi = MPJSectionChildUI(tabData = PrenatalSampleData.sampleTabContainer())
        )
    }

    /**
     * Returns the same lambda instance that is held in lambdaOne.
     */
    fun getLambdaOne(): @Composable () -> Unit = lambdaOne
}
