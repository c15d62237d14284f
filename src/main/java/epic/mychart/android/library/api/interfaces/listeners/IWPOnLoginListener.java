package epic.mychart.android.library.api.interfaces.listeners;

import android.content.Context;
import android.content.Intent;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import epic.mychart.android.library.api.interfaces.IWPDeepLink;

/**
 * Implemented by the host screen that starts a sign-in; it gets the sign-in result back.
 */
public interface IWPOnLoginListener {
    Context getContext();

    Fragment getFragment();

    FragmentActivity getFragmentActivity();

    void onActivityResult(int requestCode, int resultCode, @Nullable Intent data, @Nullable IWPDeepLink deepLink);
}
