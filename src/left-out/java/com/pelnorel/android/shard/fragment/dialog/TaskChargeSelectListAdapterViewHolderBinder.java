/*
 * Fills and clears the view fields of a TaskChargeSelectListAdapterViewHolder in ButterKnife's
 * ViewBinder form. bind finds each of the five row views by ID in the source and casts it to the
 * field's type. unbind sets all five back to null.
 */
package com.pelnorel.android.shard.fragment.dialog;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import jp.ecstudio.chatworkandroid.R;

/**
 * 担当者の選択用アダプタのViewHolderにViewを結びつける.
 */
public class TaskChargeSelectListAdapterViewHolderBinder<T extends TaskChargeSelectListAdapterViewHolder>
        implements ButterKnife.ViewBinder<T> {

    /** Constructor. */
    public TaskChargeSelectListAdapterViewHolderBinder() {
    }

    @Override
    public void bind(ButterKnife.Finder finder, T holder, Object source) {
        // findRequiredView fails instead of returning null when the ID is missing from the source,
        // and it names the field in that error. castView then checks the widget type, so a layout
        // with the wrong kind of view fails here rather than later in getView.
        holder.avatar = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.list_person_avatar,
                "field 'avatar'"), R.id.list_person_avatar, "field 'avatar'");
        holder.name = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.list_person_name,
                "field 'name'"), R.id.list_person_name, "field 'name'");
        holder.organization = (TextView) finder.castView((View) finder.findRequiredView(source,
                R.id.list_person_organization, "field 'organization'"), R.id.list_person_organization,
                "field 'organization'");
        holder.outside = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.list_person_outside,
                "field 'outside'"), R.id.list_person_outside, "field 'outside'");
        holder.person = (CheckBox) finder.castView((View) finder.findRequiredView(source, R.id.list_person_check,
                "field 'person'"), R.id.list_person_check, "field 'person'");
    }

    @Override
    public void unbind(T holder) {
        // Dropping the view references lets the row views be released even while the holder is
        // still reachable.
        holder.avatar = null;
        holder.name = null;
        holder.organization = null;
        holder.outside = null;
        holder.person = null;
    }
}
