// Stand-in for FullStory's Compose modifiers (com.fullstory.compose, not served here): the tag is
// kept as the node's test tag; masking has nothing to record, so it leaves the modifier as it is.
package com.fullstory.compose

import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag

fun Modifier.fsTag(tag: String): Modifier = this.testTag(tag)

fun Modifier.fsMask(): Modifier = this

fun Modifier.fsUnmask(): Modifier = this
