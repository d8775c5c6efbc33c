/*
 * Connects the task-creation screen to TaskAddViewModel through LiveData. executeBindings reads
 * messageText, roomName and the loading, sending, multi-member, submit and members-loading flags,
 * keeps an observer on each one it reads, and sets the text, visibility and enabled state of the
 * matching views. A change reported to q only sets a dirty bit, and those bits decide which inputs
 * the next executeBindings pass re-reads and which views it writes. Title edits go back into
 * messageText through an inverse listener. The included limit-row binding follows this one's
 * model, lifecycle owner, invalidation and pending state.
 */
package com.pelnorel.android.shard.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.pelnorel.android.shard.ext.EditTextExtKt;
import com.pelnorel.android.shard.ext.ViewExtKt;
import com.pelnorel.android.shard.viewmodel.TaskAddViewModel;
import com.google.android.material.button.MaterialButton;

import jp.ecstudio.chatworkandroid.R;

public class ActivityTaskAddBindingImpl extends ActivityTaskAddBinding {

    /**
     * Layout includes: the container in slot 1 holds view_task_add_limit, whose binding lands in
     * slot 10 of the 21-slot bindings array.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(21);
        sIncludes.setIncludes(1, new String[]{"view_task_add_limit"},
            new int[]{10}, new int[]{R.layout.view_task_add_limit});
        // Views found by id fill slots 11 to 20. Several of them, such as the app bar and the
        // scroll view, are located but never stored in a field.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.task_add_app_bar_layout, 11);
        sViewsWithIds.put(R.id.task_add_toolbar, 12);
        sViewsWithIds.put(R.id.task_add_scroll_view, 13);
        sViewsWithIds.put(R.id.task_add_task_body_border, 14);
        sViewsWithIds.put(R.id.task_add_task_room_name_icon, 15);
        sViewsWithIds.put(R.id.task_add_chat_layout_border, 16);
        sViewsWithIds.put(R.id.task_add_assignees_icon, 17);
        sViewsWithIds.put(R.id.task_add_task_assignee_views, 18);
        sViewsWithIds.put(R.id.task_add_assignees_layout_border, 19);
        sViewsWithIds.put(R.id.task_add_limit_layout_border, 20);
    }
    // Writes the edited title text back to viewModel.messageText
    public final InverseBindingListener titleEditTextandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public final void onChange() {
            // Reads the current text as a String. While the model or its messageText is null, the
            // edit stays only in the view.
            String callbackArg_0 = TextViewBindingAdapter.getTextString(titleEditText);
            TaskAddViewModel viewModel = mViewModel;
            if (viewModel != null) {
                MutableLiveData<String> viewModelMessageText = viewModel.messageText;
                if (viewModelMessageText != null) {
                    viewModelMessageText.j(callbackArg_0);
                }
            }
        }
    };

    public ActivityTaskAddBindingImpl(View root, DataBindingComponent bindingComponent) {
        // Slot 0 is the root, slots 1 to 9 are views marked in the layout for binding, slot 10 is
        // the include, and slots 11 to 20 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ActivityTaskAddBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (ConstraintLayout) bindings[6]
            , (View) bindings[19]
            , (MaterialButton) bindings[9]
            , (ConstraintLayout) bindings[3]
            , (View) bindings[16]
            , (View) bindings[20]
            , (ViewTaskAddLimitBinding) bindings[10]
            , (TextView) bindings[7]
            , (ImageView) bindings[8]
            , (LinearLayout) bindings[18]
            , (EditText) bindings[2]
            , (View) bindings[14]
            , (ImageView) bindings[5]
            , (TextView) bindings[4]
            , (Toolbar) bindings[12]
            );
        ((LinearLayout) bindings[0]).setTag(null);
        ((LinearLayout) bindings[1]).setTag(null);
        // Clears the layout tags that mapBindings used to locate these views.
        this.roomNameLayout.setTag(null);
        this.saveButton.setTag(null);
        this.assigneesLayout.setTag(null);
        // The null check covers a layout where slot 10 produced no binding; otherwise that
        // binding's j field is set to this binding.
        ViewDataBinding containedBinding = this.limitBinding;
        if (containedBinding != null) {
            containedBinding.j = this;
        }
        this.limitLabel.setTag(null);
        this.assigneesIcon.setTag(null);
        this.titleEditText.setTag(null);
        this.roomNameIcon.setTag(null);
        this.roomNameLabel.setTag(null);
        // Stores this binding on the root view under R.id.dataBinding so it can be looked up from
        // that view.
        root.setTag(R.id.dataBinding, this);
        // Queues the first pass as a full refresh.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x200 is the full-refresh bit, and it replaces the all-ones value mDirtyFlags
                // starts with. Every mask in executeBindings except 0xa800 contains it. All access
                // to mDirtyFlags in this class's methods happens under synchronized(this).
                mDirtyFlags = 0x200L;
        }
        // The included binding keeps its own flags, so it must be invalidated separately or its
        // views would not be refreshed.
        limitBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work still pending in the included binding counts as pending here too.
        if (limitBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void setViewModel(TaskAddViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x100 marks a new model, and it is in every mask except 0x200 and 0xa800. As a
            // result, every LiveData field is re-read from the new instance, the observers move to
            // it, and the included binding receives it.
            mDirtyFlags |= 0x100L;
        }
        // notify observers of the viewModel property
        notifyPropertyChanged(24);
        requestRebind();
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same owner, so its LiveData observers follow the same
        // lifecycle.
        limitBinding.setLifecycleOwner(lifecycleOwner);
    }

    // A fieldId of 0 means any property of the observed object changed
    @Override
    public final boolean q(int localFieldId, int fieldId, Object object) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMessageText((MutableLiveData<String>) object, fieldId);
            case 1 :
                return onChangeViewModelRoomName((MutableLiveData<String>) object, fieldId);
            case 2 :
                return onChangeViewModelIsSending((MutableLiveData<Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelIsLoading((MutableLiveData<Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelIsMultiMemberRoom((MutableLiveData<Boolean>) object, fieldId);
            case 5 :
                return onChangeLimitBinding((ViewTaskAddLimitBinding) object, fieldId);
            case 6 :
                return onChangeViewModelIsSubmitEnabled((MutableLiveData<Boolean>) object, fieldId);
            case 7 :
                return onChangeViewModelIsMembersLoading((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler below sets one bit and returns true only for fieldId 0: 0x1 messageText, 0x2
     * roomName, 0x4 isSending, 0x8 isLoading, 0x10 isMultiMemberRoom, 0x20 limitBinding, 0x40
     * isSubmitEnabled, 0x80 isMembersLoading.
     */
    private boolean onChangeViewModelMessageText(MutableLiveData<String> ViewModelMessageText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRoomName(MutableLiveData<String> ViewModelRoomName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsSending(MutableLiveData<Boolean> ViewModelIsSending, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsLoading(MutableLiveData<Boolean> ViewModelIsLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsMultiMemberRoom(MutableLiveData<Boolean> ViewModelIsMultiMemberRoom, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLimitBinding(ViewTaskAddLimitBinding LimitBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsSubmitEnabled(MutableLiveData<Boolean> ViewModelIsSubmitEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsMembersLoading(MutableLiveData<Boolean> ViewModelIsMembersLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Reads only the inputs whose own bit, 0x100 or 0x200 is set, and records each boolean outcome
     * as an extra local branch bit. It then writes only the views whose masks hit.
     */
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // The snapshot and the reset happen under one lock, so bits that handlers set during this
        // pass survive for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TaskAddViewModel viewModel = mViewModel;
        String viewModelMessageTextGetValue;
        String viewModelRoomNameGetValue;
        boolean viewModelIsLoadingGetValue;
        boolean notLoading;
        boolean viewModelIsMultiMemberRoomGetValue;
        boolean notMultiMemberRoom;
        boolean viewModelIsSubmitEnabledGetValue;
        boolean notMembersLoading;

        // 0x3df covers every bit from 0x1 to 0x200 except 0x20. With none of them set, all locals
        // keep their defaults and none of the view writes below runs.
        if ((dirtyFlags & 0x3dfL) != 0) {
            if ((dirtyFlags & 0x301L) != 0) {
                MutableLiveData<String> viewModelMessageText = null;
                if (viewModel != null) {
                    viewModelMessageText = viewModel.messageText;
                }
                // Moves the slot 0 observer onto the current LiveData. A null model passes null,
                // which drops the registration, and the value read is then null.
                updateLiveDataRegistration(0, viewModelMessageText);
                viewModelMessageTextGetValue = viewModelMessageText != null ? viewModelMessageText.getValue() : null;
            } else {
                viewModelMessageTextGetValue = null;
            }
            if ((dirtyFlags & 0x302L) != 0) {
                MutableLiveData<String> viewModelRoomName = null;
                if (viewModel != null) {
                    viewModelRoomName = viewModel.roomName;
                }
                updateLiveDataRegistration(1, viewModelRoomName);
                viewModelRoomNameGetValue = viewModelRoomName != null ? viewModelRoomName.getValue() : null;
            } else {
                viewModelRoomNameGetValue = null;
            }
            // Mask 0x30c includes isSending's bit 0x4 because the assignees row's enabled state
            // depends on both inputs. The outcome is kept as branch bit 0x800 (not loading) or
            // 0x400 (loading) for the isSending check further down.
            if ((dirtyFlags & 0x30cL) != 0) {
                MutableLiveData<Boolean> viewModelIsLoading = null;
                if (viewModel != null) {
                    viewModelIsLoading = viewModel.isLoading;
                }
                updateLiveDataRegistration(3, viewModelIsLoading);
                // safeUnbox turns a missing value into false, so an unset isLoading counts as not
                // loading.
                viewModelIsLoadingGetValue = ViewDataBinding.safeUnbox(viewModelIsLoading != null ? viewModelIsLoading.getValue() : null);
                notLoading = !viewModelIsLoadingGetValue;
                dirtyFlags |= notLoading ? 0x800L : 0x400L;
            } else {
                viewModelIsLoadingGetValue = false;
                notLoading = false;
            }
            if ((dirtyFlags & 0x314L) != 0) {
                MutableLiveData<Boolean> viewModelIsMultiMemberRoom = null;
                if (viewModel != null) {
                    viewModelIsMultiMemberRoom = viewModel.isMultiMemberRoom;
                }
                updateLiveDataRegistration(4, viewModelIsMultiMemberRoom);
                viewModelIsMultiMemberRoomGetValue = ViewDataBinding.safeUnbox(viewModelIsMultiMemberRoom != null ? viewModelIsMultiMemberRoom.getValue() : null);
                // 0x8000 records a multi-member room and 0x4000 a single-member one.
                dirtyFlags |= viewModelIsMultiMemberRoomGetValue ? 0x8000L : 0x4000L;
                // The icon depends on isMultiMemberRoom alone, so a change to isSending only (0x4)
                // skips this negation.
                if ((dirtyFlags & 0x310L) != 0) {
                    notMultiMemberRoom = ViewDataBinding.safeUnbox(!viewModelIsMultiMemberRoomGetValue);
                } else {
                    notMultiMemberRoom = false;
                }
            } else {
                viewModelIsMultiMemberRoomGetValue = false;
                notMultiMemberRoom = false;
            }
            if ((dirtyFlags & 0x344L) != 0) {
                MutableLiveData<Boolean> viewModelIsSubmitEnabled = null;
                if (viewModel != null) {
                    viewModelIsSubmitEnabled = viewModel.isSubmitEnabled;
                }
                updateLiveDataRegistration(6, viewModelIsSubmitEnabled);
                viewModelIsSubmitEnabledGetValue = ViewDataBinding.safeUnbox(viewModelIsSubmitEnabled != null ? viewModelIsSubmitEnabled.getValue() : null);
                // 0x2000 records that submit is allowed and 0x1000 that it is not.
                dirtyFlags |= viewModelIsSubmitEnabledGetValue ? 0x2000L : 0x1000L;
            } else {
                viewModelIsSubmitEnabledGetValue = false;
            }
            if ((dirtyFlags & 0x380L) != 0) {
                MutableLiveData<Boolean> viewModelIsMembersLoading = null;
                if (viewModel != null) {
                    viewModelIsMembersLoading = viewModel.isMembersLoading;
                }
                updateLiveDataRegistration(7, viewModelIsMembersLoading);
                // A null value unboxes to false, so the limit label stays visible until
                // isMembersLoading is true.
                notMembersLoading = ViewDataBinding.safeUnbox(!ViewDataBinding.safeUnbox(viewModelIsMembersLoading != null ? viewModelIsMembersLoading.getValue() : null));
            } else {
                notMembersLoading = false;
            }
        } else {
            viewModelMessageTextGetValue = null;
            viewModelRoomNameGetValue = null;
            viewModelIsSubmitEnabledGetValue = false;
            notMembersLoading = false;
            viewModelIsLoadingGetValue = false;
            notLoading = false;
            viewModelIsMultiMemberRoomGetValue = false;
            notMultiMemberRoom = false;
        }
        // viewModel.isSending is only read when one of the enabled states depends on it
        boolean notSending;
        // 0xa800 is the union of 0x800, 0x2000 and 0x8000. For example, isLoading true,
        // isSubmitEnabled false and a single-member room set only 0x400, 0x1000 and 0x4000. Then
        // isSending is neither read nor observed, and every enabled state below comes out false.
        if ((dirtyFlags & 0xa800L) != 0) {
            MutableLiveData<Boolean> viewModelIsSending = null;
            if (viewModel != null) {
                viewModelIsSending = viewModel.isSending;
            }
            updateLiveDataRegistration(2, viewModelIsSending);
            notSending = !ViewDataBinding.safeUnbox(viewModelIsSending != null ? viewModelIsSending.getValue() : null);
        } else {
            notSending = false;
        }
        long assigneesDirty = dirtyFlags & 0x30cL;
        // The ternary binds looser than &&, so this reads as (dirty && notLoading) ? notSending :
        // false. With isLoading false and isSending true, it yields false.
        boolean assigneesEnabled = assigneesDirty != 0 && notLoading ? notSending : false;
        long saveDirty = dirtyFlags & 0x344L;
        // Save needs submit to be allowed and no send in progress.
        boolean saveEnabled = saveDirty != 0 && viewModelIsSubmitEnabledGetValue ? notSending : false;
        long roomNameDirty = dirtyFlags & 0x314L;
        // The room-name row needs a multi-member room and no send in progress.
        boolean roomNameEnabled = roomNameDirty != 0 && viewModelIsMultiMemberRoomGetValue ? notSending : false;

        // Each view is written only when its mask hit, so views whose inputs did not change keep
        // their current state.
        if (roomNameDirty != 0) {
            this.roomNameLayout.setEnabled(roomNameEnabled);
        }
        if (saveDirty != 0) {
            this.saveButton.setEnabled(saveEnabled);
        }
        if (assigneesDirty != 0) {
            this.assigneesLayout.setEnabled(assigneesEnabled);
        }
        if ((dirtyFlags & 0x300L) != 0) {
            // A new model or a full refresh passes the model on to the included binding.
            this.limitBinding.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x380L) != 0) {
            ViewExtKt.setVisible(this.limitLabel, notMembersLoading);
        }
        if ((dirtyFlags & 0x310L) != 0) {
            // Visibility is the inverse of isMultiMemberRoom, with null counted as a single-member
            // room.
            ViewExtKt.setVisible(this.assigneesIcon, notMultiMemberRoom);
        }
        if ((dirtyFlags & 0x301L) != 0) {
            // TextViewBindingAdapter.setText leaves the field alone when the text is unchanged,
            // which stops the inverse listener's write-back from looping.
            TextViewBindingAdapter.setText(this.titleEditText, viewModelMessageTextGetValue);
        }
        // Runs only on a full refresh, never on a model or data change, so both calls below happen
        // once per invalidateAll.
        if ((dirtyFlags & 0x200L) != 0) {
            EditTextExtKt.setFullscreenInput(this.titleEditText, false);
            TextViewBindingAdapter.c(this.titleEditText, titleEditTextandroidTextAttrChanged);
        }
        // Mask 0x308 leaves out isSending's bit, unlike 0x30c, because this visibility depends on
        // isLoading alone.
        if ((dirtyFlags & 0x308L) != 0) {
            ViewExtKt.setVisible(this.roomNameIcon, viewModelIsLoadingGetValue);
        }
        if ((dirtyFlags & 0x302L) != 0) {
            TextViewBindingAdapter.setText(this.roomNameLabel, viewModelRoomNameGetValue);
        }
        // Runs on every pass, whatever bits were set, after this binding's own views are written.
        this.limitBinding.f();
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
