package com.pelnorel.android.shard.generated.callback;

import android.view.View;

/**
 * Turns a view click into a callback carrying the source id it was made with, so one Listener can
 * serve many views.
 */
public final class OnClickListener implements View.OnClickListener {
    public final OnClickListener.Listener mListener;
    public final int mSourceId;
    public OnClickListener(OnClickListener.Listener listener, int sourceId) {
        this.mListener = listener;
        this.mSourceId = sourceId;
    }

    @Override
    public final void onClick(View view) {
        mListener._internalCallbackOnClick(mSourceId);
    }
    public interface Listener {
        void _internalCallbackOnClick(int sourceId);
    }
}
