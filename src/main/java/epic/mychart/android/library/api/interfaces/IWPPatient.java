package epic.mychart.android.library.api.interfaces;

import java.util.List;

/**
 * A patient record the user can see, with the alerts the portal holds for it.
 */
public interface IWPPatient extends IWPPerson {
    List<?> getAlerts();
}
