/*
 * Turns a string resource into a URI and passes it to BrowserLauncherImpl with every option left
 * at its default.
 */
package com.pelnorel.android.shard.helper

import android.content.Context
import android.net.Uri
import com.pelnorel.android.shard.application.resource.ResourceProvider
import jp.ecstudio.chatworkandroid.R

class ContactLimitHelpLauncherImpl(
    private val context: Context,
    private val resourceProvider: ResourceProvider,
    private val browserLauncher: BrowserLauncherImpl
) : ContactLimitHelpLauncher {

    override fun openContactLimitHelp() {
        val uri = Uri.parse(resourceProvider.getString(R.string.contact_limit_help_url))
        // Uses the defaults: new task, external-app check, shared state, no Chrome preference and
        // no error callback, so a SecurityException shows the generic notice.
        browserLauncher.openWebBrowser(context, uri)
    }
}
