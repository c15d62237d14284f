/*
 * Renders the prenatal class locations screen: a header on top, then either an empty or error
 * layout or a scrolling list of class cards. PrenatalClassLocationsScreen reads the list state,
 * language flag, location list and virtual-class flag from PrenatalClassesScreenState and chooses
 * the branch. User actions travel back as ClassesUiEvent values through state.onEvent. The Spanish
 * preference changes the header strings and the "view all" link text, and it is passed to the list
 * as isVirtual.
 */
package org.galmero.physicianfinder.compose.prenatal.classes

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex

import com.fullstory.compose.fsTag

import org.galmero.physicianfinder.compose.R
import org.galmero.physicianfinder.compose.prenatal.PrenatalClassesScreenState
import org.galmero.physicianfinder.compose.prenatal.PrenatalLocationClassState
import org.galmero.physicianfinder.compose.prenatal.widgets.PrenatalCareHeader
import org.galmero.physicianfinder.compose.prenatal.widgets.PrenatalLocationsClassCard
import org.galmero.physicianfinder.compose.prenatal.widgets.PrenatalVirtualClassCard
import org.galmero.physicianfinder.compose.resources.GalmeroColorPalette
import org.galmero.physicianfinder.compose.resources.GalmeroTypography
import org.galmero.physicianfinder.compose.uievents.prenatal.ClassesUiEvent
import org.galmero.physicianfinder.compose.uimodels.prenatal.PrenatalLocationUI
import org.galmero.physicianfinder.compose.widgets.ClickableLink
import org.galmero.physicianfinder.compose.widgets.ColoredBackButton
import org.galmero.physicianfinder.compose.widgets.GalmeroButton
import org.galmero.physicianfinder.compose.resources.getDimens

/**
 * Serves both the Empty and Error states. Only the title text differs between them; the image and
 * the support button are the same.
 */
@Composable
fun EmptyStateLayout(
    modifier: Modifier = Modifier,
    onEvent: (ClassesUiEvent) -> Unit,
    emptyState: PrenatalLocationClassState
) {
    // Only Error gets the generic API error text. Any other value, including Empty, gets the
    // empty-classes title.
    val headerTextId = if (emptyState == PrenatalLocationClassState.Error) R.string.api_error_generic else R.string.pc_classes_empty_title
    Column (
        modifier = modifier
            .fillMaxSize()
            .padding(getDimens().large),
        verticalArrangement = Arrangement.Center
    ) {
        Text(stringResource(
            id = headerTextId),
            modifier = Modifier
                .padding(horizontal = getDimens().extraSmall, vertical = getDimens().medium)
                .fillMaxWidth(),
            style = GalmeroTypography.titleLarge.copy(
                color = GalmeroColorPalette.tealAccent,
                fontWeight = FontWeight.Bold,
                fontFamily = GalmeroTypography.fontFamily,
                letterSpacing = 0.002.em,
                textAlign = TextAlign.Center
            ))
        Image(
            painterResource(R.drawable.female_male_doctor_clouds),
            "",
            modifier = Modifier.fillMaxWidth(),
            alignment = Alignment.Center
        )
        // Resolved here during composition because stringResource is composable and cannot be
        // called inside the onClick lambda. The captured number is then carried by PhoneClicked to
        // whoever handles the event.
        val contactSupportNumber = stringResource(R.string.prenatal_contact_support_number)

        GalmeroButton(
            modifier = Modifier.padding(top = getDimens().medium),
            enabled = true,
            isOutlined = true,
            labelRes = R.string.prenatal_contact_support_number_help_label,
            onClick = {
                onEvent(ClassesUiEvent.PhoneClicked(contactSupportNumber))
            },
        )
    }
}

/**
 * The lazy list holds, in order: a spacer, the optional virtual-class card, one card per location,
 * the reset link, and a spacer. With an empty locations list, the card slot and the link still
 * appear.
 */
@Composable
fun LocationClassesContent(
    isVirtual: Boolean = false,
    onEvent: (ClassesUiEvent) -> Unit = {},
    showCta: Boolean,
    locations: List<PrenatalLocationUI>
) {
    val scrollState = rememberLazyListState()
    // isVirtual picks the _es label. The screen passes the Spanish preference in as isVirtual.
    val linkText = stringResource(if (isVirtual) R.string.pc_classes_view_all_label_es else R.string.pc_classes_view_all_label)

    LazyColumn(
        modifier = Modifier
            .padding(horizontal = getDimens().large)
            .fillMaxSize(),
        state = scrollState,
        verticalArrangement = Arrangement.spacedBy(getDimens().large),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Empty leading item so the list spacing also applies above the first card
        item {
            Spacer(modifier = Modifier)
        }
        // This item is always added to the list. When showCta is false it renders nothing but
        // still takes its place.
        item {
            if (showCta) {
                PrenatalVirtualClassCard(isVirtual = isVirtual, onEvent = onEvent)
            }
        }
        // No key lambda is given, so each location card's identity follows its position in the
        // list.
        items(locations) { location ->
            PrenatalLocationsClassCard(
                location = location,
                onEvent = onEvent
            )
        }
        // Tapping the link sends ResetToAllClasses. fsTag labels this node for FullStory capture.
        item{
            ClickableLink(
                modifier = Modifier.fsTag("#mpjClasses_cta"),
                text = linkText,
                onClick = {
                    onEvent(ClassesUiEvent.ResetToAllClasses)
                }
            )
        }
        // Empty trailing item so the list spacing also applies below the link
        item {
            Spacer(modifier = Modifier)
        }
    }
}

