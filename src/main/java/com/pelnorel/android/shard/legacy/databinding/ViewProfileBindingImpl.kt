/*
 * Keeps the views of a profile screen in step with a ProfileViewModel that exposes 23 LiveData
 * values: 16 text or image sources and 7 enabled flags. setVariable() stores the model and calls
 * invalidateAll(). Each later LiveData change reaches onFieldChange(), which sends it to a handler
 * that ORs one bit into mDirtyFlags under the object's lock. executeBindings() takes and clears
 * those bits in one locked step. For each dirty group it re-registers and reads the matching
 * LiveData, then writes only the views whose masks matched. One index per LiveData must agree in
 * four places: the localFieldId in onFieldChange(), the handler's bit, the
 * updateLiveDataRegistration index and the group mask.
 */
package com.pelnorel.android.shard.legacy.databinding

import com.pelnorel.android.shard.legacy.BR
import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.widget.NestedScrollView
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import com.bumptech.glide.Glide
import com.pelnorel.android.shard.application.infrastructure.GlideRequests
import com.pelnorel.android.shard.ext.loadAvatar
import com.pelnorel.android.shard.util.ViewUtils
import com.pelnorel.android.shard.viewmodel.ProfileViewModel
import com.google.android.material.appbar.CollapsingToolbarLayout
import jp.ecstudio.chatworkandroid.R

/**
 * The private constructor takes the array that ViewDataBinding.mapBindings filled and passes
 * chosen slots to the superclass by position, each cast to the view type that position expects. A
 * slot holding another view type throws ClassCastException during construction. Swapping two
 * arguments silently changes which view a superclass field names. Slot 0, the root, is not passed
 * here; the init block reads it.
 */
class ViewProfileBindingImpl private constructor(root: View, bindings: Array<Any?>) : ViewProfileBinding(null, root, bindings[33] as ConstraintLayout?, bindings[8] as TextView?, bindings[29] as ConstraintLayout?, bindings[6] as TextView?, bindings[11] as ConstraintLayout?, bindings[12] as TextView?, bindings[20] as TextView?, bindings[19] as ConstraintLayout?, bindings[17] as ConstraintLayout?, bindings[18] as TextView?, bindings[15] as ConstraintLayout?, bindings[16] as TextView?, bindings[13] as ConstraintLayout?, bindings[14] as TextView?, bindings[4] as TextView?, bindings[2] as ImageView?, bindings[28] as View?, bindings[27] as FrameLayout?, bindings[5] as ImageView?, bindings[44] as LinearLayout?, bindings[3] as TextView?, bindings[26] as NestedScrollView?, bindings[31] as ConstraintLayout?, bindings[7] as TextView?, bindings[25] as Toolbar?, bindings[1] as CollapsingToolbarLayout?, bindings[23] as TextView?, bindings[42] as ConstraintLayout?, bindings[22] as TextView?, bindings[21] as ConstraintLayout?, bindings[9] as ConstraintLayout?, bindings[10] as TextView?) {
    /**
     * Bit layout: bits 0..22 are one per LiveData, and bit n is set when localFieldId n changes.
     * Bits 0x800000 and 0x1000000 are part of every group mask in executeBindings(), so either one refreshes
     * every property. The field starts at -1L, with all bits set, so hasPendingBindings() reports pending work; the
     * init block then replaces it through invalidateAll().
     */
    @JvmField
    var mDirtyFlags: Long = -1L

