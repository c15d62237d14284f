/*
 * Shows one drawable as a fixed-size circular banner, centered horizontally in a column that wraps
 * its content. Coil's AsyncImage loads the drawable id, and the same id is painted as the
 * placeholder until loading finishes. Width and height default to values from getDimens().
 */
package org.galmero.physicianfinder.compose.widgets

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import org.galmero.physicianfinder.compose.R
import org.galmero.physicianfinder.compose.resources.getDimens

/**
 * Width and height are plain Floats turned into dp, so 120f by 80f gives a 120dp by 80dp box;
 * CircleShape then rounds only the short ends, giving a pill rather than a circle.
 */
@Composable
fun GalmeroBanner(
    modifier: Modifier = Modifier,
    width: Float = getDimens().bannerWidth(),
    height: Float = getDimens().bannerHeight(),
    @StringRes contentDescription: Int = R.string.empty_description,
    @DrawableRes image: Int = R.drawable.galmero_banner
) {
    // wrapContentSize lets the column measure at the image's size and centers it in any larger
    // space the caller's modifier allows.
    Column(
        modifier = modifier.wrapContentSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The drawable itself is shown as placeholder while the image loads.
        AsyncImage(
            model = image,
            contentDescription = stringResource(id = contentDescription),
            modifier = Modifier
                .width(width.dp)
                .height(height.dp)
                .clip(CircleShape),
            placeholder = painterResource(id = image),
            contentScale = ContentScale.Crop,
        )
    }
}
