/*
 * Binds the single emoticon ImageView of an EmoticonGridAdapter.ViewHolder to its cell, failing if
 * the id is missing, and unbind clears it.
 */
package com.pelnorel.android.shard.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import jp.ecstudio.chatworkandroid.R;

public class EmoticonGridAdapter$ViewHolder$$ViewBinder<T extends EmoticonGridAdapter.ViewHolder> implements ViewBinder<T> {
    @Override
    public void bind(Finder finder, T target, Object source) {
        target.emoticon =  (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.imageview_emoticon, "field 'emoticon'"), R.id.imageview_emoticon, "field 'emoticon'");
    }

    @Override
    public void unbind(T target) {
        // Drops the holder's reference to the cell's image view.
        target.emoticon = null;
    }

}
