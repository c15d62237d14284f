package epic.mychart.android.library.customactivities

import com.brivitra.patientengagement.core.general.CoreActivity

/**
 * The base of the portal SDK's own screens.
 */
open class MyChartActivity : CoreActivity()
