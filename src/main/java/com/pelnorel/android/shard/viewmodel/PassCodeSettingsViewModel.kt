/*
 * Drives a two-step passcode setup screen: the user enters a passcode and then enters it again,
 * and a matching second entry is saved only if it differs from the stored one. onNextClicked runs
 * each step and calls the isTooShort, isEmpty and isSameAsSaved checks. Each check reports a
 * problem through messageEvents and failureEvents and returns true to stop the step. The
 * confirming flag and firstPassCode carry the first entry into the second step. updateInputMode
 * reads alphanumericMode to switch the keyboard type, filters and hint between four-digit and
 * alphanumeric entry.
 */
package com.pelnorel.android.shard.viewmodel

import android.content.SharedPreferences
import android.text.InputFilter
import android.text.InputType
import androidx.core.content.edit
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.pelnorel.android.shard.application.resource.ResourceProvider
import com.pelnorel.android.shard.misc.PassCodeInputFilter
import com.pelnorel.android.shard.util.PassCodeUtils
import com.pelnorel.android.shard.util.PassCodeUtilsImpl
import jp.ecstudio.chatworkandroid.R
import kotlinx.coroutines.flow.MutableSharedFlow
import app.dispatch.CommonUtils.putStringPref

class PassCodeSettingsViewModel(
    val securePrefs: SharedPreferences,
    val sharedPrefs: SharedPreferences,
    val passCodeUtils: PassCodeUtils,
    val resourceProvider: ResourceProvider
) : ViewModel() {

    val passCodeInput = MutableLiveData("")

    val message = MutableLiveData<String>()

    val actionLabel = MutableLiveData(resourceProvider.getString(R.string.next))

    val modeLabel = MutableLiveData<String>()

    val alphanumericAllowed = MutableLiveData<Boolean>()

    val modeSwitchEnabled = MutableLiveData(true)

    val inputFilters = MutableLiveData<Array<InputFilter>>()

    val inputType = MutableLiveData<Int>()

    /**
     * Each event flow has a buffer of one, so tryEmit from this non-suspending code can succeed
     * while a collector is busy; with no collector the event is not kept.
     */
    val resetEvents = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    val doneEvents = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    val failureEvents = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    val confirmEvents = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    val messageEvents = MutableSharedFlow<Int>(extraBufferCapacity = 1)

    /**
     * The first entry, held while confirming is true so that the second entry can be compared with
     * it.
     */
    var firstPassCode = ""

    var alphanumericMode = false
    var confirming = false

    /**
     * Both branches set the same five fields, so the view gets a matching keyboard type, filter,
     * flag, hint and switch label. The numeric branch caps input at four characters, which is also
     * the minimum that isTooShort enforces.
     */
    fun updateInputMode() = resourceProvider.run {
        if (alphanumericMode) {
            inputType.value = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
            inputFilters.value = arrayOf(PassCodeInputFilter())
            alphanumericAllowed.value = true
            message.value = getString(R.string.security_passcode_alphanumeric_desc)
            modeLabel.value = getString(R.string.security_passcode_4digit_mode)
        } else {
            inputType.value = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_PASSWORD
            inputFilters.value = arrayOf(InputFilter.LengthFilter(4))
            alphanumericAllowed.value = false
            message.value = getString(R.string.security_passcode_4digit_desc)
            modeLabel.value = getString(R.string.security_passcode_alphanumeric_mode)
        }
    }

    fun onNextClicked() {
        if (confirming) {
            if (isTooShort() || isEmpty()) return

            // A mismatch clears the input but keeps confirming and firstPassCode, so the user
            // repeats only the second entry.
            if (passCodeInput.value != firstPassCode) {
                messageEvents.tryEmit(R.string.security_passcode_again)
                passCodeInput.value = ""
                failureEvents.tryEmit(Unit)
            } else if (!isSameAsSaved()) {
                val passCode = passCodeInput.value
                messageEvents.tryEmit(R.string.security_passcode_settings_done)
                putStringPref("KEY_SECURITY_PASSCODE_PASSWORD", securePrefs, passCode)
                sharedPrefs.edit {
                    putBoolean("KEY_SECURITY_PASSCODE_ALPHANUMERIC_MODE", alphanumericMode)
                }
                // reset the passcode error counter
                (passCodeUtils as PassCodeUtilsImpl).sharedPrefs.edit {
                    putInt("KEY_SECURITY_PASSCODE_ERROR_COUNT", 3)
                }
                sharedPrefs.edit {
                    putBoolean("prefs_security_passcode", true)
                }
                doneEvents.tryEmit(Unit)
            }
        } else {
            if (isTooShort() || isEmpty()) return

            // Only a passcode that differs from the stored one moves to the confirm step. The mode
            // switch is locked so the second entry is checked under the same rules, and the entry
            // is moved to firstPassCode before the field is cleared.
            if (!isSameAsSaved()) {
                confirmEvents.tryEmit(Unit)
                message.value = resourceProvider.getString(
                    R.string.security_passcode_settings_again
                )
                modeSwitchEnabled.value = false
                actionLabel.value = resourceProvider.getString(R.string.button_done)
                confirming = true
                firstPassCode = passCodeInput.value ?: ""
                passCodeInput.value = ""
                failureEvents.tryEmit(Unit)
            }
        }
    }

    fun isEmpty(): Boolean {
        // Applies only in alphanumeric mode; a null input or one made only of whitespace counts as
        // empty.
        if (alphanumericMode && passCodeInput.value?.isBlank() != false) {
            messageEvents.tryEmit(R.string.security_passcode_noinput)
            failureEvents.tryEmit(Unit)
            return true
        }
        return false
    }

    fun isTooShort(): Boolean {
        val passCode = passCodeInput.value
        // Applies only in four-digit mode. For example, the input "123" has length 3 and fails,
        // while a null input passes.
        if (passCode != null && !alphanumericMode && passCode.length < 4) {
            messageEvents.tryEmit(R.string.security_passcode_settings_four)
            failureEvents.tryEmit(Unit)
            return true
        }
        return false
    }

    fun isSameAsSaved(): Boolean {
        val oldPassCode = securePrefs.getString("KEY_SECURITY_PASSCODE_PASSWORD", "")
        if (passCodeInput.value == oldPassCode) {
            messageEvents.tryEmit(R.string.security_passcode_same_password)
            passCodeInput.value = ""
            failureEvents.tryEmit(Unit)
            return true
        }
        return false
    }
}
