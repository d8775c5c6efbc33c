/*
 * Shows either the list of received requests or an included empty layout, based on the view
 * model's isEmpty LiveData. The constructor maps the container, the recycler view and the include,
 * then invalidateAll() sets 0x8. Each pass with a bit in 0xe re-reads isEmpty, observes it in slot
 * 1, and shows the empty layout when the value is true and the list otherwise. A 0x8 pass also
 * adds a divider decoration. Setting the view model sets 0x4, and LiveData changes set 0x2 through
 * onFieldChange().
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

import com.pelnorel.android.feature.contact.contact.requestreceived.viewmodel.ContactRequestReceivedViewModel;
import com.pelnorel.android.shard.ext.RecyclerViewExtKt;
import com.pelnorel.android.shard.ext.ViewExtKt;

import jp.ecstudio.chatworkandroid.R;

/**
 * 新着した連絡先の一覧表示コンテンツ
 *
 */
@SuppressWarnings("deprecation")
public class ViewContactRequestReceivedListBindingImpl extends ViewContactRequestReceivedListBinding {

    /**
     * One include, view_empty_request_received, under the root (index 0) at slot 2 of a 3-slot
     * array.
     */
    public static final ViewDataBinding.IncludedLayouts includedLayouts;

    static {
        includedLayouts = new ViewDataBinding.IncludedLayouts(3);
        String[] includeLayouts = new String[] {"view_empty_request_received"};
        includedLayouts.setIncludes(0, includeLayouts, new int[]{2},
                new int[]{R.layout.view_empty_request_received});
    }

    /**
     * コンストラクタ
     * @param _bindingComponent _bindingComponent
     * @param _root _root
     * @param container container
     * @param emptyBinding emptyBinding
     * @param recyclerView recyclerView
     */
    public ViewContactRequestReceivedListBindingImpl(View root) {
        // Uses the include table and no view-id map. The 3 must match the include table size.
        this(root, ViewDataBinding.mapBindings(null, root, 3, includedLayouts, null));
    }
    /**
     * The slots are 0 for the RelativeLayout container, 1 for the RecyclerView and 2 for the
     * included binding.
     */
    private ViewContactRequestReceivedListBindingImpl(View root, Object[] bindings) {
        super(null,
                root,
                (RelativeLayout) bindings[0],
                (ViewEmptyRequestReceivedBinding) bindings[2],
                (RecyclerView) bindings[1]);
        this.dirtyFlags = -1L;
        this.container.setTag(null);
        setContainedBinding(this.emptyBinding);
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Bit 0x1 means the included binding changed, 0x2 means isEmpty changed, and 0x8 is set by
     * invalidateAll(). Visibility uses mask 0xe, so a change in the included binding alone does not recompute
     * it.
     */
    public long dirtyFlags;

    /**
     * For example, when isEmpty holds true, the empty layout is shown and the list is hidden. When
     * the view model, its LiveData or its value is null, the value counts as false, so the list is
     * shown and the empty layout is hidden.
     */
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        boolean viewModelIsEmptyValue;
        Boolean viewModelIsEmptyValue2;

        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        MutableLiveData viewModelIsEmpty = null;
        boolean viewModelIsEmptyValueBoolean;

        ContactRequestReceivedViewModel viewModel = this.viewModel;

        if ((dirtyFlags & 0xeL) != 0) {

                if (viewModel != null) {
                    // read viewModel.isEmpty
                    viewModelIsEmpty = viewModel.isEmpty();
                }
                // Slot 1 must match case 1 in onFieldChange(). Registering again on every pass keeps the
                // observer on whichever LiveData the current view model holds.
                updateLiveDataRegistration(1, viewModelIsEmpty);

                if (viewModelIsEmpty != null) {
                    viewModelIsEmptyValue2 = (Boolean) viewModelIsEmpty.getValue();
                }
                else {
                    viewModelIsEmptyValue2 = null;
                }

                // safeUnbox turns a null Boolean into false, so a missing value counts as not
                // empty.
                viewModelIsEmptyValue = ViewDataBinding.safeUnbox(viewModelIsEmptyValue2);

                // The list is visible exactly when the empty layout is not.
                viewModelIsEmptyValueBoolean = !viewModelIsEmptyValue;
        } else {
            // These values are only placeholders. The visibility block below uses the same mask,
            // so they are never applied.
            viewModelIsEmptyValue = false;
            viewModelIsEmptyValueBoolean = false;
        }
        if ((dirtyFlags & 0xeL) != 0) {
            ViewExtKt.setVisible(this.emptyBinding.getRoot(), viewModelIsEmptyValue);
            ViewExtKt.setVisible(this.recyclerView, viewModelIsEmptyValueBoolean);
        }
        // Only invalidateAll() sets 0x8 in this class, so the divider decoration is added on full rebinds and
        // not on isEmpty changes.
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
     * Setting the view model ORs in 0x4, which lies inside mask 0xe but is not 0x8. Visibility is
     * recomputed, but the decoration is not added again. Returns false for ids other than
     * BR.viewModel.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            this.viewModel = (ContactRequestReceivedViewModel) variable;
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
     * Slot 0 is the included binding and slot 1 is the isEmpty LiveData. Any other index returns
     * false.
     */
    @Override
    public final boolean onFieldChange(int index, Object obj, int fieldId) {
        switch (index) {
        case 0 :
            return onChangeEmptyBinding((ViewEmptyRequestReceivedBinding) obj, fieldId);
        case 1 :
            return onChangeViewModelIsEmpty((MutableLiveData) obj, fieldId);
        }
        return false;
    }
    /**
     * Sets 0x1, which lies outside mask 0xe, so a change here alone does not recompute visibility.
     */
    private boolean onChangeEmptyBinding(ViewEmptyRequestReceivedBinding EmptyBinding, int fieldId) {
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
     * Only fieldId 0 counts. The 0x2 bit it sets triggers the visibility block on the next pass.
     */
    private boolean onChangeViewModelIsEmpty(MutableLiveData ViewModelIsEmpty, int fieldId) {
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
