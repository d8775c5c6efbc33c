/*
 * Links the task-add layout to TaskAddViewModel. setVariable stores the view model and invalidates
 * everything; when the rebind runs, executeBindings reads the LiveData fields whose bits are
 * dirty, registers each in a numbered observer slot and pushes text, visibility and enabled states
 * into the views. A change to an observed LiveData reaches onFieldChange, which turns its slot
 * into a dirty bit and returns true so another rebind follows. Edits in the body EditText travel
 * back to viewModel.body through the inverse listener. The included limit layout is contained,
 * invalidated, given the same lifecycle owner and executed together with this binding.
 */
package com.pelnorel.android.shard.legacy.databinding;

import com.pelnorel.android.shard.legacy.BR;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.pelnorel.android.shard.ext.EditTextExtKt;
import com.pelnorel.android.shard.ext.ViewExtKt;
import com.pelnorel.android.shard.viewmodel.TaskAddViewModel;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;

import jp.ecstudio.chatworkandroid.R;

public class ActivityTaskAddBindingImpl extends ActivityTaskAddBinding {

    /**
     * 22 is the size of the bindings array, the same count the constructor passes to mapBindings.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(22);
    public static final SparseIntArray sViewsWithIds;
    static {
        String[] includedLayoutNames = {"view_task_add_limit"};
        // The include sits in the view at slot 1 and its binding is stored at slot 10. That is why
        // the constructor casts bindings[10] to ViewTaskAddLimitBinding.
        sIncludes.setIncludes(1, includedLayoutNames, new int[] {10}, new int[] {R.layout.view_task_add_limit});
        sViewsWithIds = new SparseIntArray();
        // Slots 11 to 21 come from these ids, and slots 0 to 10 hold the views and the included
        // binding that the constructor also reads. A new id therefore needs an unused slot number
        // below 22.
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
        sViewsWithIds.put(R.id.task_add_chat_view_container, 21);
    }
    // Inverse Binding Event Handlers
    public final InverseBindingListener bodyInputandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public final void onChange() {
            // Writes the edited text back to viewModel.body
            ActivityTaskAddBinding binding = ActivityTaskAddBindingImpl.this;
            // The text is read when the callback runs, so it reflects the EditText after the edit.
            String callbackArg_0 = binding.taskAddTaskBody.getText().toString();
            TaskAddViewModel viewModel = binding.viewModel;
            // With no view model or no body LiveData, the edit is dropped and nothing else
            // happens.
            if (viewModel != null) {
                MutableLiveData viewModelBody = viewModel.getBody();
                if (viewModelBody != null) {
                    // LiveData.setValue must be called on the main thread. The change comes back
                    // through onChangeViewModelBody as a new rebind, and
                    // TextViewBindingAdapter.setText skips text that has not changed, which keeps
                    // the round trip from looping.
                    viewModelBody.setValue(callbackArg_0);
                }
            }
        }
    };
    /**
     * Bits: 0x1 body, 0x2 roomName, 0x4 submitting, 0x8 isLoading, 0x10 isMultiMemberRoom, 0x20
     * taskAddTaskLimitLayout, 0x40 taskEnabled, 0x80 showLimitLabel, 0x200 full invalidation from invalidateAll(). Bits
     * 0x400 to 0x8000 are set only inside executeBindings(), to record which side of a condition was taken. The
     * value starts at -1 (every bit set) until the constructor's invalidateAll() replaces it with 0x200.
     */
    public long mDirtyFlags = -1L;

