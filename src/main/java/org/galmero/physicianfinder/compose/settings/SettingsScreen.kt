/*
 * Renders the account settings screen from a SettingsScreenState. While isLoading is true it shows
 * a loading indicator; otherwise it shows a column with a title, two sign-on buttons, an optional
 * create-account link, a scrollable list of settings items, sign-out buttons and the app version.
 * Which parts appear is decided only by the state's flags. User actions go back through
 * state.onEvent with an AccountUiEvent, or, for list rows, through each row's own listener.
 * AuthenticationButton wraps GalmeroButton so both sign-on buttons share the same padding, height,
 * text style and square icon size.
 */
package org.galmero.physicianfinder.compose.settings

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.fullstory.compose.fsTag
import org.galmero.physicianfinder.compose.R
import org.galmero.physicianfinder.compose.resources.GalmeroColorPalette
import org.galmero.physicianfinder.compose.resources.getColors
import org.galmero.physicianfinder.compose.resources.getDimens
import org.galmero.physicianfinder.compose.resources.getTypography
import org.galmero.physicianfinder.compose.resources.workSansFamily
import org.galmero.physicianfinder.compose.uievents.AccountUiEvent
import org.galmero.physicianfinder.compose.util.applyFsTag
import org.galmero.physicianfinder.compose.util.applyPadding
import org.galmero.physicianfinder.compose.util.conditionalIfElse
import org.galmero.physicianfinder.compose.util.getHyperLinkSpanStyle
import androidx.compose.ui.res.stringResource
import org.galmero.physicianfinder.compose.widgets.ClickableLink
import org.galmero.physicianfinder.compose.widgets.GalmeroButton
import org.galmero.physicianfinder.compose.widgets.GalmeroLoadingIndicator

/**
 * Apart from the list scroll position, this screen keeps no state of its own. Each composition
 * reads the flags in state to decide what to show, and each click is handed back to state.onEvent
 * or an item listener rather than handled here.
 */
