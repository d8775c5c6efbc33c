/*
 * Binds an AccountViewModel to the account screen's views and tracks what needs redrawing in one
 * long of dirty bits. There is one low bit for each of the six observables the view model exposes:
 * q() sets bit 1 << i for slot i, setViewModel() sets 0x40, and n() replaces everything with 0x80
 * to force a full pass. e() takes a copy of the bits and clears them under the lock. It then reads
 * and writes only the values whose mask overlaps that copy. l() reports whether any bit is still
 * pending, and every read or write of dirtyFlags here happens inside synchronized(this).
 */
package com.pelnorel.android.shard.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.pelnorel.android.shard.ext.ViewExtKt;
import com.pelnorel.android.shard.viewmodel.AccountViewModel;
import com.google.android.material.button.MaterialButton;

import jp.ecstudio.chatworkandroid.R;
import kotlinx.coroutines.flow.StateFlow;

public class FragmentAccountBindingImpl extends FragmentAccountBinding {

    // Maps view ids to their index in the bound views array
    public static final SparseIntArray viewIdMap;

    /**
     * Starts with every bit set (-1); the constructor's closing call to n() replaces this with
     * 0x80.
     */
    public long dirtyFlags = -1;

    static {
        // Only indexes 8 to 38 are keyed by view id here; the constructor also reads indexes 0 to
        // 7 from the same array, and none of those has an entry in this map.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.account_account_info, 8);
        viewIdMap.put(R.id.account_avatar, 9);
        viewIdMap.put(R.id.account_name_and_pelnorel_id, 10);
        viewIdMap.put(R.id.account_user_name, 11);
        viewIdMap.put(R.id.account_organization, 12);
        viewIdMap.put(R.id.account_account_border_background, 13);
        viewIdMap.put(R.id.account_account_border, 14);
        viewIdMap.put(R.id.account_account_change, 15);
        viewIdMap.put(R.id.account_account_bottom_border, 16);
        viewIdMap.put(R.id.account_my_chat, 17);
        viewIdMap.put(R.id.account_profile, 18);
        viewIdMap.put(R.id.account_settings, 19);
        viewIdMap.put(R.id.account_connect_section, 20);
        viewIdMap.put(R.id.account_about_pelnorel_border, 21);
        viewIdMap.put(R.id.account_about_pelnorel_label, 22);
        viewIdMap.put(R.id.account_help, 23);
        viewIdMap.put(R.id.account_support_feedback, 24);
        viewIdMap.put(R.id.account_support_login_mail_address_text_layout, 25);
        viewIdMap.put(R.id.account_support_login_mail_address_body, 26);
        viewIdMap.put(R.id.account_support_login_mail_address_copy, 27);
        viewIdMap.put(R.id.account_support_account_id_layout, 28);
        viewIdMap.put(R.id.account_support_account_id_text_layout, 29);
        viewIdMap.put(R.id.account_support_account_id_body, 30);
        viewIdMap.put(R.id.account_support_account_id_copy, 31);
        viewIdMap.put(R.id.account_pelnorel_version, 32);
        viewIdMap.put(R.id.account_pelnorel_about_body, 33);
        viewIdMap.put(R.id.account_pelnorel_license, 34);
        viewIdMap.put(R.id.account_pelnorel_privacy, 35);
        viewIdMap.put(R.id.account_logout_border, 36);
        viewIdMap.put(R.id.account_other_reload, 37);
        viewIdMap.put(R.id.account_other_logout, 38);
    }


    public FragmentAccountBindingImpl(View root, DataBindingComponent bindingComponent) {
        // 39 is the array length: the highest index in viewIdMap is 38, so slots 0 through 38 are
        // needed.
        this(bindingComponent, root, ViewDataBinding.p(bindingComponent, root, 39, null, viewIdMap));
    }

    private FragmentAccountBindingImpl(DataBindingComponent bindingComponent, View root, Object[] objects) {
        // Each cast must match the superclass constructor's parameter order by position. For
        // example, objects[21] (account_about_pelnorel_border) goes in first as a View, and
        // objects[1] goes in as a Flow.
        super(bindingComponent, root, (View) objects[21], (View) objects[14], (View) objects[13], (View) objects[16], (TextView) objects[15], (ImageView) objects[9], (TextView) objects[5], (TextView) objects[4], (TextView) objects[34], (TextView) objects[35], (Flow) objects[32], (ComposeView) objects[20], (TextView) objects[7], (TextView) objects[23], (View) objects[36], (TextView) objects[17], (TextView) objects[12], (TextView) objects[38], (TextView) objects[37], (TextView) objects[18], (TextView) objects[19], (MaterialButton) objects[31], (TextView) objects[3], (TextView) objects[24], (MaterialButton) objects[27], (TextView) objects[2], (Flow) objects[1], (TextView) objects[11], (TextView) objects[6]);
        emailText.setTag((Object) (null));
        phoneText.setTag((Object) (null));
        departmentText.setTag((Object) (null));
        linkText.setTag((Object) (null));
        errorText.setTag((Object) (null));
        actionFlow.setTag((Object) (null));
        extraText.setTag((Object) (null));
        ((ScrollView) objects[0]).setTag((Object) (null));
        // Stores this binding on the root under R.id.dataBinding, so code that holds only the root
        // view can reach the binding through that tag.
        root.setTag(R.id.dataBinding, this);
        // Runs last, so the full-rebind flag is set only after every field above is assigned.
        this.n();
    }

