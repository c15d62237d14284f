package epic.mychart.android.library.api.interfaces;

import android.content.Context;
import android.graphics.Bitmap;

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

    /** The person's photo if it is at hand; the listener is told when it has loaded. */
    @Nullable
    Bitmap getPhoto(@Nullable Context context, boolean forceReload, @Nullable IWPPersonPhotoListener callback);
}
