/*
 * Attaches MessageSendActivity's nine view fields to views found by resource id in the given
 * source, and wires click listeners that forward to the activity's handlers; unbind clears the
 * same nine fields. Every lookup is required, so bind must run after the layout is inflated, and
 * each listener calls the target captured at bind time.
 */
package com.pelnorel.android.shard.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import jp.ecstudio.chatworkandroid.R;

/**
 * ButterKnifeによる自動生成クラスです.
 */
public class MessageSendActivity$$ViewBinder<T extends com.pelnorel.android.shard.activity.MessageSendActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup: listeners go on the found View, while the field
        // receives it cast to its declared type.
        View view;
        view = finder.findRequiredView(source, R.id.layout_activity_message_send, "field 'mParentLayout'");
        target.mParentLayout = finder.castView(view, R.id.layout_activity_message_send, "field 'mParentLayout'");
        view = finder.findRequiredView(source, R.id.keyboard_toolbar_area, "field 'mKeyboardToolbarArea'");
        target.mKeyboardToolbarArea = finder.castView(view, R.id.keyboard_toolbar_area, "field 'mKeyboardToolbarArea'");
        // ButterKnife puts this description in the error it throws when the id is not found in the
        // layout.
        view = finder.findRequiredView(source, R.id.message_field, "field 'mMessageField' and method 'onTouchMessageField'");
        target.mMessageField = finder.castView(view, R.id.message_field, "field 'mMessageField'");
        // A debouncing listener drops repeat clicks that arrive before the previous click has been
        // processed, so a quick double tap reaches the activity once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(android.view.View v) {
                target.onTouchMessageField(v);
            }
        });
        // The mention and emoticon buttons share one handler, which tells them apart by the
        // clicked view's id, so the view must be passed through.
        view = finder.findRequiredView(source, R.id.action_select_mention, "field 'mMentionSelectButton' and method 'selectEmoticonOrMention'");
        target.mMentionSelectButton = finder.castView(view, R.id.action_select_mention, "field 'mMentionSelectButton'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(android.view.View v) {
                target.selectEmoticonOrMention(v);
            }
        });
        view = finder.findRequiredView(source, R.id.action_select_emoticon, "field 'mEmoticonSelectButton' and method 'selectEmoticonOrMention'");
        target.mEmoticonSelectButton = finder.castView(view, R.id.action_select_emoticon, "field 'mEmoticonSelectButton'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(android.view.View v) {
                target.selectEmoticonOrMention(v);
            }
        });
        view = finder.findRequiredView(source, R.id.action_select_task_person, "field 'mPersonSelectButton' and method 'selectTaskPerson'");
        target.mPersonSelectButton = finder.castView(view, R.id.action_select_task_person, "field 'mPersonSelectButton'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(android.view.View v) {
                // selectTaskPerson takes no view, while selectTaskLimit below receives its button
                // so it can disable it briefly.
                target.selectTaskPerson();
            }
        });
        view = finder.findRequiredView(source, R.id.action_select_task_limit, "field 'mLimitSelectButton' and method 'selectTaskLimit'");
        target.mLimitSelectButton = finder.castView(view, R.id.action_select_task_limit, "field 'mLimitSelectButton'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(android.view.View v) {
                target.selectTaskLimit(v);
            }
        });
        // The limit label is display-only and gets no listener.
        view = finder.findRequiredView(source, R.id.selected_task_limit, "field 'mSelectedTaskLimit'");
        target.mSelectedTaskLimit = finder.castView(view, R.id.selected_task_limit, "field 'mSelectedTaskLimit'");
        // The activity disables this button after starting a send, on top of the debounce.
        view = finder.findRequiredView(source, R.id.action_message_send, "field 'mMessageSendButton' and method 'sendMessage'");
        target.mMessageSendButton = finder.castView(view, R.id.action_message_send, "field 'mMessageSendButton'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(android.view.View v) {
                target.sendMessage();
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the field references are cleared; listeners set in bind remain on the views
        // themselves.
        target.mParentLayout = null;
        target.mKeyboardToolbarArea = null;
        target.mMessageField = null;
        target.mMentionSelectButton = null;
        target.mEmoticonSelectButton = null;
        target.mPersonSelectButton = null;
        target.mLimitSelectButton = null;
        target.mSelectedTaskLimit = null;
        target.mMessageSendButton = null;
    }
}
