// Stand-in for FullStory's FSSessionData (the current session's URL; not served here).
package com.fullstory;

public class FSSessionData {
    private final String currentSessionURL;

    public FSSessionData(String currentSessionURL) { this.currentSessionURL = currentSessionURL; }

    public String getCurrentSessionURL() { return currentSessionURL; }
}
