/*
 * Runs when the consent form closes: it clears adView.consentRequested, which
 * ConsentStatusListener sets before showing the form, then passes the consent state to
 * handleConsentInformation again.
 */
package app.timeline.menu

import com.pelnorel.android.shard.view.CwAdView
import com.google.android.ump.ConsentForm
import com.google.android.ump.ConsentInformation

class ConsentDismissListener(
    val adView: CwAdView,
    val consentInformation: ConsentInformation
) : ConsentForm.OnConsentFormDismissedListener {
    override fun onConsentFormDismissed() {
        adView.consentRequested = false
        adView.handleConsentInformation(consentInformation)
    }
}
