package org.galmero.physicianfinder.ui

/**
 * Event describing a permission error dialog.
 *
 * @property titleRes error title resource id.
 * @property messageRes error message resource id.
 * @property allowRerouting whether rerouting is allowed.
 * @property directAction direct action to request.
 */
data class PermissionErrorDialogEvent(
    val titleRes: Int,
    val messageRes: Int,
    val allowRerouting: Boolean,
    val directAction: String,
)
