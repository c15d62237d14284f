package epic.mychart.android.library.api.interfaces;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * A person the signed-in account can act for: the user, or a patient the user has access to.
 */
public interface IWPPerson {
    @NonNull
    String getAccountId();

    @Nullable
    String getNickname();

    @Nullable
    IWPPatient asPatient();

    @Nullable
    IWPUser asUser();
}
