/*
 * Fills rows of a member list that shows, for each account, an avatar, a name, an organization
 * line, an outside-member marker and an optional authority label. Callers record authorities
 * through setAuthority, and getView reads that map to choose the label text and the right margin
 * of the name block. As rows are drawn, getView also records per-account flags in two id sets and
 * then reads them to set visibility. Row views are reused through a tagged ViewHolder bound by
 * ButterKnife.
 */
package com.pelnorel.android.shard.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.support.v4.g.a_2;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.pelnorel.android.shard.Authority;
import com.pelnorel.android.shard.CWApplication;
import com.pelnorel.android.shard.util.CircleTransform;
import com.pelnorel.android.shard.model.Account;
import com.pelnorel.android.shard.model.Session;
import com.squareup.picasso.Picasso;

import java.util.HashSet;
import java.util.List;

import jp.ecstudio.chatworkandroid.R;

public final class AuthorityListAdapter<T extends Account> extends ArrayAdapter<Account> {
    private LayoutInflater inflater;

    /**
     * Account ids whose organization and department text trims to empty; getView hides the
     * organization line for these.
     */
    private HashSet<Long> noOrganizationIds = new HashSet<>();
    /**
     * Account ids found to be outside members when their row was drawn; getView shows the outside
     * icon for these.
     */
    private HashSet<Long> outsideIds = new HashSet<>();

    public a_2<Long, String>  avatarUrls  = new a_2<>();
    /**
     * Authority per account id, filled by setAuthority; an id with no entry gets no label and the
     * narrower right margin.
     */
    public a_2<Long, Authority> authorities = new a_2<>();

    public AuthorityListAdapter(final Context context, final List<Account> contacts) {
        super(context, 0, contacts);
        this.inflater = LayoutInflater.from(context);
    }

    public final void setAuthority(long accountId, Authority authority) {
        this.authorities.put(accountId, authority);
        // remember the avatar URL of the first listed account with this id
        String avatarUrl = null;
        // Linear scan over the adapter's items. If no item has the id, or its URL is empty,
        // avatarUrls is left as it was.
        for (int i = 0, c = getCount(); i  < c; i++) {
            Account item = getItem(i);
            if (accountId == item.id) {
                avatarUrl = item.avatarUrl;
                break;
            }
        }
        if (!TextUtils.isEmpty(avatarUrl)) {
            avatarUrls.put(accountId, avatarUrl);
        }
    }

    @Override
    public final View getView(final int position, final View convertView, final ViewGroup parent) {
        Account item = this.getItem(position);
        Resources res = CWApplication.getAppContext().getResources();

        // Personal or free sessions add nobody to outsideIds; otherwise an account whose
        // organization id differs from the session's is added.
        boolean isFriendProfile =  Session.isPersonalAccount() || Session.isFreeAccount();
        boolean isOutsideMember = !isFriendProfile && Session.getOrganizationId() != item.organizationId;

        if (isOutsideMember) {
            this.outsideIds.add(item.id);
        }

        // Joining with a space and trimming turns organization "Org" with an empty department into
        // "Org". Two empty values give "", which puts the id into noOrganizationIds.
        String orgNameStr = (item.organizationName + " " + item.department).trim();
        if (orgNameStr.isEmpty()) {
            this.noOrganizationIds.add(item.id);
        }

        View             row;
        ViewHolder holder;

        if (convertView == null) {
            row = this.inflater.inflate(R.layout.list_member_authority, parent, false);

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
                .into(holder.avatar, null);

        holder.name.setText(item.name);

        if (this.noOrganizationIds.contains(item.id)) {
            holder.organization.setVisibility(View.GONE);
        } else {
            holder.organization.setVisibility(View.VISIBLE);
            holder.organization.setText(
                    orgNameStr
            );
        }

        // INVISIBLE rather than GONE keeps the icon's space in the layout, so the row lines up the
        // same with or without the marker.
        if (this.outsideIds.contains(item.id)) {
            holder.outside.setVisibility(View.VISIBLE);
        } else {
            holder.outside.setVisibility(View.INVISIBLE);
        }

        ViewGroup.MarginLayoutParams mLP = (ViewGroup.MarginLayoutParams) holder.nameAndOrganization.getLayoutParams();
        // An account with a recorded authority shows its label and gets base18x as the right
        // margin, leaving room for the label; other accounts hide it and get base4x. An authority
        // outside the three cases leaves the label's earlier text in place.
        if (authorities.containsKey(item.id)) {
            switch (authorities.get(item.id)) {
                case ADMIN:
                    holder.authorityType.setText(R.string.admin);
                    break;
                case MEMBER:
                    holder.authorityType.setText(R.string.member);
                    break;
                case ROM:
                    holder.authorityType.setText(R.string.readonly);
                    break;
                default:
                    break;
            }
            mLP.setMargins(0, 0, res.getDimensionPixelSize(R.dimen.base18x), 0);
            holder.nameAndOrganization.setLayoutParams(mLP);
            holder.authorityType.setVisibility(View.VISIBLE);
        } else {
            mLP.setMargins(0, 0, res.getDimensionPixelSize(R.dimen.base4x), 0);
            holder.nameAndOrganization.setLayoutParams(mLP);
            holder.authorityType.setVisibility(View.INVISIBLE);
        }

        return row;
    }

    public static class ViewHolder {
        @Bind(R.id.list_person_avatar)
        ImageView avatar;

        @Bind(R.id.list_person_name)
        TextView name;

        @Bind(R.id.list_person_organization)
        TextView organization;

        @Bind(R.id.list_person_outside)
        ImageView outside;

        @Bind(R.id.list_person_authority_type)
        TextView authorityType;

        @Bind(R.id.list_name_and_organization)
        ViewGroup nameAndOrganization;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
