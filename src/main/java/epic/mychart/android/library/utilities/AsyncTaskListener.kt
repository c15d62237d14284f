package epic.mychart.android.library.utilities

import epic.mychart.android.library.customobjects.ServerErrorInfo

/**
 * Called with a finished task's result, or with its error's details.
 */
interface AsyncTaskListener<T> {
    fun onTaskComplete(json: T?)

    fun onTaskError(info: ServerErrorInfo)
}
