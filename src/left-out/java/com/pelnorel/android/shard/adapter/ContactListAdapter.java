/*
 * Fills the rows of a contact list with an avatar, a display name, an organization line and an
 * outside-member icon, reusing row views through a tagged ViewHolder. The name shown depends on
 * two constructor flags and on a shared preference that is read on every bind. As rows are drawn,
 * getView records ids with empty organization text and ids of outside members in two sets, then
 * reads those sets to set visibility.
 */
package com.pelnorel.android.shard.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.pelnorel.android.shard.CWApplication;
import com.pelnorel.android.shard.util.CircleTransform;
import com.pelnorel.android.shard.model.Account;
import com.pelnorel.android.shard.model.Session;
import com.squareup.picasso.Picasso;

import java.util.HashSet;
import java.util.List;

import jp.ecstudio.chatworkandroid.R;

public final class ContactListAdapter extends ArrayAdapter<Account> {
    private LayoutInflater inflater;
    private boolean nicknameEnabled;
    private boolean compactNames;

    private HashSet<Long> noOrganizationIds = new HashSet<>();
    private HashSet<Long> outsideIds;

    public ContactListAdapter(final Context context, final List<Account> contacts, boolean nicknameEnabled, boolean compactNames) {
        super(context, 0, contacts);
        this.inflater = LayoutInflater.from(context);
        this.nicknameEnabled = nicknameEnabled;
        this.compactNames = compactNames;
        // The initial contact count only sets the starting capacity; entries are added in getView.
        this.outsideIds = new HashSet<>(contacts.size());
    }

    @Override
    public final View getView(final int position, final View convertView, final ViewGroup parent) {
        Account item = this.getItem(position);
        // Read on every bind, so a change to this preference shows on the next redraw without
        // rebuilding the adapter.
        boolean isAlwaysUseNickname = CWApplication.getSharedPrefs().getBoolean("IS_USE_ALWAYS_NICKNAME", false);

        boolean isFriendProfile =  Session.isPersonalAccount() || Session.isFreeAccount();
        // Personal or free sessions add nobody to outsideIds; otherwise an account whose
        // organization id differs from the session's is added.
        boolean isOutsideMember = !isFriendProfile && Session.getOrganizationId() != item.organizationId;

        if (isOutsideMember) {
            this.outsideIds.add(item.id);
        }

        String orgNameStr = (item.organizationName + " " + item.department).trim();
        if (orgNameStr.isEmpty()) {
            this.noOrganizationIds.add(item.id);
        }

        View row;
        ViewHolder holder;

        if (convertView == null) {
            row = this.inflater.inflate(R.layout.fragment_contact_list_row, parent, false);
            holder = new ViewHolder(row);

            row.setTag(holder);
        } else {
            row = convertView;

            holder = (ViewHolder)row.getTag();
        }

        Picasso.with(CWApplication.getAppContext())
                .load(item.avatarUrl)
                .a(R.drawable.ic_launcher)
                .a()
                .transform(new CircleTransform())
                .into(holder.contactAvatar, null);

        // The plain name wins when compactNames is set, or when nicknames are enabled but the
        // always-nickname preference is off. For example, compactNames false, nicknameEnabled true
        // and the preference true take the else branch, which shows the nickname if it is
        // non-empty.
        if (this.compactNames || (!isAlwaysUseNickname && this.nicknameEnabled)) {
            holder.nameField.setText(item.name);
        } else {
            // prefer the nickname, fall back to the name
            String name = TextUtils.isEmpty(item.nickname) ? item.name : item.nickname;
            holder.nameField.setText(name);
        }

        // GONE removes the organization line's space when both parts are empty. The outside icon
        // below stays INVISIBLE instead and keeps its space.
        if (this.noOrganizationIds.contains(item.id)) {
            holder.orgNameField.setVisibility(View.GONE);
        } else {
            holder.orgNameField.setVisibility(View.VISIBLE);
            holder.orgNameField.setText(
                    orgNameStr
            );
        }

        if (this.outsideIds.contains(item.id)) {
            holder.outsideIcon.setVisibility(View.VISIBLE);
        } else {
            holder.outsideIcon.setVisibility(View.INVISIBLE);
        }

        return row;
    }

    public static class ViewHolder {
        @Bind(R.id.list_contact_avatar)
        ImageView contactAvatar;

        @Bind(R.id.list_contact_name)
        TextView nameField;

        @Bind(R.id.list_organization_name)
        TextView orgNameField;

        @Bind(R.id.list_outside_icon)
        ImageView outsideIcon;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
