/*
 * Presents caller content as a dialog whose card spans the window width, sized to its content's
 * minimum intrinsic height, with a transparent container so the body draws its own background.
 */
package org.galmero.physicianfinder.compose.widgets

import org.galmero.physicianfinder.compose.resources.getDimens

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

/**
 * Shows [bodyContent] in a card inside a [Dialog]. The given [properties] are used,
 * except that the dialog never takes the platform default width.
 */
@Composable
internal fun GalmeroDialog(
  modifier: Modifier = Modifier,
  properties: DialogProperties = DialogProperties(),
  onDismissRequest: () -> Unit = {},
  bodyContent: @Composable ColumnScope.() -> Unit
) {
  // Only the back-press, click-outside and secure-policy settings are copied from properties.
  // Turning off the default width lets fillMaxWidth reach the window edges, and the horizontal
  // padding (equal to the corner radius) insets the card from them.
  Dialog(
    onDismissRequest = { onDismissRequest() },
    properties = DialogProperties(
      dismissOnBackPress = properties.dismissOnBackPress,
      dismissOnClickOutside = properties.dismissOnClickOutside,
      securePolicy = properties.securePolicy,
      usePlatformDefaultWidth = false
    ),
    content = {
      Card(
        modifier = modifier
          .fillMaxWidth()
          .height(IntrinsicSize.Min)
          .padding(horizontal = getDimens().cornerRadius),
        shape = RoundedCornerShape(getDimens().cornerRadius),
        colors = CardDefaults.cardColors(containerColor = Color.Transparent),
        content = bodyContent
      )
    }
  )
}
