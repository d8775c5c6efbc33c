/*
 * Opens a URI either in a Custom Tab or through a plain ACTION_VIEW intent, chosen by a stored
 * preference and the preferChrome argument. The Custom Tab path is styled by a builder and then
 * launched. If that launch fails, the code falls back to the plain intent or shows a notice. A
 * SecurityException goes to the caller's callback when one is given. After a successful launch,
 * the companion check decides whether PassCodeUtils is told to mark external apps visible.
 */
package com.pelnorel.android.shard.helper

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.net.Uri
import androidx.browser.customtabs.CustomTabColorSchemeParams
import androidx.browser.customtabs.CustomTabsIntent
import androidx.browser.customtabs.CustomTabsService
import androidx.core.content.ContextCompat
import com.pelnorel.android.feature.common.ext.showNotice
import com.pelnorel.android.shard.util.PassCodeUtils
import jp.ecstudio.chatworkandroid.R

class BrowserLauncherImpl(
    private val sharedPrefs: SharedPreferences,
    private val passCodeUtils: PassCodeUtils
) : BrowserLauncher {
    companion object {
        /**
         * Returns true only if some ACTION_VIEW handler for the uri is neither this app nor a
         * package that also offers a Custom Tabs service; with no handlers, any() gives false.
         */
        fun isExternalBrowserAvailable(context: Context, uri: Uri): Boolean {
            val packageManager = context.packageManager
            val browserIntent = Intent(Intent.ACTION_VIEW, uri)
            browserIntent.addCategory(Intent.CATEGORY_DEFAULT)

            val availableBrowsers = packageManager.queryIntentActivities(browserIntent, 0)
            val customTabsServices = packageManager.queryIntentServices(
                Intent(CustomTabsService.ACTION_CUSTOM_TABS_CONNECTION),
                PackageManager.MATCH_ALL
            )
            // Apps that also provide a Custom Tabs service are skipped, as is this app itself
            return availableBrowsers.any { info ->
                if (customTabsServices.any { it.serviceInfo.packageName == info.activityInfo.applicationInfo.packageName }) return@any false
                info.activityInfo.applicationInfo.packageName != context.packageName
            }
        }
    }

    override fun openWebBrowser(
        context: Context,
        uri: Uri,
        newTask: Boolean,
        showExternalApps: Boolean,
        preferChrome: Boolean,
        shareState: Boolean,
        onError: ((SecurityException) -> Unit)?
    ) {
        // Shared by the preference path and the ActivityNotFoundException fallback below, so both
        // honour newTask and the no-handler notice the same way.
        val openExternalBrowser = {
            val intent = Intent(Intent.ACTION_VIEW, uri)
            if (newTask) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }

            if (intent.resolveActivity(context.packageManager) == null) {
                context.showNotice(false, R.string.not_found_app_to_open_with)
            } else {
                context.startActivity(intent)
            }
        }

        // The preference defaults to true, so Custom Tabs are used unless it was switched off;
        // preferChrome forces the Custom Tab path even then.
        if (!sharedPrefs.getBoolean("prefs_open_web_internal_browser", true) && !preferChrome) {
            openExternalBrowser()
            return
        }

        val builder = CustomTabsIntent.Builder()
            .apply {
                setShowTitle(true)
                setStartAnimations(context, R.anim.fast_fade_in, R.anim.fast_fade_out)
                setExitAnimations(context, R.anim.fast_fade_in, R.anim.fast_fade_out)
                setDefaultColorSchemeParams(
                    CustomTabColorSchemeParams.Builder().apply {
                        // The OR sets the alpha byte to FF, so the toolbar is always opaque
                        // whatever alpha the colour resource has.
                        setToolbarColor(0xFF000000.toInt() or ContextCompat.getColor(context, R.color.cw_black))
                    }.build()
                )
                setShareState(if (shareState) CustomTabsIntent.SHARE_STATE_DEFAULT else CustomTabsIntent.SHARE_STATE_OFF)
            }

        val customTabsIntent = builder.build()

        try {
            if (preferChrome) {
                // Pins the intent to that package; if it is not installed, launchUrl throws
                // ActivityNotFoundException, which the preferChrome branch below turns into a
                // notice without any fallback.
                customTabsIntent.intent.setPackage("com.android.chrome")
            }
            customTabsIntent.launchUrl(context, uri)
            // Reached only after launchUrl returns without throwing.
            if (showExternalApps && !isExternalBrowserAvailable(context, uri)) {
                passCodeUtils.setVisibleExternalApps(true)
            }
        } catch (e: ActivityNotFoundException) {
            // With preferChrome the plain-intent fallback is skipped, since Chrome was explicitly
            // requested.
            if (preferChrome) {
                context.showNotice(false, R.string.not_found_app_to_open_with)
                return
            } else {
                openExternalBrowser()
                return
            }
        } catch (e: SecurityException) {
            // Without a callback the SecurityException is reported with the same notice as the
            // other failures.
            if (onError == null) {
                context.showNotice(false, R.string.not_found_app_to_open_with)
            } else {
                onError(e)
            }
            return
        } catch (e: Throwable) {
            context.showNotice(false, R.string.not_found_app_to_open_with)
            return
        }
    }
}
