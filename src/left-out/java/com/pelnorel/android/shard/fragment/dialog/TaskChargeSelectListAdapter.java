/*
 * Draws one row per Account for the assignee list: avatar, name, organization and department, an
 * outside marker, and a checkbox. The checkbox state comes from the caller's set of checked IDs.
 * Rows are recycled through a view holder kept in the view's tag. The checked set is reached
 * through a weak reference, so the adapter reads it without keeping it reachable itself.
 */
package com.pelnorel.android.shard.fragment.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.pelnorel.android.shard.CWApplication;
import com.pelnorel.android.shard.image.CircleTransform;
import com.pelnorel.android.shard.model.Account;
import com.pelnorel.android.shard.model.Session;

import java.lang.ref.WeakReference;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import jp.ecstudio.chatworkandroid.R;

/**
 * 担当者の選択用アダプタ.
 */
public final class TaskChargeSelectListAdapter extends ArrayAdapter<Account> {

    private final LayoutInflater inflater;
    private final WeakReference<Set<Long>> checkedRef;
    /**
     * IDs of accounts found to be outside, gathered while rows are drawn. IDs are only ever added,
     * so once an account is marked it stays marked for the adapter's lifetime.
     */
    private final Set<Long> outsideIds = new HashSet<Long>();


    /**
     * Constructor.
     */
    TaskChargeSelectListAdapter(final Context context, final List<Account> accounts, Set<Long> checkedIdSet) {
        super(context, 0, accounts);
        inflater = LayoutInflater.from(context);
        checkedRef = new WeakReference<Set<Long>>(checkedIdSet);
    }

    @Override
    public final View getView(final int position, final View convertView, final ViewGroup parent) {

        final Account item = getItem(position);
        // An account is outside only when the session is neither personal nor free and the
        // account's owner ID differs from the current owner. For example, an item with owner 10
        // shown while the current owner is 12 is outside.
        final boolean outside = !Session.isPersonal() && !Session.isFreeAccount()
                && Session.getCurrentOwnerId() != item.ownerId;

        if (outside) {
            outsideIds.add(item.id);
        }

        final TaskChargeSelectListAdapterViewHolder holder;

        View view;
        // A null convertView means no recycled row is available, so a new row is inflated and its
        // holder is stored in the tag. Later reuse fetches the holder from that tag.
        if (convertView == null) {
            view = inflater.inflate(R.layout.fragment_member_select_list_row, parent, false);
            holder = new TaskChargeSelectListAdapterViewHolder(this, view);
            view.setTag(holder);

        } else {
            view = convertView;
            holder = (TaskChargeSelectListAdapterViewHolder)view.getTag();
        }

        com.squareup.b.aj.a(CWApplication.getAppContext())
                .a(item.avatarUrl)
                .a(R.drawable.ic_launcher)
                .a()
                .a(new CircleTransform())
                .a(holder.avatar, null);

        holder.name.setText(item.name);
        // The two parts are joined with a space and trimmed, so an empty part leaves no stray
        // space. For example, "Sales" and "" give "Sales".
        holder.organization.setText((item.organizationName + " " + item.departmentName).trim());

        if (outsideIds.contains(item.id)) {
            holder.outside.setVisibility(View.VISIBLE);

        } else {
            // INVISIBLE keeps the marker's space in the layout, so rows with and without the
            // marker line up.
            holder.outside.setVisibility(View.INVISIBLE);
        }

        // The checkbox is set on every call, because a recycled row still shows the checked state
        // of the account it last displayed.
        holder.person.setChecked(checkedRef.get().contains(item.id));

        return view;
    }
}
