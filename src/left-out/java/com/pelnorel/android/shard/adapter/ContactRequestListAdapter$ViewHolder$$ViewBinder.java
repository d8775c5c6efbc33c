/*
 * Binds and clears the three view fields of a ContactRequestListAdapter.ViewHolder.
 * ButterKnife.bind in the holder's constructor calls bind, and unbind nulls the fields again.
 */
package com.pelnorel.android.shard.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import jp.ecstudio.chatworkandroid.R;

public class ContactRequestListAdapter$ViewHolder$$ViewBinder<T extends ContactRequestListAdapter.ViewHolder> implements ViewBinder<T> {
    @Override
    public void bind(Finder finder, T target, Object source) {
        // A missing id or a wrong view type fails at once, and the quoted field name goes into the
        // error.
        target.contactAvatar =  (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.list_contact_avatar, "field 'contactAvatar'"), R.id.list_contact_avatar, "field 'contactAvatar'");
        target.nameField = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.list_contact_name, "field 'nameField'"), R.id.list_contact_name, "field 'nameField'");
        target.orgNameField =(TextView) finder.castView((View) finder.findRequiredView(source, R.id.list_organization_name, "field 'orgNameField'"), R.id.list_organization_name, "field 'orgNameField'");
    }

    @Override
    public void unbind(T target) {
        // Clearing the fields releases the row's views from the holder.
        target.contactAvatar = null;
        target.nameField = null;
        target.orgNameField = null;
    }
}
