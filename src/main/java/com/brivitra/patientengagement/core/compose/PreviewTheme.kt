package com.brivitra.patientengagement.core.compose

import com.brivitra.patientengagement.core.session.IPETheme
import epic.mychart.android.library.general.theme.BrandedTheme

/**
 * The theme that Compose previews draw with: the portal's own theme.
 */
internal object PreviewTheme : IPETheme by BrandedTheme()
