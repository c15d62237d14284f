package epic.mychart.android.library.api.interfaces

/**
 * The signed-in user of the portal.
 */
interface IWPUser : IWPPerson {
    /** Whether the user is someone else's proxy subject (never: a user acts for themselves). */
    val isProxySubject: Boolean
}
