package org.galmero.physicianfinder;

/**
 * Ids of the bindable variables and properties that the app's bindings observe; _all means every property.
 */
public class BR {
    public static final int _all = 0;
    public static final int appointment = 1;
    public static final int closeLocationContentDescription = 2;
    public static final int closeSearchContentDescription = 3;
    public static final int dbViewModel = 4;
    public static final int event = 5;
    public static final int facet = 6;
    public static final int fullstoryTags = 7;
    public static final int mychartUI = 8;
    public static final int onStarClick = 9;
    public static final int provider = 10;
    public static final int ratingsScore = 11;
    public static final int recommendedSearch = 12;
    public static final int recommendedSearches = 13;
    public static final int searchQueryFullstory = 14;
    public static final int shouldDisplayLockup = 15;
    public static final int startLocationContentDescription = 16;
    public static final int startSearchContentDescription = 17;
    public static final int viewModel = 18;
}
