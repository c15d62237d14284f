// Stand-in for FullStory's no-op FSStatusListener base class (not served here).
package com.fullstory;

public class DefaultFSStatusListener implements FSStatusListener {
    @Override public void onFSDisabled(FSReason reason) {}

    @Override public void onFSError(FSReason error) {}

    @Override public void onSession(FSSessionData sessionData) {}

    @Override public void onSessionDisabled(FSReason reason) {}
}