    @Override
    public final boolean l() {
        synchronized (this) {
            // True while any bit is pending, including bits that arrived after the last e()
            // cleared them.
            return (dirtyFlags != 0);
        }
    }

    @Override
    public final void n() {
        synchronized (this) {
            // Assigns rather than ORs, so pending bits are dropped. This loses nothing because
            // 0x80 is part of every mask e() tests, so every block runs anyway.
            this.dirtyFlags = 128;
        }
        this.s();
    }

    // Marks the dirty bit of the observable that changed
    @Override
    public final boolean q(int i, int i2, Object object) {
        // Slot i matches the number passed with each observable in e(), from 0 for linkText to 5
        // for isLoading, and its handler sets bit 1 << i. For example, a change on slot 3
        // (extraText) sets 0x8.
        switch (i) {
            case 0:
                return onChangeViewModelLinkText((MutableLiveData) object, i2);
            case 1:
                return onChangeViewModelPhoneText((MutableLiveData) object, i2);
            case 2:
                return onChangeViewModelErrorMessage((StateFlow) object, i2);
            case 3:
                return onChangeViewModelExtraText((StateFlow) object, i2);
            case 4:
                return onChangeViewModelIsGuest((StateFlow) object, i2);
            case 5:
                return onChangeViewModelIsLoading((StateFlow) object, i2);
        }
        // Unknown slots set no bit and report no change.
        return false;
    }

    private boolean onChangeViewModelLinkText(androidx.lifecycle.MutableLiveData<String> object, int i) {
        // Only field id 0 counts as a change; any other id leaves dirtyFlags untouched and returns
        // false.
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        return true;
    }

    private boolean onChangeViewModelPhoneText(androidx.lifecycle.MutableLiveData<String> object, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        return true;
    }

    private boolean onChangeViewModelErrorMessage(kotlinx.coroutines.flow.StateFlow<String> object, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        return true;
    }

    private boolean onChangeViewModelExtraText(kotlinx.coroutines.flow.StateFlow<String> object, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        return true;
    }

    private boolean onChangeViewModelIsGuest(kotlinx.coroutines.flow.StateFlow<Boolean> object, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        return true;
    }

