// Stand-in for LINE SDK 5.x (not served): plain sign-in stand-in; a user's profile.
package com.linecorp.linesdk;

/**
 * Holds profile fields as given; picture URL is a String, unlike the SDK's Uri.
 */
public class LineProfile {
    private final String userId;
    private final String displayName;
    private final String pictureUrl;
    private final String statusMessage;

    public LineProfile(String userId, String displayName, String pictureUrl, String statusMessage) {
        this.userId = userId;
        this.displayName = displayName;
        this.pictureUrl = pictureUrl;
        this.statusMessage = statusMessage;
    }

    public String getUserId() {
        return userId;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getPictureUrl() {
        return pictureUrl;
    }

    public String getStatusMessage() {
        return statusMessage;
    }
}
