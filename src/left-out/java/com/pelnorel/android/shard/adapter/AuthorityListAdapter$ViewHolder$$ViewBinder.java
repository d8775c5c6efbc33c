/*
 * Binds the six view fields of an AuthorityListAdapter.ViewHolder to child views of one inflated
 * authority row, and clears them again. ButterKnife.bind in the holder's constructor reaches bind,
 * which looks up each id in source and casts the view to the field's type; unbind nulls the same
 * six fields.
 */
package com.pelnorel.android.shard.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import jp.ecstudio.chatworkandroid.R;

public class AuthorityListAdapter$ViewHolder$$ViewBinder<T extends AuthorityListAdapter.ViewHolder> implements ViewBinder<T> {
    @Override
    public void bind(Finder finder, T target, Object source) {
        // Each lookup is required: a missing id or a view of the wrong type fails here, and the
        // quoted field name goes into the error message instead of leaving a null field behind.
        target.avatar =  (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.list_person_avatar, "field 'avatar'"), R.id.list_person_avatar, "field 'avatar'");
        target.name = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.list_person_name, "field 'name'"), R.id.list_person_name, "field 'name'");
        target.organization =(TextView) finder.castView((View) finder.findRequiredView(source, R.id.list_person_organization, "field 'organization'"), R.id.list_person_organization, "field 'organization'");
        target.outside =(ImageView) finder.castView((View) finder.findRequiredView(source, R.id.list_person_outside, "field 'outside'"), R.id.list_person_outside, "field 'outside'");
        target.authorityType = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.list_person_authority_type, "field 'authorityType'"), R.id.list_person_authority_type, "field 'authorityType'");
        target.nameAndOrganization = (ViewGroup) finder.castView((View) finder.findRequiredView(source, R.id.list_name_and_organization, "field 'nameAndOrganization'"), R.id.list_name_and_organization, "field 'nameAndOrganization'");

    }

    @Override
    public void unbind(T target) {
        // Nulling every field drops the holder's references to the row's views.
        target.avatar = null;
        target.name = null;
        target.organization = null;
        target.outside = null;
        target.authorityType = null;
        target.nameAndOrganization = null;
    }
}
