/*
 * Draws a round back button: a Row clipped by its background to a circle of the given size,
 * holding one centred icon. Sizes, spacing and padding all come from getDimens() unless the caller
 * passes its own. The Row does all of the work for input and accessibility: it takes the click and
 * carries the spoken label, while the icon inside is only drawn. The modifier order sets both the
 * tap area and the shape.
 */
package org.galmero.physicianfinder.compose.widgets

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import org.galmero.physicianfinder.compose.R
import org.galmero.physicianfinder.compose.resources.GalmeroColorPalette
import org.galmero.physicianfinder.compose.resources.getDimens

/**
 * Tapping anywhere in the circle, padding included, calls onClick, because clickable comes before
 * size and padding in the chain.
 */
@Composable
fun ColoredBackButton(
    modifier: Modifier = Modifier,
    backgroundColor: Color = GalmeroColorPalette.purpleLight,
    size: Dp = getDimens().backButtonSize,
    iconSize: Dp = getDimens().backButtonIconSize,
    @StringRes labelRes: Int = R.string.back,
    @DrawableRes iconRes: Int = R.drawable.arrow_backward,
    onClick: () -> Unit = {},
) {
  // Resolved here because the semantics block is not composable and cannot call stringResource
  // itself.
  val label: String = stringResource(labelRes)
  val interactionSource = remember { MutableInteractionSource() }

  // spacedBy with CenterHorizontally plus CenterVertically keeps the single icon in the middle of
  // the circle.
  Row(
      horizontalArrangement = Arrangement.spacedBy(getDimens().backButtonSpacing, Alignment.CenterHorizontally),
      verticalAlignment = Alignment.CenterVertically,
      modifier = modifier
          .clickable { onClick() }
          .semantics {
            // The Row is not made a traversal group, so it does not group its children for
            // screen-reader ordering. Only its own label below is spoken.
            isTraversalGroup = false
            // The Row carries the spoken label and the Image passes an empty description, so the
            // button is described once.
            contentDescription = label
          }
          .size(size)
          .background(
              color = backgroundColor,
              shape = RoundedCornerShape(size)
          )
          .padding(getDimens().backButtonPadding)
  ) {
    // ContentScale.None draws the drawable at its own size, not scaled to iconSize. The 1.dp
    // padding adds space around the icon box.
    Image(
        painter = painterResource(id = iconRes),
        contentDescription = "",
        modifier = Modifier
            .padding(1.dp)
            .size(iconSize),
        contentScale = ContentScale.None
    )
  }
}
