/*
 * Shows a list of bitmaps as emoticon cells, one ImageView per position, and reuses cell views
 * through a tagged ViewHolder.
 */
package com.pelnorel.android.shard.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.util.List;

import jp.ecstudio.chatworkandroid.R;

public final class EmoticonGridAdapter extends ArrayAdapter<Bitmap> {
    private LayoutInflater inflater;

    public EmoticonGridAdapter(final Context context, final List<Bitmap> values) {
        super(context, 0, values);
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public final View getView(final int position, final View convertView, final ViewGroup parent) {
        View view;
        if (convertView == null) {
            view = this.inflater.inflate(R.layout.imageview_emoticon, parent, false);
            ViewHolder holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            view = convertView;
        }
        // The holder is read back from the tag on both paths, so a new cell and a recycled one are
        // filled the same way.
        ViewHolder holder = (ViewHolder) view.getTag();
        Bitmap item = this.getItem(position);
        // The item's bitmap is set as it is; this adapter does no loading or resizing.
        holder.emoticon.setImageBitmap(item);
        return view;
    }

    public static class ViewHolder {
        @Bind(R.id.imageview_emoticon)
        ImageView emoticon;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
