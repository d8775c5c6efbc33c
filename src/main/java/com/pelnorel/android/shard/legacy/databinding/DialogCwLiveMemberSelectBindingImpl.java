/*
 * Builds the live-member selection binding from an inflated root, together with a nested binding
 * for the empty-contact layout. mapBindings fills 17 slots using the include table and the id
 * table, and the constructor hands the typed entries to the superclass and registers the nested
 * binding. Bit 0x2 comes from invalidateAll and makes executeBindings add a divider decoration to
 * the member list. Bit 0x1 comes from a change in the nested binding. Every pass also runs the
 * nested binding.
 */
package com.pelnorel.android.shard.legacy.databinding;

import com.google.android.material.appbar.AppBarLayout;
import android.widget.ImageView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnorel.android.shard.ext.RecyclerViewExtKt;
import com.google.android.material.checkbox.MaterialCheckBox;

import jp.ecstudio.chatworkandroid.R;

public class DialogCwLiveMemberSelectBindingImpl extends DialogCwLiveMemberSelectBinding {

	// The empty-contact layout is included at index 3 inside the view at index 1.
	public static final ViewDataBinding.IncludedLayouts sIncludes;

	// Maps view ids to their index in the bindings array.
	public static final SparseIntArray sViewsWithIds;
	static {
		// Sized 17 to match the slot count passed to mapBindings.
		sIncludes = new ViewDataBinding.IncludedLayouts(17);
		sIncludes.setIncludes(1, new String[] {"view_empty_contact"}, new int[] {3}, new int[] {R.layout.view_empty_contact});

		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.dialog_cw_live_member_select_app_bar_layout, 4);
		sViewsWithIds.put(R.id.dialog_cw_live_member_select_toolbar, 5);
		sViewsWithIds.put(R.id.dialog_cw_live_member_select_check_layout, 6);
		sViewsWithIds.put(R.id.dialog_cw_live_member_select_check_text, 7);
		sViewsWithIds.put(R.id.dialog_cw_live_member_select_check, 8);
		sViewsWithIds.put(R.id.dialog_cw_live_member_select_border, 9);
		sViewsWithIds.put(R.id.dialog_cw_live_member_select_connect_layout, 10);
		sViewsWithIds.put(R.id.dialog_cw_live_member_video_call, 11);
		sViewsWithIds.put(R.id.dialog_cw_live_member_video_call_icon, 12);
		sViewsWithIds.put(R.id.dialog_cw_live_member_video_call_text, 13);
		sViewsWithIds.put(R.id.dialog_cw_live_member_voice_call, 14);
		sViewsWithIds.put(R.id.dialog_cw_live_member_voice_call_icon, 15);
		sViewsWithIds.put(R.id.dialog_cw_live_member_voice_call_text, 16);
	}

	public DialogCwLiveMemberSelectBindingImpl(View root) {
	    // Slot 0 is the root, 1 and 2 are the content frame and the member list, 3 is the nested
	    // binding, and 4 to 16 are the id-mapped views.
	    this(root, ViewDataBinding.mapBindings(null, root, 17, sIncludes, sViewsWithIds));
	}
	private DialogCwLiveMemberSelectBindingImpl(View root, Object[] bindings) {
	    super(null,
	            root,
	            (View) bindings[9],
	            (MaterialCheckBox) bindings[8],
	            (Flow) bindings[6],
	            (TextView) bindings[7],
	            (Flow) bindings[10],
	            (ViewEmptyContactBinding) bindings[3],
	            (FrameLayout) bindings[1],
	            (RecyclerView) bindings[2],
	            (Toolbar) bindings[5],
	            (ConstraintLayout) bindings[0],
	            (Flow) bindings[11],
	            (Flow) bindings[14]);
	    // These casts check at construction that the layout holds views of these types; a mismatch
	    // throws ClassCastException.
	    AppBarLayout appBar4 = (AppBarLayout) bindings[4];
	    ImageView image12 = (ImageView) bindings[12];
	    TextView text13 = (TextView) bindings[13];
	    ImageView image15 = (ImageView) bindings[15];
	    TextView text16 = (TextView) bindings[16];
	    this.mDirtyFlags = -1L;
	    // Marks the nested binding as contained, so its rebind requests are routed through this
	    // binding.
	    setContainedBinding(this.emptyContact);
	    // Clears the tags mapBindings used to locate the content frame, the member list and the
	    // root layout.
	    this.contentFrame.setTag(null);
	    this.memberList.setTag(null);
	    this.rootLayout.setTag(null);
	    setRootTag(root);
	    invalidateAll();
	}

	// Bit 0x1: the included empty-contact binding changed; bit 0x2: full rebind.
	public long mDirtyFlags;
	/**
	 * Marks a full rebind and also calls invalidateAll() on the nested binding, so both bindings are pending
	 * together.
	 */
	@Override
	public final void invalidateAll() {
		synchronized(this) {
				// Assigning instead of or-ing drops a pending 0x1. No behaviour is lost, because
				// executeBindings runs the nested binding whatever the flags hold.
				mDirtyFlags = (long) 0x2L;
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
		// Checked after the lock is released. A pending nested binding alone makes this return
		// true even when this binding's own flags are 0.
		if (emptyContact.hasPendingBindings()) {
			return true;
		}
		return false;
	}

	@Override
	public final void executeBindings() {
		long dirtyFlags = 0;
		synchronized(this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
        // Example: after invalidateAll the flags are 0x2 and the divider is added. After only a
        // nested change they are 0x1; 0x1 & 0x2 is 0, so the list is left as it is.
        if ((dirtyFlags & 0x2L) != 0) {
            RecyclerViewExtKt.addDrawableDecoration(this.memberList, AppCompatResources.getDrawable(this.memberList.getContext(), R.drawable.divider_material_list_h56dp), false);
        }
		// Runs on every pass, so the included layout is bound even when only this binding was
		// invalidated.
		executeBindingsOn(emptyContact);
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		boolean variableSet = true;
		return variableSet;
	}

	@Override
	public final boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
		// Local field 0 is the only observed field, the nested empty-contact binding, which
		// matches the count of 1 the superclass passes.
		switch (localFieldId) {
			case 0 :
				return onChangeEmptyContact(fieldId , (ViewEmptyContactBinding) variable);
		}
		return false;
	}
	private boolean onChangeEmptyContact(int fieldId, ViewEmptyContactBinding variable) {
		// Only field id 0 sets bit 0x1 and returns true. Any other id returns false and leaves the
		// flags unchanged.
		switch (fieldId) {
			// 0 stands for a change of all properties
			case 0: {
				synchronized(this) {
						mDirtyFlags |= 0x1L;
				}
				return true;
			}
		}
		return false;
	}

	@Override
	public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
		super.setLifecycleOwner(lifecycleOwner);
		// Forwarded so the nested binding observes with the same lifecycle owner as this one.
		emptyContact.setLifecycleOwner(lifecycleOwner);
	}
}
