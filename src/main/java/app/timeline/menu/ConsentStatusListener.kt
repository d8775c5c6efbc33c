/*
 * Drives the consent flow on success. An info update passes the state to
 * adView.handleConsentInformation. A loaded form sets consentRequested and is shown with a
 * ConsentDismissListener, which later clears the flag and handles the state again.
 */
package app.timeline.menu

import androidx.fragment.app.FragmentActivity
import com.pelnorel.android.shard.view.CwAdView
import com.google.android.ump.ConsentForm
import com.google.android.ump.ConsentInformation
import com.google.android.ump.UserMessagingPlatform

class ConsentStatusListener(
    val adView: CwAdView,
    val consentInformation: ConsentInformation
) : UserMessagingPlatform.OnConsentFormLoadSuccessListener,
    ConsentInformation.OnConsentInfoUpdateSuccessListener {
    override fun onConsentInfoUpdateSuccess() {
        adView.handleConsentInformation(consentInformation)
    }

    override fun onConsentFormLoadSuccess(consentForm: ConsentForm) {
        adView.consentRequested = true
        // adView.context must be a FragmentActivity, or showing the form throws
        // ClassCastException.
        consentForm.show(
            adView.context as FragmentActivity,
            ConsentDismissListener(adView, consentInformation)
        )
    }
}
