/*
 * Fills contact-request rows with an avatar, a name and an organization line, using the contact
 * list's row layout but only three of its views. getView first updates the per-request
 * noOrganizationIds set and then reads it when binding, so the organization line's visibility
 * follows the current request's text. Rows are reused through a tagged ViewHolder.
 */
package com.pelnorel.android.shard.adapter;

import android.content.Context;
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
import com.pelnorel.android.shard.model.ContactRequest;
import com.squareup.picasso.Picasso;

import java.util.HashSet;
import java.util.List;

import jp.ecstudio.chatworkandroid.R;

public final class ContactRequestListAdapter extends ArrayAdapter<ContactRequest> {
    private LayoutInflater inflater;


    /**
     * Keyed by the request's _id; entries are added or removed on each bind.
     */
    private HashSet<Long> noOrganizationIds = new HashSet<>();

    public ContactRequestListAdapter(final Context context, final List<ContactRequest> contacts) {
        super(context, 0, contacts);
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public final View getView(final int position, final View convertView, final ViewGroup parent) {
        ContactRequest item = this.getItem(position);

        // Organization and department are joined with a space and trimmed: two empty strings give
        // "" and hide the line, while "Org" and "Dept" give "Org Dept". Removing the id in the
        // other case lets a request whose text is now non-empty show the line again.
        String orgNameStr = (item.organization + " " + item.department).trim();
        if (orgNameStr.isEmpty()) {
            this.noOrganizationIds.add(item._id);
        } else {
            this.noOrganizationIds.remove(item._id);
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

        // The avatar URL is read from the avaterUrl field and drawn through CircleTransform.
        Picasso.with(CWApplication.getAppContext())
                .load(item.avaterUrl)
                .a(R.drawable.ic_launcher)
                .a()
                .transform(new CircleTransform())
                .into(holder.contactAvatar, null);

        holder.nameField.setText(item.name);

        if (this.noOrganizationIds.contains(item._id)) {
            holder.orgNameField.setVisibility(View.GONE);
        } else {
            holder.orgNameField.setVisibility(View.VISIBLE);
            holder.orgNameField.setText(
                    orgNameStr
            );
        }

        return row;
    }

    /**
     * Only the three views this row uses are bound; any other view in the shared layout is left as
     * inflated.
     */
    public static class ViewHolder {
        @Bind(R.id.list_contact_avatar)
        ImageView contactAvatar;

        @Bind(R.id.list_contact_name)
        TextView nameField;

        @Bind(R.id.list_organization_name)
        TextView orgNameField;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
