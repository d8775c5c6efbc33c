// Stand-in for Firebase In-App Messaging's message (firebase-inappmessaging, not served here): the
// campaign a shown message belongs to and what it shows (the values the app's tracking reads).
package com.google.firebase.inappmessaging;

public class InAppMessage {
    private final String campaignId;
    private final String campaignName;
    private final int displayType;
    private final boolean testMessage;
    private final String text;
    private final String url;

    public InAppMessage(String campaignId, String campaignName, int displayType, boolean testMessage, String text, String url) {
        this.campaignId = campaignId;
        this.campaignName = campaignName;
        this.displayType = displayType;
        this.testMessage = testMessage;
        this.text = text;
        this.url = url;
    }

    public String getCampaignId() {
        return campaignId;
    }

    public String getCampaignName() {
        return campaignName;
    }

    public int getDisplayType() {
        return displayType;
    }

    public boolean isTestMessage() {
        return testMessage;
    }

    public String getText() {
        return text;
    }

    public String getUrl() {
        return url;
    }
}
