package org.galmero.physicianfinder.compose.widgets

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Error
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import org.galmero.physicianfinder.compose.R

/** The icon shown beside an input's error message, with its spoken description. */
@Composable
fun errorIcon(): Pair<ImageVector, String> = Icons.Filled.Error to stringResource(R.string.input_field_error)
