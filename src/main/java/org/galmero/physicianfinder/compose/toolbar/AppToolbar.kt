/*
 * Draws a fixed-height toolbar whose contents are chosen entirely by an AppToolbarState: an
 * optional back arrow pinned to the start, a logo or title centered in the middle, and an optional
 * settings or profile icon pinned to the end. Each part is picked by reading the state's value
 * fields while composing. Taps are handed back through the state's callback lambdas, so the caller
 * decides what back and settings actually do.
 */
package org.galmero.physicianfinder.compose.toolbar

import org.galmero.physicianfinder.compose.resources.GalmeroTypography

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import org.galmero.physicianfinder.compose.R
import org.galmero.physicianfinder.compose.resources.workSansFamily
import org.galmero.physicianfinder.compose.resources.getDimens
import org.galmero.physicianfinder.compose.resources.GalmeroColorPalette
import org.galmero.physicianfinder.compose.util.applyCommonModifiers

/**
 * The caller's modifier comes first in the chain, so applyCommonModifiers, full width, the toolbar
 * height and the background are all applied after anything the caller passes in.
 */
@Composable
public fun AppToolbar(
    modifier: Modifier = Modifier,
    state: AppToolbarState,
) {
    // The outer column has a fixed height from getDimens().toolbarHeight and centers its single
    // row vertically within it.
    Column(
        modifier = modifier
            .applyCommonModifiers()
            .fillMaxWidth()
            .height(getDimens().toolbarHeight)
            .background(GalmeroColorPalette.toolbarBackground),
        verticalArrangement = Arrangement.Center,
    ) {
        // The row holds only the ConstraintLayout, so SpaceBetween has nothing to spread out; the
        // actual placement of the three parts is done by the constraints.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = getDimens().toolbarPadding),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            ConstraintLayout(modifier = Modifier.fillMaxWidth()) {
                // All three references are created on every composition, but the back and end
                // references are only bound when their icons are composed.
                val (backRef, titleRef, endRef) = createRefs()
                // The empty contentDescription leaves the icon itself unlabeled, while the
                // onClickLabel on clickable gives the action its spoken description.
                if (state.showBack.value) {
                    Icon(
                        painter = painterResource(R.drawable.ic_back_arrow),
                        contentDescription = "",
                        tint = Color.White,
                        modifier = Modifier
                            .size(getDimens().iconSize)
                            .semantics { role = Role.Button }
                            .clickable(onClickLabel = stringResource(R.string.navigate_up_accessibility)) {
                                // The toolbar performs no navigation itself; it only invokes the
                                // callback held in the state.
                                state.onBackSelected.invoke()
                            }
                            .constrainAs(backRef) {
                                start.linkTo(parent.start)
                                top.linkTo(parent.top)
                                bottom.linkTo(parent.bottom)
                            },
                    )
                }
                Column(
                    modifier = Modifier.constrainAs(titleRef) {
                        // Linking to both parent edges centers the title across the full toolbar
                        // width, not in the space left between the side icons.
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                        top.linkTo(parent.top)
                        bottom.linkTo(parent.bottom)
                    }
                ) {
                    // The logo takes precedence over the title text.
                    if (state.showLogo.value) {
                        Image(
                            painter = painterResource(R.drawable.galmero_banner),
                            contentDescription = stringResource(R.string.app_name),
                            contentScale = ContentScale.Fit,
                            colorFilter = ColorFilter.tint(Color.White),
                            modifier = Modifier
                                .padding(vertical = getDimens().logoPadding),
                        )
                    } else if (state.showTitle.value && state.title.value.isNotEmpty()) {
                        Text(
                            text = state.title.value,
                            style = GalmeroTypography.titleLarge.copy(
                                color = Color.White,
                                fontSize = 18.sp,
                                lineHeight = 21.6.sp,
                                fontFamily = workSansFamily,
                                fontWeight = FontWeight.Bold,
                                fontStyle = FontStyle.Normal,
                                letterSpacing = 0.05.sp,
                            ),
                            modifier = Modifier
                                .wrapContentWidth(),
                        )
                    }
                }
                if (state.showSettings.value) {
                    Icon(
                        painter = painterResource(if (state.isAuthenticated.value) R.drawable.ic_profile else R.drawable.ic_gear),
                        contentDescription = "",
                        tint = Color.White,
                        modifier = Modifier
                            .size(getDimens().iconSize)
                            .padding(getDimens().iconPadding)
                            .semantics { role = Role.Button }
                            .clickable(onClickLabel = stringResource(R.string.settings_menu_accessibility)) {
                                state.onSettingsSelected.invoke()
                            }
                            .constrainAs(endRef) {
                                // This end icon mirrors the back arrow, pinned to the parent's end
                                // and centered vertically by linking both its top and bottom.
                                end.linkTo(parent.end)
                                top.linkTo(parent.top)
                                bottom.linkTo(parent.bottom)
                            },
                    )
                }
            }
        }
    }
}
