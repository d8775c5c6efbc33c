/*
 * Handles Enter on passcode input for three fragment types chosen by kind. Kind 0 checks the typed
 * code on a confirm screen, kind 1 asks the settings-confirm view model to verify, and any other
 * kind advances the settings flow. Only a key-down Enter triggers work; other key events return
 * false, so the view keeps its default handling. A fragment of the wrong type for its kind throws
 * ClassCastException.
 */
package app.dispatch

import android.view.KeyEvent
import android.view.View
import androidx.fragment.app.Fragment
import com.pelnorel.android.shard.fragment.PassCodeConfirmFragment
import com.pelnorel.android.shard.fragment.PassCodeSettingsConfirmFragment
import com.pelnorel.android.shard.fragment.PassCodeSettingsFragment
import com.pelnorel.android.shard.util.PassCodeUtilsImpl
import com.pelnorel.android.shard.viewmodel.PassCodeSettingsConfirmViewModel
import com.pelnorel.android.shard.viewmodel.PassCodeSettingsViewModel

class PassCodeKeyListener(
    val fragment: Fragment,
    val kind: Int,
) : View.OnKeyListener {
    override fun onKey(view: View?, i: Int, event: KeyEvent): Boolean {
        when (kind) {
            0 -> {
                // The text is read on every key event, before the key is tested.
                val passCode =
                    (fragment as PassCodeConfirmFragment)
                        .binding
                        .passcodeText
                        .text
                        .toString()
                val isKeyEventActionUp =
                    event.action == KeyEvent.ACTION_DOWN
                            && i == KeyEvent.KEYCODE_ENTER
                val shouldSubmit =
                    ((fragment.passCodeUtils as PassCodeUtilsImpl)
                        .sharedPrefs
                        .getBoolean("KEY_SECURITY_PASSCODE_ALPHANUMERIC_MODE", false)
                            && isKeyEventActionUp)
                            || isKeyEventActionUp
                if (shouldSubmit)
                    // The handled flag is whatever checkPassCode returns. Other keys fall through
                    // to false.
                    return fragment.checkPassCode(passCode)
            }

            1 -> {
                val viewModel: PassCodeSettingsConfirmViewModel =
                    (fragment as PassCodeSettingsConfirmFragment).viewModel
                if (((viewModel.isAlphanumericMode
                            && (event.action == KeyEvent.ACTION_DOWN)
                            && (i == KeyEvent.KEYCODE_ENTER))
                            || (event.action == KeyEvent.ACTION_DOWN
                            && i == KeyEvent.KEYCODE_ENTER))) {
                    // Returning true marks the Enter as consumed by this listener.
                    viewModel.verifyPassCode()
                    return true
                }
            }

            else -> {
                val viewModel: PassCodeSettingsViewModel =
                    (fragment as PassCodeSettingsFragment).viewModel
                if (event.action == KeyEvent.ACTION_DOWN
                    && i == KeyEvent.KEYCODE_ENTER
                ) {
                    // Enter on the settings screen moves on to the next step instead of verifying.
                    viewModel.onNextClicked()
                    return true
                }
            }
        }
        // Other keys and the key-up half of Enter end here as unhandled.
        return false
    }
}
