/*
 * Shows a dialog built from an inflated layout while a live session is started or joined in the
 * background, then returns the outcome through the Fragment Result API. onCreateDialog reads the
 * mode, room and mute flag from the arguments and launches the work through
 * launchDialogWhenStarted. In each branch, the first viewmodel call supplies the id that
 * fetchVideoLimit needs, and both calls run on the injected dispatcher. On success the result is
 * posted and the dialog dismissed; failures are logged and, unless they are cancellations, shown
 * as a toast before dismissing.
 */
package com.pelnorel.android.shard.fragment.dialog

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import com.pelnorel.android.core.Logger
import com.pelnorel.android.feature.common.ext.showToast
import com.pelnorel.android.shard.ext.launchDialogWhenStarted
import com.pelnorel.android.shard.legacy.databinding.DialogPrepareCwLiveBinding
import com.pelnorel.android.shard.viewmodel.CwLiveViewModel
import dagger.hilt.android.AndroidEntryPoint
import jp.ecstudio.chatworkandroid.R
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import java.util.concurrent.CancellationException
import javax.inject.Inject

@AndroidEntryPoint
class PrepareCwLiveDialog : Hilt_PrepareCwLiveDialog() {
    @Inject
    lateinit var logger: Logger

    @Inject
    lateinit var dispatcher: CoroutineDispatcher

    private val viewModel: CwLiveViewModel by viewModels()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val activity = requireActivity()
        val arguments = requireArguments()

        val binding = DialogPrepareCwLiveBinding.inflate(layoutInflater, null, false)

        // Missing boolean keys read as false, so a dialog made by newInstance always takes the
        // join branch; a missing ROOM_ID reads as 0.
        val isStart = arguments.getBoolean(IS_START)
        val roomId = arguments.getLong(ROOM_ID)
        val videoMuted = arguments.getBoolean(VIDEO_MUTED)
        if (isStart) {
            // A missing member list becomes an empty array, so start is called with no members.
            val userIds = arguments.getLongArray(USER_IDS) ?: longArrayOf()
            launchDialogWhenStarted {
                runCatching {
                    // The calls run in sequence, because fetchVideoLimit needs the live id that
                    // start returns.
                    val result = withContext(dispatcher) {
                        val liveId = viewModel.start(
                            roomId = roomId,
                            members = userIds.asList(),
                            videoMuted = videoMuted
                        )

                        viewModel.fetchVideoLimit(roomId, liveId)
                    }

                    // The dialog is named explicitly so the Fragment extension is called on it
                    // from inside the coroutine; the result goes under requestKey, with the
                    // fetched value under resultKey.
                    this@PrepareCwLiveDialog.setFragmentResult(requestKey, bundleOf(resultKey to result))
                    dismiss()
                }.onFailure { e ->
                    logger.logWithError("PrepareCwLiveDialog", e)

                    // The caller is always notified, with an empty result on failure
                    setFragmentResult(requestKey, bundleOf())
                    // A cancellation gets no toast and no dismiss; any other error falls back to
                    // the raise_error string when it has no message.
                    when (e) {
                        is CancellationException -> {
                            // NOP
                        }
                        else -> {
                            val message = e.message ?: getString(R.string.raise_error)
                            // A blank message or a detached fragment suppresses the toast, and the
                            // safe call skips it if the activity is already gone.
                            if (!isDetached && message.isNotBlank()) {
                                this@PrepareCwLiveDialog.activity?.showToast(message, false)
                            }
                            dismiss()
                        }
                    }
                }
            }
        } else {
            // A missing live id becomes an empty string, which is still passed to fetchJoinable.
            val liveId = arguments.getString(LIVE_ID) ?: ""
            launchDialogWhenStarted {
                runCatching {
                    val result = withContext(dispatcher) {
                        val liveIs = viewModel.fetchJoinable(liveId, videoMuted)

                        viewModel.fetchVideoLimit(roomId, liveIs)
                    }
                    this@PrepareCwLiveDialog.setFragmentResult(requestKey, bundleOf(resultKey to result))
                    dismiss()
                }.onFailure { e ->
                    logger.logWithError("PrepareCwLiveDialog", e)

                    when (e) {
                        is CancellationException -> {
                            // NOP
                        }
                        else -> {
                            val message = e.message ?: getString(R.string.raise_error)
                            if (!isDetached && message.isNotBlank()) {
                                this@PrepareCwLiveDialog.activity?.showToast(message, false)
                            }
                            dismiss()
                        }
                    }
                }
            }
        }
        // The builder sets no buttons, so the dialog closes only through the dismiss calls above
        // or through the platform's default cancel behaviour.
        return AlertDialog.Builder(activity)
            .setView(binding.root)
            .create()
    }

    companion object {
        /**
         * Concatenates to "PrepareCwLiveDialogKEY_REQUEST"; resultKey likewise becomes
         * "PrepareCwLiveDialogKEY_RESULT".
         */
        val requestKey = PREPARE_CW_LIVE_DIALOG + KEY_REQUEST
        @JvmField val resultKey = PREPARE_CW_LIVE_DIALOG + KEY_RESULT

        private const val PREPARE_CW_LIVE_DIALOG = "PrepareCwLiveDialog"
        const val TAG = PREPARE_CW_LIVE_DIALOG
        private const val KEY_REQUEST = "KEY_REQUEST"
        private const val KEY_RESULT = "KEY_RESULT"

        private const val ROOM_ID = "ROOM_ID"
        private const val LIVE_ID = "LIVE_ID"
        private const val IS_START = "IS_START"
        private const val USER_IDS = "USER_IDS"
        private const val VIDEO_MUTED = "VIDEO_MUTED"

        fun newInstance(roomId: Long, liveId: String, videoMuted: Boolean): PrepareCwLiveDialog {
            return PrepareCwLiveDialog().apply {
                // A freshly constructed fragment has no arguments, so a new Bundle is filled and
                // assigned back; USER_IDS is never set here.
                val arguments = arguments ?: Bundle()
                arguments.putLong(ROOM_ID, roomId)
                arguments.putString(LIVE_ID, liveId)
                arguments.putBoolean(VIDEO_MUTED, videoMuted)
                arguments.putBoolean(IS_START, false)
                this.arguments = arguments
            }
        }
    }
}
