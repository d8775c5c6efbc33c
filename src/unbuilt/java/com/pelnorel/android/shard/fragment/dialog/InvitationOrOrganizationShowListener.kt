package com.pelnorel.android.shard.fragment.dialog

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import ru.ldralighieri.corbind.view.clicks
import ru.ldralighieri.corbind.widget.textChanges

/**
 * [InvitationLinkEditDialog] または [ProfileOrganizationEditDialog]
 * で使っている [DialogInterface.OnShowListener] のクラス
 */
class InvitationOrOrganizationShowListener internal constructor(
    private val dialog: AlertDialog,
    private val fragment: DialogFragment,
    private val text: String,
    private val kind: Int,
) : DialogInterface.OnShowListener {

    /**
     * kind 0 means fragment is an InvitationLinkEditDialog; any other value means a
     * ProfileOrganizationEditDialog. A fragment of the other type makes the cast throw
     * ClassCastException.
     */
    @OptIn(FlowPreview::class, ExperimentalCoroutinesApi::class)
    override fun onShow(di: DialogInterface?) {
        val initialUrl = text
        val frz = fragment
        val dlg = dialog
        when (kind) {
            0 -> {
                with(InvitationLinkEditDialog) {
                    val dialogFragment = frz as InvitationLinkEditDialog
                    val invitationLink = initialUrl
                    val positiveView = dlg.getButton(AlertDialog.BUTTON_POSITIVE)
                    // Without a positive button nothing is wired up, and the save below is not
                    // launched either.
                    if (positiveView != null) {
                        with(dialogFragment) {
                            // drop(1) skips the text already present when collection starts. The
                            // text handler runs on every change, while the URL handler runs only
                            // after 1000 ms without a change. For example, three quick keystrokes
                            // give three text-handler calls and one URL-handler call.
                            binding.urlInput.textChanges()
                                .drop(1)
                                .onEach(invitationLinkEditDialogTextHandler(positiveView))
                                .debounce(1000)
                                .onEach(
                                    invitationLinkEditDialogUrlHandler(this,
                                        invitationLink,
                                        positiveView)
                                )
                                .catch(invitationLinkEditDialogUrlError(this, positiveView))
                                .launchIn(lifecycleScope)

                            // Clicks are collected separately, so an error in the URL chain does
                            // not stop click handling.
                            positiveView.clicks()
                                .onEach(
                                    invitationLinkEditDialogClickHandler(this, dlg))
                                .catch(invitationLinkEditDialogClickError(this))
                                .launchIn(lifecycleScope)

                            // Runs once per onShow, at the same time as the collectors above, not
                            // after them.
                            lifecycleScope.launch {
                                invitationLinkEditDialogSave(dialogFragment)
                            }
                        }
                    }
                }
            }
            else -> {
                val dialogFragment = frz as ProfileOrganizationEditDialog
                val provideOrganization = initialUrl
                val positiveView = dlg.getButton(AlertDialog.BUTTON_POSITIVE)
                if (positiveView != null) {
                    positiveView.clicks()
                        .onEach(
                            profileOrganizationEditDialogClickHandler(dialogFragment,
                                dlg,
                                provideOrganization)
                        )
                        .launchIn(dialogFragment.lifecycleScope)
                }
            }
        }
    }
}