    private boolean onChangeViewModelIsLoading(kotlinx.coroutines.flow.StateFlow<Boolean> object, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x20L;
        }
        return true;
    }

    @Override
    public final void setViewModel(AccountViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // 0x40 is in every value mask (0xc1 to 0xe0 and 0xc0) but not in the plain 0x80 check.
            // So a new view model re-reads all six observables, while emailText's GONE visibility
            // is applied only on a full rebind.
            dirtyFlags |= 0x40L;
        }
        b(24);
        this.s();
    }

    @Override
    public final void e() {
        Boolean viewModelIsGuestGet = null;
        String linkTextValue = null;
        String viewModelPhoneTextGetValue = null;
        boolean executeBindingsOn = false;
        String viewModelExtraTextGetValue = null;
        boolean viewModelIsGuestGetIsGuest = false;
        String viewModelErrorMessageGetValue = null;
        long dirtyFlagsLocal = 0;
        synchronized (this) {
            // The copy and the clear happen together under the lock. A change reported while this
            // pass runs therefore sets a fresh bit, and the next pass handles it.
            dirtyFlagsLocal = dirtyFlags;
            dirtyFlags = 0;
        }
        // Read once, so every block below works with the same view model.
        AccountViewModel viewModel = this.viewModel;

        if ((dirtyFlagsLocal & 0x80L) != 0) {
            dirtyFlagsLocal |= 0x100L;
        }
        int viewModelIsLoadingVisibility = 0;

        // Skips all value reads when none of the eight low bits is set.
        if ((dirtyFlagsLocal & 0xffL) != 0) {


            // 0xc1 is 0x80 | 0x40 | 0x1, meaning a full rebind, a new view model or a linkText
            // change. With no view model, the observable passed on is null and linkTextValue stays
            // null.
            if ((dirtyFlagsLocal & 0xc1L) != 0) {
                linkTextValue = null;
                MutableLiveData<String> viewModelLinkText = null;
                if (viewModel != null) {
                    viewModelLinkText = viewModel.linkText;
                }
                w(0, viewModelLinkText);


                if (viewModelLinkText != null) {
                    linkTextValue = viewModelLinkText.d();
                }
            }
            // Same pattern for phoneText with bit 0x2; the later blocks use 0x4, 0x8, 0x10 and
            // 0x20 in the same way.
            if ((dirtyFlagsLocal & 0xc2L) != 0) {

                MutableLiveData<String> viewModelPhoneText = null;
                if (viewModel != null) {
                    viewModelPhoneText = viewModel.phoneText;
                }
                w(1, viewModelPhoneText);


                if (viewModelPhoneText != null) {
                    viewModelPhoneTextGetValue = viewModelPhoneText.d();
                }
            }
            if ((dirtyFlagsLocal & 0xc4L) != 0) {

                StateFlow<String> viewModelErrorMessage = null;
                if (viewModel != null) {
                    viewModelErrorMessage = viewModel.errorMessage;
                }
                ViewDataBindingKtx.a(this, 2, viewModelErrorMessage);


                if (viewModelErrorMessage != null) {
                    viewModelErrorMessageGetValue = viewModelErrorMessage.getValue();
                }
            }
            if ((dirtyFlagsLocal & 0xc8L) != 0) {

                StateFlow<String> viewModelExtraText = null;
                if (viewModel != null) {
                    viewModelExtraText = viewModel.extraText;
                }
                ViewDataBindingKtx.a(this, 3, viewModelExtraText);


                if (viewModelExtraText != null) {
                    viewModelExtraTextGetValue = viewModelExtraText.getValue();
                }
            }
            if ((dirtyFlagsLocal & 0xd0L) != 0) {

                StateFlow<Boolean> viewModelIsGuest = null;
                if (viewModel != null) {
                    viewModelIsGuest = viewModel.isGuest;
                }
                ViewDataBindingKtx.a(this, 4, viewModelIsGuest);



                if (viewModelIsGuest != null) {
                    viewModelIsGuestGet = viewModelIsGuest.getValue();
                }
                // Stays false when this block is skipped, but the departmentText step below uses
                // the same 0xd0 mask, so that default is never applied.
                viewModelIsGuestGetIsGuest = ViewDataBinding.t(viewModelIsGuestGet);
            }
            if ((dirtyFlagsLocal & 0xe0L) != 0) {

                StateFlow<Boolean> viewModelIsLoading = null;
                if (viewModel != null) {
                    viewModelIsLoading = viewModel.isLoading;
                }
                ViewDataBindingKtx.a(this, 5, viewModelIsLoading);


                Boolean viewModelIsLoadingGet = null;
                if (viewModelIsLoading != null) {
                    viewModelIsLoadingGet = viewModelIsLoading.getValue();
                }
                executeBindingsOn = ViewDataBinding.t(viewModelIsLoadingGet);
                dirtyFlagsLocal |= executeBindingsOn ? 0x800L : 0x400L;
                // When executeBindingsOn is true, actionFlow gets View.VISIBLE; otherwise it gets
                // View.GONE, which also takes it out of layout.
                viewModelIsLoadingVisibility = ((executeBindingsOn) ? View.VISIBLE : View.GONE);
            }
        }



        // Each write reuses the mask of the step that computed its value, so only values computed
        // in this pass are written. emailText takes the linkText value.
        if ((dirtyFlagsLocal & 0xc1L) != 0) {
            TextViewBindingAdapter.b(this.emailText, linkTextValue);
        }
        // Only a full rebind (0x80 from n()) hides emailText; setViewModel and observable changes
        // leave its visibility as it is.
        if ((dirtyFlagsLocal & 0x80L) != 0) {
            this.emailText.setVisibility(View.GONE);
        }
        if ((dirtyFlagsLocal & 0xc2L) != 0) {

            TextViewBindingAdapter.b(this.phoneText, viewModelPhoneTextGetValue);
        }
        if ((dirtyFlagsLocal & 0xd0L) != 0) {

            ViewExtKt.setVisible(this.departmentText, viewModelIsGuestGetIsGuest);
        }
        if ((dirtyFlagsLocal & 0xc4L) != 0) {


            // linkText shows the errorMessage value, and errorText below shows the extraText
            // value.
            TextViewBindingAdapter.b(this.linkText, viewModelErrorMessageGetValue);
        }
        if ((dirtyFlagsLocal & 0xc8L) != 0) {

            TextViewBindingAdapter.b(this.errorText, viewModelExtraTextGetValue);
        }
        if ((dirtyFlagsLocal & 0xe0L) != 0) {


            this.actionFlow.setVisibility(viewModelIsLoadingVisibility);
        }
        if ((dirtyFlagsLocal & 0xc0L) != 0) {
            // Runs on a full rebind or a new view model, and always passes false for extraText.
            ViewExtKt.setVisible(this.extraText, (false) ? (true) : (false));
        }
    }

}
