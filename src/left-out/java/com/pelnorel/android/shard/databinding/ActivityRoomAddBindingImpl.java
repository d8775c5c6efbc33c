/*
 * Binds a room-add screen's views to a RoomAddViewModel by turning change events into bits of one
 * dirtyFlags mask, which a single rebind pass, e(), copies out and clears. Three LiveData values
 * drive the create button's enabled state, the link container's visibility and the title text. A
 * full pass also sets the list divider and the description input mode. q() sets bits from LiveData
 * callbacks, setViewModel() sets 0x10, and n() resets the mask to 0x20. All mask access is
 * synchronized on the binding, and the constructor ends in n(), so the first pass is always a full
 * one.
 */
package com.pelnorel.android.shard.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnorel.android.shard.ext.EditTextExtKt;
import com.pelnorel.android.shard.ext.RecyclerViewExtKt;
import com.pelnorel.android.shard.view.CwTextInputLayout;
import com.pelnorel.android.shard.viewmodel.RoomAddViewModel;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import jp.ecstudio.chatworkandroid.R;

public class ActivityRoomAddBindingImpl extends ActivityRoomAddBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Twenty matches the slot count passed to mapBindings; every index used below falls
        // between 0 and 19.
        sIncludes = new ViewDataBinding.IncludedLayouts(20);
        // Parent slot 5 is the scroll view, and the view_empty layout inside it fills slot 7,
        // which the constructor casts to ViewEmptyBinding.
        sIncludes.setIncludes(5, new String[] {"view_empty"}, new int[] {7}, new int[] {R.layout.view_empty});
        sViewsWithIds = new SparseIntArray();
        // Id-mapped views take slots 8 to 19, after the tagged slots 0 to 6 and the include at 7.
        sViewsWithIds.put(R.id.room_add_coordinator, 8);
        sViewsWithIds.put(R.id.room_add_app_bar, 9);
        sViewsWithIds.put(R.id.room_add_toolbar_layout, 10);
        sViewsWithIds.put(R.id.room_add_icon, 11);
        sViewsWithIds.put(R.id.room_add_text_input_layout, 12);
        sViewsWithIds.put(R.id.room_add_description_border, 13);
        sViewsWithIds.put(R.id.room_add_description, 14);
        sViewsWithIds.put(R.id.room_add_description_icon, 15);
        sViewsWithIds.put(R.id.room_add_invitation_link_help, 16);
        sViewsWithIds.put(R.id.room_add_invitation_link_help_image, 17);
        sViewsWithIds.put(R.id.room_add_invitation_link_help_text, 18);
        sViewsWithIds.put(R.id.room_add_toolbar, 19);
    }
    /**
     * Bits: 0x1 isCreateEnabled, 0x2 empty binding, 0x4 isDmCapable, 0x8 title, 0x10 view model
     * set, 0x20 full pass.
     */
    public long dirtyFlags = -1L;

    public ActivityRoomAddBindingImpl(View root, DataBindingComponent bindingComponent) {
        // Twenty slots: root 0, tagged views 1 to 6, the included empty layout at 7 inside slot 5,
        // and id-mapped views 8 to 19.
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ActivityRoomAddBindingImpl(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        // Argument order must match the superclass constructor's parameter list; each cast relies
        // on the slot numbers fixed by sIncludes and sViewsWithIds.
        super(bindingComponent, root
            , (MaterialButton) bindings[6]
            , (Flow) bindings[14]
            , (View) bindings[13]
            , (TextView) bindings[3]
            , (ViewEmptyBinding) bindings[7]
            , (NestedScrollView) bindings[5]
            , (ImageView) bindings[11]
            , (ConstraintLayout) bindings[1]
            , (Flow) bindings[16]
            , (ConstraintLayout) bindings[0]
            , (RecyclerView) bindings[4]
            , (TextInputEditText) bindings[2]
            , (Toolbar) bindings[19]
            );
        // These views are cast but not passed to the superclass, and this class keeps no field for
        // them.
        AppBarLayout appBarLayout = (AppBarLayout) bindings[9];
        CoordinatorLayout coordinatorLayout = (CoordinatorLayout) bindings[8];
        ImageView descriptionIcon = (ImageView) bindings[15];
        ImageView linkHelpImage = (ImageView) bindings[17];
        TextView linkHelpText = (TextView) bindings[18];
        CwTextInputLayout textInputLayout = (CwTextInputLayout) bindings[12];
        CollapsingToolbarLayout toolbarLayout = (CollapsingToolbarLayout) bindings[10];
        // Clears the layout tags used to find these views during mapBindings.
        this.createButton.setTag(null);
        this.titleText.setTag(null);
        ViewDataBinding containedBinding = this.emptyBinding;
        if (containedBinding != null) {
            containedBinding.j = this;
        }
        this.scrollView.setTag(null);
        this.linkContainer.setTag(null);
        this.contentLayout.setTag(null);
        this.recyclerView.setTag(null);
        this.descriptionInput.setTag(null);
        // Lets the binding be found from its root view.
        root.setTag(R.id.dataBinding, this);
        // n() replaces the initial -1 with exactly 0x20, so the first e() pass runs every branch,
        // including the constant divider and input setup.
        n();
    }

    @Override
    public final void e() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy-and-clear under the lock, so bits set during the rest of the pass survive for
            // the next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Defaults apply when a branch is skipped or the model is null: false for both flags, null
        // title, and VISIBLE stays 0 until computed.
        boolean ViewModelIsCreateEnabledGetValue = false;
        MutableLiveData<Boolean> ViewModelIsCreateEnabled = null;
        MutableLiveData<String> ViewModelTitle = null;
        MutableLiveData<Boolean> ViewModelIsDmCapable = null;
        int ViewModelIsDmCapableGONEViewModelIsDmCapableVISIBLE = 0;
        boolean ViewModelIsDmCapableGetValue = false;
        // Read once, outside the lock. If setViewModel runs after this read, it sets 0x10 again,
        // and the next pass picks up the new model.
        RoomAddViewModel ViewModel = this.mViewModel;
        String ViewModelTitleGetValue = null;
        // 0x3d covers every bit that needs view model data: 0x1, 0x4, 0x8, 0x10 and 0x20. 0x2 is
        // excluded; the included binding is handled separately at the end.
        if ((dirtyFlags & 0x3dL) != 0) {
            // 0x31 = 0x1 | 0x10 | 0x20: the LiveData changed, the model was replaced, or a full
            // pass.
            if ((dirtyFlags & 0x31L) != 0) {
                if(ViewModel != null) {
                    ViewModelIsCreateEnabled = ViewModel.isCreateEnabled;
                }
                else {
                    ViewModelIsCreateEnabled = null;
                }
                // With a null view model, passing null unregisters slot 0.
                updateLiveDataRegistration(0, ViewModelIsCreateEnabled);

                // A null model, null LiveData or null value unboxes to false, so the create button
                // stays disabled.
                ViewModelIsCreateEnabledGetValue = ViewDataBinding.safeUnbox(
                        ViewModelIsCreateEnabled != null ? ViewModelIsCreateEnabled.getValue() : null);
            }
            // 0x34 = 0x4 | 0x10 | 0x20: the DM-capable LiveData changed, the model was replaced,
            // or a full pass.
            if ((dirtyFlags & 0x34L) != 0) {
                if(ViewModel != null) {
                    ViewModelIsDmCapable = ViewModel.isDmCapable;
                }
                // Slot 2. ViewModelIsDmCapable stays null when the model is null, which
                // unregisters the slot.
                updateLiveDataRegistration(2, ViewModelIsDmCapable);

                ViewModelIsDmCapableGetValue = ViewDataBinding.safeUnbox(
                        ViewModelIsDmCapable != null ? ViewModelIsDmCapable.getValue() : null);

                if((dirtyFlags & 0x34L) != 0) {
                    if(ViewModelIsDmCapableGetValue) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                // Inverted: DM-capable true hides the link container, while false or null shows
                // it.
                ViewModelIsDmCapableGONEViewModelIsDmCapableVISIBLE = ViewModelIsDmCapableGetValue ? View.GONE : View.VISIBLE;
            }
            // 0x38 = 0x8 | 0x10 | 0x20. For example, a title-only change sets just 0x8, so this
            // branch runs while the 0x31 and 0x34 branches are skipped, and neither the button nor
            // the link container is touched.
            if ((dirtyFlags & 0x38L) != 0) {
                if(ViewModel != null) {
                    ViewModelTitle = ViewModel.title;
                }
                // Slot 3. A null model leaves the title null and drops the registration.
                updateLiveDataRegistration(3, ViewModelTitle);

                if(ViewModelTitle != null) {
                    ViewModelTitleGetValue = ViewModelTitle.getValue();
                }
            }
        }
        // View writes use the locals computed above under the same masks. A pass with only 0x2 set
        // skips all three writes.
        if ((dirtyFlags & 0x31L) != 0) {
            this.createButton.setEnabled(ViewModelIsCreateEnabledGetValue);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            TextViewBindingAdapter.b(this.titleText, ViewModelTitleGetValue);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            this.linkContainer.setVisibility(ViewModelIsDmCapableGONEViewModelIsDmCapableVISIBLE);
        }
        // Only on a full pass, since the divider drawable and the disabled input are constants.
        if ((dirtyFlags & 0x20L) != 0) {
            RecyclerView recyclerView = this.recyclerView;
            RecyclerViewExtKt.setDivider(recyclerView,
                    AppCompatResources.a(recyclerView.getContext(), R.drawable.divider_material_list_h56dp), false);
            EditTextExtKt.setFullscreenInput(this.descriptionInput, false);
        }
        // The included binding's f() is called on every pass, whether or not 0x2 is set.
        this.emptyBinding.f();
    }

    @Override
    public final boolean l() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // No local bits are pending, so the result falls back to the included binding's own l().
        if (emptyBinding.l()) {
            return true;
        }
        return false;
    }

    @Override
    public final void n() {
        synchronized(this) {
                // Plain assignment rather than OR. Pending bits are not lost, because 0x20 is part
                // of the 0x31, 0x34 and 0x38 masks and so triggers every data branch.
                dirtyFlags = 0x20L;
        }
        // The included binding gets the same reset call.
        emptyBinding.n();
        s();
    }

    @Override
    public final boolean q(int localFieldId, int fieldId, Object object) {
        // The local field ids match the registration slots used in e(): 0 create-enabled, 2
        // DM-capable, 3 title, and 1 for the included binding.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsCreateEnabled((MutableLiveData) object, fieldId);
            case 1 :
                return onChangeEmptyBinding((ViewEmptyBinding) object, fieldId);
            case 2 :
                return onChangeViewModelIsDmCapable((MutableLiveData) object, fieldId);
            case 3 :
                return onChangeViewModelTitle((MutableLiveData) object, fieldId);
        }
        // Ids outside 0 to 3 mark nothing dirty.
        return false;
    }
    /**
     * Each handler below ORs one bit into the mask: 0x1, 0x2, 0x4 or 0x8.
     */
    private boolean onChangeViewModelIsCreateEnabled(MutableLiveData ViewModelIsCreateEnabled, int fieldId) {
        // Only fieldId 0 is a change; other ids return false and request no rebind.
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x2, which lies outside the 0x3d data mask, so it triggers none of this binding's own
     * view writes.
     */
    private boolean onChangeEmptyBinding(ViewEmptyBinding EmptyBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x4. Only the 0x34 branch reads it, and it re-reads the DM-capable value to toggle the
     * link container.
     */
    private boolean onChangeViewModelIsDmCapable(MutableLiveData ViewModelIsDmCapable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x8. Only the 0x38 branch and the title text write react to it.
     */
    private boolean onChangeViewModelTitle(MutableLiveData ViewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void u(LifecycleOwner lifecycleOwner) {
        // The included binding receives the same lifecycle owner as this one.
        super.u(lifecycleOwner);
        emptyBinding.u(lifecycleOwner);
    }
    @Override
    public final void setViewModel(RoomAddViewModel ViewModel) {
        // Written before the dirty bit so the pass that sees 0x10 reads the new model.
        this.mViewModel = ViewModel;
        synchronized (this) {
            // With only 0x10 set, the 0x31, 0x34 and 0x38 branches all run, so all three LiveData
            // slots are re-registered against the new model. The 0x20 block is skipped, so the
            // divider and input mode are not applied again.
            dirtyFlags |= 0x10L;
        }
        b(14);
        s();
    }

}
