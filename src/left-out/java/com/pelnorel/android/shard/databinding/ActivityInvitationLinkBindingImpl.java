/*
 * Binds the invitation-link screen to an InvitationLinkViewModel and to an included
 * view_current_account binding. q() turns a change in an observed LiveData into one bit of
 * mDirtyFlags, selected by that LiveData's local field id. setViewModel() sets bit 0x200 and n()
 * sets the full-rebind bit 0x400. e() copies and zeroes those bits under the lock, re-reads only
 * the values whose bit, view-model bit or rebind bit is set, writes them into the views, and calls
 * f() on the included binding last. Edits in actionButton, hintText and nameText flow back to the
 * view model through the three inverse listeners, which are handed to the adapter only on a
 * full-rebind pass.
 */
package com.pelnorel.android.shard.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.pelnorel.android.shard.ext.ViewExtKt;
import com.pelnorel.android.shard.helper.MultiAccountHelper;
import com.pelnorel.android.shard.model.LoginInfo;
import com.pelnorel.android.shard.viewmodel.InvitationLinkViewModel;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

import jp.ecstudio.chatworkandroid.R;

public class ActivityInvitationLinkBindingImpl extends ActivityInvitationLinkBinding {

    /**
     * Slot table for mapBindings: 13 slots, with the view_current_account layout included under
     * slot 0 at slot 7.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 6 and 8-12; the constructor reads these slots back by index, so an
     * index here and its cast there must change together.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(0, new String[] {"view_current_account"}, new int[] {7}, new int[] {jp.ecstudio.chatworkandroid.R.layout.view_current_account});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(jp.ecstudio.chatworkandroid.R.id.invitation_link_inactive_link, 6);
        sViewsWithIds.put(jp.ecstudio.chatworkandroid.R.id.invitation_link_toolbar, 8);
        sViewsWithIds.put(jp.ecstudio.chatworkandroid.R.id.invitation_link_room_icon, 9);
        sViewsWithIds.put(jp.ecstudio.chatworkandroid.R.id.invitation_link_goto_chat_border, 10);
        sViewsWithIds.put(jp.ecstudio.chatworkandroid.R.id.invitation_link_room_description_scroll, 11);
        sViewsWithIds.put(jp.ecstudio.chatworkandroid.R.id.invitation_link_room_description_layout, 12);
    }

    // two-way binding: actionButton text -> viewModel.linkText
    public final InverseBindingListener linkInputListener = new InverseBindingListener() {
        @Override
        public final void a() {
            String text = TextViewBindingAdapter.getTextString(actionButton);
            // The text is passed to viewModel.linkText only when a view model has been set and its
            // linkText is non-null; otherwise the edit is dropped.
            InvitationLinkViewModel viewModel = mViewModel;
            if (viewModel != null) {
                MutableLiveData<String> viewModelLinkText = viewModel.linkText;
                if (viewModelLinkText != null) {
                    viewModelLinkText.j(text);
                }
            }
        }
    };

    // two-way binding: hintText text -> viewModel.url
    public final InverseBindingListener urlInputListener = new InverseBindingListener() {
        @Override
        public final void a() {
            String text = TextViewBindingAdapter.getTextString(hintText);
            InvitationLinkViewModel viewModel = mViewModel;
            // A null view model or null url LiveData drops the edit, the same as in the link
            // listener.
            if (viewModel != null) {
                MutableLiveData<String> viewModelUrl = viewModel.url;
                if (viewModelUrl != null) {
                    viewModelUrl.j(text);
                }
            }
        }
    };

    // two-way binding: nameText text -> viewModel.name
    public final InverseBindingListener nameInputListener = new InverseBindingListener() {
        @Override
        public final void a() {
            String text = TextViewBindingAdapter.getTextString(nameText);
            InvitationLinkViewModel viewModel = mViewModel;
            // Same null rules as the other two listeners, applied to viewModel.name.
            if (viewModel != null) {
                MutableLiveData<String> viewModelName = viewModel.name;
                if (viewModelName != null) {
                    viewModelName.j(text);
                }
            }
        }
    };

    /**
     * mapBindings walks root into 13 slots using sIncludes and sViewsWithIds, and the private
     * constructor then casts each slot to its type.
     */
    public ActivityInvitationLinkBindingImpl(View root, DataBindingComponent bindingComponent) {
        this(root, bindingComponent, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityInvitationLinkBindingImpl(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        // Argument order must match the ActivityInvitationLinkBinding constructor: for example,
        // slot 7 is the included account binding and slot 5 the action button.
        super(bindingComponent, root
            , (com.pelnorel.android.shard.databinding.ViewCurrentAccountBinding) bindings[7]
            , (com.google.android.material.button.MaterialButton) bindings[5]
            , (android.view.View) bindings[10]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (android.widget.ImageView) bindings[9]
            , (androidx.constraintlayout.helper.widget.Flow) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (com.google.android.material.appbar.MaterialToolbar) bindings[8]
            );
        // Stores this binding in the included binding's j field; this is skipped when the include
        // was not found.
        ViewDataBinding currentAccount = this.currentAccountBinding;
        if (currentAccount != null) {
            currentAccount.j = this;
        }
        // Clears the tags that mapBindings left on these views, while the root is tagged with
        // R.id.dataBinding pointing at this binding.
        this.actionButton.setTag(null);
        this.linkErrorText.setTag(null);
        this.hintText.setTag(null);
        this.buttonFlow.setTag(null);
        this.nameText.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Starts with a full rebind, so the first e() pass reads every value and hands over the
        // inverse listeners.
        n();
    }

    /**
     * Replaces all pending bits with 0x400 alone, which every mask in e() contains, then does the
     * same for the included binding before calling s().
     */
    @Override
    public final void n() {
        synchronized(this) {
                mDirtyFlags = 0x400L;
        }
        currentAccountBinding.n();
        s();
    }

    /**
     * Pending work exists if this binding has any dirty bit or the included account binding's l()
     * reports some.
     */
    @Override
    public final boolean l() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (currentAccountBinding.l()) {
            return true;
        }
        return false;
    }

    /**
     * Setting bit 0x200 makes every view-model mask in e() match (0x602 = 0x400 | 0x200 | 0x2), so
     * the next pass re-reads every LiveData and re-registers observers on the new model's
     * instances.
     */
    @Override
    public final void setViewModel(InvitationLinkViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        b(6);
        s();
    }

    /**
     * Forwards the owner to the included binding, so its LiveData are observed under the same
     * lifecycle.
     */
    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.currentAccountBinding.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Local ids match the first argument of updateLiveDataRegistration in e() (1 url, 2 name, up
     * to 8 descriptionVisibility), and 0 is the included binding; unknown ids return false.
     */
    @Override
    public final boolean q(int localFieldId, int fieldId, Object object) {
        switch (localFieldId) {
            case 0 :
                return onChangeCurrentAccountBinding((com.pelnorel.android.shard.databinding.ViewCurrentAccountBinding) object, fieldId);
            case 1 :
                return onChangeViewModelUrl((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelEmptyErrorVisibility((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelLinkError((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelCreateButtonEnabled((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeViewModelCreateButtonVisibility((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeViewModelLinkText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeViewModelDescriptionVisibility((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler reacts only to fieldId 0, a change of the observed object as a whole, by
     * setting its bit and returning true; any other fieldId leaves the flags alone and returns
     * false.
     */
    private boolean onChangeCurrentAccountBinding(com.pelnorel.android.shard.databinding.ViewCurrentAccountBinding CurrentAccountBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUrl(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelUrl, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelName(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEmptyErrorVisibility(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelEmptyErrorVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLinkError(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelLinkError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCreateButtonEnabled(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelCreateButtonEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCreateButtonVisibility(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelCreateButtonVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLinkText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelLinkText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDescriptionVisibility(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelDescriptionVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copying and zeroing the flags under the lock means a change that arrives during this pass
     * sets fresh bits for the next pass instead of being lost.
     */
    @Override
    public final void e() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        InvitationLinkViewModel viewModel = mViewModel;
        // These defaults are written only to views whose mask matched, because each write below
        // uses the same mask as its read, so views with unmatched masks keep their state.
        LoginInfo.LoginData loginData = null;
        boolean hasMultipleAccounts = false;
        String url = null;
        String name = null;
        int emptyErrorVisibility = 0;
        int linkErrorVisibility = 0;
        boolean createButtonEnabled = false;
        int createButtonVisibility = 0;
        String linkText = null;
        int inactiveLinkVisibility = 0;

        // 0x7fe covers bits 1-10, so a change from the included binding alone (bit 0) skips every
        // read and reaches only the f() call at the end.
        if ((dirtyFlags & 0x7feL) != 0) {
            // Account data comes from MultiAccountHelper, but only when a view model is set; with
            // none, the include gets null login data and setVisible receives false.
            if ((dirtyFlags & 0x600L) != 0 && viewModel != null) {
                MultiAccountHelper helper = MultiAccountHelper.INSTANCE;
                hasMultipleAccounts = MultiAccountHelper.getHasMultipleAccounts();
                loginData = MultiAccountHelper.getCurrentLoginData();
            }
            if ((dirtyFlags & 0x602L) != 0) {
                MutableLiveData<String> viewModelUrl = viewModel != null ? viewModel.url : null;
                // Points local id 1 at the current url LiveData, or clears it when that is null,
                // so later url changes reach q() and set bit 0x2.
                updateLiveDataRegistration(1, viewModelUrl);
                if (viewModelUrl != null) {
                    url = viewModelUrl.d();
                }
            }
            if ((dirtyFlags & 0x604L) != 0) {
                MutableLiveData<String> viewModelName = viewModel != null ? viewModel.name : null;
                updateLiveDataRegistration(2, viewModelName);
                if (viewModelName != null) {
                    name = viewModelName.d();
                }
            }
            if ((dirtyFlags & 0x608L) != 0) {
                MutableLiveData<Boolean> viewModelEmptyErrorVisibility = viewModel != null ? viewModel.emptyErrorVisibility : null;
                updateLiveDataRegistration(3, viewModelEmptyErrorVisibility);
                // safeUnbox turns a null Boolean into false, which gives View.GONE; for example,
                // an unset emptyErrorVisibility hides buttonFlow.
                boolean visible = safeUnbox(viewModelEmptyErrorVisibility != null ? viewModelEmptyErrorVisibility.d() : null);
                dirtyFlags |= visible ? 0x10000L : 0x8000L;
                emptyErrorVisibility = visible ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x610L) != 0) {
                MutableLiveData<Boolean> viewModelLinkError = viewModel != null ? viewModel.linkError : null;
                updateLiveDataRegistration(4, viewModelLinkError);
                boolean visible = safeUnbox(viewModelLinkError != null ? viewModelLinkError.d() : null);
                dirtyFlags |= visible ? 0x40000L : 0x20000L;
                linkErrorVisibility = visible ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x620L) != 0) {
                MutableLiveData<Boolean> viewModelCreateButtonEnabled = viewModel != null ? viewModel.createButtonEnabled : null;
                updateLiveDataRegistration(5, viewModelCreateButtonEnabled);
                // The enabled state is used as it is rather than turned into a visibility; a null
                // value disables actionButton.
                createButtonEnabled = safeUnbox(viewModelCreateButtonEnabled != null ? viewModelCreateButtonEnabled.d() : null);
            }
            if ((dirtyFlags & 0x640L) != 0) {
                MutableLiveData<Boolean> viewModelCreateButtonVisibility = viewModel != null ? viewModel.createButtonVisibility : null;
                updateLiveDataRegistration(6, viewModelCreateButtonVisibility);
                boolean visible = safeUnbox(viewModelCreateButtonVisibility != null ? viewModelCreateButtonVisibility.d() : null);
                dirtyFlags |= visible ? 0x1000L : 0x800L;
                createButtonVisibility = visible ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x680L) != 0) {
                MutableLiveData<String> viewModelLinkText = viewModel != null ? viewModel.linkText : null;
                updateLiveDataRegistration(7, viewModelLinkText);
                if (viewModelLinkText != null) {
                    linkText = viewModelLinkText.d();
                }
            }
            // descriptionVisibility drives inactiveLink and follows the same null-to-GONE rule.
            if ((dirtyFlags & 0x700L) != 0) {
                MutableLiveData<Boolean> viewModelDescriptionVisibility = viewModel != null ? viewModel.descriptionVisibility : null;
                updateLiveDataRegistration(8, viewModelDescriptionVisibility);
                boolean visible = safeUnbox(viewModelDescriptionVisibility != null ? viewModelDescriptionVisibility.d() : null);
                dirtyFlags |= visible ? 0x4000L : 0x2000L;
                inactiveLinkVisibility = visible ? View.VISIBLE : View.GONE;
            }
        }
        if ((dirtyFlags & 0x600L) != 0) {
            this.currentAccountBinding.setLoginData(loginData);
            ViewExtKt.setVisible(this.currentAccountBinding.accountSwitchView, hasMultipleAccounts);
        }
        // actionButton takes three inputs, each under its own mask: enabled from 0x20, text from
        // 0x80 and visibility from 0x40.
        if ((dirtyFlags & 0x620L) != 0) {
            this.actionButton.setEnabled(createButtonEnabled);
        }
        if ((dirtyFlags & 0x680L) != 0) {
            TextViewBindingAdapter.setText(this.actionButton, linkText);
        }
        if ((dirtyFlags & 0x640L) != 0) {
            this.actionButton.setVisibility(createButtonVisibility);
        }
        // Only the full-rebind bit reaches here, so the three inverse listeners go to the adapter
        // once per n() and not on ordinary value changes.
        if ((dirtyFlags & 0x400L) != 0) {
            TextViewBindingAdapter.c(this.actionButton, linkInputListener);
            TextViewBindingAdapter.c(this.hintText, urlInputListener);
            TextViewBindingAdapter.c(this.nameText, nameInputListener);
        }
        if ((dirtyFlags & 0x610L) != 0) {
            this.linkErrorText.setVisibility(linkErrorVisibility);
        }
        if ((dirtyFlags & 0x700L) != 0) {
            this.inactiveLink.setVisibility(inactiveLinkVisibility);
        }
        if ((dirtyFlags & 0x602L) != 0) {
            TextViewBindingAdapter.setText(this.hintText, url);
        }
        if ((dirtyFlags & 0x608L) != 0) {
            // buttonFlow has no flag of its own; its visibility follows emptyErrorVisibility.
            this.buttonFlow.setVisibility(emptyErrorVisibility);
        }
        if ((dirtyFlags & 0x604L) != 0) {
            // A null name from an unset LiveData is passed to setText unchanged.
            TextViewBindingAdapter.setText(this.nameText, name);
        }
        // This call runs on every pass, including a pass triggered only by bit 0.
        this.currentAccountBinding.f();
    }
    // dirty flag
    // bits 0-8: observed fields, bit 9: view model, bit 10: rebind everything
    public long mDirtyFlags = 0xffffffffffffffffL;
}
