/*
 * Abstract binding for the live-member selection dialog. It keeps typed references to the toolbar,
 * the check row, the member list, the content frame, the video and voice call flows and the
 * included empty-contact binding. Unlike most bindings here, it passes 1 as the count of observed
 * local fields. The subclass's onFieldChange handles local field 0 as the emptyContact binding.
 */
package com.pelnorel.android.shard.legacy.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.checkbox.MaterialCheckBox;

public abstract class DialogCwLiveMemberSelectBinding extends ViewDataBinding {

	public DialogCwLiveMemberSelectBinding(Object _bindingComponent, View _root, View border, MaterialCheckBox check, Flow dialogCwLiveMemberSelectCheckLayout, TextView checkText, Flow connectFlow, ViewEmptyContactBinding emptyContact, FrameLayout contentFrame, RecyclerView memberList, Toolbar dialogCwLiveMemberSelectToolbar, ConstraintLayout rootLayout, Flow dialogCwLiveMemberVideoCall, Flow dialogCwLiveMemberVoiceCall) {
		super(_bindingComponent, _root, 1);
		this.border = border;
		this.check = check;
		this.dialogCwLiveMemberSelectCheckLayout = dialogCwLiveMemberSelectCheckLayout;
		this.checkText = checkText;
		this.connectFlow = connectFlow;
		this.emptyContact = emptyContact;
		this.contentFrame = contentFrame;
		this.memberList = memberList;
		this.dialogCwLiveMemberSelectToolbar = dialogCwLiveMemberSelectToolbar;
		this.rootLayout = rootLayout;
		this.dialogCwLiveMemberVideoCall = dialogCwLiveMemberVideoCall;
		this.dialogCwLiveMemberVoiceCall = dialogCwLiveMemberVoiceCall;
	}

	public final View border;

	public final MaterialCheckBox check;

	public final Flow dialogCwLiveMemberSelectCheckLayout;

	public final TextView checkText;

	public final Flow connectFlow;

	/**
	 * A nested binding rather than a view; the included layout's views are reached through its own
	 * fields.
	 */
	public final ViewEmptyContactBinding emptyContact;

	public final FrameLayout contentFrame;

	public final RecyclerView memberList;

	public final Toolbar dialogCwLiveMemberSelectToolbar;

	public final ConstraintLayout rootLayout;

	public final Flow dialogCwLiveMemberVideoCall;

	public final Flow dialogCwLiveMemberVoiceCall;
}
