/*
 * Once shown, wires one of two dialogs, chosen by kind. For the Pelnorel ID editor, ID edits go to
 * a text handler and are then debounced for one second. Each surviving value is mapped on the IO
 * dispatcher and its result goes to a result handler. Errors go to an error handler, and positive
 * taps go to a click handler. For the voice recorder, positive taps go to a start handler and
 * neutral taps to a cancel handler. All flows are collected in the fragment's lifecycleScope.
 */
package com.pelnorel.android.shard.fragment.dialog

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import ru.ldralighieri.corbind.view.clicks
import ru.ldralighieri.corbind.widget.textChanges

/**
 * [ProfilePelnorelIdEditDialog] または [VoiceRecorderDialog]
 * で使っている [DialogInterface.OnShowListener] のクラス
 */
class PelnorelIdOrVoiceRecorderShowListener internal constructor(
    private val dialog: AlertDialog,
    private val fragment: DialogFragment,
    private val kind: Int,
) : DialogInterface.OnShowListener {

    /**
     * kind 0 means fragment is a ProfilePelnorelIdEditDialog; any other value means a
     * VoiceRecorderDialog. A mismatch makes the cast throw ClassCastException.
     */
    @OptIn(FlowPreview::class, ExperimentalCoroutinesApi::class)
    override fun onShow(di: DialogInterface?) {
        val dlg = dialog
        val frz = fragment
        when (kind) {
            0 -> {
                val dialogFragment = frz as ProfilePelnorelIdEditDialog
                val positiveView = dlg.getButton(AlertDialog.BUTTON_POSITIVE)
                if (positiveView != null) {
                    with(ProfilePelnorelIdEditDialog) {
                        // The button is disabled before any input is checked. The same button is
                        // then handed to the text, result and error handlers below.
                        positiveView.isEnabled = false
                        // No drop here, so the field's current text is also checked after the
                        // pause. Each flowOn applies to the operators above it, back to the
                        // previous flowOn. textChanges and the text handler run on
                        // dispatchersMain, which view access needs. debounce and the mapper run on
                        // dispatcherIO. The result handler and catch run in lifecycleScope's
                        // context. catch ends the chain after the first error.
                        dialogFragment.binding.profileEditId.textChanges()
                            .onEach(
                                profilePelnorelIdEditDialogTextHandler(positiveView)
                            )
                            .flowOn(dialogFragment.dispatchersMain)
                            .debounce(1000)
                            .map(profilePelnorelIdEditDialogMapper(dialogFragment))
                            .flowOn(dialogFragment.dispatcherIO)
                            .onEach(
                                profilePelnorelIdEditDialogResultHandler(dialogFragment,
                                    positiveView)
                            ).catch(profilePelnorelIdEditDialogErrorHandler(dialogFragment,
                                positiveView))
                            .launchIn(dialogFragment.lifecycleScope)

                        // Positive taps are collected with no catch.
                        positiveView.clicks().onEach(
                            profilePelnorelIdEditDialogClickHandler(dialogFragment, dlg)
                        ).launchIn(dialogFragment.lifecycleScope)
                    }
                }
            }
            else -> {
                val dialogFragment = frz as VoiceRecorderDialog
                val positiveView = dlg.getButton(AlertDialog.BUTTON_POSITIVE)
                if (positiveView != null) {
                    // Both the positive and neutral buttons must exist; if either is null, neither
                    // is wired.
                    val neutralView = dlg.getButton(AlertDialog.BUTTON_NEUTRAL)
                    if (neutralView != null) {
                        with(VoiceRecorderDialog) {
                            positiveView.clicks()
                                .onEach(voiceRecorderDialogStartHandler(dialogFragment))
                                .launchIn(dialogFragment.lifecycleScope)

                            neutralView.clicks()
                                .onEach(voiceRecorderDialogCancelHandler(dialogFragment))
                                .launchIn(dialogFragment.lifecycleScope)
                        }
                    }
                }
            }
        }
    }
}
