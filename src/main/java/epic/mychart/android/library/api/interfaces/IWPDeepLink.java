package epic.mychart.android.library.api.interfaces;

/**
 * A deep link into a portal feature, such as epichttp://messages.
 */
public interface IWPDeepLink {
    String getUrl();
}
