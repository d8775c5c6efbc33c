/*
 * Shows the room's members as a checkbox list so the user can choose who a task is assigned to.
 * When OK is pressed it sends the chosen account IDs and the all-selected flag in a
 * TaskChargeSelectEvent. newInstance stores the members JSON as a string, the checked ID set and
 * the all-check flag in the fragment arguments, and onCreateDialog reads them back. Row clicks and
 * the neutral button both edit the same checkedIds set, which the adapter reads when it draws each
 * row. After every change the neutral button label is kept in step with allChecked.
 */
package com.pelnorel.android.shard.fragment.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ListView;

import com.pelnorel.android.shard.analytics.Analytics;
import com.pelnorel.android.shard.event.TaskChargeSelectEvent;
import com.pelnorel.android.shard.model.Account;
import com.pelnorel.android.shard.model.Session;
import com.pelnorel.android.shard.store.AccountStore;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import jp.ecstudio.chatworkandroid.R;

public class TaskChargeSelectDialog extends DialogFragment implements AdapterView.OnItemClickListener {

    private static final String TAG = TaskChargeSelectDialog.class.getSimpleName();

    TaskChargeSelectListAdapter adapter;
    JsonObject members;
    HashSet<Long> checkedIds;
    boolean allChecked;
    AlertDialog alertDialog;

    /** インスタンスを生成する. */
    public static TaskChargeSelectDialog newInstance(long roomId, JsonObject members, HashSet<Long> checked, boolean allCheck) {
        // The members JSON travels as text and is parsed again in onCreateDialog. A null checked
        // set is replaced by an empty one, so later add and remove calls always have a set to work
        // on.
        final TaskChargeSelectDialog fragment = new TaskChargeSelectDialog();
        final Bundle args0 = fragment.getArguments();
        // A newly constructed fragment has no arguments yet, so normally a fresh Bundle is created
        // here.
        Bundle args = args0;
        if (args0 == null) args = new Bundle();
        args.putLong("ROOM_ID", roomId);
        args.putString("MEMBERS", members.toString());
        args.putSerializable("CHECKED", checked != null ? checked : new HashSet<Long>());
        args.putBoolean("ALL_CHECK", allCheck);
        fragment.setArguments(args);
        return fragment;
    }

    public TaskChargeSelectDialog() {
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        com.google.android.gms.analytics.v t = Analytics.getTracker();
        t.a("Task Charge Select Dialog");
        t.a(new com.google.android.gms.analytics.p().a());

        final Bundle args = getArguments();

        // The arguments are read again each time the dialog is created. The set obtained here is
        // the one shared by the adapter, the row click handler and the neutral button.
        members = new JsonParser().parse(args.getString("MEMBERS")).getAsJsonObject();
        checkedIds = (HashSet<Long>) args.getSerializable("CHECKED");
        allChecked = args.getBoolean("ALL_CHECK");

        final List<Account> accounts = new ArrayList<Account>();

        // With at most one member entry, the list shows only the current session account instead
        // of looking accounts up. For example, a room with one member lists just the user.
        if (members.entrySet().size() <= 1) {
            // 自分だけ
            accounts.add(Session.getCurrentAccount());

        } else {
            accounts.addAll(AccountStore.getAccountsFor(members, true));
        }

        adapter = new TaskChargeSelectListAdapter(getActivity(), accounts, checkedIds);
        final View content = getActivity().getLayoutInflater().inflate(R.layout.list_task_member, null, false);
        final ListView list = (ListView)content.findViewById(R.id.task_member_list);
        list.setOnItemClickListener(this);
        list.setAdapter(adapter);

        // The neutral label starts as uncheck-all when everything was already checked. OK sends
        // the event with the live set and flag as they are at the moment of the click.
        alertDialog = new AlertDialog.Builder(getActivity())
                .setView(content)
                .setNeutralButton((allChecked ? R.string.uncheck_all : R.string.check_all), null)
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton("OK", (dialogInterface, which) ->
                        a.a.a.c_2.a().e(new TaskChargeSelectEvent(checkedIds, allChecked)))
                .create();
        // The neutral listener is attached after the dialog is shown, because getButton returns
        // the button only once the dialog exists on screen. Setting the listener on the button
        // itself replaces the builder's default click handling.
        alertDialog.setOnShowListener(dialogInterface -> {
            // 全選択/全解除の切り替えではダイアログを閉じない
            final Button button = alertDialog.getButton(AlertDialog.BUTTON_NEUTRAL);
            button.setOnClickListener(v -> {
                if (allChecked) {
                    button.setText(R.string.check_all);
                    // Clearing the shared set and then calling notifyDataSetChanged redraws every
                    // row, because each row's checkbox reads its state from that set.
                    checkedIds.clear();
                    adapter.notifyDataSetChanged();
                    allChecked = false;

                } else {
                    button.setText(R.string.uncheck_all);
                    // Member keys are account IDs stored as strings. Long.valueOf would throw
                    // NumberFormatException on a key that is not a number.
                    for (Map.Entry<String, JsonElement> entry : members.entrySet()) {
                        checkedIds.add(Long.valueOf(entry.getKey()));
                    }
                    adapter.notifyDataSetChanged();
                    allChecked = true;
                }
            });
        });

        return alertDialog;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // Both the clicked row's checkbox and the set are updated here, so the visible row matches
        // the set without a full redraw.
        CheckBox checkBox = (CheckBox)view.findViewById(R.id.list_person_check);
        Account account = adapter.getItem(position);

        if (checkBox.isChecked()) {
            checkBox.setChecked(false);
            checkedIds.remove(account.id);

        } else {
            checkBox.setChecked(true);
            checkedIds.add(account.id);
        }

        // Whether everything is checked is decided by size alone. For example, with 3 members and
        // 3 checked IDs the label flips to uncheck-all and allChecked becomes true; unchecking one
        // drops the count to 2 and the label flips back.
        if (checkedIds.size() == members.entrySet().size()) {
            alertDialog.getButton(AlertDialog.BUTTON_NEUTRAL).setText(R.string.uncheck_all);
            allChecked = true;

        } else {
            alertDialog.getButton(AlertDialog.BUTTON_NEUTRAL).setText(R.string.check_all);
            allChecked = false;
        }

    }
}
