/*
 * Handles a confirm-dialog click by acting only on a user whose id is non-zero: it sends the
 * "contact_tap_delete_user" log message through the view's tracker, then passes view.scope and a
 * new ContactListView$showDeleteConfirmDialog$1$1$1 holding the view and user to BuildersKt.c. The
 * dialog and which arguments are never read.
 */
package com.pelnorel.android.shard.view;

import android.content.DialogInterface;

import com.pelnorel.android.domain.model.User;
import com.pelnorel.android.shard.tracker.Tracker;

import kotlinx.coroutines.BuildersKt;

public final class ContactDeleteConfirmListener implements DialogInterface.OnClickListener {
    public final User user;
    public final ContactListView view;

    public ContactDeleteConfirmListener(User user, ContactListView view) {
        this.user = user;
        this.view = view;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        User user = this.user;
        // Only users with a non-zero id can be deleted
        if (user.id != 0L) {
            ContactListView view = this.view;
            // The log message is sent before the hand-off to the view's scope, and both steps are
            // skipped for id 0.
            Tracker.DefaultImpls.sendLogMessage(view.getTracker(), "contact_tap_delete_user");
            BuildersKt.c(view.scope, null, null,
                    new ContactListView$showDeleteConfirmDialog$1$1$1(view, user, null), 3);
        }
    }
}
