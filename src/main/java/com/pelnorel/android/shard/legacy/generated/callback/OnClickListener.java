/*
 * Turns a View click into an item-click callback carrying the position fixed at construction, so
 * one Listener can serve many views, each wrapped with its own position.
 */
package com.pelnorel.android.shard.legacy.generated.callback;

import android.view.View;

public final class OnClickListener implements View.OnClickListener {
    public final OnClickListener.Listener mListener;
    public final int mPosition;
    public OnClickListener(OnClickListener.Listener listener, int position) {
        this.mListener = listener;
        this.mPosition = position;
    }

    @Override
    public final void onClick(View view) {
        // The clicked view is not read, so the callback depends only on mPosition.
        mListener.onItemClick(mPosition);
    }
    public interface Listener {
        void onItemClick(int position);
    }
}
