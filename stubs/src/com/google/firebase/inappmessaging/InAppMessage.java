// Stand-in for Firebase In-App Messaging's message (firebase-inappmessaging, not served here): the
// campaign a shown message belongs to.
package com.google.firebase.inappmessaging;

public class InAppMessage {
    private final String campaignId;

    public InAppMessage(String campaignId) {
        this.campaignId = campaignId;
    }

    public String getCampaignId() {
        return campaignId;
    }
}
