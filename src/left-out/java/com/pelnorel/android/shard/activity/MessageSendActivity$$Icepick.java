/*
 * Carries five MessageSendActivity fields across a state Bundle: save writes each under a fixed
 * key once the superclass has saved, and restore reads them back under the same keys before
 * calling the superclass.
 */
package com.pelnorel.android.shard.activity;

import android.os.Bundle;

import b.c_2;
import b.d_2;

import java.util.HashSet;

/**
 * Icepickによってbundleへ各パラメータを保存・復元するクラスです.
 */
public class MessageSendActivity$$Icepick<T extends MessageSendActivity> extends d_2<T> {

    private static final c_2 HELPER = new c_2("com.pelnorel.android.shard.activity.MessageSendActivity$$Icepick.");

    @Override
    public void restore(T target, Bundle state) {
        // A null Bundle leaves the fields at their initial values and skips the superclass
        // restore.
        if (state == null) {
            return;
        }
        target.taskLimit = HELPER.c(state, "mTaskLimit");
        target.taskMode = HELPER.a(state, "mTaskMode");
        //noinspection unchecked
        target.taskCharge = (HashSet<Long>)state.getSerializable("mTaskCharge" + HELPER.a);
        target.allCheck = HELPER.a(state, "mAllCheck");
        target.draftSave = HELPER.a(state, "mDraftSave");
        super.restore(target, state);
    }

    @Override
    public void save(T target, Bundle state) {
        super.save(target, state);
        HELPER.a(state, "mTaskLimit", target.taskLimit);
        HELPER.a(state, "mTaskMode", target.taskMode);
        state.putSerializable("mTaskCharge" + HELPER.a, target.taskCharge);
        HELPER.a(state, "mAllCheck", target.allCheck);
        HELPER.a(state, "mDraftSave", target.draftSave);
    }
}
