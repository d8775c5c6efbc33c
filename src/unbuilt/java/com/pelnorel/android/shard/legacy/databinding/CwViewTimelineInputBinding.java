package com.pelnorel.android.shard.legacy.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.pelnorel.android.shard.view.CwEditText;
import com.pelnorel.android.shard.view.TimelineInputView;

/**
 * Abstract binding for the timeline input view. The subclass supplies every view, and all fields
 * except inputView are fixed once constructed.
 */
public abstract class CwViewTimelineInputBinding extends ViewDataBinding {

	public CwViewTimelineInputBinding(Object _bindingComponent, View _root, ImageView attachButton, CwEditText inputEdit, View divider, TextView placeholderText, LinearLayout layout, FrameLayout previewFrame, ImageView cameraButton, ImageView stickerButton, ImageView emojiButton, ImageView mentionButton, ImageView taskButton, ImageView fileButton, ImageView voiceButton, ImageView sendButton, View overlay, TextView counterText) {
		super(_bindingComponent, _root, 0);
		this.attachButton = attachButton;
		this.inputEdit = inputEdit;
		this.divider = divider;
		this.placeholderText = placeholderText;
		// The parameter named layout is stored as toolbarLayout.
		this.toolbarLayout = layout;
		this.previewFrame = previewFrame;
		this.cameraButton = cameraButton;
		this.stickerButton = stickerButton;
		this.emojiButton = emojiButton;
		this.mentionButton = mentionButton;
		this.taskButton = taskButton;
		this.fileButton = fileButton;
		this.voiceButton = voiceButton;
		this.sendButton = sendButton;
		this.overlay = overlay;
		this.counterText = counterText;
	}

	public static final int DEFAULT_FLAGS = 0;

	public final ImageView attachButton;

	public final CwEditText inputEdit;

	public final View divider;

	public final TextView placeholderText;

	public final LinearLayout toolbarLayout;

	public final FrameLayout previewFrame;

	public final ImageView cameraButton;

	public final ImageView stickerButton;

	public final ImageView emojiButton;

	public final ImageView mentionButton;

	public final ImageView taskButton;

	public final ImageView fileButton;

	public final ImageView voiceButton;

	public final ImageView sendButton;

	public final View overlay;

	public final TextView counterText;

	/**
	 * This is the only non-final field. The constructor never sets it, so it stays null until
	 * something assigns it.
	 */
	public TimelineInputView inputView;
}
