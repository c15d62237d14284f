// Stand-in for FullStory's FSReason (a status code and message; not served here).
package com.fullstory;

public class FSReason {
    private final int code;
    private final String message;

    public FSReason(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() { return code; }

    public String getMessage() { return message; }
}
