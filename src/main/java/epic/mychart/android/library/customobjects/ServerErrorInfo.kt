package epic.mychart.android.library.customobjects

/**
 * Why a call to a portal server failed.
 */
class ServerErrorInfo(val exception: Exception? = null)
