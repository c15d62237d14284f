// Stand-in for the Google Places SDK (com.google.android.libraries.places), a Google location service not served here at a
// usable version: the members the app calls. Autocomplete predicts from the places listed in
// stubs/com/google/android/libraries/places/places.txt (one "City, ST ZIP" a line; the system property
// galmero.places.data names another file): a place is predicted when each word of the query starts one of its words,
// case-insensitive, and its full text is its line.
package com.google.android.libraries.places.api.net;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.libraries.places.api.model.AutocompletePrediction;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public final class PlacesClient {
    private static List<String> places;

    private static synchronized List<String> places() {
        if (places == null) {
            Path path = Path.of(System.getProperty("galmero.places.data", "stubs/com/google/android/libraries/places/places.txt"));
            try {
                places = Files.readAllLines(path).stream().filter(line -> !line.isBlank()).toList();
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        return places;
    }

    private static List<String> words(String text) {
        return Arrays.stream(text.toLowerCase(Locale.ROOT).split("[^\\p{L}\\p{N}]+")).filter(word -> !word.isEmpty()).toList();
    }

    public Task<FindAutocompletePredictionsResponse> findAutocompletePredictions(FindAutocompletePredictionsRequest request) {
        List<String> query = words(request.getQuery());
        List<AutocompletePrediction> predictions = new ArrayList<>();
        for (String place : query.isEmpty() ? List.<String>of() : places()) {
            List<String> placeWords = words(place);
            if (query.stream().allMatch(word -> placeWords.stream().anyMatch(placeWord -> placeWord.startsWith(word)))) {
                predictions.add(new AutocompletePrediction(place));
            }
        }
        return Tasks.forResult(new FindAutocompletePredictionsResponse(predictions));
    }
}
