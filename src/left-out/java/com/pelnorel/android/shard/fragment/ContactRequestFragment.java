/*
 * Lists the stored contact requests and lets the user answer one. The list is filled in onCreate
 * and refilled whenever a successful ContactRequestEvent2 arrives, which also sets responded and
 * success. A failed event only shows an error toast. Tapping a row opens a
 * ContactRequestAcceptConfirmDialog carrying that request's id.
 */
package com.pelnorel.android.shard.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.pelnorel.android.shard.adapter.ContactRequestListAdapter;
import com.pelnorel.android.shard.event.ContactRequestEvent2;
import com.pelnorel.android.shard.model.ContactRequest;
import com.pelnorel.android.shard.util.ToastHelper;

import de.greenrobot.event.EventBus;

import java.util.List;

import jp.ecstudio.chatworkandroid.R;

public class ContactRequestFragment
        extends android.support.v4.app.ListFragment {
    private static final String TAG = ContactRequestFragment.class.getSimpleName();

    /**
     * contact request list adapter
     */
    private ContactRequestListAdapter listAdapter;

    public boolean responded;
    public boolean success;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // As a retained instance, this fragment runs onCreate only once, so the adapter and the
        // responded and success flags outlive activity recreation.
        setRetainInstance(true);
        this.loadRequests();
    }

    @Override
    public void onAttach(Context activity) {
        super.onAttach(activity);
        EventBus.getDefault().a(this);
    }

    @Override
    public void onDetach() {
        EventBus.getDefault().d(this);
        super.onDetach();
    }

    private void loadRequests() {
        List<ContactRequest> requestList = ContactRequest.findAll();

        // The first call creates and installs the adapter. Later calls swap its contents in place
        // and notify the list.
        if (this.listAdapter == null) {
            this.listAdapter = new ContactRequestListAdapter(this.getActivity(), requestList);
            this.setListAdapter(this.listAdapter);
        } else {
            this.listAdapter.clear();
            this.listAdapter.addAll(requestList);
            this.listAdapter.notifyDataSetChanged();
        }
    }

    /**
     * The onEventMainThread name is EventBus's convention for delivery on the main thread, where
     * touching the adapter is allowed.
     */
    public void onEventMainThread(ContactRequestEvent2 event) {
        if (event.isSuccessful()) {
            this.loadRequests();
            this.responded = true;
            // success takes the event's accepted flag, so after a successful event it tells
            // whether the request was accepted.
            this.success = event.accepted;
        } else {
            ToastHelper.INSTANCE.show(this.getActivity().getApplicationContext(), R.string.raise_error);
        }
    }

    @Override
    public final void onListItemClick(ListView l, View v, int position, long id) {
        super.onListItemClick(l, v, position, id);
        long contactRequestId = this.listAdapter.getItem(position)._id;
        Bundle args = new Bundle();
        // The request id travels in the dialog's arguments, which survive recreation of the
        // dialog.
        args.putLong("CONTACT_REQUEST_ID", contactRequestId);
        ContactRequestAcceptConfirmDialog dialog = new ContactRequestAcceptConfirmDialog();
        dialog.setArguments(args);
        dialog.show(this.getActivity().getSupportFragmentManager(), TAG);
    }
}
