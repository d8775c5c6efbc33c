/*
 * Asks for the app passcode or a biometric check before letting the user back in, then reports the
 * outcome to the host activity as RESULT_OK or RESULT_CANCELED and finishes it. onViewCreated sets
 * the field up for numeric entry, checked automatically at four digits, or alphanumeric entry,
 * checked on Enter. onResume starts a biometric prompt when the fingerprint setting is on and the
 * device can authenticate. Every typed attempt goes through checkPassCode, which compares it with
 * the stored passcode and keeps a remaining-tries counter. When the tries run out, it erases the
 * passcode, clears account data and logs out.
 */
package com.pelnorel.android.shard.fragment

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.content.res.Configuration
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.pelnorel.android.core.Logger
import com.pelnorel.android.datasource.local.dao.AccountDaoImpl
import com.pelnorel.android.datasource.local.datastore.AccountDataStoreImpl
import com.pelnorel.android.domain.usecase.ClearAllAccountUseCase
import com.pelnorel.android.domain.usecase.ClearAllAccountUseCaseImpl
import com.pelnorel.android.feature.common.ext.showNotice
import com.pelnorel.android.feature.common.ext.showToast
import com.pelnorel.android.shard.activity.PassCodeConfirmActivity
import com.pelnorel.android.shard.application.ApplicationLifecycleState
import com.pelnorel.android.shard.application.ApplicationLifecycleStateImpl
import com.pelnorel.android.shard.data.repository.AccountRepositoryImpl
import com.pelnorel.android.shard.domainservice.NotificationChannelService
import com.pelnorel.android.shard.domainservice.NotificationChannelServiceImpl
import com.pelnorel.android.shard.ext.dataBinding
import com.pelnorel.android.shard.ext.launchFragmentWhenStarted
import com.pelnorel.android.shard.legacy.databinding.FragmentPassCodeConfirmBinding
import com.pelnorel.android.shard.misc.PassCodeInputFilter
import com.pelnorel.android.shard.model.Me
import com.pelnorel.android.shard.model.MeImpl
import com.pelnorel.android.shard.util.PassCodeUtils
import com.pelnorel.android.shard.util.PassCodeUtilsImpl
import com.pelnorel.android.shard.viewmodel.PassCodeConfirmViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import jp.ecstudio.chatworkandroid.R

@AndroidEntryPoint
class PassCodeConfirmFragment : Hilt_PassCodeConfirmFragment() {
    /**
     * Holds the passcode under KEY_SECURITY_PASSCODE_PASSWORD; checkPassCode compares input with
     * it and blanks it after the last failed try.
     */
    @Inject
    lateinit var securePrefs: SharedPreferences

    /**
     * Cast to PassCodeUtilsImpl throughout to reach its sharedPrefs, which hold the fingerprint
     * flag, the alphanumeric-mode flag and the remaining-tries counter.
     */
    @Inject
    lateinit var passCodeUtils: PassCodeUtils

    @Inject
    lateinit var clearAllAccountUseCase: ClearAllAccountUseCase

    @Inject
    lateinit var applicationLifecycleState: ApplicationLifecycleState

    @Inject
    lateinit var notificationChannelService: NotificationChannelService

    @Inject
    lateinit var me: Me

    @Inject
    lateinit var logger: Logger

    private val viewModel by viewModels<PassCodeConfirmViewModel>()

    /**
     * Main-looper handler used only by showSoftKeyboard to delay showing the keyboard.
     */
    private val handler = Handler(Looper.getMainLooper())

    private val _binding: FragmentPassCodeConfirmBinding? by dataBinding()

    /**
     * Throws IllegalStateException if read while the view binding is null, so use it only while
     * the view exists.
     */
    internal val binding: FragmentPassCodeConfirmBinding
        get() = checkNotNull(_binding)

