/*
 * Checks a typed pass code against the stored one. Construction reads the alphanumeric-mode flag
 * and sets the input type, filters and mode LiveData for the view. verifyPassCode then reports
 * through flows: an error message id plus an error event for blank or wrong input, or an unlock
 * event after making external apps visible on a match.
 */
package com.pelnorel.android.shard.viewmodel

import android.content.SharedPreferences
import android.text.InputFilter
import android.text.InputType
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.pelnorel.android.shard.misc.PassCodeInputFilter
import com.pelnorel.android.shard.util.PassCodeUtils
import com.pelnorel.android.shard.util.PassCodeUtilsImpl
import jp.ecstudio.chatworkandroid.R
import kotlinx.coroutines.flow.MutableSharedFlow

class PassCodeSettingsConfirmViewModel(
    private val securePrefs: SharedPreferences,
    private val passCodeUtils: PassCodeUtils
) : ViewModel() {

    val passCodeInput = MutableLiveData<String>()

    /**
     * Read from the store that passCodeUtils holds, not from securePrefs. A missing key means
     * numeric mode.
     */
    internal val isAlphanumericMode: Boolean by lazy {
        (passCodeUtils as PassCodeUtilsImpl).sharedPrefs.getBoolean("KEY_SECURITY_PASSCODE_ALPHANUMERIC_MODE", false)
    }

    val isAlphanumeric = MutableLiveData<Boolean>()
    val inputFilters = MutableLiveData<Array<InputFilter>>()
    val inputType = MutableLiveData<Int>()

    /** 認証成功時に発行される。 */
    val unlockEvent = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    /** 認証失敗時に発行される。 */
    val errorEvent = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    /** エラーメッセージのリソースID。 */
    val errorMessage = MutableSharedFlow<Int>(extraBufferCapacity = 1)

    init {
        // Numeric mode caps input at four characters. Alphanumeric mode uses PassCodeInputFilter
        // instead, with no length filter here.
        if (isAlphanumericMode) {
            inputType.value = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
            inputFilters.value = arrayOf(PassCodeInputFilter())
            isAlphanumeric.value = true
        } else {
            inputType.value =
                InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_PASSWORD
            inputFilters.value = arrayOf(InputFilter.LengthFilter(4))
            isAlphanumeric.value = false
        }
    }

    fun verifyPassCode() {
        val currentPrefs = securePrefs
        // A null input counts as blank, so it takes the no-input path.
        val inputPasscode = passCodeInput.value ?: ""

        if (inputPasscode.isBlank()) {
            // Each flow has one buffer slot, so tryEmit never suspends. With no collector, the
            // value is dropped.
            errorMessage.tryEmit(R.string.security_passcode_noinput)
            errorEvent.tryEmit(Unit)
            return
        }

        // A missing saved pass code reads as an empty string, which the non-blank input checked
        // above can never equal.
        val savedPasscode = currentPrefs.getString("KEY_SECURITY_PASSCODE_PASSWORD", "")
        if (inputPasscode == savedPasscode) {
            passCodeUtils.setVisibleExternalApps(true)
            unlockEvent.tryEmit(Unit)
        } else {
            errorMessage.tryEmit(R.string.security_passcode_invalid)
            errorEvent.tryEmit(Unit)
            // Clearing the field after a miss makes the user type the whole pass code again.
            passCodeInput.value = ""
        }
    }
}
