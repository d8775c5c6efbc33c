/*
 * Saves and restores a FileListFragment's room id and its two download flags in a state bundle,
 * under keys the helper builds with this class's name as prefix. save writes the superclass state
 * first, and restore leaves the target untouched when the bundle is null.
 */
package com.pelnorel.android.shard.fragment;

import android.os.Bundle;

import icepick.Injector;

public class SQLiteFileListFragment$$Icepick<T extends FileListFragment> extends Injector.Object<T> {
    private static final Injector.Helper helper = new Injector.Helper("com.pelnorel.android.shard.fragment.SQLiteFileListFragment$$Icepick.");

    @Override
    public void restore(T target, Bundle state) {
        if (state == null) {
            return;
        }

        // The fields are set before the superclass restore runs, the reverse of the order in save.
        target.roomId = helper.getLong(state, "mRoomId");
        target.immediateDownload = helper.getBoolean(state, "mImmediateDownload");
        target.prohibitDownload = helper.getBoolean(state, "mProhibitDownload");
        super.restore(target, state);
    }

    @Override
    public void save(T target, Bundle state) {
        super.save(target, state);

        helper.putLong(state, "mRoomId", target.roomId);
        helper.putBoolean(state, "mImmediateDownload", target.immediateDownload);
        helper.putBoolean(state, "mProhibitDownload", target.prohibitDownload);
    }
}
