// Stand-in for the Google Places SDK (com.google.android.libraries.places), a Google location service not served here at a
// usable version: the members the app calls. Autocomplete predicts from the places listed in
// stubs/com/google/android/libraries/places/places.txt (see PlacesClient).
package com.google.android.libraries.places.api.model;

import android.text.SpannableString;
import android.text.style.CharacterStyle;

public final class AutocompletePrediction {
    private final String fullText;

    public AutocompletePrediction(String fullText) { this.fullText = fullText; }

    public SpannableString getFullText(CharacterStyle matchStyle) { return new SpannableString(fullText); }
}
