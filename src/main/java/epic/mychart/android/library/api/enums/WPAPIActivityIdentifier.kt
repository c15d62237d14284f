package epic.mychart.android.library.api.enums

/**
 * The portal activity a deep link opens, by its feature string.
 */
open class WPAPIActivityIdentifier(val featureString: String) {
    /** A link that opens no known activity. */
    class Undefined : WPAPIActivityIdentifier("")

    override fun equals(other: Any?): Boolean =
        other is WPAPIActivityIdentifier && other.javaClass == javaClass && other.featureString == featureString

    override fun hashCode(): Int = featureString.hashCode()
}
