/*
 * Binds a ProfileViewModel's LiveData fields to the profile screen's views, using a 25-bit dirty
 * mask held in mDirtyFlags. Bits 0 through 22 each stand for one LiveData field and are set by the
 * per-field handlers that q dispatches to. Bit 23 (0x800000) is set by setViewModel, and bit 24
 * (0x1000000) is set by invalidateAll. Each setter then calls requestRebind, which leads to
 * executeBindings: it copies and clears the mask, re-registers and reads only the fields whose own
 * bit or one of the two top bits is set, and pushes those values into texts, enabled states, the
 * toolbar title and two images. After construction, every update of mDirtyFlags happens inside
 * synchronized(this), so a change that arrives during a pass is kept for the next one.
 */
package com.pelnorel.android.shard.databinding

import android.graphics.drawable.Drawable
import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.MutableLiveData

import com.pelnorel.android.shard.application.infrastructure.GlideApp
import com.pelnorel.android.shard.application.infrastructure.GlideRequest
import com.pelnorel.android.shard.ext.loadImage
import com.pelnorel.android.shard.util.ViewUtils
import com.pelnorel.android.shard.viewmodel.ProfileViewModel

import jp.ecstudio.chatworkandroid.R

/**
 * Each cast picks one slot of the array built by mapBindings and passes it in the
 * ViewProfileBinding constructor's parameter order. A slot holding a view of another type makes
 * the cast throw ClassCastException while the binding is built. Slots 24 to 44 are placed by
 * sViewsWithIds. For example, R.id.profile_toolbar maps to 25, so bindings[25] is cast to Toolbar.
 */
