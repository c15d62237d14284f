// Stand-in for the Google Places SDK (com.google.android.libraries.places), a Google location service not served here at a
// usable version: the members the app calls. Autocomplete predicts from the places listed in
// stubs/com/google/android/libraries/places/places.txt (see PlacesClient).
package com.google.android.libraries.places.api;

import android.content.Context;
import com.google.android.libraries.places.api.net.PlacesClient;

public final class Places {
    private static boolean initialized;

    private Places() {}

    public static boolean isInitialized() { return initialized; }

    public static void initialize(Context context, String apiKey) { initialized = true; }

    public static PlacesClient createClient(Context context) {
        if (!initialized) throw new IllegalStateException("Places must be initialized first.");
        return new PlacesClient();
    }
}
