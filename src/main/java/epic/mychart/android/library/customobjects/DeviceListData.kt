package epic.mychart.android.library.customobjects

/**
 * A list of objects that a portal file or web service returned, with the list's own named values
 * beside them.
 */
class DeviceListData<T>(capacity: Int = 10) {
    val objectList = ArrayList<T>(capacity)

    /** The list element's own simple values, by tag name. */
    val objectMap = HashMap<String, String>()

    fun isValid(): Boolean = objectList.isNotEmpty()
}
