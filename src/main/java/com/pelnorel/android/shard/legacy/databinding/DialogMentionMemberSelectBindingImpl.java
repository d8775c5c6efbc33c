/*
 * Drives the mention member select dialog from its view model. setVariable stores the model, and
 * executeBindings reads its isLoadingState and isError LiveData and registers them as local fields
 * 0 and 2. It enables the button from the first and shows either the list or the included empty
 * view from the second. A later change reaches onFieldChange, which sets a bit in mDirtyFlags, and
 * the next pass reruns only the blocks whose mask holds that bit. The included empty-contact
 * binding is invalidated, checked for pending work, given the lifecycle owner and executed along
 * with this one.
 */
package com.pelnorel.android.shard.legacy.databinding;

import com.pelnorel.android.shard.legacy.BR;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnorel.android.shard.ext.EditTextExtKt;
import com.pelnorel.android.shard.ext.RecyclerViewExtKt;
import com.pelnorel.android.shard.viewmodel.MentionMemberSelectViewModel;
import com.google.android.material.button.MaterialButton;

import jp.ecstudio.chatworkandroid.R;

public class DialogMentionMemberSelectBindingImpl extends DialogMentionMemberSelectBinding {

    /**
     * Six slots. The include table says the root (slot 0) holds one view_empty_contact include,
     * whose binding goes into slot 4.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(6);
    public static final SparseIntArray sViewsWithIds;
    static {
        String[] layouts = {"view_empty_contact"};
        sIncludes.setIncludes(0, layouts, new int[] {4}, new int[] {R.layout.view_empty_contact});
        sViewsWithIds = new SparseIntArray();
        // Only the toolbar (slot 5) is found by id; the search field, list and button in slots 1
        // to 3 come from their tags.
        sViewsWithIds.put(R.id.dialog_mention_member_select_toolbar, 5);
    }

    public DialogMentionMemberSelectBindingImpl(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 6, sIncludes, sViewsWithIds));
    }

    // Receives the views found under root, indexed as in sViewsWithIds and sIncludes
    private DialogMentionMemberSelectBindingImpl(View root, Object[] bindings) {
        super(null, root
            , (MaterialButton) bindings[3]
            , (ViewEmptyContactBinding) bindings[4]
            , (RecyclerView) bindings[2]
            , (EditText) bindings[1]
            , (Toolbar) bindings[5]
            );
        this.button.setTag(null);
        // Makes emptyContact forward its rebind requests to this binding.
        setContainedBinding(this.emptyContact);
        this.list.setTag(null);
        this.search.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x10 lies in every mask of executeBindings, so the next
                // pass runs all blocks anyway.
                mDirtyFlags = 0x10L;
        }
        emptyContact.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The included binding's pending work counts as pending here, because this binding's pass
        // runs it.
        if (emptyContact.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // LiveData registered with updateLiveDataRegistration is only observed while an owner is
        // set, so the owner goes to the included binding as well.
        super.setLifecycleOwner(lifecycleOwner);
        emptyContact.setLifecycleOwner(lifecycleOwner);
    }

    private boolean onChangeViewModelIsLoadingState(MutableLiveData<Boolean> ViewModelIsLoadingState, int fieldId) {
        // A LiveData update reports fieldId 0; any other id returns false and triggers no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEmptyContact(ViewEmptyContactBinding EmptyContact, int fieldId) {
        // Bit 0x2 is in none of the masks of executeBindings, so the pass it causes only reaches
        // executeBindingsOn(emptyContact).
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsError(MutableLiveData<Boolean> ViewModelIsError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Setting the model sets 0x8, which lies in both 0x19 and 0x1c. The next pass therefore
        // rereads both LiveData values and moves their registrations to the new model, but skips
        // the 0x10 setup.
        if (BR.viewModel == variableId) {
            this.viewModel = (MentionMemberSelectViewModel) variable;
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given at registration: 0 is the loading state, 1 the included
        // binding, 2 the error; other ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsLoadingState((MutableLiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeEmptyContact((ViewEmptyContactBinding) object, fieldId);
            case 2 :
                return onChangeViewModelIsError((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        // Bits: 0x1 isLoadingState changed, 0x2 emptyContact changed, 0x4 isError changed, 0x8
        // model set, 0x10 full invalidation. Mask 0x19 covers loading, model or full; 0x1c covers
        // error, model or full.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean viewModelIsLoadingStateGetValue = null;
        int ViewModelIsErrorViewVISIBLEViewGONE = 0;
        MutableLiveData<Boolean> viewModelIsError = null;
        int ViewModelIsErrorViewGONEViewVISIBLE = 0;
        MentionMemberSelectViewModel viewModel = this.viewModel;
        MutableLiveData<Boolean> viewModelIsLoadingState = null;
        Boolean viewModelIsErrorGetValue = null;
        boolean ViewModelIsLoadingStateGetValueButtonIsEnabled = false;
        boolean viewModelIsErrorGetValueViewModelIsError = false;

        if ((dirtyFlags & 0x19L) != 0) {
                if (viewModel != null) {
                    // read viewModel.isLoadingState
                    viewModelIsLoadingState = viewModel.isLoadingState;
                }
                // Called even with null: a null LiveData drops any observer left on slot 0 from an
                // earlier model.
                updateLiveDataRegistration(0, viewModelIsLoadingState);

                if (viewModelIsLoadingState != null) {
                    // read viewModel.isLoadingState.getValue()
                    viewModelIsLoadingStateGetValue = viewModelIsLoadingState.getValue();
                }

                // safeUnbox maps null to false, so a missing model, LiveData or value disables the
                // button. It is enabled only while isLoadingState holds true.
                ViewModelIsLoadingStateGetValueButtonIsEnabled = safeUnbox(viewModelIsLoadingStateGetValue);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
                if (viewModel != null) {
                    // read viewModel.isError
                    viewModelIsError = viewModel.isError;
                }
                updateLiveDataRegistration(2, viewModelIsError);

                if (viewModelIsError != null) {
                    // read viewModel.isError.getValue()
                    viewModelIsErrorGetValue = viewModelIsError.getValue();
                }

                viewModelIsErrorGetValueViewModelIsError = safeUnbox(viewModelIsErrorGetValue);
            if((dirtyFlags & 0x1cL) != 0) {
                if(viewModelIsErrorGetValueViewModelIsError) {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x20L;
                }
            }
            // the empty view is shown on error, the list otherwise
            ViewModelIsErrorViewVISIBLEViewGONE = (viewModelIsErrorGetValueViewModelIsError) ? View.VISIBLE : View.GONE;
            // For example, isError true gives the empty view VISIBLE and the list GONE; false or
            // null gives the reverse, so exactly one of the two is visible.
            ViewModelIsErrorViewGONEViewVISIBLE = (viewModelIsErrorGetValueViewModelIsError) ? View.GONE : View.VISIBLE;
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // Setters run after all values are read, each behind the mask that computed its value,
            // so a loading change alone leaves visibility untouched.
            this.button.setEnabled(ViewModelIsLoadingStateGetValueButtonIsEnabled);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            this.emptyContact.getRoot().setVisibility(ViewModelIsErrorViewVISIBLEViewGONE);
            this.list.setVisibility(ViewModelIsErrorViewGONEViewVISIBLE);
        }
        // Runs only on a full invalidation such as the constructor's, so the divider decoration
        // and the search field call are not repeated when model data changes.
        if ((dirtyFlags & 0x10L) != 0) {
                RecyclerViewExtKt.addDrawableDecoration(this.list, AppCompatResources.getDrawable(this.list.getContext(), R.drawable.divider_material_list_h56dp), false);
                EditTextExtKt.setFullscreenInput(this.search, false);
        }
        // Runs the included binding's pending work in this same pass, after this layout's own
        // views.
        executeBindingsOn(emptyContact);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
