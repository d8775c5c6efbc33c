/*
 * Holds typed references to the views of the timeline input layout, so callers reach the edit
 * text, the select icons, the progress frame, the overlay and the counter without looking each up
 * by id. A subclass passes the views to the constructor, which stores each one in a final field.
 * The static inflate method builds the layout through the data binding library. The only field
 * that can change is inputView, which nothing here assigns.
 */
package com.pelnorel.android.shard.legacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelnorel.android.shard.view.CwEditText;
import com.pelnorel.android.shard.view.TimelineInputView;

import jp.ecstudio.chatworkandroid.R;

public abstract class CwViewTimelineInputBinding extends ViewDataBinding {

	/**
	 * Each argument is stored as given and none is checked for null, so a missing view shows up
	 * only when its field is used.
	 */
	public CwViewTimelineInputBinding(Object _bindingComponent, View _root, ImageView timelineInputCloseEdit, CwEditText timelineInputEditText, View divider, TextView timelineInputInfoMessage, LinearLayout layout, FrameLayout timelineInputProgress, ImageView timelineInputSelectCamera, ImageView iconFile, ImageView timelineInputSelectLive, ImageView iconAttach, ImageView timelineInputSelectOther, ImageView iconQuote, ImageView timelineInputSelectTask, ImageView timelineInputSelectUpload, View overlay, TextView counterText) {
		// Passes 0 as the count of observed local fields, so the base binding watches no fields
		// for this layout.
		super(_bindingComponent, _root, 0);
		this.timelineInputCloseEdit = timelineInputCloseEdit;
		this.timelineInputEditText = timelineInputEditText;
		this.divider = divider;
		this.timelineInputInfoMessage = timelineInputInfoMessage;
		this.toolbarLayout = layout;
		this.timelineInputProgress = timelineInputProgress;
		this.timelineInputSelectCamera = timelineInputSelectCamera;
		this.iconFile = iconFile;
		this.timelineInputSelectLive = timelineInputSelectLive;
		this.iconAttach = iconAttach;
		this.timelineInputSelectOther = timelineInputSelectOther;
		this.iconQuote = iconQuote;
		this.timelineInputSelectTask = timelineInputSelectTask;
		this.timelineInputSelectUpload = timelineInputSelectUpload;
		this.overlay = overlay;
		this.counterText = counterText;
	}

	public static final int DEFAULT_FLAGS = 0;

	public final ImageView timelineInputCloseEdit;

	public final CwEditText timelineInputEditText;

	public final View divider;

	public final TextView timelineInputInfoMessage;

	public final LinearLayout toolbarLayout;

	public final FrameLayout timelineInputProgress;

	public final ImageView timelineInputSelectCamera;

	public final ImageView iconFile;

	public final ImageView timelineInputSelectLive;

	public final ImageView iconAttach;

	public final ImageView timelineInputSelectOther;

	public final ImageView iconQuote;

	public final ImageView timelineInputSelectTask;

	public final ImageView timelineInputSelectUpload;

	public final View overlay;

	public final TextView counterText;

	/**
	 * Not final and not set by the constructor, so it stays null until a caller assigns it after
	 * construction.
	 */
	public TimelineInputView inputView;

	/**
	 * Uses the default binding component. When attachToRoot is true the inflated view is added to
	 * root; otherwise root only supplies layout parameters.
	 */
	public static CwViewTimelineInputBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
		return ViewDataBinding.<CwViewTimelineInputBinding>inflateInternal(inflater, R.layout.cw_view_timeline_input, root, attachToRoot,
		    DataBindingUtil.getDefaultComponent());
	}
}
