/*
 * Fills the navigation drawer's list, where each DrawerItem is either a menu entry with an icon, a
 * title and a badge, or a separator row. The two view types reported by getViewTypeCount and
 * getItemViewType make the list hand back only a recycled view of the same kind, which lets
 * getView cast an entry's tag to ViewHolder. isEnabled also turns off clicks on separators.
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

import com.pelnorel.android.shard.util.DrawerItem;

import java.util.List;

import jp.ecstudio.chatworkandroid.R;

public final class DrawerListAdapter extends ArrayAdapter<DrawerItem> {
    private LayoutInflater inflater;

    public DrawerListAdapter(final Context context, final List<DrawerItem> values) {
        super(context, 0, values);
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public final View getView(final int position, final View convertView, final ViewGroup parent) {
        View view = null;
        DrawerItem item = this.getItem(position);

        // A fresh view is inflated from the layout matching the item's type, and its holder is
        // kept as the tag.
        if (convertView == null) {
            if (!item.isSeparator) {
                view = this.inflater.inflate(R.layout.drawer_menu_list, parent, false);
                ViewHolder holder = new ViewHolder(view);
                holder.drawerIcon.setImageResource(item.iconResId);
                holder.drawerText.setText(item.title);
                // A non-zero badge count shows its number, so 3 shows "3". Zero hides the whole
                // badge wrapper with GONE, so it takes no space.
                if (item.badgeCount != 0) {
                    holder.drawerBadge.setText(String.valueOf(item.badgeCount));
                    holder.drawerBadgeLayout.setVisibility(View.VISIBLE);
                } else {
                    holder.drawerBadgeLayout.setVisibility(View.GONE);
                }
                view.setTag(holder);
            } else {
                view = this.inflater.inflate(R.layout.drawer_menu_separator, parent, false);
                SeparatorViewHolder holder = new SeparatorViewHolder(view);
                view.setTag(holder);
            }
        } else {
            view = convertView;
            // A recycled separator needs nothing rebound. A recycled entry is refilled from the
            // item, because it may have shown a different entry before.
            if (!item.isSeparator) {
                ViewHolder holder = (ViewHolder) view.getTag();
                holder.drawerIcon.setImageResource(item.iconResId);
                holder.drawerText.setText(item.title);
                if (item.badgeCount != 0) {
                    holder.drawerBadge.setText(String.valueOf(item.badgeCount));
                    holder.drawerBadgeLayout.setVisibility(View.VISIBLE);
                } else {
                    holder.drawerBadgeLayout.setVisibility(View.GONE);
                }
            }
        }
        return view;
    }

    @Override
    public final boolean isEnabled(final int position) {
        DrawerItem item = this.getItem(position);
        return !item.isSeparator;
    }

    @Override
    public final int getViewTypeCount() {
        return 2;
    }

    @Override
    public final int getItemViewType(final int position) {
        return this.getItem(position).isSeparator ? 1 : 0;
    }

    public static class ViewHolder {
        @Bind(R.id.drawer_menu_icon)
        ImageView drawerIcon;

        @Bind(R.id.drawer_menu_text)
        TextView drawerText;

        @Bind(R.id.drawer_menu_badge)
        TextView drawerBadge;

        @Bind(R.id.drawer_menu_badge_wrapper)
        ViewGroup drawerBadgeLayout;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