class ViewProfileBindingImpl private constructor(bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>) :
        ViewProfileBinding(bindingComponent, root, bindings[33] as androidx.constraintlayout.widget.ConstraintLayout,
        bindings[8] as android.widget.TextView,
        bindings[29] as androidx.constraintlayout.widget.ConstraintLayout,
        bindings[6] as android.widget.TextView,
        bindings[11] as androidx.constraintlayout.widget.ConstraintLayout,
        bindings[12] as android.widget.TextView,
        bindings[20] as android.widget.TextView,
        bindings[19] as androidx.constraintlayout.widget.ConstraintLayout,
        bindings[17] as androidx.constraintlayout.widget.ConstraintLayout,
        bindings[18] as android.widget.TextView,
        bindings[15] as androidx.constraintlayout.widget.ConstraintLayout,
        bindings[16] as android.widget.TextView,
        bindings[13] as androidx.constraintlayout.widget.ConstraintLayout,
        bindings[14] as android.widget.TextView,
        bindings[4] as android.widget.TextView,
        bindings[2] as android.widget.ImageView,
        bindings[28] as View,
        bindings[27] as android.widget.FrameLayout,
        bindings[5] as android.widget.ImageView,
        bindings[44] as android.widget.LinearLayout,
        bindings[3] as android.widget.TextView,
        bindings[26] as androidx.core.widget.NestedScrollView,
        bindings[31] as androidx.constraintlayout.widget.ConstraintLayout,
        bindings[7] as android.widget.TextView,
        bindings[25] as androidx.appcompat.widget.Toolbar,
        bindings[1] as com.google.android.material.appbar.CollapsingToolbarLayout,
        bindings[23] as android.widget.TextView,
        bindings[42] as androidx.constraintlayout.widget.ConstraintLayout,
        bindings[22] as android.widget.TextView,
        bindings[21] as androidx.constraintlayout.widget.ConstraintLayout,
        bindings[9] as androidx.constraintlayout.widget.ConstraintLayout,
        bindings[10] as android.widget.TextView) {

    // dirty flag
    @JvmField
    var mDirtyFlags: Long = -1L

    // Public entry point. mapBindings walks the tree under root and fills an array of 45 slots,
    // using sViewsWithIds to place views found by ID at slots 24 to 44. The private constructor
    // then casts those slots. The companion's static map is filled when the class is initialized,
    // before this call can run.
    constructor(root: View, bindingComponent: DataBindingComponent?) :
            this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 45, null, sViewsWithIds))

    // Runs after the superclass constructor has stored the views. The order matters: bound views
    // get a null tag first, then the root is tagged with this binding, and invalidateAll comes
    // last. That last step makes the first pass bind every view even though no LiveData has
    // reported a change yet.
    init {
        this.nameValue.setTag(null)
        this.emailValue.setTag(null)
        this.phoneRow.setTag(null)
        this.phoneValue.setTag(null)
        this.organizationValue.setTag(null)
        this.organizationRow.setTag(null)
        (bindings[0] as CoordinatorLayout).setTag(null)
        this.departmentRow.setTag(null)
        this.departmentValue.setTag(null)
        this.titleRow.setTag(null)
        this.titleValue.setTag(null)
        this.statusRow.setTag(null)
        this.statusValue.setTag(null)
        this.statusDescription.setTag(null)
        this.avatarImage.setTag(null)
        this.cameraIcon.setTag(null)
        this.tagsText.setTag(null)
        this.headerText.setTag(null)
        this.collapsingToolbar.setTag(null)
        this.collapsedTitle.setTag(null)
        this.footerText.setTag(null)
        this.actionRow.setTag(null)
        this.actionContainer.setTag(null)
        this.actionText.setTag(null)
        // Storing this binding on the root under R.id.dataBinding lets code that holds only the
        // root view get the binding back.
        root.setTag(R.id.dataBinding, this)
        // Replaces the -1L start value of mDirtyFlags with bit 24 alone. Every mask tested in
        // executeBindings includes 0x1000000, so the first pass reads and binds all 23 fields.
        invalidateAll()
    }

    // Bit 23 (0x800000) is part of every per-field mask, so a new or null model makes each
    // LiveData be re-registered and re-read on the next pass. With a null model, every text
    // becomes null and every enabled flag becomes false. The field is assigned before the bit is
    // set, so the pass sees the new model.
    override fun setViewModel(viewModel: ProfileViewModel?) {
        this.viewModel = viewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x800000L
        }
        notifyPropertyChanged(24)
        // The views are not touched during this call; they change later, when executeBindings
        // runs.
        super.requestRebind()
    }

    // Any set bit counts as pending, including the -1L start value. The read happens under the
    // same lock that executeBindings takes when it clears the mask.
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    // Assigns instead of OR-ing, so field bits that were already set are dropped. Nothing is lost,
    // because bit 24 alone makes every block in executeBindings run.
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1000000L
        }
        requestRebind()
    }

    // fieldId 0 means that every property of the observed field changed
    override fun q(localFieldId: Int, fieldId: Int, `object`: Any?): Boolean {
        // Routes a change report to the handler for one slot. localFieldId is the same number
        // executeBindings passes to updateLiveDataRegistration, and slot n always sets bit 1 shl
        // n. For example, slot 12 (avatarUrl) sets 0x1000 = 4096 = 2^12. Any id outside 0 to 22
        // falls through to return false.
        when (localFieldId) {
            0 -> {
                return onChangeViewModelHeaderText(`object` as MutableLiveData<CharSequence?>?, fieldId)
            }
            1 -> {
                return onChangeViewModelPhone(`object` as MutableLiveData<CharSequence?>?, fieldId)
            }
            2 -> {
                return onChangeViewModelName(`object` as MutableLiveData<CharSequence?>?, fieldId)
            }
            3 -> {
                return onChangeViewModelCollapsedTitle(`object` as MutableLiveData<CharSequence?>?, fieldId)
            }
            4 -> {
                return onChangeViewModelActionText(`object` as MutableLiveData<CharSequence?>?, fieldId)
            }
            5 -> {
                // Slots 5, 7, 8, 11, 14, 17 and 18 hold Boolean LiveData and are cast that way.
                // The other sixteen slots hold CharSequence LiveData.
                return onChangeViewModelPhoneRowEnabled(`object` as MutableLiveData<Boolean?>?, fieldId)
            }
            6 -> {
                return onChangeViewModelTags(`object` as MutableLiveData<CharSequence?>?, fieldId)
            }
            7 -> {
                return onChangeViewModelActionRowEnabled(`object` as MutableLiveData<Boolean?>?, fieldId)
            }
            8 -> {
                return onChangeViewModelStatusRowEnabled(`object` as MutableLiveData<Boolean?>?, fieldId)
            }
            9 -> {
                return onChangeViewModelOrganization(`object` as MutableLiveData<CharSequence?>?, fieldId)
            }
            10 -> {
                return onChangeViewModelFooterText(`object` as MutableLiveData<CharSequence?>?, fieldId)
            }
            11 -> {
                return onChangeViewModelDepartmentRowEnabled(`object` as MutableLiveData<Boolean?>?, fieldId)
            }
            12 -> {
                return onChangeViewModelAvatarUrl(`object` as MutableLiveData<CharSequence?>?, fieldId)
            }
            13 -> {
                return onChangeViewModelDepartment(`object` as MutableLiveData<CharSequence?>?, fieldId)
            }
            14 -> {
                return onChangeViewModelOrganizationRowEnabled(`object` as MutableLiveData<Boolean?>?, fieldId)
            }
            15 -> {
                return onChangeViewModelToolbarTitle(`object` as MutableLiveData<CharSequence?>?, fieldId)
            }
            16 -> {
                return onChangeViewModelStatus(`object` as MutableLiveData<CharSequence?>?, fieldId)
            }
            17 -> {
                return onChangeViewModelTitleRowEnabled(`object` as MutableLiveData<Boolean?>?, fieldId)
            }
            18 -> {
                return onChangeViewModelActionContainerEnabled(`object` as MutableLiveData<Boolean?>?, fieldId)
            }
            19 -> {
                return onChangeViewModelIcon(`object` as MutableLiveData<CharSequence?>?, fieldId)
            }
            20 -> {
                return onChangeViewModelStatusDescription(`object` as MutableLiveData<CharSequence?>?, fieldId)
            }
            21 -> {
                return onChangeViewModelTitle(`object` as MutableLiveData<CharSequence?>?, fieldId)
            }
            22 -> {
                return onChangeViewModelEmail(`object` as MutableLiveData<CharSequence?>?, fieldId)
            }
        }
        // Unknown slot: no bit is set and the report is declined.
        return false
    }

    // Only fieldId 0 sets bit 0 (0x01) and returns true; any other fieldId leaves the mask
    // unchanged and returns false. The LiveData argument is never read, because executeBindings
    // fetches the value from the model again.
    private fun onChangeViewModelHeaderText(viewModelHeaderText: MutableLiveData<CharSequence?>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x01L
            }
            return true
        }
        return false
    }

    // Bit 1 (0x02) is tested as 0x1800002 in executeBindings and refreshes phoneValue only.
    private fun onChangeViewModelPhone(viewModelPhone: MutableLiveData<CharSequence?>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x02L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelName(viewModelName: MutableLiveData<CharSequence?>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x04L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelCollapsedTitle(viewModelCollapsedTitle: MutableLiveData<CharSequence?>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x08L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelActionText(viewModelActionText: MutableLiveData<CharSequence?>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x10L
            }
            return true
        }
        return false
    }

    // Bit 5 (0x20) drives phoneRow's enabled state, not a text.
    private fun onChangeViewModelPhoneRowEnabled(viewModelPhoneRowEnabled: MutableLiveData<Boolean?>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x20L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelTags(viewModelTags: MutableLiveData<CharSequence?>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x40L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelActionRowEnabled(viewModelActionRowEnabled: MutableLiveData<Boolean?>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x80L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelStatusRowEnabled(viewModelStatusRowEnabled: MutableLiveData<Boolean?>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x100L
            }
            return true
        }
        return false
    }

    // Bit 9 (0x200) is tested as 0x1800200 and refreshes organizationValue.
    private fun onChangeViewModelOrganization(viewModelOrganization: MutableLiveData<CharSequence?>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x200L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelFooterText(viewModelFooterText: MutableLiveData<CharSequence?>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x400L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelDepartmentRowEnabled(viewModelDepartmentRowEnabled: MutableLiveData<Boolean?>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x800L
            }
            return true
        }
        return false
    }

    // Bit 12 (0x1000) is the only field bit that rebuilds the Glide request for avatarImage. Its
    // mask, 0x1801000, adds bits 23 and 24.
    private fun onChangeViewModelAvatarUrl(viewModelAvatarUrl: MutableLiveData<CharSequence?>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1000L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelDepartment(viewModelDepartment: MutableLiveData<CharSequence?>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2000L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelOrganizationRowEnabled(viewModelOrganizationRowEnabled: MutableLiveData<Boolean?>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x4000L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelToolbarTitle(viewModelToolbarTitle: MutableLiveData<CharSequence?>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x8000L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelStatus(viewModelStatus: MutableLiveData<CharSequence?>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x10000L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelTitleRowEnabled(viewModelTitleRowEnabled: MutableLiveData<Boolean?>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x20000L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelActionContainerEnabled(viewModelActionContainerEnabled: MutableLiveData<Boolean?>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x40000L
            }
            return true
        }
        return false
    }

    // Bit 19 (0x80000) is tested as 0x1880000 and reloads cameraIcon through loadImage.
    private fun onChangeViewModelIcon(viewModelIcon: MutableLiveData<CharSequence?>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x80000L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelStatusDescription(viewModelStatusDescription: MutableLiveData<CharSequence?>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x100000L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelTitle(viewModelTitle: MutableLiveData<CharSequence?>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x200000L
            }
            return true
        }
        return false
    }

    // Bit 22 (0x400000) is the highest field bit. Its mask, 0x1c00000, is 0x400000 plus 0x1800000.
    private fun onChangeViewModelEmail(viewModelEmail: MutableLiveData<CharSequence?>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x400000L
            }
            return true
        }
        return false
    }

    // The mask is copied and zeroed under the lock before any view is touched. A LiveData change
    // reported while this runs therefore sets a fresh bit and requests another pass instead of
    // being wiped. Values are gathered in a read phase and then written in a write phase, and both
    // phases use the same mask for each field.
    override fun executeBindings() {
        var dirtyFlags = 0L
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        // Read once, so every block below uses the same model, even if setViewModel runs during
        // the pass.
        val model = viewModel
        // A skipped block, or one that finds a null LiveData, leaves its local at null or false. A
        // view is only written when its mask is set, so views whose bits are clear keep their
        // current content.
        var viewModelHeaderTextValue: CharSequence? = null
        var viewModelPhoneValue: CharSequence? = null
        var viewModelNameValue: CharSequence? = null
        var viewModelCollapsedTitleValue: CharSequence? = null
        var viewModelActionTextValue: CharSequence? = null
        var phoneRowEnabled = false
        var viewModelTagsValue: CharSequence? = null
        var actionRowEnabled = false
        var statusRowEnabled = false
        var viewModelOrganizationValue: CharSequence? = null
        var viewModelFooterTextValue: CharSequence? = null
        var departmentRowEnabled = false
        var viewModelAvatarUrlValue: CharSequence? = null
        var viewModelDepartmentValue: CharSequence? = null
        var organizationRowEnabled = false
        var viewModelToolbarTitleValue: CharSequence? = null
        var viewModelStatusValue: CharSequence? = null
        var titleRowEnabled = false
        var actionContainerEnabled = false
        var viewModelIconValue: CharSequence? = null
        var viewModelStatusDescriptionValue: CharSequence? = null
        var viewModelTitleValue: CharSequence? = null
        var viewModelEmailValue: CharSequence? = null
        // 0x1ffffff covers all 25 bits, so this test skips the read phase only when the snapshot
        // is zero.
        if (dirtyFlags and 0x1ffffffL != 0L) {
            // Each mask is the field's own bit plus 0x1800000 (bits 23 and 24). Worked case: after
            // only an email change the snapshot is 0x400000. ANDed with 0x1800001 it gives 0, so
            // the header text is skipped. ANDed with 0x1c00000 it gives 0x400000, so of all the
            // blocks only the email one runs.
            if (dirtyFlags and 0x1800001L != 0L) {
                val viewModelHeaderText = model?.headerText
                // Called even when the model or its LiveData is null, so slot 0 always follows the
                // current model's field. The slot number must match the one q routes to
                // onChangeViewModelHeaderText.
                updateLiveDataRegistration(0, viewModelHeaderText)
                if (viewModelHeaderText != null) {
                    // read viewModel.headerText.getValue()
                    viewModelHeaderTextValue = viewModelHeaderText.getValue()
                }
            }
            if (dirtyFlags and 0x1800002L != 0L) {
                val viewModelPhone = model?.phone
                updateLiveDataRegistration(1, viewModelPhone)
                if (viewModelPhone != null) {
                    // read viewModel.phone.getValue()
                    viewModelPhoneValue = viewModelPhone.getValue()
                }
            }
            if (dirtyFlags and 0x1800004L != 0L) {
                val viewModelName = model?.name
                updateLiveDataRegistration(2, viewModelName)
                if (viewModelName != null) {
                    // read viewModel.name.getValue()
                    viewModelNameValue = viewModelName.getValue()
                }
            }
            if (dirtyFlags and 0x1800008L != 0L) {
                val viewModelCollapsedTitle = model?.collapsedTitle
                updateLiveDataRegistration(3, viewModelCollapsedTitle)
                if (viewModelCollapsedTitle != null) {
                    // read viewModel.collapsedTitle.getValue()
                    viewModelCollapsedTitleValue = viewModelCollapsedTitle.getValue()
                }
            }
            if (dirtyFlags and 0x1800010L != 0L) {
                val viewModelActionText = model?.actionText
                updateLiveDataRegistration(4, viewModelActionText)
                if (viewModelActionText != null) {
                    // read viewModel.actionText.getValue()
                    viewModelActionTextValue = viewModelActionText.getValue()
                }
            }
            if (dirtyFlags and 0x1800020L != 0L) {
                val viewModelPhoneRowEnabled = model?.phoneRowEnabled
                updateLiveDataRegistration(5, viewModelPhoneRowEnabled)
                // safeUnbox turns a null model, null LiveData or null value into false, so
                // phoneRow ends up disabled in each of those cases.
                phoneRowEnabled = ViewDataBinding.safeUnbox(viewModelPhoneRowEnabled?.getValue())
            }
            if (dirtyFlags and 0x1800040L != 0L) {
                val viewModelTags = model?.tags
                updateLiveDataRegistration(6, viewModelTags)
                if (viewModelTags != null) {
                    // read viewModel.tags.getValue()
                    viewModelTagsValue = viewModelTags.getValue()
                }
            }
            if (dirtyFlags and 0x1800080L != 0L) {
                val viewModelActionRowEnabled = model?.actionRowEnabled
                updateLiveDataRegistration(7, viewModelActionRowEnabled)
                actionRowEnabled = ViewDataBinding.safeUnbox(viewModelActionRowEnabled?.getValue())
            }
            if (dirtyFlags and 0x1800100L != 0L) {
                val viewModelStatusRowEnabled = model?.statusRowEnabled
                updateLiveDataRegistration(8, viewModelStatusRowEnabled)
                statusRowEnabled = ViewDataBinding.safeUnbox(viewModelStatusRowEnabled?.getValue())
            }
            if (dirtyFlags and 0x1800200L != 0L) {
                val viewModelOrganization = model?.organization
                updateLiveDataRegistration(9, viewModelOrganization)
                if (viewModelOrganization != null) {
                    // read viewModel.organization.getValue()
                    viewModelOrganizationValue = viewModelOrganization.getValue()
                }
            }
            if (dirtyFlags and 0x1800400L != 0L) {
                val viewModelFooterText = model?.footerText
                updateLiveDataRegistration(10, viewModelFooterText)
                if (viewModelFooterText != null) {
                    // read viewModel.footerText.getValue()
                    viewModelFooterTextValue = viewModelFooterText.getValue()
                }
            }
            if (dirtyFlags and 0x1800800L != 0L) {
                val viewModelDepartmentRowEnabled = model?.departmentRowEnabled
                updateLiveDataRegistration(11, viewModelDepartmentRowEnabled)
                departmentRowEnabled = ViewDataBinding.safeUnbox(viewModelDepartmentRowEnabled?.getValue())
            }
            // The URL is only read here. The Glide request is built later, in the write phase,
            // under the same 0x1801000 mask.
            if (dirtyFlags and 0x1801000L != 0L) {
                val viewModelAvatarUrl = model?.avatarUrl
                updateLiveDataRegistration(12, viewModelAvatarUrl)
                if (viewModelAvatarUrl != null) {
                    // read viewModel.avatarUrl.getValue()
                    viewModelAvatarUrlValue = viewModelAvatarUrl.getValue()
                }
            }
            if (dirtyFlags and 0x1802000L != 0L) {
                val viewModelDepartment = model?.department
                updateLiveDataRegistration(13, viewModelDepartment)
                if (viewModelDepartment != null) {
                    // read viewModel.department.getValue()
                    viewModelDepartmentValue = viewModelDepartment.getValue()
                }
            }
            if (dirtyFlags and 0x1804000L != 0L) {
                val viewModelOrganizationRowEnabled = model?.organizationRowEnabled
                updateLiveDataRegistration(14, viewModelOrganizationRowEnabled)
                organizationRowEnabled = ViewDataBinding.safeUnbox(viewModelOrganizationRowEnabled?.getValue())
            }
            if (dirtyFlags and 0x1808000L != 0L) {
                val viewModelToolbarTitle = model?.toolbarTitle
                updateLiveDataRegistration(15, viewModelToolbarTitle)
                if (viewModelToolbarTitle != null) {
                    // read viewModel.toolbarTitle.getValue()
                    viewModelToolbarTitleValue = viewModelToolbarTitle.getValue()
                }
            }
            if (dirtyFlags and 0x1810000L != 0L) {
                val viewModelStatus = model?.status
                updateLiveDataRegistration(16, viewModelStatus)
                if (viewModelStatus != null) {
                    // read viewModel.status.getValue()
                    viewModelStatusValue = viewModelStatus.getValue()
                }
            }
            if (dirtyFlags and 0x1820000L != 0L) {
                val viewModelTitleRowEnabled = model?.titleRowEnabled
                updateLiveDataRegistration(17, viewModelTitleRowEnabled)
                titleRowEnabled = ViewDataBinding.safeUnbox(viewModelTitleRowEnabled?.getValue())
            }
            if (dirtyFlags and 0x1840000L != 0L) {
                val viewModelActionContainerEnabled = model?.actionContainerEnabled
                updateLiveDataRegistration(18, viewModelActionContainerEnabled)
                actionContainerEnabled = ViewDataBinding.safeUnbox(viewModelActionContainerEnabled?.getValue())
            }
            if (dirtyFlags and 0x1880000L != 0L) {
                val viewModelIcon = model?.icon
                updateLiveDataRegistration(19, viewModelIcon)
                if (viewModelIcon != null) {
                    // read viewModel.icon.getValue()
                    viewModelIconValue = viewModelIcon.getValue()
                }
            }
            if (dirtyFlags and 0x1900000L != 0L) {
                val viewModelStatusDescription = model?.statusDescription
                updateLiveDataRegistration(20, viewModelStatusDescription)
                if (viewModelStatusDescription != null) {
                    // read viewModel.statusDescription.getValue()
                    viewModelStatusDescriptionValue = viewModelStatusDescription.getValue()
                }
            }
            // 0x1a00000 is bit 21 (0x200000) plus 0x1800000.
            if (dirtyFlags and 0x1a00000L != 0L) {
                val viewModelTitle = model?.title
                updateLiveDataRegistration(21, viewModelTitle)
                if (viewModelTitle != null) {
                    // read viewModel.title.getValue()
                    viewModelTitleValue = viewModelTitle.getValue()
                }
            }
            if (dirtyFlags and 0x1c00000L != 0L) {
                val viewModelEmail = model?.email
                updateLiveDataRegistration(22, viewModelEmail)
                if (viewModelEmail != null) {
                    // read viewModel.email.getValue()
                    viewModelEmailValue = viewModelEmail.getValue()
                }
            }
        }
        // Write phase. Each view is written only from its own local value, under the same mask
        // that guarded that value's read.
        if (dirtyFlags and 0x1800004L != 0L) {
            TextViewBindingAdapter.setText(this@ViewProfileBindingImpl.nameValue, viewModelNameValue)
        }
        if (dirtyFlags and 0x1c00000L != 0L) {
            TextViewBindingAdapter.setText(this@ViewProfileBindingImpl.emailValue, viewModelEmailValue)
        }
        if (dirtyFlags and 0x1800020L != 0L) {
            // The flag goes to the row container itself, so a null Boolean value leaves the row
            // disabled.
            this@ViewProfileBindingImpl.phoneRow.setEnabled(phoneRowEnabled)
        }
        if (dirtyFlags and 0x1800002L != 0L) {
            TextViewBindingAdapter.setText(this@ViewProfileBindingImpl.phoneValue, viewModelPhoneValue)
        }
        if (dirtyFlags and 0x1800200L != 0L) {
            TextViewBindingAdapter.setText(this@ViewProfileBindingImpl.organizationValue, viewModelOrganizationValue)
        }
        if (dirtyFlags and 0x1804000L != 0L) {
            this@ViewProfileBindingImpl.organizationRow.setEnabled(organizationRowEnabled)
        }
        if (dirtyFlags and 0x1800800L != 0L) {
            this@ViewProfileBindingImpl.departmentRow.setEnabled(departmentRowEnabled)
        }
        if (dirtyFlags and 0x1802000L != 0L) {
            TextViewBindingAdapter.setText(this@ViewProfileBindingImpl.departmentValue, viewModelDepartmentValue)
        }
        if (dirtyFlags and 0x1820000L != 0L) {
            this@ViewProfileBindingImpl.titleRow.setEnabled(titleRowEnabled)
        }
        if (dirtyFlags and 0x1a00000L != 0L) {
            TextViewBindingAdapter.setText(this@ViewProfileBindingImpl.titleValue, viewModelTitleValue)
        }
        if (dirtyFlags and 0x1800100L != 0L) {
            this@ViewProfileBindingImpl.statusRow.setEnabled(statusRowEnabled)
        }
        if (dirtyFlags and 0x1810000L != 0L) {
            TextViewBindingAdapter.setText(this@ViewProfileBindingImpl.statusValue, viewModelStatusValue)
        }
        if (dirtyFlags and 0x1900000L != 0L) {
            TextViewBindingAdapter.setText(this@ViewProfileBindingImpl.statusDescription, viewModelStatusDescriptionValue)
        }
        // A new request is built on every pass where bit 12, 23 or 24 is set, even when the URL
        // has not changed. A null URL is still passed to load.
        if (dirtyFlags and 0x1801000L != 0L) {
            // the avatar is loaded with the application context
            val view: ImageView = this@ViewProfileBindingImpl.avatarImage
            val request: GlideRequest<Drawable> = GlideApp.with(view.context.applicationContext).load(viewModelAvatarUrlValue)
            ViewUtils.withCrossFade(request).into(view)
        }
        if (dirtyFlags and 0x1880000L != 0L) {
            // loadImage is an extension from the ext package. It receives the icon CharSequence
            // exactly as read, which may be null.
            this@ViewProfileBindingImpl.cameraIcon.loadImage(viewModelIconValue)
        }
        if (dirtyFlags and 0x1800040L != 0L) {
            TextViewBindingAdapter.setText(this@ViewProfileBindingImpl.tagsText, viewModelTagsValue)
        }
        if (dirtyFlags and 0x1800001L != 0L) {
            TextViewBindingAdapter.setText(this@ViewProfileBindingImpl.headerText, viewModelHeaderTextValue)
        }
        if (dirtyFlags and 0x1808000L != 0L) {
            // The title is set on the CollapsingToolbarLayout, not on the Toolbar at slot 25.
            this@ViewProfileBindingImpl.collapsingToolbar.setTitle(viewModelToolbarTitleValue)
        }
        if (dirtyFlags and 0x1800008L != 0L) {
            TextViewBindingAdapter.setText(this@ViewProfileBindingImpl.collapsedTitle, viewModelCollapsedTitleValue)
        }
        if (dirtyFlags and 0x1800400L != 0L) {
            TextViewBindingAdapter.setText(this@ViewProfileBindingImpl.footerText, viewModelFooterTextValue)
        }
        if (dirtyFlags and 0x1800080L != 0L) {
            this@ViewProfileBindingImpl.actionRow.setEnabled(actionRowEnabled)
        }
        if (dirtyFlags and 0x1840000L != 0L) {
            // actionContainer and actionRow are enabled separately, by bits 18 and 7.
            this@ViewProfileBindingImpl.actionContainer.setEnabled(actionContainerEnabled)
        }
        if (dirtyFlags and 0x1800010L != 0L) {
            TextViewBindingAdapter.setText(this@ViewProfileBindingImpl.actionText, viewModelActionTextValue)
        }
    }

    // Static lookup from view ID to slot index, used by mapBindings in the secondary constructor.
    // It is filled once, when the class is initialized.
    companion object {
        @JvmField
        val sViewsWithIds: SparseIntArray = SparseIntArray()

        init {
            // Indices run from 24 to 44 without gaps, so 44 is the last of the 45 slots requested
            // in the secondary constructor. Changing an index here means changing the matching
            // cast in the primary constructor. For example, 26 is cast to NestedScrollView and 27
            // to FrameLayout.
            sViewsWithIds.put(R.id.profile_app_bar_layout, 24)
            sViewsWithIds.put(R.id.profile_toolbar, 25)
            sViewsWithIds.put(R.id.profile_scroll_container, 26)
            sViewsWithIds.put(R.id.profile_header_target, 27)
            sViewsWithIds.put(R.id.profile_header_border, 28)
            sViewsWithIds.put(R.id.department_title, 29)
            sViewsWithIds.put(R.id.department_title_header, 30)
            sViewsWithIds.put(R.id.profile_title, 31)
            sViewsWithIds.put(R.id.profile_title_header, 32)
            sViewsWithIds.put(R.id.address_title, 33)
            sViewsWithIds.put(R.id.address_title_header, 34)
            sViewsWithIds.put(R.id.url_title_header, 35)
            sViewsWithIds.put(R.id.email_title_header, 36)
            sViewsWithIds.put(R.id.organization_tel_title_header, 37)
            sViewsWithIds.put(R.id.organization_ext_title_header, 38)
            sViewsWithIds.put(R.id.mobile_title_header, 39)
            sViewsWithIds.put(R.id.facebook_header, 40)
            sViewsWithIds.put(R.id.twitter_header, 41)
            sViewsWithIds.put(R.id.skype_title, 42)
            sViewsWithIds.put(R.id.skype_header, 43)
            // profile_introduction_target at 44 is the highest slot, and the primary constructor
            // casts it to LinearLayout.
            sViewsWithIds.put(R.id.profile_introduction_target, 44)
        }
    }
}
