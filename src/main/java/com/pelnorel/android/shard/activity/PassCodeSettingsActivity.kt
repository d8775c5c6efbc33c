/*
 * Hosts the passcode settings screen. It inflates the layout, asks for the soft keyboard, blocks
 * screen capture, installs the toolbar as the action bar and mounts a PassCodeSettingsFragment in
 * the content container. The toolbar is hidden on landscape phones and shown otherwise, both at
 * creation and on each configuration change.
 */
package com.pelnorel.android.shard.activity

import android.content.res.Configuration
import android.os.Bundle
import android.view.WindowManager
import androidx.core.view.isVisible
import com.pelnorel.android.shard.ext.findFragmentByTag
import com.pelnorel.android.shard.fragment.PassCodeSettingsFragment
import com.pelnorel.android.shard.legacy.databinding.ActivityPassCodeSettingsBinding
import dagger.hilt.android.AndroidEntryPoint
import jp.ecstudio.chatworkandroid.R
import com.pelnorel.android.shard.ext.dataBinding

@AndroidEntryPoint
class PassCodeSettingsActivity : Hilt_PassCodeSettingsActivity() {

    private val binding: ActivityPassCodeSettingsBinding by dataBinding()

    companion object {}

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Visible unless landscape on a non-tablet: portrait phone gives true, landscape phone
        // gives false, landscape tablet gives true.
        binding.passcodeSettingsToolbar.isVisible = newConfig.orientation != Configuration.ORIENTATION_LANDSCAPE || resources.getBoolean(R.bool.isTablet)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_pass_code_settings)

        // Shows the keyboard when the window gains focus, so passcode entry can start without a
        // tap.
        window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)

        // Reading the injected config fails fast if injection has not happened yet
        buildConfig
        // Keep the passcode screen out of screenshots and the recent apps preview
        window?.addFlags(WindowManager.LayoutParams.FLAG_SECURE)

        setSupportActionBar(binding.passcodeSettingsToolbar)
        supportActionBar?.setTitle(R.string.security_passcode)
        // Applies the same toolbar rule as onConfigurationChanged for the starting configuration,
        // since that callback does not run when the activity is first created.
        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE //
            && !resources.getBoolean(R.bool.isTablet)
        ) {
            binding.passcodeSettingsToolbar.isVisible = false
        }

        // Reuses the fragment already registered under the tag, such as one restored after
        // recreation, or creates a new one, so the container holds a single instance under that
        // tag.
        val fragment = findFragmentByTag(PassCodeSettingsFragment.TAG) as? PassCodeSettingsFragment ?: PassCodeSettingsFragment()
        supportFragmentManager.beginTransaction().replace(R.id.passcode_settings_contents, fragment, PassCodeSettingsFragment.TAG).commit()
    }
}
