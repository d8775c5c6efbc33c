// Stand-in for Firebase In-App Messaging's click listener (firebase-inappmessaging, not served here).
package com.google.firebase.inappmessaging;

import com.google.firebase.inappmessaging.model.Action;

public interface FirebaseInAppMessagingClickListener {
    void messageClicked(InAppMessage message, Action action);
}
