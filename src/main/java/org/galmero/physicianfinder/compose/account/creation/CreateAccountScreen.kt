/*
 * Renders a three-page account creation wizard: an optional loading bar, a header, a pager with
 * email, password and details pages, a page indicator and one call-to-action button. The current
 * page comes from CreateAccountScreenState. Each composition reads it, chooses the header,
 * subtitle and button text for that page, and passes it to SwipeLayout as the target page. The
 * button either asks the state to move forward or to submit on the last page. The pager's
 * page-change callback reports the page it landed on back to the state and to the indicator.
 */
package org.galmero.physicianfinder.compose.account.creation

import org.galmero.physicianfinder.compose.resources.GalmeroColorPalette

import org.galmero.physicianfinder.compose.widgets.GalmeroButton

import androidx.compose.foundation.shape.RoundedCornerShape

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.fullstory.compose.fsTag
import org.galmero.physicianfinder.compose.R
import org.galmero.physicianfinder.compose.account.widgets.AccountHeader
import org.galmero.physicianfinder.compose.resources.getDimens
import org.galmero.physicianfinder.compose.util.applySystemNavBarPadding
import org.galmero.physicianfinder.compose.util.wizardPages
import org.galmero.physicianfinder.compose.widgets.GalmeroLoadingIndicator
import org.galmero.physicianfinder.compose.widgets.pager.PagerIndicator
import org.galmero.physicianfinder.compose.widgets.pager.SwipeLayout

/**
 * initialPage is used only for the pager's start page and for the indicator's saved index. The
 * page actually targeted always comes from state.selectedPage, so the two should agree when the
 * screen first opens.
 */
@Composable
public fun CreateAccountScreen(
    modifier: Modifier = Modifier,
    state: CreateAccountScreenState,
    initialPage: Int = 0,
) {
    // Header string to show given the page index
    var headerMessage by rememberSaveable {
        // These resource IDs survive configuration changes and start with the page 0 values. The
        // when block further down overwrites them on every composition.
        mutableIntStateOf(R.string.galmero_login_header)
    }

    // Message to show to the user at the top of the screen given the page index
    var introMessage by rememberSaveable {
        mutableIntStateOf(R.string.galmero_create_account_message)
    }

    // CTA to show at the bottom of the screen given the page index
    var ctaMessage by rememberSaveable {
        mutableIntStateOf(R.string.galmero_create_account_continue_cta)
    }

    // Page shown by the pager indicator
    val (pageIndex, setPageIndex) = rememberSaveable { mutableIntStateOf(initialPage) }

    // Page index map shared with the pager
    val pageMap by rememberSaveable { mutableStateOf(mutableMapOf<Int, Int>()) }

    // Total screens in the flow
    val totalScreens = accountCreationScreens(state)

    // Screen list that can be swipeable given the context
    val swipeableScreens = wizardPages(totalScreens, pageMap)

    // screens is captured once, from the first composition's list. Later compositions build new
    // lists, but itemsFactory keeps indexing this remembered one.
    val screens by remember {
        mutableStateOf(swipeableScreens)
    }

    // Reading these values here makes the screen recompose whenever the state changes the page or
    // the button's enabled flag.
    val page = state.selectedPage.value
    val isCtaEnabled = state.ctaEnable.value

    // This is the session-recording tag for the button on each page. Any page index above 2 gets
    // an empty tag.
    val ctaTag = when (page) {
        0 -> "#create_account_email"
        1 -> "#create_account_password"
        2 -> "#create_account_submit"
        else -> ""
    }

    Column(modifier = modifier.applySystemNavBarPadding()) {
        val isLoading = state.isLoading.value

        // The loading indicator is drawn above the content and does not replace it, so the form
        // stays visible while loading.
        if (isLoading) {
            GalmeroLoadingIndicator(color = GalmeroColorPalette.interactive)
        }

        Column(
            modifier = Modifier.fillMaxWidth(),
        ) {
            // weight(1F) gives the scrolling area all the leftover height, which keeps the
            // indicator and button pinned at the bottom.
            Column(
                modifier = Modifier
                    .weight(1F)
                    .verticalScroll(rememberScrollState()),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // Header portion should describe what kind of content to enter into the app
                AccountHeader(
                    modifier = Modifier,
                    titleResId = headerMessage,
                    subtitleResId = introMessage,
                )

                // Swiping is turned off, so pages change only through targetPage, which follows
                // state.selectedPage.
                SwipeLayout(
                    modifier = Modifier
                        .wrapContentHeight()
                        .padding(
                            start = getDimens().spacingMedium,
                            top = getDimens().spacingSmall,
                            end = getDimens().spacingMedium,
                            bottom = getDimens().spacingMedium,
                        ),
                    enabled = false,
                    startPage = initialPage,
                    pageCount = totalScreens.size,
                    targetPage = page,
                    snapTargets = pageMap,
                    itemsFactory = { pageIndex ->
                        screens[pageIndex].invoke()
                    },
                    onPageChanged = { newIndex ->
                        state.onPageSwiped(newIndex)
                        setPageIndex(newIndex)
                    },
                )

                // These state writes run during composition but assign the same values on repeated
                // passes, so recomposition settles. For example, page 1 keeps the login header and
                // continue label and only switches the subtitle to the password message. Page 2
                // and any higher index use the submit texts.
                when (page) {
                    0 -> {
                        headerMessage = R.string.galmero_login_header
                        introMessage = R.string.galmero_create_account_message
                        ctaMessage = R.string.galmero_create_account_continue_cta
                    }

                    1 -> {
                        headerMessage = R.string.galmero_login_header
                        introMessage = R.string.galmero_create_account_password_message
                        ctaMessage = R.string.galmero_create_account_continue_cta
                    }

                    else -> {
                        headerMessage = R.string.galmero_create_account_submit_header
                        introMessage = R.string.galmero_create_account_submit_message
                        ctaMessage = R.string.galmero_create_account_submit_cta
                    }
                }
            }

            // This column sits below the weighted scroll area, so it always takes only the space
            // its own children need.
            Column(
                verticalArrangement = Arrangement.Bottom,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                PagerIndicator(
                    pageCount = totalScreens.size,
                    modifier = Modifier.padding(top = getDimens().spacingLarge),
                    currentPage = pageIndex,
                )

                // onClick re-reads selectedPage at click time instead of using the page captured
                // during composition. With three screens, pages 0 and 1 call onContinueForward and
                // page 2 calls onSubmit.
                GalmeroButton(
    modifier = Modifier
                        .fsTag(ctaTag)
                        .padding(getDimens().spacingLarge),
    enabled = isCtaEnabled,
    labelRes = ctaMessage,
    onClick = {
                        val selectedPage = state.selectedPage.value
                        if (selectedPage < totalScreens.size - 1) {
                            // Advance the screen to the next page
                            state.onContinueForward()
                        } else {
                            // Submit the form
                            state.onSubmit()
                        }
                    }
)
            }
        }
    }
}

// Pages of the account creation flow, in order
@Composable
public fun accountCreationScreens(state: CreateAccountScreenState): List<@Composable () -> Unit> =
    listOf<@Composable () -> Unit>(
        { CreateEmailScreen(state) },
        { CreatePasswordScreen(state) },
        { CreateDetailsScreen(state) },
    )
