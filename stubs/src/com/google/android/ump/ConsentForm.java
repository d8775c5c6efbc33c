// Stand-in for Google's User Messaging Platform SDK (com.google.android.ump, not served here): a
// consent form. The stand-in never loads one, so show() only reports the form dismissed.
package com.google.android.ump;

import android.app.Activity;

public interface ConsentForm {
    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed();
    }

    void show(Activity activity, OnConsentFormDismissedListener dismissedListener);
}
