/*
 * Binds a FileDownloadConfirmDialog to its layout's checkbox, so that toggling the checkbox stores
 * an immediate-download preference. setDialog or invalidateAll sets a flag bit and requests a
 * rebind. executeBindings then attaches a reused listener that points at the current dialog, or
 * removes the listener when there is no dialog.
 */
package com.pelnorel.android.shard.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.CheckBox
import android.widget.CompoundButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.adapters.CompoundButtonBindingAdapter
import com.pelnorel.android.shard.fragment.dialog.FileDownloadConfirmDialog
import jp.ecstudio.chatworkandroid.R

class DialogConfirmDownloadBindingImpl : DialogConfirmDownloadBinding {
    var checkedChangeListener: OnCheckedChangeListenerImpl? = null
    /**
     * 0x01 marks a new dialog and 0x02 a full invalidation; the value is -1 until the constructor
     * resets it.
     */
    var dirtyFlags: Long = -1

    constructor(root: View, bindingComponent: DataBindingComponent?) : this(bindingComponent, root, mapBindings(
        bindingComponent,
        root,
        3,
        null,
        sViewsWithIds
    ))

    /**
     * Slot 1 is the checkbox and slot 0 the root layout; slot 2 holds the id-mapped message view.
     */
    private constructor(
        bindingComponent: DataBindingComponent?,
        root: View,
        bindings: Array<Any?>
    ) : super(
        bindingComponent, root,
        bindings[1] as CheckBox,
        bindings[0] as ConstraintLayout
    ) {
        this.checkBox.setTag(null)
        this.root.setTag(null)
        root.setTag(R.id.dataBinding, this)
        invalidateAll()
    }

    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x02L
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return if (dirtyFlags != 0L) {
                true
            } else false
        }
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        // Only variable id 4 is handled; other ids return false.
        if (4 == variableId) {
            setDialog(variable as FileDownloadConfirmDialog?)
        } else {
            return false
        }
        return true
    }

    override fun setDialog(Dialog: FileDownloadConfirmDialog?) {
        this.dialog = Dialog
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x01L
        }
        notifyPropertyChanged(4)
        super.requestRebind()
    }

    /**
     * No observable fields are registered, so no field change triggers a rebind.
     */
    override fun onFieldChange(
        localFieldId: Int,
        `object`: Any?,
        fieldId: Int
    ): Boolean {
        return false
    }

    protected override fun executeBindings() {
        var dirtyFlags: Long = 0
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
        }
        val dialog = this.dialog
        // Either bit (mask 0x03) causes the listener to be re-applied.
        val dialogChanged = (dirtyFlags and 0x03L) != 0L
        var dialogOnCheckedChange: OnCheckedChangeListenerImpl? = null
        if (dialogChanged && dialog != null) {
            // One listener is created lazily and then reused; only its dialog reference changes
            // between passes.
            var listener = this.checkedChangeListener
            if (listener == null) {
                listener = OnCheckedChangeListenerImpl()
                this.checkedChangeListener = listener
            }
            listener.value = dialog
            dialogOnCheckedChange = listener
        }
        // With a null dialog the listener passed is null, which removes any earlier listener.
        if (dialogChanged) {
            CompoundButtonBindingAdapter.setListeners(
                this.checkBox,
                dialogOnCheckedChange,
                null
            )
        }
    }

    /**
     * value is assigned in executeBindings before the listener is handed to the checkbox.
     */
    class OnCheckedChangeListenerImpl : CompoundButton.OnCheckedChangeListener {
        lateinit var value: FileDownloadConfirmDialog

        override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
            // Each toggle writes the checked state under IMMEDIATE_DOWNLOAD in the dialog's
            // preferences, and apply() saves it asynchronously.
            val editor = value.preferences.edit()
            editor.putBoolean("IMMEDIATE_DOWNLOAD", isChecked)
            editor.apply()
        }
    }

    companion object {
        val sViewsWithIds: SparseIntArray = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.download_confirm_message, 2)
        }
    }
}
