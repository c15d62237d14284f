/*
 * Draws a circular provider image card with optional distinction artwork: a swoosh overlay inside
 * the card, a star badge on the card's bottom-end corner, and full-width lockup banners below it.
 * Each piece of distinction artwork is built as an async image model from its SVG, and each is
 * drawn only when that model is non-null. The lockup banners also need their show flags. After
 * layout, the image inside the card writes its pixel size into siblingSize. On the next
 * composition, the star badge can scale to that size when showSwoosh is on. Everything stacks in a
 * centered column spaced by distinctionSpacing and capped at distinctionMaxWidth.
 */
package org.galmero.physicianfinder.compose.widgets

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.fullstory.compose.fsTag
import org.galmero.physicianfinder.compose.R
import org.galmero.physicianfinder.compose.resources.getDimens
import org.galmero.physicianfinder.compose.uimodels.itemdetails.providers.DistinctionUI
import org.galmero.physicianfinder.compose.util.conditionalIfElse
import org.galmero.physicianfinder.compose.util.createDrawPainter
import org.galmero.physicianfinder.compose.util.pxToDp
import org.galmero.physicianfinder.compose.util.svgAsAsyncImageModel

@Composable
fun ProviderDistinctionLayout(
    modifier: Modifier = Modifier,
    contentModifier: Modifier = Modifier,
    swooshSpacing: Dp = getDimens().providerImageSize,
    showSwoosh: Boolean = false,
    lockupSpacing: Dp = getDimens().distinctionIconSize,
    imageSize: Dp = getDimens().providerImageElevation,
    imageDescription: String = "",
    lockupAltText: String? = null,
    distinction: DistinctionUI? = null,
    showLockup: Boolean = false,
    showInvertedLockup: Boolean = false,
) {
    // Starts at 0x0, which the star branch reads as "not yet measured". Writing it from
    // onGloballyPositioned triggers a recomposition, so the star is sized from the measurement one
    // frame after layout.
    var siblingSize by remember { mutableStateOf(IntSize(0, 0)) }

    val altLockup = lockupAltText.orEmpty()

    // A null distinction or a null field leaves the matching model null, so that image is skipped
    // entirely further down.
    val swooshOverride = distinction?.swoosh?.let { it.svgAsAsyncImageModel() }
    val swooshLockupDefault = distinction?.starIcon?.let { it.svgAsAsyncImageModel() }

    val lockupDefault = distinction?.lockup?.let { it.svgAsAsyncImageModel() }
    val invertedLockupDefault = distinction?.invertedLockup?.let {
        it.svgAsAsyncImageModel()
    }
    val lockupAlt = distinction?.lockupAlt

    Column(
        verticalArrangement = Arrangement.spacedBy(getDimens().distinctionSpacing),
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = modifier.widthIn(max = getDimens().distinctionMaxWidth)
    ) {
        Box(
            modifier = Modifier.wrapContentSize()
        ) {
            // With showSwoosh the image spans the full available width; otherwise it is a fixed
            // square of swooshSpacing. Either way, its laid-out size in pixels is recorded for the
            // star badge.
            val imageModifier = Modifier
                .conditionalIfElse(showSwoosh, { fillMaxWidth() }, { size(swooshSpacing) })
                .onGloballyPositioned { siblingSize = it.size }
            Card(
                shape = CircleShape,
                border = BorderStroke(2.dp, Color.Transparent),
                elevation = CardDefaults.cardElevation(defaultElevation = imageSize),
                modifier = Modifier
                    .fsTag("#providerImage")
                    .semantics {
                        isTraversalGroup = false
                        // The space is always inserted. For example, imageDescription "Portrait"
                        // with lockupAlt "Honoree" gives "Portrait Honoree", and with no
                        // distinction it gives "Portrait " with a trailing space.
                        contentDescription = imageDescription + " " + (distinction?.lockupAlt ?: "")
                    }
            ) {
                // Clipping to a circle keeps the padded image inside the round card's outline.
                Box(
                    modifier = Modifier
                        .clip(CircleShape)
                        .background(Color.Transparent)
                        .padding(getDimens().providerImagePadding)
                ) {
                    // The placeholder drawable is shown while loading and again if loading fails.
                    // FillBounds stretches the result to whatever size imageModifier sets.
                    AsyncImage(
                        model = altLockup,
                        contentDescription = "",
                        modifier = imageModifier,
                        placeholder = createDrawPainter(painterResource(id = R.drawable.img_physician_placeholder)),
                        error = createDrawPainter(painterResource(id = R.drawable.img_physician_placeholder)),
                        contentScale = ContentScale.FillBounds
                    )
                    // This is drawn after the first image in the same Box, so it stacks on top of
                    // it at the Box's top-start, nudged 1dp down.
                    if (swooshOverride != null) {
                        AsyncImage(
                            model = swooshOverride,
                            contentDescription = distinction?.lockupAlt ?: "",
                            modifier = Modifier
                                .size(swooshSpacing)
                                .offset(y = 1.dp)
                        )
                    }
                }
            }
            // This sits in the outer Box rather than inside the Card, so it aligns to the card's
            // overall bottom-end corner, shifted 8dp left and 6dp up. contentModifier is applied
            // only to this badge.
            swooshLockupDefault?.let {
                val starIconModifier = contentModifier
                    .align(Alignment.BottomEnd)
                    .offset((-8).dp, (-6).dp)
                // Both conditions must hold. Before the first measurement, or when the image is a
                // fixed square, the badge falls back to the fixed lockupSpacing size.
                if (showSwoosh && siblingSize != IntSize(0, 0)) {
                    // When the image fills the width, the star icon scales to 30% of the measured image
                    val height = (siblingSize.height * 0.3f).toInt().pxToDp()
                    val width = (siblingSize.width * 0.3f).toInt().pxToDp()
                    AsyncImage(
                        model = it,
                        contentDescription = stringResource(R.string.cd_galmero_physician),
                        modifier = starIconModifier.size(width = width, height = height)
                    )
                } else {
                    AsyncImage(
                        model = it,
                        contentDescription = stringResource(R.string.cd_galmero_physician),
                        modifier = starIconModifier.size(lockupSpacing)
                    )
                }
            }
        }
        // This needs both a lockup SVG and showLockup. FillWidth scales it to the column width,
        // which is capped by distinctionMaxWidth.
        lockupDefault?.takeIf { showLockup }?.let {
            AsyncImage(
                model = it,
                contentDescription = lockupAlt,
                contentScale = ContentScale.FillWidth
            )
        }
        // This is gated independently of the regular lockup, so both banners can appear together,
        // with the inverted one below.
        invertedLockupDefault?.takeIf { showInvertedLockup }?.let {
            AsyncImage(
                model = it,
                contentDescription = lockupAlt,
                contentScale = ContentScale.FillWidth
            )
        }
    }
}
