/*
 * Null-accepting string helpers for Java callers: the two emptiness checks count null as empty,
 * and the two equality checks compare content, with two nulls equal.
 */
package epic.mychart.android.library.utilities

object MyChartStringUtils {
    @JvmStatic
    fun isNullOrEmpty(value: String?): Boolean = value.isNullOrEmpty()

    @JvmStatic
    fun isEmpty(value: String?): Boolean = value.isNullOrEmpty()

    @JvmStatic
    fun areEqual(first: String?, second: String?): Boolean = first == second

    @JvmStatic
    fun isEqual(first: String?, second: String?): Boolean = first == second

    /**
     * Nulls are dropped before joining: "a", null, "b" with ", " gives "a, b".
     */
    @JvmStatic
    fun getStringFromList(values: List<String?>, separator: String): String = values.filterNotNull().joinToString(separator)

    /** The URL in one form for comparing: trimmed and lower case. */
    @JvmStatic
    fun formatUrl(url: String?): String = url.orEmpty().trim().lowercase()
}
