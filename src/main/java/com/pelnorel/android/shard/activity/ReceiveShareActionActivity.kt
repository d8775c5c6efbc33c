/*
 * Receives content shared from another app and lets a signed-in user send it to a chat they pick.
 * onCreate first sends logged-out users to the welcome screen. Otherwise it gives the share intent
 * reader and input method manager to the view model and sorts the shared content into text,
 * previewable media or a generic file once the activity starts. It then wires the chat picker and
 * the send button as click flows on lifecycleScope. The picked room comes back as a fragment
 * result, and the view model holds all share state, which the activity only reads and sets.
 */
package com.pelnorel.android.shard.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.inputmethod.InputMethodManager
import androidx.activity.viewModels
import androidx.core.app.ShareCompat
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.pelnorel.android.core.ext.isAndroidQOrLater
import com.pelnorel.android.feature.common.ext.showNotice
import com.pelnorel.android.feature.common.network.NetworkAvailabilityChecker
import com.pelnorel.android.shard.application.infrastructure.GlideRequests
import com.pelnorel.android.shard.error.SendEventException
import com.pelnorel.android.shard.ext.launchActivityWhenStarted
import com.pelnorel.android.shard.fragment.dialog.SelectRoomDialog
import com.pelnorel.android.shard.legacy.databinding.ActivityReceiveShareActionBinding
import com.pelnorel.android.shard.ui.transition.ActivityTransitionAnimation
import com.pelnorel.android.shard.util.notExists
import com.pelnorel.android.shard.util.withCrossFade
import com.pelnorel.android.shard.viewmodel.ReceiveShareActionViewModel
import com.pelnorel.android.shard.viewmodel.SelectRoomDialogViewModel
import dagger.hilt.android.AndroidEntryPoint
import com.pelnorel.android.shard.ext.dataBinding
import java.util.concurrent.CancellationException
import javax.inject.Inject
import jp.ecstudio.chatworkandroid.R
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import ru.ldralighieri.corbind.view.clicks
import ru.ldralighieri.corbind.widget.afterTextChangeEvents

@AndroidEntryPoint
class ReceiveShareActionActivity : Hilt_ReceiveShareActionActivity() {

    @Inject
    lateinit var networkAvailabilityChecker: NetworkAvailabilityChecker

    private val bindingDelegate = dataBinding<ActivityReceiveShareActionBinding>()
    private val binding by bindingDelegate
    private val viewModel by viewModels<ReceiveShareActionViewModel>()

    companion object {
        private val logTag = ReceiveShareActionActivity::class.java.simpleName
    }

