/*
 * Shows either the list of sent requests or an included empty layout, based on the view model's
 * emptyLiveData. The constructor maps the container, the recycler view and the include, then
 * invalidateAll() sets 0x8. A pass with a bit in 0xd re-reads emptyLiveData, observes it in slot
 * 0, and sets visibilities from its value. A 0x8 pass also adds a divider decoration. In this
 * class, slot 0 is the LiveData and slot 1 is the include, the reverse of the received-request
 * list.
 */
package com.pelnorel.android.shard.legacy.databinding;

import com.pelnorel.android.shard.legacy.BR;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnorel.android.shard.ext.RecyclerViewExtKt;
import com.pelnorel.android.shard.ext.ViewExtKt;
import com.pelnorel.android.shard.viewmodel.ContactFragmentViewModel;

import jp.ecstudio.chatworkandroid.R;

/**
 * 送信リクエストの一覧表示コンテンツ
 *
 */
@SuppressWarnings("deprecation")
public class ViewContactRequestSentListBindingImpl extends ViewContactRequestSentListBinding {

    /**
     * One include, view_empty_request_sent, under the root (index 0) at slot 2 of a 3-slot array.
     */
    public static final ViewDataBinding.IncludedLayouts includedLayouts;

    static {
        includedLayouts = new ViewDataBinding.IncludedLayouts(3);
        String[] includeLayouts = new String[] {"view_empty_request_sent"};
        includedLayouts.setIncludes(0, includeLayouts, new int[]{2},
                new int[]{R.layout.view_empty_request_sent});
    }

    /**
     * コンストラクタ
     * @param _bindingComponent _bindingComponent
     * @param _root _root
     * @param emptyBinding emptyBinding
     * @param container container
     * @param recyclerView recyclerView
     */
    public ViewContactRequestSentListBindingImpl(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 3, includedLayouts, null));
    }
    /**
     * The slots are 0 for the RelativeLayout container, 1 for the RecyclerView and 2 for the
     * include. The base constructor takes the include first, so the casts are not in slot order.
     */
    private ViewContactRequestSentListBindingImpl(View root, Object[] bindings) {
        super(null,
                root,
                (ViewEmptyRequestSentBinding) bindings[2],
                (RelativeLayout) bindings[0],
                (RecyclerView) bindings[1]);
        this.dirtyFlags = -1L;
        setContainedBinding(this.emptyBinding);
        this.container.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Bit 0x1 means emptyLiveData changed, 0x2 means the included binding changed, and 0x8 is set
     * by invalidateAll(). Mask 0xd covers 0x1, 0x4 and 0x8 but not 0x2. For example, dirtyFlags 0x2 gives 0x2
     * & 0xd = 0, so visibilities are skipped.
     */
    public long dirtyFlags;

    /**
     * For example, emptyLiveData holding true shows the empty layout and hides the list. A null
     * view model, LiveData or value counts as false, so the list is shown. Because the 0x4 from
     * setVariable() and the 0x8 from invalidateAll() both fall inside mask 0xd, either one
     * recomputes visibility.
     */
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        boolean viewModelEmptyLiveDataValue;
        Boolean viewModelEmptyLiveDataValue2;

        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        MutableLiveData viewModelEmptyLiveData = null;
        boolean viewModelEmptyLiveDataValueBoolean;

        ContactFragmentViewModel viewModel = this.viewModel;

        if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read viewModel.emptyLiveData
                    viewModelEmptyLiveData = viewModel.getEmptyLiveData();
                }
                // Slot 0 must match case 0 in onFieldChange(), which sets 0x1 when the LiveData changes.
                updateLiveDataRegistration(0, viewModelEmptyLiveData);

                if (viewModelEmptyLiveData != null) {
                    viewModelEmptyLiveDataValue2 = (Boolean) viewModelEmptyLiveData.getValue();
                }
                else {
                    viewModelEmptyLiveDataValue2 = null;
                }

                // safeUnbox turns a null Boolean into false, so a missing value counts as not
                // empty.
                viewModelEmptyLiveDataValue = ViewDataBinding.safeUnbox(viewModelEmptyLiveDataValue2);

                // The list is visible exactly when the empty layout is not.
                viewModelEmptyLiveDataValueBoolean = !viewModelEmptyLiveDataValue;
        } else {
            viewModelEmptyLiveDataValue = false;
            viewModelEmptyLiveDataValueBoolean = false;
        }
        if ((dirtyFlags & 0xdL) != 0) {
            ViewExtKt.setVisible(this.emptyBinding.getRoot(), viewModelEmptyLiveDataValue);
            ViewExtKt.setVisible(this.recyclerView, viewModelEmptyLiveDataValueBoolean);
        }
        // Only invalidateAll() sets 0x8 in this class, so the divider decoration is added on full rebinds
        // only.
        if ((dirtyFlags & 0x8L) != 0) {
            // The drawable is loaded through the recycler view's own context, so it resolves
            // against that view's theme.
            RecyclerViewExtKt.addDrawableDecoration(this.recyclerView, AppCompatResources.getDrawable(this.recyclerView.getContext(), R.drawable.divider_material_list_h56dp), false);
        }
        // Runs whatever bits were set, so the included layout's pending work is done in every
        // pass.
        executeBindingsOn(emptyBinding);
    }

    /**
     * Pending means this binding has any dirty bit or the included binding reports pending work.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (emptyBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Replaces all pending bits with 0x8, so the next pass recomputes visibility and adds the
     * decoration. The included binding is invalidated as well.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
                dirtyFlags = 0x8L;
        }
        emptyBinding.invalidateAll();
        requestRebind();
    }

    /**
     * ORs in 0x4, which lies inside mask 0xd but is not 0x8, so visibility is recomputed without
     * adding the decoration again. Returns false for ids other than BR.viewModel.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            this.viewModel = (ContactFragmentViewModel) variable;
            synchronized (this) {
                    dirtyFlags |= 0x4L;
            }
            requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Slot 0 is the emptyLiveData and slot 1 is the included binding. Any other index returns
     * false.
     */
    @Override
    public final boolean onFieldChange(int index, Object obj, int fieldId) {
        switch (index) {
        case 0 :
            return onChangeViewModelEmptyLiveData((MutableLiveData) obj, fieldId);
        case 1 :
            return onChangeEmptyBinding((ViewEmptyRequestSentBinding) obj, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelEmptyLiveData(MutableLiveData ViewModelEmptyLiveData, int fieldId) {
        // 0: BR._all
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x2, which lies outside mask 0xd, so a change in the included binding alone does not
     * recompute visibility.
     */
    private boolean onChangeEmptyBinding(ViewEmptyRequestSentBinding EmptyBinding, int fieldId) {
        // 0: BR._all
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Passes the same owner to the included binding, so both follow one lifecycle.
     */
    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        emptyBinding.setLifecycleOwner(lifecycleOwner);
    }
}
