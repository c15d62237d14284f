package epic.mychart.android.library.api.interfaces;

/**
 * The signed-in account.
 */
public interface IWPUser extends IWPPerson {
}
