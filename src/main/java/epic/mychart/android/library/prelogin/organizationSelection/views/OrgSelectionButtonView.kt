/*
 * Hosts the View-based CoreButton as the primary call-to-action at the bottom of the organization
 * selection screen. It reads the shared selected-organizations list from
 * OrgSelectionActivity.state. AddOrganizationsButtonFactory builds the button, and
 * AddOrganizationsButtonUpdater keeps its label and disabled flag in step with that list.
 */
package epic.mychart.android.library.prelogin.organizationSelection.views

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.BottomAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.constraintlayout.compose.ConstraintLayout
import epic.mychart.android.library.prelogin.WebServer
import epic.mychart.android.library.prelogin.organizationSelection.OrgSelectionActivity

/**
 * Primary CTA
 * AndroidView to wrap the View-based CoreButton
 */
@Composable
fun OrgSelectionButtonView() {
    // Get the organizations state from OrgSelectionActivity
    val orgsState: SnapshotStateList<WebServer> = remember {
        // This is remembered without keys, so the factory and the updater always receive the same
        // SnapshotStateList instance for this composition.
        OrgSelectionActivity.state.selectedOrganizations
    }

    // Access the context from the composition
    val currentContext = LocalContext.current

    Column(
        modifier = Modifier.fillMaxWidth()
    ) {
        ConstraintLayout {
            // topRef goes to an empty transparent BottomAppBar and bottomRef to the button column.
            // The bar's top is pinned to the column's top, so the two overlap.
            val (topRef, bottomRef) = createRefs()
            val buttonModifier = Modifier
                .fillMaxWidth()
                .padding(8.dp)
            BottomAppBar(
                modifier = Modifier
                    .constrainAs(topRef, remember(bottomRef) { TopConstraintBlock(bottomRef) }),
                backgroundColor = Color.Transparent
            ) {
            }
            Column(
                modifier = Modifier
                    .constrainAs(bottomRef, BottomConstraintBlock)
            ) {
                // The factory is remembered once, so the CoreButton is built a single time. The
                // updater is rebuilt only when the context changes. Because the updater reads the
                // snapshot list, Compose reruns it whenever a selection is added or removed.
                AndroidView(
                    factory = remember { AddOrganizationsButtonFactory(orgsState) },
                    modifier = buttonModifier,
                    update = remember(currentContext) {
                        AddOrganizationsButtonUpdater(
                            currentContext,
                            orgsState
                        )
                    }
                )
            }
        }
    }
}
