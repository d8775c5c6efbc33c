/*
 * Abstract holder for the mobile announcement screen. The constructor sets five final fields once:
 * the contents group, an included full-screen progress binding, the release note text, the review
 * button and the toolbar.
 */
package com.pelnorel.android.shard.legacy.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class ActivityMobileAnnounceBinding extends ViewDataBinding {
    public final Group mobileAnnounceContentsGroup;
    /**
     * The included layout is kept as its own binding. The subclass watches it through its single
     * local field.
     */
    public final ViewProgressFullScreenBinding progressLayout;
    public final TextView releaseNoteBody;
    public final MaterialButton mobileAnnounceReview;
    public final Toolbar toolbar;

    /**
     * mobileAnnounceContentsGroup is a Group. Its visibility applies to every view it references.
     */
    public ActivityMobileAnnounceBinding(Object _bindingComponent, View _root, Group mobileAnnounceContentsGroup, ViewProgressFullScreenBinding progressLayout, TextView releaseNoteBody, MaterialButton mobileAnnounceReview, Toolbar toolbar) {
        // The count 1 reserves the one observed field that the subclass ties to progressLayout.
        super(_bindingComponent, _root, 1);
        this.mobileAnnounceContentsGroup = mobileAnnounceContentsGroup;
        this.progressLayout = progressLayout;
        this.releaseNoteBody = releaseNoteBody;
        this.mobileAnnounceReview = mobileAnnounceReview;
        this.toolbar = toolbar;
    }
}
