package epic.mychart.android.library.deeplink

import java.io.Serializable

/**
 * Names the organization ([orgId]) whose alert a deep link brings, so that a link meant for
 * another organization than the signed-in one can be told apart.
 */
class DeepLinkAlertProvider(val orgId: String?) : Serializable
