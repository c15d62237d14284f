/*
 * Draws a month header inside a ConstraintLayout scope: the month's name as a text, and a forward
 * chevron image constrained after that text. compose() first writes isReady, then records the
 * scope's helpersHashCode, resets the scope and creates two fresh refs. It lays out both children
 * against those refs. Finally it compares helpersHashCode with the recorded value and, only if
 * they differ, schedules onChildrenChanged.
 */
package org.galmero.physicianfinder.compose.widgets.calendar

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.constraintlayout.compose.ConstraintLayoutScope
import org.galmero.physicianfinder.compose.R
import org.galmero.physicianfinder.compose.resources.getDimens
import org.galmero.physicianfinder.compose.util.yearMonthName
import java.time.YearMonth

class ConstraintCalendarContent(
    private val isReady: MutableState<Unit>,
    private val scope: ConstraintLayoutScope,
    private val onChildrenChanged: () -> Unit,
    private val month: YearMonth,
    private val textStyle: TextStyle,
    private val modifier: Modifier,
    private val color: ColorFilter?
) {
    @Composable
    fun compose() {
        isReady.value = Unit
        // Captured before reset() so the check after both children are laid out can tell whether
        // this composition changed the scope's helpers.
        val widthBefore = scope.helpersHashCode
        scope.reset()
        // The first ref anchors the text and the second anchors the image; the image's constraint
        // refers back to the text ref.
        val refs = scope.createRefs()
        val textRef = refs.component1()
        val forward = refs.component2()
        Text(
            month.yearMonthName(),
            with(scope) {
                // The text is linked to both parent edges, so TextAlign.Center centers the name
                // across the full width, less the end padding applied before constrainAs.
                Modifier.padding(end = getDimens().titleEndPadding)
                    .constrainAs(textRef) { start.linkTo(parent.start)
                end.linkTo(parent.end)} },
            textAlign = TextAlign.Center,
            style = textStyle,
        )
        // The image's constraint block is remembered with textRef as its key, so a new
        // ConstrainAfterReference is built only when textRef changes.
        Image(
            painter = painterResource(id = R.drawable.chevron_forward),
            contentDescription = "",
            modifier = with(scope) { modifier.constrainAs(forward,
                remember(textRef) { ConstrainAfterReference(textRef) }) },
            contentScale = ContentScale.FillBounds,
            colorFilter = color
        )
        // onChildrenChanged is scheduled only when helpersHashCode changed during this composition; SideEffect
        // runs it after the composition is applied.
        if (scope.helpersHashCode != widthBefore) {
            SideEffect(onChildrenChanged)
        }
    }
}
