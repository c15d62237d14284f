/*
 * Shows a Material 3 modal bottom sheet whose body is a ConstraintLayout holding an optional round
 * close image pinned top-end, with the caller's content placed beneath it. The sheet can close two
 * ways. Tapping the image launches sheetState.hide() in the composition's scope and reports false
 * only after the animation ends with the sheet hidden. A scrim tap or swipe goes through
 * onDismissRequest. The composable keeps no visibility flag of its own, so the false callback is
 * its only signal to the caller. hideSheet repeats the tap path for callers with their own scope.
 */
package org.galmero.physicianfinder.compose.widgets

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstraintLayout
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.galmero.physicianfinder.compose.R
import org.galmero.physicianfinder.compose.resources.getDimens

/**
 * showSheet gates only the close image, not the sheet itself; the padding and color defaults are
 * read from getDimens() and resources on each call.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun GalmeroBottomSheet(
    modifier: Modifier = Modifier,
    showSheet: Boolean = true,
    topPadding: Dp = getDimens().sheetTopPadding,
    horizontalPadding: Dp = getDimens().sheetHorizontalPadding,
    contentTopPadding: Dp = getDimens().contentTopPadding,
    backgroundColor: Color = colorResource(id = R.color.white),
    scrimColor: Color = BottomSheetDefaults.ScrimColor,
    dragHandle: (@Composable () -> Unit)? = null,
    content: @Composable () -> Unit,
    sheetState: SheetState = rememberModalBottomSheetState(),
    onVisibilityChange: ((visible: Boolean) -> Unit)? = null,
) {
    // The scope is tied to this composable's place in composition, so a running hide is cancelled
    // if the sheet leaves composition.
    val scope = rememberCoroutineScope()

    // Hides the sheet and reports it closed once it is no longer visible.
    val closeSheet: () -> Unit = {
        scope.launch {
            sheetState.hide()
        }.invokeOnCompletion {
            // invokeOnCompletion also runs when hide() is cancelled or throws; the isVisible check
            // stops a drag that interrupts the animation and leaves the sheet up from reporting it
            // closed.
            if (!sheetState.isVisible) {
                onVisibilityChange?.invoke(false)
            }
        }
    }

    // A dismiss request reports false at once, without the isVisible check that closeSheet applies.
    ModalBottomSheet(
        onDismissRequest = { onVisibilityChange?.invoke(false) },
        modifier = modifier.padding(top = topPadding),
        sheetState = sheetState,
        scrimColor = scrimColor,
        dragHandle = dragHandle,
    ) {
        // background comes before padding, so the padded band is filled too; padding(Dp) pads all
        // four sides by the same amount.
        ConstraintLayout(
            modifier = Modifier
                .background(backgroundColor)
                .padding(horizontalPadding)
                .fillMaxWidth(1f),
        ) {
            val (closeImpl, contentImpl) = createRefs()

            Column(
                modifier = Modifier.constrainAs(closeImpl, SheetConstraintsLambda),
            ) {
                // With showSheet false this Column is empty, so the content starts at the parent
                // top plus contentTopPadding.
                if (showSheet) {
                    Image(
                        painter = painterResource(id = R.drawable.ic_close),
                        contentDescription = stringResource(id = R.string.cd_close),
                        contentScale = ContentScale.Crop,
                        modifier = Modifier
                            .clip(CircleShape)
                            .background(colorResource(id = R.color.background_gray))
                            .size(getDimens().closeIconSize)
                            .clickable {
                                closeSheet()
                            },
                    )
                }
            }

            Column(
                modifier = Modifier
                    .padding(top = contentTopPadding)
                    .constrainAs(contentImpl) {
                        // Linking to closeImpl.bottom keeps the content below the close image
                        // rather than overlapping it.
                        top.linkTo(closeImpl.bottom)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                        bottom.linkTo(parent.bottom)
                    },
            ) {
                content()
            }
        }
    }
}

// Hides the sheet and reports it closed once it is no longer visible.
@OptIn(ExperimentalMaterial3Api::class)
fun CoroutineScope.hideSheet(
    sheetState: SheetState,
    onVisibilityChange: ((visible: Boolean) -> Unit)?
) =
    launch {
        sheetState.hide()
    }.invokeOnCompletion {
        // Same completion check as closeSheet; the function returns the DisposableHandle from
        // invokeOnCompletion, which can detach this callback.
        if (!sheetState.isVisible) {
            onVisibilityChange?.invoke(false)
        }
    }