/**
 * The screen reads the state values during composition, so changing any of them recomposes the
 * screen and can switch between the empty layout and the list.
 */
@Composable
fun PrenatalClassLocationsScreen(
    modifier: Modifier = Modifier,
    state: PrenatalClassesScreenState
) {
    // Both Empty and Error lead to the empty layout; every other list state shows the list. The
    // background follows the same choice: white for the empty layout, light grey for the list.
    val showEmptyState = state.locationsListState.value == PrenatalLocationClassState.Empty || state.locationsListState.value == PrenatalLocationClassState.Error
    val backgroundColor = if(showEmptyState) GalmeroColorPalette.white else GalmeroColorPalette.lightGrey
    // remember has no keys, so it keeps the State object it received on first composition. The by
    // delegate reads that object's current value on each recomposition.
    val isSpanish by remember { state.isUsersLanguagePreferenceSpanish }

    Column (
        modifier = modifier
            .background(backgroundColor)
            .fillMaxSize(),
        horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // No onBack is passed here, so the header shows no back button on this screen.
            PrenatalLocationClassesHeader(
                isSpanish = isSpanish
            )
            if (showEmptyState) {
                EmptyStateLayout(
                    onEvent = state.onEvent,
                    emptyState = state.locationsListState.value
                )
            } else {
                LocationClassesContent(
                    isVirtual = isSpanish,
                    onEvent = state.onEvent,
                    showCta = state.hasVirtualClassesAvailable.value,
                    locations = state.locationsList.value
                )
            }
    }
}


/**
 * Draws a lilac panel containing an optional back button, the title and the description. It is
 * raised with a shadow above the content that follows it.
 */
@Composable
fun PrenatalLocationClassesHeader(
    isSpanish: Boolean = false,
    onBack: (() -> Unit)? = null
) {
    // When isSpanish is true, both the title and the description use the _es resources; otherwise
    // both use the default strings.
    val titleId = if(isSpanish) R.string.pc_classes_title_es else R.string.pc_classes_title
    val descriptionId = if(isSpanish) R.string.pc_classes_description_es else R.string.pc_classes_description

    val headerTitle = stringResource(id = titleId)
    val headerDescription = stringResource(id = descriptionId)

    // key(isSpanish) gives the header block a new identity whenever the language flag flips.
    // Anything remembered inside it is then discarded and built again rather than reused.
    key(isSpanish) {
        // shadow plus zIndex(1f) draws this block above its later siblings in the parent Column.
        // This lets the shadow fall over the list instead of being covered by it.
        Column(
            modifier = Modifier
                .background(Color.Transparent)
                .shadow(elevation = androidx.compose.material3.BottomAppBarDefaults.ContainerElevation)
                .zIndex(1f)
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(GalmeroColorPalette.lilac)
                    .padding(getDimens().large),
                verticalArrangement = Arrangement.spacedBy(getDimens().large)
            ) {
                Row (
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(GalmeroColorPalette.lilac),
                    horizontalArrangement = Arrangement.spacedBy(getDimens().extraSmall, Alignment.Start),
                    verticalAlignment = Alignment.Top
                ) {
                    // A back button is added only when onBack is non-null. Its click invokes that
                    // callback.
                    onBack?.let {
                        ColoredBackButton(onClick = { it() })
                    }
                    Column(
                        verticalArrangement = Arrangement.spacedBy(getDimens().large)
                    ) {
                        // The header widget gets the resolved title string, so the language choice
                        // is already made by this point.
                        PrenatalCareHeader(
                            modifier = Modifier
                                .fillMaxWidth()
                                .background(GalmeroColorPalette.lilac),
                            title = headerTitle
                        )
                        Text(
                            text = headerDescription,
                            style = TextStyle(
                                color = GalmeroColorPalette.darkGrey,
                                fontSize = 16.sp,
                                fontWeight = FontWeight.Normal,
                                fontFamily = GalmeroTypography.fontFamily
                            )
                        )
                    }
                }
            }
        }
    }
}
