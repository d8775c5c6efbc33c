/*
 * Binds and clears the four view fields of a DrawerListAdapter.ViewHolder for one drawer menu
 * entry. ButterKnife.bind in the holder's constructor calls bind, which looks up each id in source
 * and casts it, and unbind nulls the same fields.
 */
package com.pelnorel.android.shard.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import jp.ecstudio.chatworkandroid.R;

public class DrawerListAdapter$ViewHolder$$ViewBinder<T extends DrawerListAdapter.ViewHolder> implements ViewBinder<T> {
    @Override
    public void bind(Finder finder, T target, Object source) {
        // Every view here is required, so a drawer layout lacking one of these ids fails during
        // binding and names the field in the error.
        target.drawerIcon =  (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.drawer_menu_icon, "field 'drawerIcon'"), R.id.drawer_menu_icon, "field 'drawerIcon'");
        target.drawerText = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.drawer_menu_text, "field 'drawerText'"), R.id.drawer_menu_text, "field 'drawerText'");
        target.drawerBadge =(TextView) finder.castView((View) finder.findRequiredView(source,  R.id.drawer_menu_badge, "field 'drawerBadge'"), R.id.drawer_menu_badge, "field 'drawerBadge'");
        target.drawerBadgeLayout = (ViewGroup) finder.castView((View) finder.findRequiredView(source,  R.id.drawer_menu_badge_wrapper, "field 'drawerBadgeLayout'"), R.id.drawer_menu_badge_wrapper, "field 'drawerBadgeLayout'");
    }

    @Override
    public void unbind(T target) {
        // Nulling the fields releases the entry's views from the holder.
        target.drawerIcon = null;
        target.drawerText = null;
        target.drawerBadge = null;
        target.drawerBadgeLayout = null;

    }

}
