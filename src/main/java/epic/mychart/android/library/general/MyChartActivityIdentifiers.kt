package epic.mychart.android.library.general

/**
 * The portal activities that deep-link web pages are told apart by, by their identifier (the deep
 * link's feature).
 */
enum class MyChartActivityIdentifiers(private val value: String) {
    ACCOUNT_DEACTIVATION("accountdeactivation"),
    DOCUMENT_HUB("documenthub"),
    IMPLANTS("implants");

    companion object {
        /** The activity the identifier names (ignoring case); null when it names none of these. */
        @JvmStatic
        fun fromValue(identifier: String?): MyChartActivityIdentifiers? =
            entries.firstOrNull { it.value.equals(identifier, ignoreCase = true) }
    }
}
