/*
 * Draws a branded top app bar that blends from one row into two rows as expandedAmount goes from 0
 * to 1. CoreTopBar paints a spacer in the status-bar colour behind the system bar. It then stacks
 * CoreTopBarMainRow with, when expansion is allowed and above zero, CoreTopBarExpandedRow, which a
 * custom Layout pushes down by that fraction of its own height. The main row swaps its centre slot
 * between the org logo and TitleWithUserPhoto at the 0.3 mark, while the expanded row fades in
 * with expandedAmount. The previews render fixed expansion levels.
 */
package com.brivitra.patientengagement.core.compose.bar

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Menu
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.core.graphics.Insets
import androidx.core.view.WindowInsetsCompat
import com.brivitra.patientengagement.core.R
import com.brivitra.patientengagement.core.component.util.getApplicationApi
import com.brivitra.patientengagement.core.component.util.getRefApi
import com.brivitra.patientengagement.core.compose.MyChartActivityTitleText
import com.brivitra.patientengagement.core.compose.image.EpicOrgBarLogo
import com.brivitra.patientengagement.core.compose.image.PersonPhoto
import com.brivitra.patientengagement.core.session.IPEPerson
import com.brivitra.patientengagement.core.session.IPETheme
import com.brivitra.patientengagement.core.session.PEThemeProvider
import com.brivitra.patientengagement.core.utilities.SystemBarsUtils

/**
 * Custom TopBar that can transition from a wide TopBar to a tall TopBar.
 */
@Composable
fun CoreTopBar(
    modifier: Modifier = Modifier,
    title: String? = null,
    canExpand: Boolean,
    expandedAmount: Float = 1f,
    actions: @Composable RowScope.() -> Unit,
    person: IPEPerson? = null,
    theme: IPETheme? = null,
    customWindowInsets: WindowInsetsCompat? = null,
) {
    // An explicit theme wins; otherwise the provider's current theme is used for every colour and
    // text below.
    val actualTheme = theme ?: PEThemeProvider.currentTheme
    // hide is null when getRefApi() returns null, and the check below treats null as not hidden,
    // so expansion is turned off only when shouldHideToolBar() returns true.
    val hide = getRefApi()?.shouldHideToolBar()
    val actualCanExpand = canExpand && hide != true

    // This tint colours both the system bars and the spacer painted behind the status bar, so the
    // two match.
    val barColor = actualTheme.getBrandedColor(IPETheme.BrandedColor.STATUS_BAR_TINT_COLOR)
    SystemBarsUtils.ApplyColorToSystemBars(barColor)

    Box {
        // Custom insets take priority: their top value in pixels is converted to dp with the
        // current density, so 150 px at density 2 gives 75 dp. Without custom insets, the Compose
        // status-bar inset supplies the height.
        val statusBarHeight = with(LocalDensity.current) {
            customWindowInsets?.getInsets(WindowInsetsCompat.Type.statusBars())?.let { it.top.toDp() }
                ?: WindowInsets.statusBars.asPaddingValues().calculateTopPadding()
        }

        // Spacer behind the status bar, filled with the status bar color
        Spacer(
            modifier = modifier
                .background(barColor)
                .fillMaxWidth()
                .height(statusBarHeight)
        )

        // This Box receives the same caller modifier as the spacer plus SystemBarsUtils
        // edge-to-edge padding for the given insets. Its transparent background lets the spacer
        // show wherever the rows do not cover it.
        Box(
            with(SystemBarsUtils) { modifier.addEdgeToEdgePadding(customWindowInsets, false, true, false, false) }
                .background(color = Color.Transparent)
        ) {
            // The first row is always shown
            CoreTopBarMainRow(
                title = title,
                canExpand = actualCanExpand,
                expandedAmount = expandedAmount,
                actions = actions,
                person = person,
                theme = actualTheme,
                customWindowInsets = customWindowInsets,
            )

            // When expandable, the second row slides down below the first by expandedAmount of its height
            if (actualCanExpand && expandedAmount > 0) {
                // The Layout measures its one child with the incoming constraints and reports the
                // full max width and the child's height. It then places the child lower by
                // expandedAmount of that height. For a 56 px row at 0.5, the child sits at y = 28.
                Layout(content = {
                    CoreTopBarExpandedRow(
                        title = title,
                        expandedAmount = expandedAmount,
                        person = person,
                        theme = actualTheme,
                        customWindowInsets = customWindowInsets,
                    )
                }, measurePolicy = { measurables, constraints ->
                    val expandedRowPlaceable = measurables[0].measure(constraints)
                    layout(
                        constraints.maxWidth, expandedRowPlaceable.height
                    ) {
                        // toInt() truncates the offset. At 1f the expanded row sits one full
                        // height down, and since both rows are TopAppBars, it then lies just under
                        // the main row.
                        expandedRowPlaceable.place(
                            IntOffset(0, (expandedRowPlaceable.height * expandedAmount).toInt())
                        )
                    }
                })
            }
        }
    }
}

