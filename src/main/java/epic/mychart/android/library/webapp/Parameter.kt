package epic.mychart.android.library.webapp

/**
 * A query parameter of a deep link: a name and its values (a name given more than once holds them
 * all); its value is the values joined by commas.
 */
class Parameter(val name: String, value: String?) {
    private val values = mutableListOf<String?>(value)

    val value: String?
        get() = values.filterNotNull().takeIf { it.isNotEmpty() }?.joinToString(",")

    fun addValue(value: String?) {
        values.add(value)
    }
}