    /**
     * Suspends until the view model has loaded the shared file. On any error it logs, shows a
     * download error and closes the activity, so file mode never stays open without a loaded file.
     */
    private suspend fun initializeShareFile() {
        try {
            viewModel.loadFile(applicationContext)
        } catch (e: Throwable) {
            logger.logWithError(logTag, e, true)
            showNotice(false, R.string.download_error)
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_receive_share_action)

        // This check runs before any binding or view model setup, and the return below keeps a
        // logged-out user from wiring any of the share UI.
        if (viewModel.authorizationService.isAuthorized().not()) {
            showNotice(false, R.string.please_login)
            val intent = Intent(this, WelcomeActivity::class.java)
            // CLEAR_TASK together with NEW_TASK makes the welcome screen the root of a fresh task,
            // so Back cannot return to this screen.
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            intent.putExtra("TRANSITION_ANIMATION", ActivityTransitionAnimation.Disable)
            startActivity(intent)
            finish()
            return
        }

        binding.viewModel = viewModel

        viewModel.intentReader = ShareCompat.IntentReader(this)
        viewModel.inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

        // The placeholder is set only on first creation, so a value already in the view model is
        // not overwritten when the activity is recreated, for example after rotation.
        if (savedInstanceState == null) {
            viewModel.placeholder.value = getString(R.string.select_chat)
        }

        setSupportActionBar(binding.toolbar)
        supportActionBar?.apply {
            setTitle(R.string.share_to_pelnorel)
            show()
            setDisplayHomeAsUpEnabled(true)
        }

        launchActivityWhenStarted {
            // A missing MIME type falls back to octet-stream, which matches none of the cases
            // below and so ends in FILE mode.
            val type = viewModel.intentReader.type ?: "application/octet-stream"
            // text/plain counts as TEXT only when there is no shared URI. For example, a .txt file
            // shared as a stream has a URI, and because text/plain is not in the media list it
            // ends in FILE mode.
            val shareType = if (type == "text/plain" && viewModel.shareUri == null) {
                viewModel.isMessageMode.value = true
                ReceiveShareActionViewModel.ShareType.TEXT
            } else when (type) {
                "image/jpeg",
                "image/png",
                "image/gif",
                "video/mp4" -> {
                    viewModel.addPreview.value = true
                    ReceiveShareActionViewModel.ShareType.PREVIEW
                }
                else -> {
                    viewModel.addFile.value = true
                    ReceiveShareActionViewModel.ShareType.FILE
                }
            }
            when (shareType) {
                ReceiveShareActionViewModel.ShareType.TEXT -> {
                    val text = viewModel.intentReader.text?.toString() ?: ""
                    val subject = viewModel.intentReader.subject ?: ""
                    // The subject goes on its own line above the text unless it is blank or
                    // already contained in it. For example, subject "Hi" with text "link" gives
                    // "Hi\nlink", while text "Hi there" stays unchanged.
                    viewModel.messageText.value = (if (subject.isNotBlank() && text.contains(subject).not()) "$subject\n$text" else text)
                    // Only TEXT mode has an editable message, so only it recomputes send state on
                    // every edit.
                    binding.shareActionSendMessage.afterTextChangeEvents().onEach {
                        viewModel.updateSendState()
                    }.launchIn(lifecycleScope)
                }
                ReceiveShareActionViewModel.ShareType.PREVIEW -> {
                    viewModel.shareUri?.let { uri ->
                        (Glide.with(applicationContext) as GlideRequests).load(uri).withCrossFade().into(binding.avatarImage)
                    }
                }
                ReceiveShareActionViewModel.ShareType.FILE -> {
                    initializeShareFile()
                }
            }
            // This runs after the chosen branch, including after the suspending file load returns,
            // so the first send state reflects the loaded content.
            viewModel.updateSendState()
        }

        binding.shareActionChatLayout.clicks().onEach {
            viewModel.inputMethodManager?.hideSoftInputFromWindow(binding.shareActionChatLayout.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
            supportFragmentManager.notExists("SelectRoomDialog") { tag ->
                val fragment = if (viewModel.isMessageMode.value ?: false) {
                    SelectRoomDialog.newInstance(SelectRoomDialogViewModel.Mode.Message)
                } else {
                    SelectRoomDialog.newInstance(SelectRoomDialogViewModel.Mode.File)
                }
                fragment.show(this, tag)
            }
        }.launchIn(lifecycleScope)
        binding.shareActionSend.clicks().onEach {
            viewModel.inputMethodManager?.hideSoftInputFromWindow(binding.shareActionSend.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
            // Connectivity is checked before the send button is disabled, so an offline tap leaves
            // the button usable.
            if (networkAvailabilityChecker.isAvailable) {
                try {
                    showNotice(false, R.string.sending)
                    // Send is disabled before sending so repeated taps cannot send twice. It is
                    // turned back on below only after a handled failure.
                    viewModel.sendEnabled.value = false
                    if (viewModel.isMessageMode.value ?: false) {
                        viewModel.sendMessage()
                        finish()
                    } else {
                        // On Android Q and later the activity closes in the callback passed to
                        // sendFile. On earlier versions it closes as soon as sendFile returns.
                        viewModel.sendFile(applicationContext) {
                            if (isAndroidQOrLater()) {
                                finish()
                            }
                        }
                        if (isAndroidQOrLater().not()) {
                            finish()
                        }
                    }
                } catch (e: Throwable) {
                    // The error is logged here only when roomId is negative. Every other failure
                    // is reported to the user only.
                    if (viewModel.roomId < 0) {
                        logger.logWithError(logTag, e, true)
                    }
                    when (e) {
                        is CancellationException -> return@onEach
                        is SendEventException -> e.showError(applicationContext, emptyMap())
                        else -> showNotice(false, R.string.unable_to_send)
                    }
                    viewModel.sendEnabled.value = true
                    return@onEach
                }

            } else {
                showNotice(false, R.string.connection_offline)
            }
        }.launchIn(lifecycleScope)
        // The listener is bound to this activity's lifecycle. A result without a SelectedRoom
        // under resultKey is ignored.
        supportFragmentManager.setFragmentResultListener(SelectRoomDialog.requestKey, this) { _, result ->
            result.getParcelable<SelectRoomDialog.SelectedRoom>(SelectRoomDialog.resultKey)?.let { viewModel.onRoomSelected(it) }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The Up arrow closes this screen instead of navigating to a parent activity.
            android.R.id.home -> {
                finish()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onResume() {
        super.onResume()
        // The event fires on every resume with the current roomId, which can be before any room
        // has been selected.
        viewModel.tracker.tdUtils.trackEvent(viewModel.roomId, "share_open")
    }
}