/**
 * Lays out one TopAppBar row in three weighted slots (1, 2, 1): a leading spacer, a centre slot,
 * and the actions. On a 400 dp wide row, before padding, that gives 100, 200 and 100 dp.
 */
@Composable
private fun CoreTopBarMainRow(
    modifier: Modifier = Modifier,
    title: String?,
    canExpand: Boolean,
    expandedAmount: Float,
    actions: @Composable RowScope.() -> Unit,
    person: IPEPerson?,
    theme: IPETheme,
    customWindowInsets: WindowInsetsCompat? = null,
) {

    // Start and end content padding are zeroed so that only the edge-to-edge padding on the inner
    // Row sets the horizontal inset.
    TopAppBar(
        modifier = modifier,
        backgroundColor = theme.getBrandedColor(IPETheme.BrandedColor.BAR_TINT_COLOR),
        contentPadding = PaddingValues(start = 0.dp, end = 0.dp),
    ) {
        Row(
            modifier = with(SystemBarsUtils) {
                Modifier.addEdgeToEdgePadding(
                    customWindowInsets,
                    true,
                    false,
                    true,
                    false,
                )
            },
        ) {
            Spacer(Modifier.Companion.weight(1f))
            // Above 0.3 the centre slot shows the logo with alpha (expandedAmount − 0.3) / 0.7.
            // That is 0 at 0.3, 0.5 at 0.65 and 1 at 1. At exactly 0.3, or whenever expansion is
            // off, the title is shown instead.
            if (canExpand && expandedAmount > 0.3f) {
                Box(
                    modifier = Modifier.Companion
                        .alpha((expandedAmount - 0.3f) / 0.7f)
                        .padding(6.dp)
                        .align(Alignment.Companion.CenterVertically)
                        .weight(2f),
                ) {
                    EpicOrgBarLogo()
                }
            } else {
                // Below the threshold the title stays in the main row. The expanded row is still
                // drawn for any amount above 0, so at 0.25 a second title also appears there at
                // alpha 0.25.
                Box(
                    modifier = Modifier.Companion
                        .align(Alignment.Companion.CenterVertically)
                        .weight(2f),
                ) {
                    TitleWithUserPhoto(
                        modifier = Modifier.Companion.align(Alignment.Companion.Center),
                        title = title,
                        person = person,
                        theme = theme,
                    )
                }
            }
            // The actions fill the bar height and are spread to both ends of the right-hand
            // quarter.
            Row(
                modifier = Modifier.Companion
                    .fillMaxHeight()
                    .align(Alignment.Companion.CenterVertically)
                    .weight(1f),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Companion.CenterVertically
            ) {
                actions()
            }
        }
    }

}

/**
 * A second TopAppBar that carries only the title and photo. Its alpha equals expandedAmount, and
 * its zero elevation leaves it without a shadow.
 */
@Composable
private fun CoreTopBarExpandedRow(
    modifier: Modifier = Modifier,
    title: String?,
    expandedAmount: Float,
    person: IPEPerson?,
    theme: IPETheme,
    customWindowInsets: WindowInsetsCompat? = null,
) {
    TopAppBar(
        modifier = modifier.alpha(expandedAmount),
        backgroundColor = theme.getBrandedColor(IPETheme.BrandedColor.BAR_TINT_COLOR),
        elevation = 0.dp,
    ) {
        Row(
            modifier = with(SystemBarsUtils) {
                Modifier.addEdgeToEdgePadding(
                    customWindowInsets,
                    true,
                    false,
                    true,
                    false,
                )
            },
        ) {
            // The Box fills the row, so the title is centred across the full bar width rather than
            // a weighted slot.
            Box(
                modifier = modifier
                    .fillMaxSize()
            ) {
                TitleWithUserPhoto(
                    modifier = modifier.align(Alignment.Companion.Center),
                    title = title,
                    person = person,
                    theme = theme,
                )
            }
        }
    }
}

/**
 * Shows a 30 dp person photo followed by the title text, aligned to the start and vertically
 * centred.
 */
