/*
 * Hosts the passcode confirmation screen with the same setup as the settings screen, using the
 * confirm fragment, toolbar and container instead. The toolbar visibility rule is applied only in
 * onConfigurationChanged, not during onCreate, so the toolbar starts visible in every orientation.
 * The action bar's Up button finishes the activity.
 */
package com.pelnorel.android.shard.activity

import android.content.res.Configuration
import android.os.Bundle
import android.view.MenuItem
import android.view.WindowManager
import androidx.core.view.isVisible
import com.pelnorel.android.shard.ext.findFragmentByTag
import com.pelnorel.android.shard.fragment.PassCodeSettingsConfirmFragment
import com.pelnorel.android.shard.legacy.databinding.ActivityPassCodeSettingsConfirmBinding
import dagger.hilt.android.AndroidEntryPoint
import jp.ecstudio.chatworkandroid.R
import com.pelnorel.android.shard.ext.dataBinding

@AndroidEntryPoint
class PassCodeSettingsConfirmActivity : Hilt_PassCodeSettingsConfirmActivity() {

    private val binding: ActivityPassCodeSettingsConfirmBinding by dataBinding()

    companion object {}

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Landscape on a non-tablet hides the toolbar, while portrait, or any orientation on a
        // tablet, shows it.
        binding.passcodeConfirmToolbar.isVisible = newConfig.orientation != Configuration.ORIENTATION_LANDSCAPE || resources.getBoolean(R.bool.isTablet)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_pass_code_settings_confirm)

        // Shows the keyboard when the window gains focus, ready for passcode entry.
        window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)

        // Reading the injected config fails fast if injection has not happened yet
        buildConfig
        // Keep the passcode screen out of screenshots and the recent apps preview
        window?.addFlags(WindowManager.LayoutParams.FLAG_SECURE)

        setSupportActionBar(binding.passcodeConfirmToolbar)
        supportActionBar?.setTitle(R.string.security_passcode)

        // Reuses the fragment found under the tag, for example after recreation, or else creates a
        // new one; replace keeps a single fragment in the container.
        val fragment = findFragmentByTag(PassCodeSettingsConfirmFragment.TAG) as? PassCodeSettingsConfirmFragment ?: PassCodeSettingsConfirmFragment()
        supportFragmentManager.beginTransaction().replace(R.id.passcode_confirm_contents, fragment, PassCodeSettingsConfirmFragment.TAG).commit()
    }

    /**
     * Returns true once Up is handled so the event goes no further; finish closes only this
     * activity, and other items fall through to the default handling.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // Respond to the action bar's Up/Home button
            android.R.id.home -> { finish(); true }
            else -> super.onOptionsItemSelected(item)
        }
    }
}
