package org.galmero.physicianfinder;

/**
 * Ids of the bindable variables and properties that the app's bindings observe; _all means every property.
 * The values are the ones the bindings' setVariable and notifyPropertyChanged calls use as numbers (viewModel
 * is 63 there), so a variable set by name reaches the binding that tests it by number.
 */
public class BR {
    public static final int _all = 0;
    public static final int appointment = 5;
    public static final int closeLocationContentDescription = 11;
    public static final int closeSearchContentDescription = 12;
    public static final int dbViewModel = 14;
    public static final int event = 21;
    public static final int facet = 22;
    public static final int fullstoryTags = 2;
    public static final int mychartUI = 40;
    public static final int onStarClick = 42;
    public static final int provider = 44;
    public static final int ratingsScore = 46;
    public static final int recommendedSearch = 47;
    public static final int recommendedSearches = 48;
    public static final int searchQueryFullstory = 50;
    public static final int shouldDisplayLockup = 53;
    public static final int startLocationContentDescription = 57;
    public static final int startSearchContentDescription = 58;
    public static final int viewModel = 63;
}
