/*
 * Builds the About dialog. It shows the app's version name and the current year, with an OK button
 * that closes the dialog. When the application component gives a non-empty privacy policy URL, it
 * adds a second button that opens that URL in the in-app browser.
 */
package epic.mychart.android.library.preferences;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.brivitra.patientengagement.core.component.ComponentAPIKey;
import com.brivitra.patientengagement.core.component.ComponentAPIProvider;
import com.brivitra.patientengagement.core.component.IApplicationComponentAPI;
import com.brivitra.patientengagement.core.utilities.StringUtils;
import com.brivitra.patientengagement.core.utilities.WebUtil;

import epic.mychart.android.library.R;
import epic.mychart.android.library.general.InternalBrowserDefaults;

import java.util.Calendar;

/**
 * A simple {@link DialogFragment} subclass that shows a dialog with the version of the application and the
 * current year.
 */
public class AboutDialogFragment extends DialogFragment implements DialogInterface.OnClickListener {

    /**
     * Use this factory method to create a new instance of this class.
     *
     * @return A new instance of fragment {@link AboutDialogFragment}.
     */
    public static AboutDialogFragment newInstance() {
        // The bundle stays empty because nothing in this class reads fragment arguments.
        Bundle args = new Bundle();
        AboutDialogFragment frag = new AboutDialogFragment();
        frag.setArguments(args);
        return frag;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        try {
            // Looks up this app's own package with flags 0, so only the basic package info such as
            // versionName is loaded.
            String version = getContext().getPackageManager().getPackageInfo(getContext().getPackageName(), 0).versionName;
            // The year is read from the device clock each time the dialog is created, so it is not
            // fixed in the resource.
            int currentYear = Calendar.getInstance().get(Calendar.YEAR);
            // The format arguments go in order: version first, then the year as text (for example
            // "2.1" and "2025").
            String message = getString(R.string.wp_menuabout_text, version, String.valueOf(currentYear));
            builder.setMessage(message);
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        // If the package lookup fails, the catch above leaves the builder with no message, so the
        // dialog shows only this title and its buttons.
        builder.setTitle(R.string.wp_menu_about);
        // Passing this routes the OK tap to onClick below, which only dismisses the dialog.
        builder.setPositiveButton(R.string.wp_generic_ok, this);
        // The lookup may return null, and in that case no privacy policy button is added.
        final IApplicationComponentAPI applicationComponentAPI = ComponentAPIProvider.getComponentAPIProvider().get(ComponentAPIKey.Application, IApplicationComponentAPI.class);
        if (applicationComponentAPI != null) {
            if (!StringUtils.isNullOrEmpty(applicationComponentAPI.getPrivacyPolicyURL())) {
                builder.setNeutralButton(R.string.wp_privacy_policy_button_title, (dialog, which) -> {
                    // getContext() is null once the fragment is detached, so a late tap does
                    // nothing instead of failing.
                    if (getContext() == null) {
                        return;
                    }
                    // The URL is read again at tap time rather than captured at build time, and a
                    // locale query parameter is added before the browser opens.
                    final String url = WebUtil.addLocaleQueryParamToUrl(getContext(), applicationComponentAPI.getPrivacyPolicyURL());
                    WebUtil.launchInternalBrowser(getContext(), url, InternalBrowserDefaults.get());
                });
            }
        }
        return builder.create();
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
