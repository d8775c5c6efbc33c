/*
 * Binds the room invite screen's views to a RoomInviteViewModel. It turns three LiveData values
 * into view visibilities and into the toolbar title string. Changes arrive as bits in mDirtyFlags:
 * q() sets bit 1, 2 or 4 when the listing, title or restrict LiveData reports, setViewModel() sets
 * bit 8, and n() sets bit 16 to force a full pass. e() takes and clears the flags under the lock,
 * recomputes only the values whose masks overlap them, and updates only the views those masks
 * cover. l() reports whether any bit is still pending.
 */
package com.pelnorel.android.shard.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.pelnorel.android.shard.viewmodel.RoomInviteViewModel;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.switchmaterial.SwitchMaterial;

import jp.ecstudio.chatworkandroid.R;

public class ActivityRoomInviteBindingImpl extends ActivityRoomInviteBinding  {

    /**
     * Maps layout ids to slots 12 to 30 of the bindings array. Those views are either passed to
     * the superclass or read into locals in the constructor; the array has 31 slots, so 30 is the
     * last.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // dirty flags, all set until the first binding pass
    public long mDirtyFlags = -1L;
    // views
    public final TextView mboundView3;
    public final TextView mboundView4;
    public final TextView mboundView8;
    public final TextView mboundView9;

    static {
        sViewsWithIds.put(R.id.room_invite_app_bar_layout, 12);
        sViewsWithIds.put(R.id.room_invite_toolbar, 13);
        sViewsWithIds.put(R.id.room_invite_view_container, 14);
        sViewsWithIds.put(R.id.iv_invitation_link_about, 15);
        sViewsWithIds.put(R.id.tv_invitation_link_about_message, 16);
        sViewsWithIds.put(R.id.room_invite_no_permission_text, 17);
        sViewsWithIds.put(R.id.room_invite_no_permission_detail, 18);
        sViewsWithIds.put(R.id.room_invite_invitation_link_progress, 19);
        sViewsWithIds.put(R.id.room_invite_invitation_link_switch_label, 20);
        sViewsWithIds.put(R.id.room_invite_invitation_link_switch, 21);
        sViewsWithIds.put(R.id.iv_copy, 22);
        sViewsWithIds.put(R.id.tv_invitation_link_copy_message, 23);
        sViewsWithIds.put(R.id.iv_share, 24);
        sViewsWithIds.put(R.id.tv_invitation_link_share_message, 25);
        sViewsWithIds.put(R.id.tv_invitation_link_share_url, 26);
        sViewsWithIds.put(R.id.room_invite_invitation_link_setting_text, 27);
        sViewsWithIds.put(R.id.room_invite_invitation_link_setting_detail, 28);
        sViewsWithIds.put(R.id.room_invitation_link_edit_judge_admin_switch_label, 29);
        sViewsWithIds.put(R.id.room_invitation_link_edit_judge_admin_switch, 30);
    }

    public ActivityRoomInviteBindingImpl(View view, DataBindingComponent component) {
        // mapBindings fills a 31-slot array from the root view; there are no included layouts,
        // hence the null.
        this(view, component, ViewDataBinding.mapBindings(component, view, 31, null, sViewsWithIds));
    }

    private ActivityRoomInviteBindingImpl(View view, DataBindingComponent component, Object[] bindings) {
        // Each cast is passed by position, so the slot order here must match the superclass
        // constructor's parameter order.
        super(component, view
                , (SwitchMaterial) bindings[30]
                , (ConstraintLayout) bindings[11]
                , (ConstraintLayout) bindings[5]
                , (CircularProgressIndicator) bindings[19]
                , (ConstraintLayout) bindings[10]
                , (ConstraintLayout) bindings[7]
                , (SwitchMaterial) bindings[21]
                , (ConstraintLayout) bindings[2]
                , (ConstraintLayout) bindings[1]
                , (Toolbar) bindings[13]
                , (TextView) bindings[6]
        );
        ImageView copyIcon = (ImageView) bindings[22];
        ImageView aboutIcon = (ImageView) bindings[15];
        ImageView shareIcon = (ImageView) bindings[24];
        TextView judgeAdminSwitchLabel = (TextView) bindings[29];
        AppBarLayout appBarLayout = (AppBarLayout) bindings[12];
        TextView settingDetail = (TextView) bindings[28];
        TextView settingText = (TextView) bindings[27];
        TextView linkSwitchLabel = (TextView) bindings[20];
        TextView noPermissionDetail = (TextView) bindings[18];
        TextView noPermissionText = (TextView) bindings[17];
        ScrollView viewContainer = (ScrollView) bindings[14];
        TextView aboutMessage = (TextView) bindings[16];
        TextView copyMessage = (TextView) bindings[23];
        TextView shareMessage = (TextView) bindings[25];
        TextView shareUrl = (TextView) bindings[26];
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Slots 3, 4, 8 and 9 are kept as fields because e() changes their visibility; the views
        // held in the locals above are not touched again.
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView8 = (TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.roomInviteInvitationLinkEmailSection.setTag(null);
        this.roomInviteInvitationLinkSection.setTag(null);
        this.roomInviteInvitationLinkEmail.setTag(null);
        this.roomInviteInvitationJudgeAdminSection.setTag(null);
        this.roomInviteInvitationLinkSwitchLayout.setTag(null);
        this.roomInviteNoPermission.setTag(null);
        this.roomInviteToolbarTitle.setTag(null);
        // Links the root view back to this binding under R.id.dataBinding.
        view.setTag(R.id.dataBinding, this);
        // Replaces the initial -1 with bit 16 alone; every mask in e() includes 16, so the first
        // pass still refreshes every view.
        n();
    }

    @Override
    public final void e() {
        long dirtyFlags;
        // The flags are copied and cleared under the lock, so a bit that q() sets during the pass
        // stays set for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        RoomInviteViewModel viewModel = mViewModel;
        Boolean restrictJudgeAdminEditValue = null;
        MutableLiveData<Boolean> vmIsRestrictJudgeAdminEdit = null;
        boolean invitationListing;
        String showJudgeAdminValue;
        boolean restrictJudgeAdminEdit;
        long restrictFalseFlag;
        int restrictVisibility;
        int invitationListingVisibility;
        boolean notInvitationListing;
        // 0x1f is bits 1, 2, 4, 8 and 16; when none is set, every value takes its default in the
        // final else and no view is updated.
        if ((0x1fL & dirtyFlags) != 0L) {
            // 0x1d covers the listing LiveData (1), the restrict LiveData (4), a new model (8) and
            // a full pass (16), because the combined visibilities below depend on both values.
            if ((dirtyFlags & 0x1dL) != 0L) {
                MutableLiveData<Boolean> vmIsInvitationListing;
                if (viewModel != null) {
                    vmIsInvitationListing = viewModel.vmIsInvitationListing;
                } else {
                    vmIsInvitationListing = null;
                }
                // Local field id 0 ties this LiveData to bit 1 in q(); with a null model, null is
                // registered.
                updateLiveDataRegistration(0, vmIsInvitationListing);
                // safeUnbox turns a null Boolean into false, so with no model or no value the
                // listing counts as false.
                invitationListing = ViewDataBinding.safeUnbox(vmIsInvitationListing != null ? vmIsInvitationListing.d() : null);
                if ((dirtyFlags & 0x19L) != 0L) {
                    dirtyFlags |= invitationListing ? 64L : 32L;
                }
                if ((dirtyFlags & 0x1dL) != 0L) {
                    // Bit 4096 (0x1000) is set when listing is true, and 0x4000 below when it is
                    // false, so one of them always reaches the 0x5000 check, where the restrict
                    // value is read again.
                    dirtyFlags |= invitationListing ? 4096L : 2048L;
                }
                // 8 is View.GONE and 0 is View.VISIBLE. When only bit 4 is dirty, the 0 chosen
                // here is never applied, because the matching setVisibility calls also test 0x19.
                if ((dirtyFlags & 0x19L) != 0L && !invitationListing) {
                    invitationListingVisibility = 8;
                } else {
                    invitationListingVisibility = 0;
                }
                notInvitationListing = !invitationListing;
                if ((dirtyFlags & 0x1dL) != 0L) {
                    if (notInvitationListing) {
                        dirtyFlags |= 0x4000L;
                    } else {
                        dirtyFlags |= 0x2000L;
                    }
                }
            } else {
                invitationListing = false;
                invitationListingVisibility = 0;
                notInvitationListing = false;
            }
            if ((dirtyFlags & 0x1aL) != 0L) {
                MutableLiveData<String> vmIsShowJudgeAdmin;
                if (viewModel != null) {
                    vmIsShowJudgeAdmin = viewModel.vmIsShowJudgeAdmin;
                } else {
                    vmIsShowJudgeAdmin = null;
                }
                // Local field id 1 ties the title LiveData to bit 2; its string may be null and is
                // passed on unchanged.
                updateLiveDataRegistration(1, vmIsShowJudgeAdmin);
                if (vmIsShowJudgeAdmin != null) {
                    showJudgeAdminValue = vmIsShowJudgeAdmin.d();
                } else {
                    showJudgeAdminValue = null;
                }
            } else {
                showJudgeAdminValue = null;
            }
            long restrictFlags = dirtyFlags & 0x1cL;
            if (restrictFlags != 0L) {
                if (viewModel != null) {
                    vmIsRestrictJudgeAdminEdit = viewModel.vmIsRestrictJudgeAdminEdit;
                } else {
                    vmIsRestrictJudgeAdminEdit = null;
                }
                // Local field id 2 ties this LiveData to bit 4 in q().
                updateLiveDataRegistration(2, vmIsRestrictJudgeAdminEdit);
                if (vmIsRestrictJudgeAdminEdit != null) {
                    restrictJudgeAdminEditValue = vmIsRestrictJudgeAdminEdit.d();
                }
                restrictJudgeAdminEdit = ViewDataBinding.safeUnbox(restrictJudgeAdminEditValue);
                if (restrictFlags != 0L) {
                    if (!restrictJudgeAdminEdit) {
                        restrictFalseFlag = 512L;
                        dirtyFlags |= 0x200L;
                    } else {
                        dirtyFlags |= 0x400L;
                        restrictFalseFlag = 512L;
                    }
                } else {
                    restrictFalseFlag = 512L;
                }
                // Unlike the listing flag, a true restrict value makes its views visible: true
                // gives 0, while false or null gives 8.
                if (restrictJudgeAdminEdit) {
                    restrictVisibility = 0;
                } else {
                    restrictVisibility = 8;
                }
            } else {
                restrictFalseFlag = 512L;
                restrictJudgeAdminEditValue = null;
                restrictJudgeAdminEdit = false;
                restrictVisibility = 0;
            }
        } else {
            restrictFalseFlag = 512L;
            showJudgeAdminValue = null;
            invitationListing = false;
            invitationListingVisibility = 0;
            notInvitationListing = false;
            restrictJudgeAdminEditValue = null;
            restrictJudgeAdminEdit = false;
            restrictVisibility = 0;
        }
        boolean notRestrictJudgeAdminEdit;
        // Re-reads the restrict flag whenever either listing branch set 4096 or 0x4000; if the
        // LiveData is null, it falls back to the value read above.
        if ((dirtyFlags & 0x5000L) != 0L) {
            if (viewModel != null) {
                vmIsRestrictJudgeAdminEdit = viewModel.vmIsRestrictJudgeAdminEdit;
            }
            updateLiveDataRegistration(2, vmIsRestrictJudgeAdminEdit);
            restrictJudgeAdminEdit = ViewDataBinding.safeUnbox(vmIsRestrictJudgeAdminEdit != null ? vmIsRestrictJudgeAdminEdit.d() : restrictJudgeAdminEditValue);
            if ((dirtyFlags & 0x1cL) != 0L) {
                dirtyFlags |= restrictJudgeAdminEdit ? 1024L : restrictFalseFlag;
            }
            if ((0x4000L & dirtyFlags) != 0L) {
                // The negated restrict value is only needed on the not-listing path marked by
                // 0x4000; on other paths it stays false.
                notRestrictJudgeAdminEdit = !restrictJudgeAdminEdit;
            } else {
                notRestrictJudgeAdminEdit = false;
            }
        } else {
            notRestrictJudgeAdminEdit = false;
        }
        long listingFlags = dirtyFlags & 0x1dL;
        int bothVisibility;
        int neitherVisibility;
        // bothVisibility is VISIBLE only when listing and restrict are both true;
        // neitherVisibility is VISIBLE only when both are false. Example: listing false and
        // restrict false give 8 and 0, so only the no-permission view shows; listing true and
        // restrict false give 8 and 8.
        if (listingFlags != 0L) {
            if (!invitationListing) {
                restrictJudgeAdminEdit = false;
            }
            if (!notInvitationListing) {
                notRestrictJudgeAdminEdit = false;
            }
            if (listingFlags != 0L) {
                dirtyFlags |= restrictJudgeAdminEdit ? 65536L : 32768L;
            }
            if ((dirtyFlags & 0x1dL) != 0L) {
                dirtyFlags |= notRestrictJudgeAdminEdit ? 256L : 128L;
            }
            if (restrictJudgeAdminEdit) {
                bothVisibility = 0;
            } else {
                bothVisibility = 8;
            }
            neitherVisibility = notRestrictJudgeAdminEdit ? 0 : 8;
        } else {
            neitherVisibility = 0;
            bothVisibility = 0;
        }
        // Each block applies only values whose inputs are dirty, so a title-only change (bit 2)
        // leaves every visibility alone.
        if ((dirtyFlags & 0x1cL) != 0L) {
            this.mboundView3.setVisibility(restrictVisibility);
            this.roomInviteInvitationLinkSwitchLayout.setVisibility(restrictVisibility);
        }
        if ((dirtyFlags & 0x19L) != 0L) {
            this.mboundView4.setVisibility(invitationListingVisibility);
            this.mboundView8.setVisibility(invitationListingVisibility);
            this.roomInviteInvitationLinkSection.setVisibility(invitationListingVisibility);
            this.roomInviteInvitationJudgeAdminSection.setVisibility(invitationListingVisibility);
        }
        if ((dirtyFlags & 0x1dL) != 0L) {
            this.mboundView9.setVisibility(bothVisibility);
            this.roomInviteInvitationLinkEmailSection.setVisibility(bothVisibility);
            this.roomInviteInvitationLinkEmail.setVisibility(bothVisibility);
            this.roomInviteNoPermission.setVisibility(neitherVisibility);
        }
        if ((dirtyFlags & 0x1aL) != 0L) {
            // Passes the title string, which may be null, to the adapter's b() with the toolbar
            // title view.
            TextViewBindingAdapter.b(this.roomInviteToolbarTitle, showJudgeAdminValue);
        }
    }

    @Override
    public final boolean l() {
        // Returns true while any bit in mDirtyFlags has not yet been taken by e().
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void n() {
        // Overwrites rather than ORs, which loses nothing, since bit 16 already makes e()
        // recompute everything.
        synchronized (this) {
            mDirtyFlags = 16L;
        }
        s();
    }

    // Marks the flag of the changed LiveData as dirty
    @Override
    public final boolean q(int localFieldId, int fieldId, Object object) {
        boolean changed = false;
        // Only fieldId 0 sets a bit; any other fieldId, or a local field id other than 0, 1 or 2,
        // returns false and leaves the flags untouched. Example: id 2 with fieldId 0 ORs in 4, so
        // the next e() re-reads the restrict value.
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                if (localFieldId != 2) {
                    return false;
                }
                MutableLiveData liveData = (MutableLiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 4L;
                        changed = true;
                    }
                }
                return changed;
            }
            MutableLiveData liveData = (MutableLiveData) object;
            if (fieldId == 0) {
                synchronized (this) {
                    mDirtyFlags |= 2L;
                    changed = true;
                }
            }
            return changed;
        }
        MutableLiveData liveData = (MutableLiveData) object;
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public final void setViewModel(RoomInviteViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 8 is in every mask in e(), so a new model, or null, makes the next pass re-read
            // and re-register all three LiveData values.
            mDirtyFlags |= 8L;
        }
        b(17);
        s();
    }
}
