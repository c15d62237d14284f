/*
 * Draws the top header of an expanded profile, picking one of two layouts by profile type.
 * ExpandedProfileHeader is the entry point: a prenatal-care profile gets a compact header with a
 * back button and a right-hand location image, and any other profile gets an avatar, name, caption
 * and phone link laid over a background. Each value is read from a Compose State during
 * composition, so the header recomposes when its state changes. User taps are not handled here but
 * are forwarded to the caller through onEvent as MapUiEvent values.
 */
package org.galmero.physicianfinder.compose.widgets

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnitType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import org.galmero.physicianfinder.compose.R
import org.galmero.physicianfinder.compose.resources.GalmeroColorPalette
import org.galmero.physicianfinder.compose.resources.GalmeroTypography
import org.galmero.physicianfinder.compose.resources.workSansFamily
import org.galmero.physicianfinder.compose.resources.getDimens
import org.galmero.physicianfinder.compose.uievents.MapUiEvent
import org.galmero.physicianfinder.compose.util.applyFsTag
import org.galmero.physicianfinder.compose.util.getTextLinkSpanStyle
import org.galmero.physicianfinder.compose.util.placeholderFor
import org.galmero.physicianfinder.data.model.ProfileInfo
import org.galmero.physicianfinder.data.model.ProfileType

/**
 * Sends ProfileType.PrenatalCare to PrenatalCareProfileHeader and every other type, including a
 * null profileType, to ItemDetailsProfileHeader. The prenatal branch receives neither modifier nor
 * profileInfo, and its three tags are fixed strings here rather than parameters.
 */
@Composable
fun ExpandedProfileHeader(
    modifier: Modifier = Modifier,
    profileType: ProfileType?,
    profileInfo: State<ProfileInfo?>?,
    detailImage: State<String?>,
    detailName: State<String?>,
    detailCaption: State<String?>,
    phoneNumber: State<String?>,
    isGalmeroAffilate: () -> Boolean,
    onEvent: (MapUiEvent) -> Unit
) {
    // A null profileType fails this equality check and falls to the else branch.
    if (profileType == ProfileType.PrenatalCare) {
        PrenatalCareProfileHeader(
            detailName = detailName,
            detailImage = detailImage,
            address = detailCaption,
            phoneNumber = phoneNumber,
            detailNameTag = "#mpjLocationHeader",
            addressTag = "#mpjLocationAddress",
            phoneTag = "#mpjLocationPhone",
            isGalmeroAffilate = isGalmeroAffilate,
            onEvent = onEvent
        )
    } else {
        ItemDetailsProfileHeader(
            modifier = modifier,
            profileInfo = profileInfo,
            detailImage = detailImage,
            detailName = detailName,
            detailCaption = detailCaption,
            phoneNumber = phoneNumber,
            isGalmeroAffilate = isGalmeroAffilate,
            onEvent = onEvent
        )
    }
}

/**
 * Lays out a full-width header in which the avatar and the text column sit side by side. Its phone
 * link sends LocationDialEvent, which carries no number, so the receiver must find the number some
 * other way.
 */
@Composable
fun ItemDetailsProfileHeader(
    modifier: Modifier = Modifier,
    profileInfo: State<ProfileInfo?>?,
    detailImage: State<String?>,
    detailName: State<String?>,
    detailCaption: State<String?>,
    phoneNumber: State<String?>,
    isGalmeroAffilate: () -> Boolean,
    onEvent: (MapUiEvent) -> Unit
) {
    // Box stacks its children in order, so the Row is drawn on top of the background image.
    Box(modifier = modifier.fillMaxWidth()) {
        Image(
            painter = painterResource(id = R.drawable.ic_profile_background),
            modifier = modifier,
            contentDescription = null
        )

        Row(
            modifier = modifier
                .padding(start = 24.dp, top = 24.dp)
        ) {
            // A null profileInfo, or a State holding null, makes imageProvider null, and then the
            // avatar is left out completely. The name column still renders and moves to the start
            // of the Row.
            val imageProvider = profileInfo?.value?.placeholderFor()

            // The relative path is appended directly after a fixed host with no separator added,
            // so a value such as /photos/1.jpg becomes that host followed by /photos/1.jpg. A null
            // path stays null.
            val detailImageUrl = detailImage.value?.let { "https://www.healthsystem.example$it" }
            imageProvider?.also {
                // isGalmeroAffilate is called during composition, so the badge shows its result
                // from the most recent recomposition only.
                CircleAvatarImage(
                    imageUrl = detailImageUrl,
                    size = getDimens().avatarSize,
                    showBadge = isGalmeroAffilate(),
                    borderWidth = getDimens().extraSmall2x,
                    placeholderRes = it,
                    onClick = { onEvent(MapUiEvent.BadgeEvent) }

                )
            }

            //Name, Address
            Column(
                modifier = modifier
                    .padding(horizontal = 24.dp)
                    .padding(top = 44.dp, bottom = 8.dp)
            ) {
                // The max height caps this line at spacingSmall, so a name that wraps is cut off
                // at that height instead of pushing the caption down.
                Box(
                    modifier = Modifier
                        .heightIn(max = getDimens().spacingSmall)
                ) {
                    // fontSize and color are given both as arguments and inside style. The values
                    // match, so the result is the same whichever one applies.
                    Text(
                        text = detailName.value.orEmpty(),
                        fontSize = 22.sp,
                        color = GalmeroColorPalette.tealAccent,
                        style = GalmeroTypography.h5.copy(
                            color = GalmeroColorPalette.tealAccent,
                            fontSize = 22.sp,
                            fontFamily = workSansFamily,
                            letterSpacing = TextUnit(0.01f, TextUnitType.Em),
                            fontWeight = FontWeight.Normal,
                        )
                    )
                }

                // This uses the same height cap as the name above, which keeps the caption to the
                // space of one fixed slot.
                Box(
                    modifier = Modifier
                        .heightIn(max = getDimens().spacingSmall)
                ) {
                    // A null caption renders as an empty Text, so the row layout stays the same
                    // when data is missing.
                    Text(
                        text = detailCaption.value.orEmpty(),
                        fontSize = 16.sp,
                        style = GalmeroTypography.h5.copy(
                            color = colorResource(id = R.color.secondary_grey_subdued),
                            fontSize = 16.sp,
                            fontWeight = FontWeight.Light,
                            fontFamily = workSansFamily,
                            letterSpacing = TextUnit(0.005f, TextUnitType.Em)
                        )
                    )
                }

                // Phone number as a clickable link
                ClickableLink(
                    text = phoneNumber.value.orEmpty(),
                    style = SpanStyle(fontSize = 16.sp),
                    onClick = {
                        onEvent(MapUiEvent.LocationDialEvent)
                    }
                )
            }
        }
    }
}