@Composable
private fun TitleWithUserPhoto(
    modifier: Modifier = Modifier,
    title: String?,
    person: IPEPerson?,
    theme: IPETheme,
) {
    var user: IPEPerson? = person
    // When no person is passed, the current patient context is tried first, then the signed-in
    // user; either lookup yields null if getApplicationApi() does.
    if (user == null) {
        user = (getApplicationApi()?.currentPatientContext?.getPatient()
            ?: (getApplicationApi()?.currentUserContext?.user))
    }

    // Only a null title falls through, so an empty title string is shown as is. The nickname is
    // used next, and an empty string when there is no user.
    val finalTitle: String = title
        ?: user?.nickname ?: ""
    Row(
        modifier = modifier.fillMaxHeight(),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        PersonPhoto(modifier = Modifier.size(30.dp), person = user)
        MyChartActivityTitleText(text = finalTitle, theme = theme)
    }
}

@Preview
@Composable
private fun CoreTopBarPartial75Preview() {
    // At 0.75 the logo alpha is (0.75 − 0.3) / 0.7 ≈ 0.64, and the expanded row is 75% opaque and
    // lowered by 75% of its height.
    CoreTopBar(
        canExpand = true,
        expandedAmount = 0.75f,
        title = "Title",
        actions = {
            Icon(Icons.Default.Menu, contentDescription = null)
            Text(
                stringResource(R.string.ic_done),
                Modifier.semantics { this.heading() })
        },
    )
}


@Preview
@Composable
private fun CoreTopBarSwitched25Preview() {
    // At 0.25, below the 0.3 threshold, the main row keeps the title while a faint expanded row
    // also shows.
    CoreTopBar(
        canExpand = true,
        expandedAmount = 0.25f,
        title = "Title",
        actions = {
            Icon(Icons.Default.Menu, contentDescription = null)
            Text(
                stringResource(R.string.ic_done),
                Modifier.semantics { this.heading() })
        },
    )
}

@Preview
@Composable
private fun CoreTopBar50Preview() {
    // At 0.5 the logo shows at about 0.29 alpha, and the expanded row sits half a height down at
    // half opacity.
    CoreTopBar(
        canExpand = true,
        expandedAmount = 0.5f,
        title = "Title",
        actions = {
            Icon(Icons.Default.Menu, contentDescription = null)
            Text(
                stringResource(R.string.ic_done),
                Modifier.semantics { this.heading() })
        },
    )
}

@Preview
@Composable
private fun CoreTopBarExpandedPreview() {
    // Full expansion with custom status-bar insets of 150 px on each side. The spacer height comes
    // from the 150 px top value.
    CoreTopBar(
        canExpand = true,
        expandedAmount = 1f,
        title = "Title",
        actions = {
            Icon(Icons.Default.Menu, contentDescription = null)
            Text(
                stringResource(R.string.ic_done),
                Modifier.semantics { this.heading() })
        },
        customWindowInsets = WindowInsetsCompat.Builder()
            .setInsets(WindowInsetsCompat.Type.statusBars(), Insets.of(150, 150, 150, 150))
            .build()
    )
}

@Preview
@Composable
private fun CoreTopBarCollapsedPreview() {
    // At 0 the expanded row is skipped entirely and the main row shows the title.
    CoreTopBar(canExpand = true, expandedAmount = 0f, title = "Title", actions = {
        Icon(Icons.Default.Menu, contentDescription = null)
        Text(
            stringResource(R.string.ic_done),
            Modifier.semantics { this.heading() })
    })
}

@Preview
@Composable
private fun CoreTopBarLongTitleCollapsedPreview() {
    // With canExpand false the main row always shows the title, so this checks how a long title
    // fits the centre slot.
    CoreTopBar(
        canExpand = false,
        title = "Title, Long Title, Very Long Title, Very Very Long Title",
        actions = {
            Icon(Icons.Default.Menu, contentDescription = null)
            Text(
                stringResource(R.string.ic_done),
                Modifier.semantics { this.heading() })
        },
    )
}

@Preview
@Composable
private fun CoreTopBarLongTitleExpandedPreview() {
    // expandedAmount defaults to 1, so the logo is fully opaque and the long title appears only in
    // the expanded row.
    CoreTopBar(
        canExpand = true,
        title = "Title, Long Title, Very Long Title, Very Very Long Title",
        actions = {
            Icon(Icons.Default.Menu, contentDescription = null)
            Text(
                stringResource(R.string.ic_done),
                Modifier.semantics { this.heading() })
        },
    )
}