@Composable
fun SettingsScreen(
    state: SettingsScreenState,
    modifier: Modifier = Modifier,
) {
    // This is remembered outside the isLoading branch. The scroll position therefore survives the
    // list leaving composition while loading and coming back afterwards.
    val listState = rememberLazyListState()
    Column(
        modifier = modifier.applyPadding()
    ) {
        // While loading, only the indicator is drawn. The title, buttons, list and version text
        // are all absent until isLoading turns false.
        if (state.isLoading.value) {
            GalmeroLoadingIndicator(color = getColors().getPrimary())
        } else {
            // Children stack top to bottom in this order: title, sign-on buttons, link, divider,
            // list, sign-out buttons, version. The list's weight keeps the last three below it.
            Column(
                modifier = modifier.fillMaxSize(),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The "all signed in" title needs both sign-ons. It checks isAuthenticated even
                // when isIDPEnabled is false and the Galmero button is hidden.
                val title = if (state.isAuthenticated.value && state.showMyChartOptionAsLoggedIn.value) {
                    // For example, if isAuthenticated is true but showMyChartOptionAsLoggedIn is
                    // false, the title falls back to select_account_sign_on.
                    stringResource(id = R.string.all_accounts_signed_in)
                } else {
                    stringResource(id = R.string.select_account_sign_on)
                }
                // When signed out, the title is empty_description and the Galmero banner icon
                // carries the button. When signed in, the text and a check icon are shown.
                val textResWS = if (state.isAuthenticated.value) {
                    R.string.signed_in_galmero
                } else {
                    R.string.empty_description
                }
                // This mirrors textResWS for the MyChart button. A signed-out MyChart button gets
                // empty_description and relies on mychart_login_asset as its visual label.
                val textResMC = if (state.showMyChartOptionAsLoggedIn.value) {
                    R.string.signed_in_mychart
                } else {
                    R.string.empty_description
                }
                // The title uses fixed sizes (18.sp text, 21.6.sp line height), so it does not
                // follow getTypography's body1 size.
                Text(
                    text = title,
                    modifier = Modifier.padding(getDimens().spacing),
                    style = getTypography().body1.copy(
                        fontSize = 18.sp,
                        fontFamily = workSansFamily,
                        fontWeight = FontWeight.SemiBold,
                        color = GalmeroColorPalette.ink,
                        lineHeight = 21.6.sp
                    )
                )
                // When isIDPEnabled is false, this button, the create-account link and the first
                // sign-out button are all absent. Only the MyChart entries remain.
                if (state.isIDPEnabled.value) {
                    // Signed out, the button is enabled, tagged #wSLogin and shows galmero_banner
                    // at getDimens().iconSize. Signed in, it is disabled, tagged #wSLoginSuccess
                    // and shows circle_check with iconSize -1.dp.
                    AuthenticationButton(
                        modifier = Modifier.conditionalIfElse(
                            !state.isAuthenticated.value,
                            { fsTag("#wSLogin") },
                            { fsTag("#wSLoginSuccess") }
                        ),
                        enabled = !state.isAuthenticated.value,
                        titleRes = textResWS,
                        iconRes = if (!state.isAuthenticated.value) R.drawable.galmero_banner else R.drawable.circle_check,
                        iconSize = if (!state.isAuthenticated.value) getDimens().iconSize else -1.dp,
                        onClick = { state.onEvent(AccountUiEvent.GalmeroSignOnClick) },
                    )
                }
                // The MyChart button is shown whether or not IDP is enabled. It follows the same
                // enabled, tag and icon rules as the Galmero button, but keyed on
                // showMyChartOptionAsLoggedIn.
                AuthenticationButton(
                    modifier = Modifier.conditionalIfElse(
                        !state.showMyChartOptionAsLoggedIn.value,
                        { fsTag("#myChartLogin") },
                        { fsTag("#myChartLoginSuccess") }
                    ),
                    enabled = !state.showMyChartOptionAsLoggedIn.value,
                    titleRes = textResMC,
                    iconRes = if (!state.showMyChartOptionAsLoggedIn.value) R.drawable.mychart_login_asset else R.drawable.circle_check,
                    iconSize = if (!state.showMyChartOptionAsLoggedIn.value) getDimens().iconSize else -1.dp,
                    onClick = { state.onEvent(AccountUiEvent.MyChartSignOnClick) },
                )
                // The create-account link is offered only when Galmero sign-on exists and the
                // user is not yet signed in.
                if (state.isIDPEnabled.value && !state.isAuthenticated.value) {
                    // The label is resolved here because stringResource must be called in
                    // composition, not inside ClickableLink's onClick.
                    val createText = stringResource(id = R.string.onboarding_create_account_cta)
                    ClickableLink(
                        text = createText,
                        modifier = Modifier.padding(getDimens().linkPadding).fsTag("#createWSAccount"),
                        linkStyle = getHyperLinkSpanStyle(fontWeight = FontWeight.SemiBold),
                        onClick = { state.onEvent(AccountUiEvent.GalmeroCreateAccountClick) },
                    )
                }
                // This divider separates the account area from the settings list. Its top padding
                // sets the gap after the last sign-on element.
                HorizontalDivider(
                    modifier = Modifier.padding(top = getDimens().spacingMedium),
                    color = colorResource(id = R.color.separator_gray),
                    thickness = getDimens().dividerThickness,
                )
                // weight(1f) is available because this sits in a Column. It makes the list take
                // only the height left after the fixed elements, so it scrolls while the buttons
                // and version stay visible.
                LazyColumn (modifier = Modifier.weight(1f), state = listState){
                    // Each item brings its own listener. A row click calls item.listener with the
                    // item's own itemType, so this screen never maps item types to actions itself.
                    items(state.settingsItems.value) { item ->
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .defaultMinSize(minHeight = getDimens().settingsItemHeight)
                                .clickable { item.listener(item.itemType) }
                                .applyFsTag(item.fsTag),
                            horizontalArrangement = Arrangement.SpaceBetween,
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            // A null title is shown as an empty string, so the row still renders
                            // with its chevron and stays clickable.
                            Text(
                                text = item.title ?: "",
                                modifier = Modifier.padding(horizontal = getDimens().spacing),
                                color = GalmeroColorPalette.ink,
                                style = getTypography().body1.copy(
                                    fontFamily = workSansFamily,
                                    fontWeight = FontWeight.Medium
                                ),
                            )
                            // The chevron is decorative, so contentDescription is empty and screen
                            // readers take the row's meaning from the title text.
                            Image(
                                painter = painterResource(R.drawable.ic_settings_chevron),
                                contentDescription = "",
                                modifier = Modifier.padding(end = getDimens().spacing),
                                colorFilter = ColorFilter.tint(colorResource(id = R.color.separator_gray)),
                            )
                        }
                        // A divider follows every row, including the last, so the list ends with a
                        // line above the sign-out area.
                        HorizontalDivider(
                            thickness = getDimens().dividerThickness,
                            color = colorResource(id = R.color.separator_gray)
                        )
                    }
                }
                // Galmero sign-out uses the same IDP gate as the sign-on button, so it never
                // shows when that button is hidden.
                if (state.isAuthenticated.value && state.isIDPEnabled.value) {
                    // This is shown only when signed in with IDP enabled. It sends LogOutClick.
                    // Whether that also affects the MyChart session is decided by whatever handles
                    // onEvent, not here.
                    GalmeroButton(
                        labelRes = R.string.signout,
                        buttonHeight = getDimens().buttonHeight,
                        modifier = Modifier.padding(
                            start = getDimens().spacing,
                            end = getDimens().spacing,
                            top = getDimens().spacing,
                            bottom = getDimens().spacingMedium
                        ).fsTag("#wsLogout_cta"),
                        enabled = true,
                        containerColor = getColors().secondary,
                        textColor = getColors().onSecondary,
                        onClick = { state.onEvent(AccountUiEvent.LogOutClick) },
                    )
                }
                // MyChart sign-out depends on its own flag, isMyChartLogoutVisible, not on
                // showMyChartOptionAsLoggedIn. The two can therefore disagree if the state sets
                // them differently.
                if (state.isMyChartLogoutVisible.value) {
                    GalmeroButton(
                        labelRes = R.string.logout_mychart,
                        buttonHeight = getDimens().buttonHeight,
                        modifier = Modifier.padding(
                            start = getDimens().spacing,
                            end = getDimens().spacing,
                            top = getDimens().spacing,
                            bottom = getDimens().spacingMedium
                        ),
                        enabled = true,
                        containerColor = getColors().secondary,
                        textColor = getColors().onSecondary,
                        onClick = { state.onEvent(AccountUiEvent.MyChartLogOutClick) }
                    )
                }
                // The version string is shown as-is from state. This Text reuses the caller's
                // modifier, so it also carries the caller's modifier chain before its bottom
                // padding.
                Text(
                    text = state.appVersion.value,
                    modifier = modifier.padding( bottom = getDimens().spacingLarge),
                    style = getTypography().body1.copy(fontFamily = workSansFamily, fontSize = 15.sp)
                )
            }
        }
    }
}

/**
 * This is a sign-on button with an icon, shared by the Galmero and MyChart entries. An iconSize
 * of -1.dp is the default, and it is what callers pass for the signed-in check icon. The
 * logged-out banner gets an explicit size.
 */
@Composable
private fun AuthenticationButton(
    modifier: Modifier = Modifier,
    enabled: Boolean,
    iconSize: Dp = -1.dp,
    titleRes: Int,
    iconRes: Int,
    onClick: () -> Unit = {},
) {
    // The caller's modifier comes first, so tags set by SettingsScreen sit outside the padding.
    // Width and height both take iconSize, so the icon is always square, including the -1.dp case.
    GalmeroButton(
        modifier = modifier.padding(vertical = getDimens().spacingSmall).padding(horizontal = getDimens().spacing),
        textStyle = getTypography().body1.copy(fontFamily = workSansFamily, fontWeight = FontWeight.SemiBold),
        buttonHeight = getDimens().authButtonHeight,
        textColor = GalmeroColorPalette.cloud,
        enabled = enabled,
        labelRes = titleRes,
        iconRes = iconRes,
        onClick = onClick,
        iconWidth = iconSize,
        iconHeight = iconSize,
    )
}
