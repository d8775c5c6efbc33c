/*
 * Opens the profile link from the view model in a web browser when clicked, and does nothing for a
 * blank link or any scheme other than http or https.
 */
package com.pelnorel.android.shard.view

import android.content.Context
import android.net.Uri
import android.view.View
import com.pelnorel.android.shard.helper.BrowserLauncher

class ProfileLinkClickListener(private val profileView: ProfileView, private val context: Context) : View.OnClickListener {

    override fun onClick(view: View) {
        // The link is read again on each click, and a null or blank value ends the handler with no
        // action.
        val link = profileView.viewModel.profileUrl.d() as CharSequence?
        if (link.isNullOrBlank()) {
            return
        }
        // Uri keeps the scheme's case, so a link starting with "HTTPS" fails the check below and
        // is not opened.
        val uri = Uri.parse(link.toString())
        val scheme = uri.scheme
        // Only web links are opened in the browser
        if (!scheme.isNullOrBlank() && (scheme == "http" || scheme == "https")) {
            profileView.browserLauncher.openWebBrowser(context, uri, false, ProfileLinkCallback(profileView))
        }
    }
}
