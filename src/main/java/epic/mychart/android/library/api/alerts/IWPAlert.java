package epic.mychart.android.library.api.alerts;

/**
 * An alert the portal holds for a patient (a new message, a result, a bill); it opens the feature it names.
 */
public interface IWPAlert {
    String getAlertType();

    String getMessage();

    String getDeepLinkUrl();
}
