/*
 * Keeps composable lambdas as JVM static fields so each is built once: a top-padded spacer for
 * grid items and three lambdas that each show one badge group.
 */
package org.galmero.physicianfinder.compose.prenatal

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import org.galmero.physicianfinder.compose.resources.getDimens

object PrenatalBadgeTabSingletons {
    @JvmField
    val itemSpacerLambda: @Composable LazyGridItemScope.() -> Unit = {
        Spacer(
            modifier = Modifier.padding(
                top = getDimens().gridTopSpacing
            )
        )
    }

    @JvmField
    val firstBadgeGroupLambda: @Composable () -> Unit = {
        Column {
            BadgeTab(
                tabUi = badgeGroups.get(0)
            )
        }
    }

    @JvmField
    val secondBadgeGroupLambda: @Composable () -> Unit = {
        Column {
            BadgeTab(
                tabUi = badgeGroups.get(1)
            )
        }
    }

    @JvmField
    val thirdBadgeGroupLambda: @Composable () -> Unit = {
        Column {
            BadgeTab(
                tabUi = badgeGroups.get(2)
            )
        }
    }
}