    /**
     * Resolved on first use through requireContext, so the first access must happen while
     * attached; if the service is unavailable it throws.
     */
    private val inputMethodManager by lazy {
        requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager ?: throw IllegalStateException("Can not get input method manager")
    }

    /**
     * Replaced on each onResume that starts biometric auth and cancelled in onPause; stays null
     * when biometrics are not used.
     */
    private var biometricPrompt: BiometricPrompt? = null

    // Enterキーで暗証番号チェック
    private val keyListener = View.OnKeyListener { _, keyCode, event ->
        if (keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_UP) {
            // The listener returns checkPassCode's result, so Enter is consumed only when the
            // field holds non-blank text.
            checkPassCode(binding.passcodeText.text.toString())
        } else {
            false
        }
    }

    /**
     * Set in onAttach to the host context; the success and failure paths cast it to
     * PassCodeConfirmActivity to set the result and finish.
     */
    lateinit var onResultCallback: OnResultCallback

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Failing on attach means the later casts of onResultCallback never meet a host without
        // the interface.
        if ((context is OnResultCallback).not()) {
            throw IllegalArgumentException("PassCodeConfirmFragment is must implements OnResultCallback interface")
        }

        onResultCallback = context
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        val isLandscape = newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE
        val isTablet = resources.getBoolean(R.bool.isTablet)
        // Hides the image only on a phone in landscape; for example, landscape on a tablet keeps
        // it visible.
        if (isLandscape.not() || isTablet) {
            binding.passcodeImage.isVisible = true
        } else {
            binding.passcodeImage.isVisible = false
        }
    }

    override fun onPause() {
        // Cancels any running prompt before pausing; onResume builds a new one, so coming back to
        // the screen restarts biometric auth.
        biometricPrompt?.cancelAuthentication()

        super.onPause()
    }

    override fun onResume() {
        super.onResume()

        // The two negations cancel out: the prompt starts only when the fingerprint setting is
        // true and canAuthenticate reports BIOMETRIC_SUCCESS.
        if (((passCodeUtils as PassCodeUtilsImpl).sharedPrefs.getBoolean("prefs_security_use_fingerprint", false).not() || BiometricManager.from(requireContext()).canAuthenticate() != BiometricManager.BIOMETRIC_SUCCESS).not()) {
            val promptInfo = BiometricPrompt.PromptInfo.Builder().apply {
                setTitle(getString(R.string.use_biometric_auth))
                setNegativeButtonText(getText(R.string.use_passcode))
                setConfirmationRequired(false)
            }.build()

            biometricPrompt = BiometricPrompt(this, ContextCompat.getMainExecutor(requireContext()), object : BiometricPrompt.AuthenticationCallback() {
                override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                    // ERROR_CANCELED also reveals the unavailable-biometric notice; user cancel
                    // and the passcode button only fall back to the keyboard; other error codes
                    // change nothing.
                    when (errorCode) {
                        BiometricPrompt.ERROR_CANCELED -> {
                            showSoftKeyboard()
                            binding.unavailableBiometric.isVisible = true
                        }
                        BiometricPrompt.ERROR_USER_CANCELED,
                        BiometricPrompt.ERROR_NEGATIVE_BUTTON -> {
                            showSoftKeyboard()
                        }
                    }
                }

                // Mirrors a matching passcode: the counter goes back to 3, the app is marked
                // started and the host gets RESULT_OK.
                override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                    (passCodeUtils as PassCodeUtilsImpl).sharedPrefs.edit().putInt("KEY_SECURITY_PASSCODE_ERROR_COUNT", 3).apply()
                    (applicationLifecycleState as ApplicationLifecycleStateImpl).started = true
                    with(onResultCallback as PassCodeConfirmActivity) {
                        setResult(Activity.RESULT_OK)
                        finish()
                    }
                }
            }).apply {
                authenticate(promptInfo)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The exact negation of onResume's test, so the field takes focus at once only when no
        // biometric prompt will start.
        if (((passCodeUtils as PassCodeUtilsImpl).sharedPrefs.getBoolean("prefs_security_use_fingerprint", false).not() || BiometricManager.from(requireContext()).canAuthenticate() != BiometricManager.BIOMETRIC_SUCCESS)) {
            binding.passcodeText.requestFocus()
        }
        binding.passcodeText.setOnKeyListener(keyListener)
        binding.passcodeText.addTextChangedListener(object : TextWatcher {
            // 処理なし
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // 処理なし
            }

            // 処理なし
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // 処理なし
            }

            override fun afterTextChanged(s: Editable?) {
                // In numeric mode LengthFilter(4) caps the input, so this fires as the fourth
                // digit is typed; alphanumeric mode relies on Enter through keyListener.
                val passcode = binding.passcodeText.text.toString()

                // 暗証番号入力モードが「数値4桁のみ」であることが条件
                if ((passCodeUtils as PassCodeUtilsImpl).sharedPrefs.getBoolean("KEY_SECURITY_PASSCODE_ALPHANUMERIC_MODE", false).not() && passcode.length >= 4) {
                    // 暗証番号チェック
                    checkPassCode(passcode)
                }
            }
        })

        val orientation = resources.configuration.orientation
        val isLandscape = orientation == Configuration.ORIENTATION_LANDSCAPE
        val isTablet = resources.getBoolean(R.bool.isTablet)

        // Applies the phone-landscape rule from onConfigurationChanged at creation, since that
        // callback runs only when the configuration changes later.
        if (isLandscape && isTablet.not()) {
            binding.passcodeImage.isVisible = false
        }

        if ((passCodeUtils as PassCodeUtilsImpl).sharedPrefs.getBoolean("KEY_SECURITY_PASSCODE_ALPHANUMERIC_MODE", false)) {
            // 暗証番号入力モードが「英数字」のときの処理
            // 入力タイプとInputFilterの設定
            binding.passcodeText.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
            binding.passcodeText.filters = arrayOf<InputFilter>(PassCodeInputFilter())
        } else {
            // 暗証番号入力モードが「数値4桁のみ」のときの処理
            // 入力タイプとInputFilterの設定
            binding.passcodeText.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_PASSWORD
            // The four-digit limit matches the length-4 trigger in the text watcher.
            binding.passcodeText.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(4))
        }
    }

    /**
     * 暗証番号チェック
     *
     * @param passcode 暗証番号
     */
    fun checkPassCode(passcode: String): Boolean {
        // Blank input, empty or only whitespace, shows a notice and returns false without touching
        // the counter.
        if (passcode.isBlank()) {
            if (isDetached.not()) {
                activity?.showNotice(false, R.string.security_passcode_noinput)
            }
            showSoftKeyboard()
            return false
        }

        // The counter lives in PassCodeUtilsImpl's sharedPrefs, while the passcode itself is read
        // from securePrefs.
        val seckey = securePrefs.getString("KEY_SECURITY_PASSCODE_PASSWORD", "")

        // 暗証番号が一致した場合
        if (passcode == seckey) {
            // 登録されたエラーカウント数に戻す
            val editor = (passCodeUtils as PassCodeUtilsImpl).sharedPrefs.edit()
            // Three is the full allowance, restored after every success.
            editor.putInt("KEY_SECURITY_PASSCODE_ERROR_COUNT", 3)
            editor.apply()

            (applicationLifecycleState as ApplicationLifecycleStateImpl).started = true
            with(onResultCallback as PassCodeConfirmActivity) {
                setResult(Activity.RESULT_OK)
                finish()
            }
        } else {
            val sharedPrefs = (passCodeUtils as PassCodeUtilsImpl).sharedPrefs
            // A missing counter reads as 3, so the first mismatch stores 2.
            val errorCount = sharedPrefs.getInt("KEY_SECURITY_PASSCODE_ERROR_COUNT", 3)
            var editor = sharedPrefs.edit()
            editor.putInt("KEY_SECURITY_PASSCODE_ERROR_COUNT", errorCount - 1)
            editor.apply()

            // 規定回数間違えるまでエラーメッセージを表示
            if (errorCount - 1 > 0) {
                // apply updates the in-memory preferences at once, so this read returns the count
                // just decremented.
                val message = getString(R.string.security_passcode_confirm_again, (passCodeUtils as PassCodeUtilsImpl).sharedPrefs.getInt("KEY_SECURITY_PASSCODE_ERROR_COUNT", 3).toString())

                if (isDetached.not() && message.isBlank().not()) {
                    activity?.showToast(message, false)
                }

                // Clearing the field re-runs afterTextChanged with length 0, below 4, so no extra
                // check happens.
                binding.passcodeText.setText("")

                showSoftKeyboard()
            } else {
                // 登録されたエラーカウント数に戻す
                editor = (passCodeUtils as PassCodeUtilsImpl).sharedPrefs.edit()
                // The counter is reset before the wipe, so the next passcode set up starts with
                // three tries.
                editor.putInt("KEY_SECURITY_PASSCODE_ERROR_COUNT", 3)
                editor.apply()

                // パスコードを消す
                editor = securePrefs.edit()
                editor.putString("KEY_SECURITY_PASSCODE_PASSWORD", "")
                editor.apply()

                // アカウント情報を消去してログアウトする
                launchFragmentWhenStarted {
                    try {
                        // A failed unsubscribe is logged, and the wipe continues.
                        viewModel.unsubscribePushNotification()
                    } catch (e: Throwable) {
                        logger.logWithError(TAG, e, true)
                    }
                    // Reaches the account data store and account preferences through the
                    // implementation classes to clear stored accounts and remove login_info.
                    val accountRepository = (clearAllAccountUseCase as ClearAllAccountUseCaseImpl).accountRepository as AccountRepositoryImpl
                    ((accountRepository.accountDao as AccountDaoImpl).accountDataStore as AccountDataStoreImpl).clear()
                    val accountEditor = accountRepository.sharedPreferences.edit()
                    accountEditor.remove("login_info")
                    accountEditor.apply()
                    (notificationChannelService as NotificationChannelServiceImpl).deleteAllChannelGroups()
                    // A failed backend logout is only logged. The SAML logout page it returns, if
                    // any, is handed to fetchMe, which opens the welcome screen.
                    val samlRedirectUrl = try {
                        (me as MeImpl).logout()
                    } catch (e: Throwable) {
                        logger.logWithError(TAG, e, false)
                        null
                    }
                    me.fetchMe(samlRedirectUrl = samlRedirectUrl)

                    with(onResultCallback as PassCodeConfirmActivity) {
                        // RESULT_CANCELED tells the host the check failed and the account data was
                        // cleared.
                        setResult(Activity.RESULT_CANCELED)
                        finish()
                    }
                }
            }
        }

        // Returns true for any non-blank input, matching or not, so Enter is consumed.
        return true
    }

    // ソフトキーボード表示
    private fun showSoftKeyboard() {
        // Guard before touching the binding or the host activity.
        if (isDetached || activity == null) {
            return
        }

        binding.passcodeText.requestFocus()

        // The keyboard is shown 100 ms after the focus request; the check repeats because the
        // fragment may detach during the delay.
        handler.postDelayed({
            if (isDetached || activity == null) {
                return@postDelayed
            }

            inputMethodManager.apply {
                showSoftInput(binding.passcodeText, InputMethodManager.SHOW_IMPLICIT)
            }
        }, 100)
    }

    /**
     * Has no methods; onAttach requires the host context to implement it.
     */
    interface OnResultCallback

    companion object {
        /**
         * Tag for both logger calls in the wipe path.
         */
        const val TAG = "PassCodeConfirmFragment"
    }
}