    public ActivityTaskAddBindingImpl(View root) {
        // Uses 22 slots, matching the size given to sIncludes.
        this(root, ViewDataBinding.mapBindings(null, root, 22, sIncludes, sViewsWithIds));
    }
    /**
     * Each index must match the slot of the view that the superclass parameter expects. For
     * example, bindings[2] is the body EditText and bindings[10] is the included binding.
     */
    private ActivityTaskAddBindingImpl(View root, Object[] bindings) {
        super(null, root
            , (ConstraintLayout) bindings[6]
            , (View) bindings[19]
            , (MaterialButton) bindings[9]
            , (ConstraintLayout) bindings[3]
            , (FrameLayout) bindings[21]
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
        // Views with ids that are not kept as fields
        AppBarLayout appBarLayout = (AppBarLayout) bindings[11];
        ImageView assigneesIconView = (ImageView) bindings[17];
        ScrollView scrollView = (ScrollView) bindings[13];
        ImageView roomNameIconView = (ImageView) bindings[15];
        ((LinearLayout) bindings[0]).setTag(null);
        ((LinearLayout) bindings[1]).setTag(null);
        this.taskAddAssigneesLayout.setTag(null);
        this.taskAddButton.setTag(null);
        this.taskAddChatLayout.setTag(null);
        // Makes this binding the containing binding of the included layout
        ViewDataBinding containedBinding = this.taskAddTaskLimitLayout;
        setContainedBinding(containedBinding);
        this.limitLabel.setTag(null);
        this.assigneesIcon.setTag(null);
        this.taskAddTaskBody.setTag(null);
        this.roomIcon.setTag(null);
        this.roomNameLabel.setTag(null);
        // Tags the root view with this binding so the data binding library can find it from the
        // view.
        setRootTag(root);
        // This must run last, because invalidateAll() calls taskAddTaskLimitLayout.invalidateAll()
        // and needs the field the superclass constructor has just assigned.
        invalidateAll();
    }

    // Invalidates all bindings, including the included layout, and requests a rebind
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // This replaces pending bits rather than adding to them. Nothing is lost, because
                // 0x200 is part of every mask that executeBindings() tests.
                mDirtyFlags = 0x200L;
        }
        // Without this call, the included layout would keep its own dirty state and would not
        // rebind when the whole screen is invalidated.
        taskAddTaskLimitLayout.invalidateAll();
        requestRebind();
    }

    // Whether this binding or the included layout has pending bindings
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A change pending only in the included layout still counts, so callers waiting for
        // pending bindings also wait for the limit layout.
        if (taskAddTaskLimitLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            // The cast throws ClassCastException for a value of another type. The full
            // invalidation then re-reads the new model's LiveData fields and re-registers the
            // observer slots it reads.
            this.viewModel = (TaskAddViewModel) variable;
            invalidateAll();
        } else {
            // Any id other than BR.viewModel is left unset and reported with false.
            variableSet = false;
        }
        return variableSet;
    }

    // Marks the dirty flag of an observed field when it changes
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case id must match the slot number passed to updateLiveDataRegistration() for the same field in executeBindings(). For
        // example, body uses slot 0 and sets bit 0x1. An unknown id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelBody((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelRoomName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelSubmitting((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelIsLoading((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelIsMultiMemberRoom((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeLimitBinding((com.pelnorel.android.shard.legacy.databinding.ViewTaskAddLimitBinding) object, fieldId);
            case 6 :
                return onChangeViewModelTaskEnabled((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeViewModelShowLimitLabel((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }

    // fieldId 0 means the whole observed object changed
    private boolean onChangeViewModelBody(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelBody, int fieldId) {
        // LiveData notifications arrive with fieldId 0. Any other fieldId is ignored and returns
        // false, so no rebind is requested.
        if (fieldId == 0) {
            synchronized(this) {
                    // OR keeps bits that are already pending. If body and then isLoading change
                    // before a rebind, the flags become 0x1 | 0x8 = 0x9 and one pass handles both.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRoomName(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelRoomName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSubmitting(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelSubmitting, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsLoading(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsMultiMemberRoom(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsMultiMemberRoom, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLimitBinding(com.pelnorel.android.shard.legacy.databinding.ViewTaskAddLimitBinding LimitBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x20 appears in no mask that executeBindings() tests. This change only
                    // causes a pass that ends in executeBindingsOn for the included layout.
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTaskEnabled(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelTaskEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowLimitLabel(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelShowLimitLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner owner) {
        // The included binding gets the same owner, because its LiveData observers only take
        // effect once a lifecycle owner is set.
        super.setLifecycleOwner(owner);
        this.taskAddTaskLimitLayout.setLifecycleOwner(owner);
    }

    // Executes the bindings marked dirty
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // The snapshot and reset happen under the lock. A bit set while the rest of the method
            // runs is kept for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // The view model is read once, so every value in this pass comes from the same view model
        // even if setVariable runs meanwhile.
        TaskAddViewModel viewModel = this.viewModel;
        // viewModel.body.value
        String viewModelBodyValue;
        // viewModel.roomName.value
        String viewModelRoomNameValue;
        // viewModel.isLoading.value
        boolean viewModelIsLoadingValue;
        // !viewModel.isLoading.value
        boolean viewModelIsLoadingValueInv;
        // viewModel.isMultiMemberRoom.value
        boolean viewModelIsMultiMemberRoomValue;
        // !viewModel.isMultiMemberRoom.value
        boolean viewModelIsMultiMemberRoomValueInv;
        // viewModel.taskEnabled.value
        boolean viewModelTaskEnabledValue;
        // !viewModel.showLimitLabel.value
        boolean viewModelShowLimitLabelValueInv;

        // 0x3df covers every source bit except 0x20. A change to taskAddTaskLimitLayout alone reads nothing
        // from the view model.
        if ((dirtyFlags & 0x3dfL) != 0L) {
            // 0x301 is body's bit 0x1 together with 0x300, which includes the 0x200 set by
            // invalidateAll() and setVariable().
            if ((dirtyFlags & 0x301L) != 0L) {
                MutableLiveData viewModelBody;
                if (viewModel != null) {
                    // read viewModel.body
                    viewModelBody = viewModel.getBody();
                } else {
                    viewModelBody = null;
                }
                // Slot 0 corresponds to case 0 in onFieldChange().
                updateLiveDataRegistration(0, viewModelBody);
                if (viewModelBody != null) {
                    // read viewModel.body.value
                    viewModelBodyValue = (String) viewModelBody.getValue();
                } else {
                    // A null LiveData or a null value leaves viewModelBodyValue null, and the
                    // EditText then receives null through setText.
                    viewModelBodyValue = null;
                }
            } else {
                viewModelBodyValue = null;
            }
            if ((dirtyFlags & 0x302L) != 0L) {
                MutableLiveData viewModelRoomName;
                if (viewModel != null) {
                    // read viewModel.roomName
                    viewModelRoomName = viewModel.getRoomName();
                } else {
                    viewModelRoomName = null;
                }
                // Slot 1 pairs with case 1 in onFieldChange(), which sets bit 0x2.
                updateLiveDataRegistration(1, viewModelRoomName);
                if (viewModelRoomName != null) {
                    // read viewModel.roomName.value
                    viewModelRoomNameValue = (String) viewModelRoomName.getValue();
                } else {
                    viewModelRoomNameValue = null;
                }
            } else {
                viewModelRoomNameValue = null;
            }
            // 0x30c = 0x8 isLoading | 0x4 submitting | 0x300. A change to submitting re-evaluates
            // this condition because taskAddChatLayout combines both values.
            long isLoadingFlags = dirtyFlags & 0x30cL;
            if (isLoadingFlags != 0L) {
                MutableLiveData viewModelIsLoading;
                if (viewModel != null) {
                    // read viewModel.isLoading
                    viewModelIsLoading = viewModel.isLoading();
                } else {
                    viewModelIsLoading = null;
                }
                updateLiveDataRegistration(3, viewModelIsLoading);
                // safeUnbox turns a null Boolean into false, so a missing view model or an unset
                // value counts as not loading.
                viewModelIsLoadingValue = ViewDataBinding.safeUnbox(viewModelIsLoading != null ? (Boolean) viewModelIsLoading.getValue() : null);
                viewModelIsLoadingValueInv = !viewModelIsLoadingValue;
                if (isLoadingFlags != 0L) {
                    // Records which branch was taken: 0x800 when not loading, 0x400 when loading.
                    // Only 0x800 belongs to 0xa800, so submitting is read only on the not-loading
                    // side; for example, isLoading false with submitting false leaves
                    // taskAddChatLayout enabled.
                    dirtyFlags |= viewModelIsLoadingValueInv ? 2048L : 1024L;
                }
            } else {
                viewModelIsLoadingValue = false;
                viewModelIsLoadingValueInv = false;
            }
            // 0x314 = 0x10 isMultiMemberRoom | 0x4 submitting | 0x300, so a change to submitting
            // also recomputes taskAddAssigneesLayout.
            long isMultiMemberRoomFlags = dirtyFlags & 0x314L;
            if (isMultiMemberRoomFlags != 0L) {
                MutableLiveData viewModelIsMultiMemberRoom;
                if (viewModel != null) {
                    // read viewModel.isMultiMemberRoom
                    viewModelIsMultiMemberRoom = viewModel.isMultiMemberRoom();
                } else {
                    viewModelIsMultiMemberRoom = null;
                }
                updateLiveDataRegistration(4, viewModelIsMultiMemberRoom);
                viewModelIsMultiMemberRoomValue = ViewDataBinding.safeUnbox(viewModelIsMultiMemberRoom != null ? (Boolean) viewModelIsMultiMemberRoom.getValue() : null);
                if (isMultiMemberRoomFlags != 0L) {
                    // 0x8000 marks a multi-member room and 0x4000 the other case. Only 0x8000 lets
                    // submitting be read for the assignees layout.
                    dirtyFlags |= viewModelIsMultiMemberRoomValue ? 32768L : 16384L;
                }
                // 0x310 leaves out submitting's bit, so a change to submitting alone does not
                // touch assigneesIcon.
                if ((dirtyFlags & 0x310L) != 0L) {
                    viewModelIsMultiMemberRoomValueInv = !viewModelIsMultiMemberRoomValue;
                } else {
                    viewModelIsMultiMemberRoomValueInv = false;
                }
            } else {
                viewModelIsMultiMemberRoomValue = false;
                viewModelIsMultiMemberRoomValueInv = false;
            }
            // 0x344 = 0x40 taskEnabled | 0x4 submitting | 0x300, the inputs of taskAddButton's
            // enabled state.
            long taskEnabledFlags = dirtyFlags & 0x344L;
            if (taskEnabledFlags != 0L) {
                MutableLiveData viewModelTaskEnabled;
                if (viewModel != null) {
                    // read viewModel.taskEnabled
                    viewModelTaskEnabled = viewModel.getTaskEnabled();
                } else {
                    viewModelTaskEnabled = null;
                }
                updateLiveDataRegistration(6, viewModelTaskEnabled);
                viewModelTaskEnabledValue = ViewDataBinding.safeUnbox(viewModelTaskEnabled != null ? (Boolean) viewModelTaskEnabled.getValue() : null);
                if (taskEnabledFlags != 0L) {
                    // Example: taskEnabled true sets 0x2000, so submitting is read for
                    // taskAddButton.
                    dirtyFlags |= viewModelTaskEnabledValue ? 8192L : 4096L;
                }
            } else {
                viewModelTaskEnabledValue = false;
            }
            // 0x380 = 0x80 showLimitLabel | 0x300, so submitting plays no part in the limit label.
            if ((dirtyFlags & 0x380L) != 0L) {
                MutableLiveData viewModelShowLimitLabel;
                if (viewModel != null) {
                    // read viewModel.showLimitLabel
                    viewModelShowLimitLabel = viewModel.getShowLimitLabel();
                } else {
                    viewModelShowLimitLabel = null;
                }
                updateLiveDataRegistration(7, viewModelShowLimitLabel);
                // A null or unset showLimitLabel unboxes to false, so this inverse becomes true.
                viewModelShowLimitLabelValueInv = !ViewDataBinding.safeUnbox(viewModelShowLimitLabel != null ? (Boolean) viewModelShowLimitLabel.getValue() : null);
            } else {
                viewModelShowLimitLabelValueInv = false;
            }
        } else {
            // These are the defaults when no source bit is set. Each view update below is guarded
            // by its own mask, so none of these defaults is applied.
            viewModelBodyValue = null;
            viewModelIsLoadingValue = false;
            viewModelRoomNameValue = null;
            viewModelIsLoadingValueInv = false;
            viewModelShowLimitLabelValueInv = false;
            viewModelTaskEnabledValue = false;
            viewModelIsMultiMemberRoomValue = false;
            viewModelIsMultiMemberRoomValueInv = false;
        }
        // !viewModel.submitting.value
        boolean viewModelSubmittingValueInv;
        // 0xa800 = 0x800 | 0x2000 | 0x8000. submitting is read only when !isLoading, taskEnabled or
        // isMultiMemberRoom is true, since only then does its value decide an enabled state.
        if ((dirtyFlags & 0xa800L) != 0L) {
            MutableLiveData viewModelSubmitting;
            if (viewModel != null) {
                // read viewModel.submitting
                viewModelSubmitting = viewModel.getSubmitting();
            } else {
                viewModelSubmitting = null;
            }
            // Slot 2 is updated only on passes that read submitting. On other passes it keeps the
            // registration it already had.
            updateLiveDataRegistration(2, viewModelSubmitting);
            // A null or unset submitting counts as false, which makes this inverse true.
            viewModelSubmittingValueInv = !ViewDataBinding.safeUnbox(viewModelSubmitting != null ? (Boolean) viewModelSubmitting.getValue() : null);
        } else {
            viewModelSubmittingValueInv = false;
        }
        // batch finished
        long isLoadingFlags = dirtyFlags & 0x30cL;
        // True only when isLoading is false and submitting is false; for example, isLoading false
        // with submitting true gives false.
        boolean bodyLayoutEnabled = (isLoadingFlags != 0L && viewModelIsLoadingValueInv) ? viewModelSubmittingValueInv : false;
        long taskEnabledFlags = dirtyFlags & 0x344L;
        // With taskEnabled false the result is false and submitting is not used. With taskEnabled
        // true it is the inverse of submitting.
        boolean submitButtonEnabled = (taskEnabledFlags != 0L && viewModelTaskEnabledValue) ? viewModelSubmittingValueInv : false;
        long isMultiMemberRoomFlags = dirtyFlags & 0x314L;
        // Example: isMultiMemberRoom true with submitting false enables taskAddAssigneesLayout. While
        // submitting is true, taskAddAssigneesLayout stays disabled.
        boolean rootLayoutEnabled = isMultiMemberRoomFlags != 0L ? (viewModelIsMultiMemberRoomValue ? viewModelSubmittingValueInv : false) : false;
        // Each setEnabled is guarded by the mask of its own inputs, so a view is touched only when
        // one of them changed.
        if (isMultiMemberRoomFlags != 0L) {
            this.taskAddAssigneesLayout.setEnabled(rootLayoutEnabled);
        }
        if (taskEnabledFlags != 0L) {
            this.taskAddButton.setEnabled(submitButtonEnabled);
        }
        if (isLoadingFlags != 0L) {
            this.taskAddChatLayout.setEnabled(bodyLayoutEnabled);
        }
        if ((dirtyFlags & 0x300L) != 0L) {
            // Guarded by 0x300 only: the included binding gets the view model after setVariable or
            // invalidateAll(), not on LiveData changes.
            this.taskAddTaskLimitLayout.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x380L) != 0L) {
            // The label gets the inverse of showLimitLabel.
            ViewExtKt.setVisible(this.limitLabel, viewModelShowLimitLabelValueInv);
        }
        if ((dirtyFlags & 0x310L) != 0L) {
            // assigneesIcon takes the inverse of isMultiMemberRoom, while taskAddAssigneesLayout
            // above is enabled from its direct value.
            ViewExtKt.setVisible(this.assigneesIcon, viewModelIsMultiMemberRoomValueInv);
        }
        if ((dirtyFlags & 0x301L) != 0L) {
            TextViewBindingAdapter.setText(this.taskAddTaskBody, viewModelBodyValue);
        }
        if ((dirtyFlags & 0x200L) != 0L) {
            // This runs only on a full invalidation. setTextWatcher removes the watcher it
            // installed before adding the new one, so repeated invalidations do not stack
            // listeners, and each edit then calls bodyInputandroidTextAttrChanged.
            EditTextExtKt.setFullscreenInput(this.taskAddTaskBody, false);
            TextViewBindingAdapter.setTextWatcher(this.taskAddTaskBody, null, null, null, bodyInputandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x308L) != 0L) {
            // Uses the direct value of isLoading, while taskAddChatLayout uses its inverse.
            ViewExtKt.setVisible(this.roomIcon, viewModelIsLoadingValue);
        }
        if ((dirtyFlags & 0x302L) != 0L) {
            TextViewBindingAdapter.setText(this.roomNameLabel, viewModelRoomNameValue);
        }
        // Executes the pending bindings of the included layout
        executeBindingsOn(this.taskAddTaskLimitLayout);
    }
}
