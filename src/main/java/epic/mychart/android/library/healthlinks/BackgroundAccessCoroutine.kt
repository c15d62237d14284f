package epic.mychart.android.library.healthlinks

import androidx.activity.ComponentActivity
import com.brivitra.patientengagement.core.component.ComponentAPIKey
import com.brivitra.patientengagement.core.component.ComponentAPIProvider
import com.brivitra.patientengagement.core.component.IHomePageComponentAPI
import com.brivitra.patientengagement.core.component.IMyChartRefComponentAPI

/**
 * Checks whether background access is granted for the provided [activity] and updates the stored status.
 * When [triggerFeedInvalidate] is set and the status is granted or has just been declined, the home page feed is invalidated.
 */
suspend fun backgroundAccessCoroutine(activity : ComponentActivity, triggerFeedInvalidate: Boolean) {
    // Stays true unless the stored status is left unchanged; decides whether the feed is
    // invalidated.
    var statusUpdated = true
    val isBackgroundAccessGranted = HealthConnectUtils.hasBackgroundAccess(activity)
    if (isBackgroundAccessGranted) {
        HealthConnectUtils.setBackgroundAccessStatus(IMyChartRefComponentAPI.HealthConnectBackgroundAccessStatus.GRANTED, triggerFeedInvalidate)
    } else {
        // A denial only counts as a change when the stored status was GRANTED; any other stored
        // status is left as is and the feed is not invalidated.
        val wasStatusGranted = HealthConnectUtils.backgroundAccessStatus() == IMyChartRefComponentAPI.HealthConnectBackgroundAccessStatus.GRANTED
        if (wasStatusGranted) {
            HealthConnectUtils.setBackgroundAccessStatus(IMyChartRefComponentAPI.HealthConnectBackgroundAccessStatus.PERMISSION_DECLINED, triggerFeedInvalidate)
        } else {
            statusUpdated = false
        }
    }

    // A GRANTED result always counts as an update, even if it was already stored. No home page API
    // means no invalidation.
    if (triggerFeedInvalidate && statusUpdated) {
        ComponentAPIProvider.get(ComponentAPIKey.HomePage, IHomePageComponentAPI::class.java)?.notifyFeedInvalidated(activity)
    }
}
