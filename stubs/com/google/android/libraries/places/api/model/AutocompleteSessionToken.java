// Stand-in for the Google Places SDK (com.google.android.libraries.places), a Google location service not served here at a
// usable version: the members the app calls. Autocomplete predicts from the places listed in
// stubs/com/google/android/libraries/places/places.txt (see PlacesClient).
package com.google.android.libraries.places.api.model;

public final class AutocompleteSessionToken {
    private AutocompleteSessionToken() {}

    public static AutocompleteSessionToken newInstance() { return new AutocompleteSessionToken(); }
}