    /**
     * Only the dirty bits are checked, under the same lock the handlers and executeBindings() use,
     * so a bit set on another thread is seen. The answer turns false as soon as executeBindings()
     * clears the field and stays false until a handler or invalidateAll() sets a bit again.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    /**
     * This assigns rather than ORs, leaving bit 0x1000000 alone. That bit is in every mask in executeBindings(),
     * so the next pass re-reads all 23 LiveData values and writes all of them to the views. requestRebind()
     * runs only after the lock is released.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1000000L
        }
        requestRebind()
    }

    /**
     * Only BR.profileViewModel is accepted: the model is stored, and invalidateAll() forces a full
     * pass that points every LiveData registration index at the new model's LiveData. Any other id
     * returns false and changes nothing. Passing null is allowed; the next pass then registers
     * null at all 23 indexes and writes null text and false enabled states. A value of another
     * type fails the cast with ClassCastException before anything is stored.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (BR.profileViewModel == variableId) {
            profileViewModel = variable as ProfileViewModel?
            invalidateAll()
        } else {
            variableSet = false
        }
        return variableSet
    }

    /**
     * localFieldId k goes to a handler that sets bit 1 shl k. The same k is the index passed to
     * updateLiveDataRegistration in executeBindings(); for example, 12 is coverImageUrl with bit 0x1000. Handler
     * name suffixes do not follow k, so go by the id, not the name. Any id outside 0..22 returns
     * false and marks nothing.
     */
    override fun onFieldChange(localFieldId: Int, sender: Any?, fieldId: Int): Boolean {
        if (localFieldId == 0) {
            return onChangeProfileViewModelSafeLiveData1(sender, fieldId)
        }
        if (localFieldId == 1) {
            return onChangeProfileViewModelSafeLiveData14(sender, fieldId)
        }
        if (localFieldId == 2) {
            return onChangeProfileViewModelSafeLiveData16(sender, fieldId)
        }
        if (localFieldId == 3) {
            return onChangeProfileViewModelSafeLiveData10(sender, fieldId)
        }
        if (localFieldId == 4) {
            return onChangeProfileViewModelSafeLiveData5(sender, fieldId)
        }
        if (localFieldId == 5) {
            return onChangeProfileViewModelSafeLiveData17(sender, fieldId)
        }
        if (localFieldId == 6) {
            return onChangeProfileViewModelSafeLiveData13(sender, fieldId)
        }
        if (localFieldId == 7) {
            return onChangeProfileViewModelSafeLiveData20(sender, fieldId)
        }
        if (localFieldId == 8) {
            return onChangeProfileViewModelSafeLiveData18(sender, fieldId)
        }
        if (localFieldId == 9) {
            return onChangeProfileViewModelSafeLiveData9(sender, fieldId)
        }
        if (localFieldId == 10) {
            return onChangeProfileViewModelSafeLiveData7(sender, fieldId)
        }
        if (localFieldId == 11) {
            return onChangeProfileViewModelSafeLiveData21(sender, fieldId)
        }
        if (localFieldId == 12) {
            return onChangeProfileViewModelSafeLiveData0(sender, fieldId)
        }
        if (localFieldId == 13) {
            return onChangeProfileViewModelSafeLiveData6(sender, fieldId)
        }
        if (localFieldId == 14) {
            return onChangeProfileViewModelSafeLiveData19(sender, fieldId)
        }
        if (localFieldId == 15) {
            return onChangeProfileViewModelSafeLiveData11(sender, fieldId)
        }
        if (localFieldId == 16) {
            return onChangeProfileViewModelSafeLiveData3(sender, fieldId)
        }
        if (localFieldId == 17) {
            return onChangeProfileViewModelSafeLiveData15(sender, fieldId)
        }
        if (localFieldId == 18) {
            return onChangeProfileViewModelSafeLiveData4(sender, fieldId)
        }
        if (localFieldId == 19) {
            return onChangeProfileViewModelSafeLiveData2(sender, fieldId)
        }
        if (localFieldId == 20) {
            return onChangeProfileViewModelSafeLiveData12(sender, fieldId)
        }
        if (localFieldId == 21) {
            return onChangeProfileViewModelSafeLiveData8(sender, fieldId)
        }
        if (localFieldId == 22) {
            return onChangeProfileViewModelSafeLiveData(sender, fieldId)
        }
        return false
    }