/**
 * Builds the prenatal-care header at a fixed height, with a back button, a text column and a
 * location image. Each tag, when given, is passed to applyFsTag on its own Text or link.
 */
@Composable
fun PrenatalCareProfileHeader(
    detailName: State<String?>,
    detailImage: State<String?>,
    address: State<String?>,
    phoneNumber: State<String?>,
    detailNameTag: String? = null,
    addressTag: String? = null,
    phoneTag: String? = null,
    isGalmeroAffilate: () -> Boolean,
    onEvent: (MapUiEvent) -> Unit
) {
    // The height is fixed at spacingMicro, so the children must fit inside it. Content taller than
    // that height is not given extra room.
    Box(
        modifier = Modifier
            .height(getDimens().spacingMicro)
            .fillMaxWidth()
    ) {
        // With CenterEnd alignment and full width, the right side of the background stays anchored
        // to the right edge when the painter does not match the box size.
        Image(
            painter = painterResource(id = R.drawable.ic_profile_rotated_background),
            modifier = Modifier.fillMaxWidth(),
            alignment = Alignment.CenterEnd,
            contentDescription = null
        )
        // The back button takes its natural width. The column (weight 0.4) and the image (weight
        // 0.3) then split the remaining width in a 4:3 ratio.
        Row {
            // Back button
            ColoredBackButton(
                modifier = Modifier.padding(getDimens().smallPadding),
                onClick = { onEvent(MapUiEvent.BackEvent) })
            //location name, address, phone
            Column(
                modifier = Modifier
                    .weight(0.4f)
                    .padding(getDimens().mediumText),
                verticalArrangement = Arrangement.spacedBy(getDimens().textSpacing),
                horizontalAlignment = Alignment.Start,
            ) {
                // A long name wraps to at most two lines and then ends with an ellipsis.
                Text(
                    text = detailName.value.orEmpty(),
                    fontSize = 22.sp,
                    lineHeight = 14.sp,
                    maxLines = 2,
                    overflow = TextOverflow.Ellipsis,
                    style = GalmeroTypography.h5.copy(
                        color = GalmeroColorPalette.purpleLight,
                        fontFamily = workSansFamily,
                        fontWeight = FontWeight.Bold,
                    ),
                    modifier = Modifier.applyFsTag(detailNameTag),
                )

                // The address has no line limit, so inside the fixed-height header a long address
                // can overflow its space.
                Text(
                    text = address.value.orEmpty(),
                    style = GalmeroTypography.body2.copy(
                        color = colorResource(id = R.color.specialty_gray),
                        lineHeight = 20.sp,
                        fontFamily = workSansFamily
                    ),
                    modifier = Modifier.applyFsTag(addressTag)
                )

                // The lambda reads phoneNumber.value when the link is tapped, not when it is
                // composed, so DialEvent carries the latest number. If the value is null, it sends
                // an empty string.
                ClickableLink(
                    text = phoneNumber.value.orEmpty(),
                    modifier = Modifier.applyFsTag(phoneTag),
                    style = getTextLinkSpanStyle(
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Medium
                    ),
                    onClick = { onEvent(MapUiEvent.DialEvent(phoneNumber.value.orEmpty())) }
                )
            }

            // Location image
            CircleAvatarImage(
                modifier = Modifier
                    .width(getDimens().imageAreaWidth)
                    .padding(
                        horizontal = getDimens().smallPadding,
                        vertical = getDimens().mediumText
                    )
                    .weight(0.3f),
                imageUrl = detailImage.value,
                size = getDimens().expandedHeaderImageSize,
                showBadge = isGalmeroAffilate(),
                borderWidth = 1.dp,
                placeholderRes = R.drawable.ic_default_location,
                onClick = { onEvent(MapUiEvent.BadgeEvent) },
                borderColor = GalmeroColorPalette.white
            )
        }
    }
}
