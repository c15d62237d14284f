/*
 * A no-argument callback that holds a phonebook preference, a context, one chosen option pair and
 * two Compose state holders. Calling invoke passes all five, unchanged, to
 * ListDialogContent.onListOptionSelected and returns whatever that method returns.
 */
package epic.mychart.android.library.preferences;

import android.content.Context;

import androidx.compose.runtime.MutableState;

import kotlin.Pair;
import kotlin.jvm.functions.Function0;

public final class PreferenceScreenLambda implements Function0 {
    public final InternalPhonebookPreference preference;
    public final Context context;
    public final Pair option;
    public final MutableState selectionState;
    public final MutableState dialogState;

    public PreferenceScreenLambda(InternalPhonebookPreference internalPhonebookPreference, Context context, Pair pair, MutableState mutableState, MutableState mutableState2) {
        this.preference = internalPhonebookPreference;
        this.context = context;
        this.option = pair;
        this.selectionState = mutableState;
        this.dialogState = mutableState2;
    }

    @Override
    public final Object invoke() {
        // Every call reuses the same values captured in the constructor, so one instance stands
        // for one option.
        return ListDialogContent.onListOptionSelected(this.preference, this.context, this.option, this.selectionState, this.dialogState);
    }
}
