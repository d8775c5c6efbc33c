/*
 * Hosts PassCodeConfirmFragment as a passcode screen that back does not close: each back path
 * shown moves the whole task to the background instead of finishing the activity. On API 33 and
 * above, an OnBackInvokedCallback is registered in onCreate and unregistered in onDestroy. Below
 * that level, onKeyDown intercepts the back key. An onBackPressedDispatcher callback is added on
 * all levels. The window is marked secure and opens with the soft keyboard shown.
 */
package com.pelnorel.android.shard.activity

import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import android.view.WindowManager
import android.window.OnBackInvokedCallback
import android.window.OnBackInvokedDispatcher
import androidx.activity.addCallback
import com.pelnorel.android.core.BuildConfigProvider
import com.pelnorel.android.shard.ext.findFragmentByTag
import com.pelnorel.android.shard.fragment.PassCodeConfirmFragment
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import jp.ecstudio.chatworkandroid.R

/**
 * パスコード画面
 */
@AndroidEntryPoint
class PassCodeConfirmActivity :
    Hilt_PassCodeConfirmActivity(),
    PassCodeConfirmFragment.OnResultCallback {

    @Inject
    lateinit var buildConfig: BuildConfigProvider

    /**
     * Built only on API 33 and above and null elsewhere, so the same instance can be unregistered
     * in onDestroy.
     */
    private val backCallback: OnBackInvokedCallback? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        OnBackInvokedCallback { moveTaskToBack(true) }
    } else {
        null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            backCallback?.also {
                onBackInvokedDispatcher.registerOnBackInvokedCallback(OnBackInvokedDispatcher.PRIORITY_DEFAULT, it)
            }
        }

        buildConfig.let {
            // Keeps the passcode screen out of screenshots and the recent-apps preview.
            window?.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        }
        setContentView(R.layout.activity_pass_code_confirm)

        // Reuses a fragment restored under the tag after recreation, so replace keeps a single
        // instance in the container.
        val fragment = findFragmentByTag(PassCodeConfirmFragment.TAG) as? PassCodeConfirmFragment
            ?: PassCodeConfirmFragment()

        supportFragmentManager.beginTransaction().apply {
            replace(R.id.passcode_confirm_contents, fragment, PassCodeConfirmFragment.TAG)
        }.commit()

        onBackPressedDispatcher.addCallback(this) {
            moveTaskToBack(true)
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            backCallback?.also { onBackInvokedDispatcher.unregisterOnBackInvokedCallback(it) }
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        return when {
            // Below API 33 the back key is consumed here, and returning true stops the default
            // finish from running.
            Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU && keyCode == KeyEvent.KEYCODE_BACK -> {
                moveTaskToBack(true)
                true
            }

            else -> super.onKeyDown(keyCode, event)
        }
    }

    companion object
}
