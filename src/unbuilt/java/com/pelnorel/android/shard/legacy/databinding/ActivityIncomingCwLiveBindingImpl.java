package com.pelnorel.android.shard.legacy.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import jp.ecstudio.chatworkandroid.R;

public class ActivityIncomingCwLiveBindingImpl extends ActivityIncomingCwLiveBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.incoming_cw_live_room_name, 1);
        sViewsWithIds.put(R.id.incoming_cw_live_caller, 2);
        sViewsWithIds.put(R.id.incoming_cw_live_denial, 3);
        sViewsWithIds.put(R.id.incoming_cw_live_answer, 4);
    }

    public long mDirtyFlags;

    /**
     * No bound expressions, so an update pass only resets the flags.
     */
    @Override
    public final void c() {
        synchronized(this) {
                mDirtyFlags = 0L;
                return;
        }
    }

    @Override
    public final boolean i() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * 0x1 is the only bit used. It only marks the binding as pending.
     */
    @Override
    public final void k() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        p();
    }

    /**
     * No observed fields, so every notification is ignored and returns false.
     */
    @Override
    public final boolean n(int localFieldId, int fieldId, Object variable) {
        return false;
    }

    /**
     * Takes the views directly. The flags stay 0 until k() runs.
     */
    public ActivityIncomingCwLiveBindingImpl(Object bindingComponent, View root, ImageView callerIcon, TextView roomNameText,
            ImageView denialIcon, TextView answerText, ConstraintLayout rootLayout) {
        super(bindingComponent, root, callerIcon, roomNameText, denialIcon, answerText, rootLayout);
    }
}