    // fieldId 0 signals that the whole observed object changed
    private fun onChangeProfileViewModelSafeLiveData1(sender: Any?, fieldId: Int): Boolean {
        // Handles localFieldId 0 (title): only fieldId 0 marks bit 0x1, and any other fieldId
        // returns false. A true result tells the base binding that a change was recorded, so it
        // can schedule a rebind. The next executeBindings() then matches mask 0x1800001 and writes
        // textProfileFooter.
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    // The OR is done under the lock so it cannot land between executeBindings() reading the
                    // flags and clearing them, where it would be lost.
                    mDirtyFlags = mDirtyFlags or 0x1L
                }
                return true
            }
        }
        return false
    }

    /**
     * localFieldId 1 is email: bit 1 shl 1 = 0x2, read by group mask 0x1800002 and written to
     * textMail.
     */
    private fun onChangeProfileViewModelSafeLiveData14(sender: Any?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x2L
                }
                return true
            }
        }
        return false
    }

    /**
     * localFieldId 2 is address: bit 0x4, group 0x1800004, written to textAddress. Several changes
     * before one pass only re-OR the same bit, so they collapse into a single read of the latest
     * value.
     */
    private fun onChangeProfileViewModelSafeLiveData16(sender: Any?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x4L
                }
                return true
            }
        }
        return false
    }

    /**
     * localFieldId 3 is skype: bit 0x8, group 0x1800008, written to textSkype.
     */
    private fun onChangeProfileViewModelSafeLiveData10(sender: Any?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x8L
                }
                return true
            }
        }
        return false
    }

    /**
     * localFieldId 4 is url: bit 0x10, group 0x1800010, written to textUrl.
     */
    private fun onChangeProfileViewModelSafeLiveData5(sender: Any?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x10L
                }
                return true
            }
        }
        return false
    }

    /**
     * localFieldId 5 is emailEnabled: bit 0x20, group 0x1800020, which sets the enabled state of
     * layoutProfileOrganization.
     */
    private fun onChangeProfileViewModelSafeLiveData17(sender: Any?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x20L
                }
                return true
            }
        }
        return false
    }

    /**
     * localFieldId 6 is name: bit 0x40, group 0x1800040, written to textProfileSection.
     */
    private fun onChangeProfileViewModelSafeLiveData13(sender: Any?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x40L
                }
                return true
            }
        }
        return false
    }

    /**
     * localFieldId 7 is twitterEnabled: bit 0x80, group 0x1800080, which sets the enabled state of
     * layoutProfileBottom.
     */
    private fun onChangeProfileViewModelSafeLiveData20(sender: Any?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x80L
                }
                return true
            }
        }
        return false
    }

    /**
     * localFieldId 8 is organizationTelEnabled: bit 0x100, group 0x1800100, which sets the enabled
     * state of layoutProfileBirthday.
     */
    private fun onChangeProfileViewModelSafeLiveData18(sender: Any?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x100L
                }
                return true
            }
        }
        return false
    }

    /**
     * localFieldId 9 is facebook: bit 1 shl 9 = 0x200, group 0x1800200, written to
     * textProfileDepartment.
     */
    private fun onChangeProfileViewModelSafeLiveData9(sender: Any?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x200L
                }
                return true
            }
        }
        return false
    }

    /**
     * localFieldId 10 is twitter: bit 0x400, group 0x1800400, written to textProfileExtra.
     */
    private fun onChangeProfileViewModelSafeLiveData7(sender: Any?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x400L
                }
                return true
            }
        }
        return false
    }

    /**
     * localFieldId 11 is mobileEnabled: bit 0x800, group 0x1800800, which sets the enabled state
     * of layoutProfilePhone.
     */
    private fun onChangeProfileViewModelSafeLiveData21(sender: Any?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x800L
                }
                return true
            }
        }
        return false
    }

    /**
     * localFieldId 12 is coverImageUrl: bit 0x1000, group 0x1801000, which starts a Glide load
     * into imageProfileAvatar.
     */
    private fun onChangeProfileViewModelSafeLiveData0(sender: Any?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x1000L
                }
                return true
            }
        }
        return false
    }

    /**
     * localFieldId 13 is mobile: bit 0x2000, group 0x1802000, written to textTelMobile.
     */
    private fun onChangeProfileViewModelSafeLiveData6(sender: Any?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x2000L
                }
                return true
            }
        }
        return false
    }

    /**
     * localFieldId 14 is facebookEnabled: bit 0x4000, group 0x1804000, which sets the enabled
     * state of layoutProfileMail.
     */
    private fun onChangeProfileViewModelSafeLiveData19(sender: Any?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x4000L
                }
                return true
            }
        }
        return false
    }

    /**
     * localFieldId 15 is toolbarTitle: bit 0x8000, group 0x1808000, which sets the title of
     * profileToolbarLayout.
     */
    private fun onChangeProfileViewModelSafeLiveData11(sender: Any?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x8000L
                }
                return true
            }
        }
        return false
    }

    /**
     * localFieldId 16 is organizationTel: bit 1 shl 16 = 0x10000, group 0x1810000, written to
     * textTelOrganization.
     */
    private fun onChangeProfileViewModelSafeLiveData3(sender: Any?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x10000L
                }
                return true
            }
        }
        return false
    }

    /**
     * localFieldId 17 is organizationExtEnabled: bit 0x20000, group 0x1820000, which sets the
     * enabled state of layoutProfileAddress.
     */
    private fun onChangeProfileViewModelSafeLiveData15(sender: Any?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x20000L
                }
                return true
            }
        }
        return false
    }

    /**
     * localFieldId 18 is urlEnabled: bit 0x40000, group 0x1840000, which sets the enabled state of
     * layoutProfileTail.
     */
    private fun onChangeProfileViewModelSafeLiveData4(sender: Any?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x40000L
                }
                return true
            }
        }
        return false
    }

    /**
     * localFieldId 19 is avatarUrl: bit 0x80000, group 0x1880000, passed to
     * profileIcon.loadAvatar.
     */
    private fun onChangeProfileViewModelSafeLiveData2(sender: Any?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x80000L
                }
                return true
            }
        }
        return false
    }

    /**
     * localFieldId 20 is subtitle: bit 0x100000, group 0x1900000, written to textProfileNote.
     */
    private fun onChangeProfileViewModelSafeLiveData12(sender: Any?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x100000L
                }
                return true
            }
        }
        return false
    }

    /**
     * localFieldId 21 is organizationExt: bit 0x200000, group 0x1a00000, written to
     * textTelExtension.
     */
    private fun onChangeProfileViewModelSafeLiveData8(sender: Any?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x200000L
                }
                return true
            }
        }
        return false
    }

    /**
     * localFieldId 22 is department, the highest index: bit 1 shl 22 = 0x400000, group 0x1c00000,
     * written to textProfileStatus.
     */
    private fun onChangeProfileViewModelSafeLiveData(sender: Any?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x400000L
                }
                return true
            }
        }
        return false
    }

    /**
     * Works in three phases: it takes and clears the dirty bits under the lock, re-registers and
     * reads each LiveData whose group mask matches, then writes each view whose mask matches.
     * Reads and writes use identical masks, so a view is written only in a pass where its value
     * was read. For example, if only address changed, dirtyFlags is 0x4: only mask 0x1800004
     * matches, textAddress is set, and the other 22 values and views are left alone.
     */
    override fun executeBindings() {
        // These locals have no initial values. Every branch below must assign all 23 before the
        // writes at the end, which Kotlin's definite-assignment check enforces.
        var profileViewModelAddressValue: CharSequence?
        var profileViewModelOrganizationTelEnabledValue: Boolean
        var profileViewModelOrganizationExtValue: CharSequence?
        var profileViewModelTwitterValue: CharSequence?
        var profileViewModelTitleValue: CharSequence?
        var profileViewModelSkypeValue: CharSequence?
        var profileViewModelUrlValue: CharSequence?
        var profileViewModelNameValue: CharSequence?
        var profileViewModelMobileEnabledValue: Boolean
        var profileViewModelCoverImageUrlValue: CharSequence?
        var profileViewModelMobileValue: CharSequence?
        var profileViewModelToolbarTitleValue: CharSequence?
        var profileViewModelOrganizationTelValue: CharSequence?
        var profileViewModelOrganizationExtEnabledValue: Boolean
        var profileViewModelAvatarUrlValue: CharSequence?
        var profileViewModelDepartmentValue: CharSequence?
        var profileViewModelEmailValue: CharSequence?
        var profileViewModelEmailEnabledValue: Boolean
        var profileViewModelFacebookValue: CharSequence?
        var profileViewModelUrlEnabledValue: Boolean
        var profileViewModelFacebookEnabledValue: Boolean
        var profileViewModelTwitterEnabledValue: Boolean
        var profileViewModelSubtitleValue: CharSequence?

        val dirtyFlags: Long
        // Taking and clearing in one locked step means a bit set by a handler after this point
        // lands in the freshly zeroed field. It then survives for the following pass instead of
        // being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        // The model is read once into this local, so every group in this pass uses the same model
        // reference, even if another one is stored during the pass.
        val profileViewModel: ProfileViewModel? = profileViewModel
        // 0x1ffffff covers bits 0 to 24: the 23 LiveData bits plus 0x800000 and 0x1000000. Bits
        // above 24 are ignored, so a field holding only such bits causes no reads and no writes.
        if (dirtyFlags.and(0x1ffffffL) != 0L) {

            if (dirtyFlags.and(0x1800001L) != 0L) {
                // With a null model the LiveData is null too. updateLiveDataRegistration(0, null)
                // then drops any observer kept at index 0 from an earlier model, and the value
                // falls to null, so textProfileFooter is cleared.
                val profileViewModelTitle = if (profileViewModel != null) profileViewModel.title else null
                // This index must equal the localFieldId that onFieldChange() maps back to bit 0x1.
                // Registration is refreshed only when this group is dirty.
                updateLiveDataRegistration(0, profileViewModelTitle)
                // The value is read after registration, so the view gets what the LiveData holds
                // at this moment. A LiveData with no value yet gives null, and a non-CharSequence
                // value makes the cast throw ClassCastException.
                profileViewModelTitleValue = if (profileViewModelTitle != null) profileViewModelTitle.value as CharSequence? else null
            } else {
                profileViewModelTitleValue = null
            }

            if (dirtyFlags.and(0x1800002L) != 0L) {
                val profileViewModelEmail = if (profileViewModel != null) profileViewModel.email else null
                updateLiveDataRegistration(1, profileViewModelEmail)
                profileViewModelEmailValue = if (profileViewModelEmail != null) profileViewModelEmail.value as CharSequence? else null
            } else {
                profileViewModelEmailValue = null
            }

            if (dirtyFlags.and(0x1800004L) != 0L) {
                val profileViewModelAddress = if (profileViewModel != null) profileViewModel.address else null
                updateLiveDataRegistration(2, profileViewModelAddress)
                profileViewModelAddressValue = if (profileViewModelAddress != null) profileViewModelAddress.value as CharSequence? else null
            } else {
                profileViewModelAddressValue = null
            }

            if (dirtyFlags.and(0x1800008L) != 0L) {
                val profileViewModelSkype = if (profileViewModel != null) profileViewModel.skype else null
                updateLiveDataRegistration(3, profileViewModelSkype)
                profileViewModelSkypeValue = if (profileViewModelSkype != null) profileViewModelSkype.value as CharSequence? else null
            } else {
                profileViewModelSkypeValue = null
            }

            if (dirtyFlags.and(0x1800010L) != 0L) {
                val profileViewModelUrl = if (profileViewModel != null) profileViewModel.url else null
                updateLiveDataRegistration(4, profileViewModelUrl)
                profileViewModelUrlValue = if (profileViewModelUrl != null) profileViewModelUrl.value as CharSequence? else null
            } else {
                profileViewModelUrlValue = null
            }

            if (dirtyFlags.and(0x1800020L) != 0L) {
                val profileViewModelEmailEnabled = if (profileViewModel != null) profileViewModel.emailEnabled else null
                updateLiveDataRegistration(5, profileViewModelEmailEnabled)
                // safeUnbox maps a null Boolean to false. So a missing model, a null LiveData or
                // an unset value all leave layoutProfileOrganization disabled instead of failing
                // on unboxing.
                profileViewModelEmailEnabledValue = ViewDataBinding.safeUnbox(if (profileViewModelEmailEnabled != null) profileViewModelEmailEnabled.value as Boolean? else null)
            } else {
                // This false is only a placeholder: the matching setEnabled call uses the same
                // mask 0x1800020, so it never runs with this value.
                profileViewModelEmailEnabledValue = false
            }

            if (dirtyFlags.and(0x1800040L) != 0L) {
                val profileViewModelName = if (profileViewModel != null) profileViewModel.name else null
                updateLiveDataRegistration(6, profileViewModelName)
                profileViewModelNameValue = if (profileViewModelName != null) profileViewModelName.value as CharSequence? else null
            } else {
                profileViewModelNameValue = null
            }

            if (dirtyFlags.and(0x1800080L) != 0L) {
                val profileViewModelTwitterEnabled = if (profileViewModel != null) profileViewModel.twitterEnabled else null
                updateLiveDataRegistration(7, profileViewModelTwitterEnabled)
                profileViewModelTwitterEnabledValue = ViewDataBinding.safeUnbox(if (profileViewModelTwitterEnabled != null) profileViewModelTwitterEnabled.value as Boolean? else null)
            } else {
                profileViewModelTwitterEnabledValue = false
            }

            if (dirtyFlags.and(0x1800100L) != 0L) {
                val profileViewModelOrganizationTelEnabled = if (profileViewModel != null) profileViewModel.organizationTelEnabled else null
                updateLiveDataRegistration(8, profileViewModelOrganizationTelEnabled)
                profileViewModelOrganizationTelEnabledValue = ViewDataBinding.safeUnbox(if (profileViewModelOrganizationTelEnabled != null) profileViewModelOrganizationTelEnabled.value as Boolean? else null)
            } else {
                profileViewModelOrganizationTelEnabledValue = false
            }

            if (dirtyFlags.and(0x1800200L) != 0L) {
                val profileViewModelFacebook = if (profileViewModel != null) profileViewModel.facebook else null
                updateLiveDataRegistration(9, profileViewModelFacebook)
                profileViewModelFacebookValue = if (profileViewModelFacebook != null) profileViewModelFacebook.value as CharSequence? else null
            } else {
                profileViewModelFacebookValue = null
            }

            if (dirtyFlags.and(0x1800400L) != 0L) {
                val profileViewModelTwitter = if (profileViewModel != null) profileViewModel.twitter else null
                updateLiveDataRegistration(10, profileViewModelTwitter)
                profileViewModelTwitterValue = if (profileViewModelTwitter != null) profileViewModelTwitter.value as CharSequence? else null
            } else {
                profileViewModelTwitterValue = null
            }

            if (dirtyFlags.and(0x1800800L) != 0L) {
                val profileViewModelMobileEnabled = if (profileViewModel != null) profileViewModel.mobileEnabled else null
                updateLiveDataRegistration(11, profileViewModelMobileEnabled)
                profileViewModelMobileEnabledValue = ViewDataBinding.safeUnbox(if (profileViewModelMobileEnabled != null) profileViewModelMobileEnabled.value as Boolean? else null)
            } else {
                profileViewModelMobileEnabledValue = false
            }

            if (dirtyFlags.and(0x1801000L) != 0L) {
                val profileViewModelCoverImageUrl = if (profileViewModel != null) profileViewModel.coverImageUrl else null
                updateLiveDataRegistration(12, profileViewModelCoverImageUrl)
                profileViewModelCoverImageUrlValue = if (profileViewModelCoverImageUrl != null) profileViewModelCoverImageUrl.value as CharSequence? else null
            } else {
                profileViewModelCoverImageUrlValue = null
            }

            if (dirtyFlags.and(0x1802000L) != 0L) {
                val profileViewModelMobile = if (profileViewModel != null) profileViewModel.mobile else null
                updateLiveDataRegistration(13, profileViewModelMobile)
                profileViewModelMobileValue = if (profileViewModelMobile != null) profileViewModelMobile.value as CharSequence? else null
            } else {
                profileViewModelMobileValue = null
            }

            if (dirtyFlags.and(0x1804000L) != 0L) {
                val profileViewModelFacebookEnabled = if (profileViewModel != null) profileViewModel.facebookEnabled else null
                updateLiveDataRegistration(14, profileViewModelFacebookEnabled)
                profileViewModelFacebookEnabledValue = ViewDataBinding.safeUnbox(if (profileViewModelFacebookEnabled != null) profileViewModelFacebookEnabled.value as Boolean? else null)
            } else {
                profileViewModelFacebookEnabledValue = false
            }

            if (dirtyFlags.and(0x1808000L) != 0L) {
                val profileViewModelToolbarTitle = if (profileViewModel != null) profileViewModel.toolbarTitle else null
                updateLiveDataRegistration(15, profileViewModelToolbarTitle)
                profileViewModelToolbarTitleValue = if (profileViewModelToolbarTitle != null) profileViewModelToolbarTitle.value as CharSequence? else null
            } else {
                profileViewModelToolbarTitleValue = null
            }

            if (dirtyFlags.and(0x1810000L) != 0L) {
                val profileViewModelOrganizationTel = if (profileViewModel != null) profileViewModel.organizationTel else null
                updateLiveDataRegistration(16, profileViewModelOrganizationTel)
                profileViewModelOrganizationTelValue = if (profileViewModelOrganizationTel != null) profileViewModelOrganizationTel.value as CharSequence? else null
            } else {
                profileViewModelOrganizationTelValue = null
            }

            if (dirtyFlags.and(0x1820000L) != 0L) {
                val profileViewModelOrganizationExtEnabled = if (profileViewModel != null) profileViewModel.organizationExtEnabled else null
                updateLiveDataRegistration(17, profileViewModelOrganizationExtEnabled)
                profileViewModelOrganizationExtEnabledValue = ViewDataBinding.safeUnbox(if (profileViewModelOrganizationExtEnabled != null) profileViewModelOrganizationExtEnabled.value as Boolean? else null)
            } else {
                profileViewModelOrganizationExtEnabledValue = false
            }

            if (dirtyFlags.and(0x1840000L) != 0L) {
                val profileViewModelUrlEnabled = if (profileViewModel != null) profileViewModel.urlEnabled else null
                updateLiveDataRegistration(18, profileViewModelUrlEnabled)
                profileViewModelUrlEnabledValue = ViewDataBinding.safeUnbox(if (profileViewModelUrlEnabled != null) profileViewModelUrlEnabled.value as Boolean? else null)
            } else {
                profileViewModelUrlEnabledValue = false
            }

            if (dirtyFlags.and(0x1880000L) != 0L) {
                val profileViewModelAvatarUrl = if (profileViewModel != null) profileViewModel.avatarUrl else null
                updateLiveDataRegistration(19, profileViewModelAvatarUrl)
                profileViewModelAvatarUrlValue = if (profileViewModelAvatarUrl != null) profileViewModelAvatarUrl.value as CharSequence? else null
            } else {
                profileViewModelAvatarUrlValue = null
            }

            if (dirtyFlags.and(0x1900000L) != 0L) {
                val profileViewModelSubtitle = if (profileViewModel != null) profileViewModel.subtitle else null
                updateLiveDataRegistration(20, profileViewModelSubtitle)
                profileViewModelSubtitleValue = if (profileViewModelSubtitle != null) profileViewModelSubtitle.value as CharSequence? else null
            } else {
                profileViewModelSubtitleValue = null
            }

            // 0x1a00000 is 0x1000000 plus 0x800000 plus 0x200000: the two bits shared by every
            // group, plus bit 21 for organizationExt.
            if (dirtyFlags.and(0x1a00000L) != 0L) {
                val profileViewModelOrganizationExt = if (profileViewModel != null) profileViewModel.organizationExt else null
                updateLiveDataRegistration(21, profileViewModelOrganizationExt)
                profileViewModelOrganizationExtValue = if (profileViewModelOrganizationExt != null) profileViewModelOrganizationExt.value as CharSequence? else null
            } else {
                profileViewModelOrganizationExtValue = null
            }

            if (dirtyFlags.and(0x1c00000L) != 0L) {
                val profileViewModelDepartment = if (profileViewModel != null) profileViewModel.department else null
                updateLiveDataRegistration(22, profileViewModelDepartment)
                profileViewModelDepartmentValue = if (profileViewModelDepartment != null) profileViewModelDepartment.value as CharSequence? else null
            } else {
                profileViewModelDepartmentValue = null
            }
        } else {
            // Reached only when no bit from 0 to 24 is set. Every view write below is then skipped
            // as well, so these assignments exist only to give each local a value.
            profileViewModelFacebookEnabledValue = false
            profileViewModelMobileEnabledValue = false
            profileViewModelOrganizationExtEnabledValue = false
            profileViewModelOrganizationTelValue = null
            profileViewModelEmailEnabledValue = false
            profileViewModelAddressValue = null
            profileViewModelDepartmentValue = null
            profileViewModelEmailValue = null
            profileViewModelFacebookValue = null
            profileViewModelMobileValue = null
            profileViewModelSubtitleValue = null
            profileViewModelOrganizationTelEnabledValue = false
            profileViewModelOrganizationExtValue = null
            profileViewModelUrlEnabledValue = false
            profileViewModelTwitterEnabledValue = false
            profileViewModelCoverImageUrlValue = null
            profileViewModelAvatarUrlValue = null
            profileViewModelNameValue = null
            profileViewModelTitleValue = null
            profileViewModelToolbarTitleValue = null
            profileViewModelSkypeValue = null
            profileViewModelTwitterValue = null
            profileViewModelUrlValue = null
        }
        if (dirtyFlags.and(0x1800004L) != 0L) {
            // TextViewBindingAdapter.setText returns early when the new text matches what the
            // TextView already shows, so a full pass does not reset unchanged text.
            TextViewBindingAdapter.setText(textAddress, profileViewModelAddressValue)
        }
        if (dirtyFlags.and(0x1c00000L) != 0L) {
            // department, index 22, is shown in textProfileStatus.
            TextViewBindingAdapter.setText(textProfileStatus, profileViewModelDepartmentValue)
        }
        if (dirtyFlags.and(0x1800020L) != 0L) {
            // This drives the enabled state of the layout itself; View.setEnabled on a ViewGroup
            // does not change the enabled state of its children.
            layoutProfileOrganization.setEnabled(profileViewModelEmailEnabledValue)
        }
        if (dirtyFlags.and(0x1800002L) != 0L) {
            TextViewBindingAdapter.setText(textMail, profileViewModelEmailValue)
        }
        if (dirtyFlags.and(0x1800200L) != 0L) {
            // facebook, index 9, is shown in textProfileDepartment.
            TextViewBindingAdapter.setText(textProfileDepartment, profileViewModelFacebookValue)
        }
        if (dirtyFlags.and(0x1804000L) != 0L) {
            // facebookEnabled, index 14, enables or disables layoutProfileMail.
            layoutProfileMail.setEnabled(profileViewModelFacebookEnabledValue)
        }
        if (dirtyFlags.and(0x1800800L) != 0L) {
            layoutProfilePhone.setEnabled(profileViewModelMobileEnabledValue)
        }
        if (dirtyFlags.and(0x1802000L) != 0L) {
            TextViewBindingAdapter.setText(textTelMobile, profileViewModelMobileValue)
        }
        if (dirtyFlags.and(0x1820000L) != 0L) {
            // organizationExtEnabled, index 17, enables or disables layoutProfileAddress.
            layoutProfileAddress.setEnabled(profileViewModelOrganizationExtEnabledValue)
        }
        if (dirtyFlags.and(0x1a00000L) != 0L) {
            TextViewBindingAdapter.setText(textTelExtension, profileViewModelOrganizationExtValue)
        }
        if (dirtyFlags.and(0x1800100L) != 0L) {
            // organizationTelEnabled, index 8, enables or disables layoutProfileBirthday.
            layoutProfileBirthday.setEnabled(profileViewModelOrganizationTelEnabledValue)
        }
        if (dirtyFlags.and(0x1810000L) != 0L) {
            TextViewBindingAdapter.setText(textTelOrganization, profileViewModelOrganizationTelValue)
        }
        if (dirtyFlags.and(0x1900000L) != 0L) {
            TextViewBindingAdapter.setText(textProfileNote, profileViewModelSubtitleValue)
        }
        if (dirtyFlags.and(0x1801000L) != 0L) {
            // loaded with the application context and a cross-fade transition
            val imageView = imageProfileAvatar
            // The cast requires Glide.with to return the app's GlideRequests type; if it returns a
            // different RequestManager, this line throws ClassCastException.
            val request = (Glide.with(imageView.context.applicationContext) as GlideRequests).load(profileViewModelCoverImageUrlValue)
            // Starting into() on the same ImageView replaces any earlier request for it, so after
            // quick cover URL changes the last URL's image is the one shown.
            ViewUtils.withCrossFade(request).into(imageView)
        }
        if (dirtyFlags.and(0x1880000L) != 0L) {
            // loadAvatar receives null when the model, the LiveData or its value is null; what
            // then appears in profileIcon is up to that extension.
            profileIcon.loadAvatar(profileViewModelAvatarUrlValue)
        }
        if (dirtyFlags.and(0x1800040L) != 0L) {
            TextViewBindingAdapter.setText(textProfileSection, profileViewModelNameValue)
        }
        if (dirtyFlags.and(0x1800001L) != 0L) {
            // title, index 0, fills textProfileFooter, not the toolbar.
            TextViewBindingAdapter.setText(textProfileFooter, profileViewModelTitleValue)
        }
        if (dirtyFlags.and(0x1808000L) != 0L) {
            // The toolbar title comes from its own LiveData (index 15, bit 0x8000), separate from
            // title (index 0), which fills textProfileFooter.
            profileToolbarLayout.setTitle(profileViewModelToolbarTitleValue)
        }
        if (dirtyFlags.and(0x1800008L) != 0L) {
            // skype, index 3, is shown in textSkype.
            TextViewBindingAdapter.setText(textSkype, profileViewModelSkypeValue)
        }
        if (dirtyFlags.and(0x1800400L) != 0L) {
            // twitter, index 10, is shown in textProfileExtra.
            TextViewBindingAdapter.setText(textProfileExtra, profileViewModelTwitterValue)
        }
        if (dirtyFlags.and(0x1800080L) != 0L) {
            // twitterEnabled, index 7, enables or disables layoutProfileBottom.
            layoutProfileBottom.setEnabled(profileViewModelTwitterEnabledValue)
        }
        if (dirtyFlags.and(0x1840000L) != 0L) {
            // urlEnabled, index 18, enables or disables layoutProfileTail.
            layoutProfileTail.setEnabled(profileViewModelUrlEnabledValue)
        }
        if (dirtyFlags.and(0x1800010L) != 0L) {
            // url, index 4, is shown in textUrl; this is the last of the 23 writes, and their
            // order does not matter because no write reads another view.
            TextViewBindingAdapter.setText(textUrl, profileViewModelUrlValue)
        }
    }

    /**
     * sViewsWithIds is a single table shared by all instances and filled once when the companion
     * initializes. It maps layout view ids to fixed slots 24 to 44 in the array that mapBindings
     * builds. mapBindings is given 45 slots, so 44 is the highest slot it can fill. A slot changed
     * here must match the index read in the class's constructor argument list.
     */
    companion object {
        @JvmField
        val sViewsWithIds = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.profile_app_bar_layout, 24)
            sViewsWithIds.put(R.id.profile_toolbar, 25)
            sViewsWithIds.put(R.id.profile_scroll_container, 26)
            sViewsWithIds.put(R.id.profile_header_target, 27)
            sViewsWithIds.put(R.id.profile_header_border, 28)
            sViewsWithIds.put(R.id.department_title, 29)
            sViewsWithIds.put(R.id.department_title_header, 30)
            sViewsWithIds.put(R.id.profile_title, 31)
            sViewsWithIds.put(R.id.profile_title_header, 32)
            // Slot 33 is the first superclass argument, cast to ConstraintLayout.
            sViewsWithIds.put(R.id.address_title, 33)
            sViewsWithIds.put(R.id.address_title_header, 34)
            sViewsWithIds.put(R.id.url_title_header, 35)
            sViewsWithIds.put(R.id.email_title_header, 36)
            sViewsWithIds.put(R.id.organization_tel_title_header, 37)
            sViewsWithIds.put(R.id.organization_ext_title_header, 38)
            sViewsWithIds.put(R.id.mobile_title_header, 39)
            sViewsWithIds.put(R.id.facebook_header, 40)
            sViewsWithIds.put(R.id.twitter_header, 41)
            // Slot 42 is cast to ConstraintLayout in the constructor argument list.
            sViewsWithIds.put(R.id.skype_title, 42)
            sViewsWithIds.put(R.id.skype_header, 43)
            // Slot 44 is the highest in the 45-slot array and is cast to LinearLayout in the
            // constructor argument list.
            sViewsWithIds.put(R.id.profile_introduction_target, 44)
        }
    }
    /**
     * Public entry point: mapBindings walks the view tree once, with null passed for the component
     * and the includes, and fills a 45-slot array. The private constructor reads that array both
     * for the superclass arguments and for slot 0 in init.
     */
    constructor(view: View) : this(view, ViewDataBinding.mapBindings(null, view, 45, null, sViewsWithIds))

    /**
     * This block runs after the mDirtyFlags initializer because it is declared later. So invalidateAll() at
     * the end replaces -1L with 0x1000000.
     */
    init {
        // Tags are cleared on every view that executeBindings() writes to, and also on the root.
        textAddress.setTag(null)
        textProfileStatus.setTag(null)
        layoutProfileOrganization.setTag(null)
        textMail.setTag(null)
        textProfileDepartment.setTag(null)
        layoutProfileMail.setTag(null)
        (bindings[0] as CoordinatorLayout).setTag(null)
        layoutProfilePhone.setTag(null)
        textTelMobile.setTag(null)
        layoutProfileAddress.setTag(null)
        textTelExtension.setTag(null)
        layoutProfileBirthday.setTag(null)
        textTelOrganization.setTag(null)
        textProfileNote.setTag(null)
        imageProfileAvatar.setTag(null)
        profileIcon.setTag(null)
        textProfileSection.setTag(null)
        textProfileFooter.setTag(null)
        profileToolbarLayout.setTag(null)
        textSkype.setTag(null)
        textProfileExtra.setTag(null)
        layoutProfileBottom.setTag(null)
        layoutProfileTail.setTag(null)
        textUrl.setTag(null)
        // setRootTag stores this binding on the root view, so the binding can later be looked up
        // from that view.
        setRootTag(root)
        // Last step of construction. It only marks everything dirty and requests a rebind; until
        // the first executeBindings() runs, the views keep whatever the layout itself set.
        invalidateAll()
    }
}
