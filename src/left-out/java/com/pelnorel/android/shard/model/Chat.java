/*
 * Represents one chat message and converts it to and from a database cursor row, server JSON, a
 * Parcel and ContentValues. Each conversion uses a fixed field order that must match its
 * counterpart. fromCursor reads columns by position, and the Parcel constructor reads back exactly
 * what writeToParcel writes. A message the server marks as deleted has its text replaced by a
 * localized placeholder.
 */
package com.pelnorel.android.shard.model;

import android.content.ContentValues;
import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;

import com.pelnorel.android.shard.CWApplication;
import com.google.gson.JsonObject;

import java.util.HashSet;

import jp.ecstudio.chatworkandroid.R;

/**
 * チャット.
 */
public class Chat extends Message implements Parcelable {

    /** 削除されたメッセージ. */
    public static final String DELETED_TEXT = CWApplication.getAppContext().getString(R.string.chat_deleted);

    /** メッセージを行毎に分割する.  */
    public static final com.google.a.v LINE_SPLITTER = com.google.a.v.a("\\n|\\r\\n");

    /** 未読. */
    public boolean unread;

    /** mentionされたか. */
    private boolean mention;

    /** 作成時刻. */
    public long talkTime;

    /** 変更時刻. */
    public long updateTime;

    /** 削除されたかどうか. */
    public boolean deleted;

    /** Cursorから値を読み込む. */
    public static Chat fromCursor(Cursor cursor) {
        final Chat message = new Chat();
        // Columns are read by position, so the query must select them in exactly this order: 0 is
        // id and 13 is mention. mentionIds is parsed from the text in column 3.
        message.id         = cursor.getLong(0);
        message.message    = cursor.getString(1);
        message.accountId  = cursor.getLong(2);
        message.mentionIds = parseIds(cursor.getString(3));
        // Booleans are stored as integers, and only the value 1 reads as true.
        message.isSelf     = cursor.getInt(4) == 1;
        message.avatarUrl  = cursor.getString(5);
        message.isFavorite = cursor.getInt(6) == 1;
        message.displayName = cursor.getString(7);
        message.roomId     = cursor.getLong(8);
        message.talkTime   = cursor.getLong(9);
        message.updateTime = cursor.getLong(10);
        message.unread     = cursor.getInt(11) == 1;
        message.deleted     = cursor.getInt(12) == 1;
        message.mention     = cursor.getInt(13) == 1;
        return message;
    }

    /** Constructor. */
    public Chat() {
    }

    /** Constructor. JSONを使う場合. */
    public Chat(final JsonObject json, final long roomId) {
        // id, aid and tm are required: Gson's get returns null for a missing key, so getAsLong
        // would throw. msg, mn and utm are optional and default to empty, false and 0.
        id         = json.get("id").getAsLong();
        this.roomId = roomId;
        message    = json.has("msg") ? json.get("msg").getAsString() : "";
        mention     = json.has("mn") && json.get("mn").getAsBoolean();
        accountId = json.get("aid").getAsLong();
        talkTime   = json.get("tm").getAsLong();

        updateTime = json.has("utm") ? json.get("utm").getAsLong() : 0;
        // The literal "[deleted]" in msg marks a deleted message. Its text is then swapped for
        // DELETED_TEXT, so the marker string is never kept as the message.
        deleted    = (json.has("msg") && json.get("msg").getAsString().equals("[deleted]"));

        if (deleted) {
            message = DELETED_TEXT;
        }
    }

    /** Constructor. Parcelからの復元用. */
    public Chat(Parcel in) {
        // Fields are read in the same order writeToParcel writes them. Changing one side without
        // the other would misread every later field.
        id         = in.readLong();
        roomId     = in.readLong();
        message    = in.readString();
        mention     = (in.readByte() != 0);
        accountId  = in.readLong();
        talkTime   = in.readLong();
        updateTime = in.readLong();
        deleted    = (in.readByte() != 0);
    }

    /** あなたへ宛てたメッセージかどうか. */
    public final boolean isMentionedBy(long accountId) {
        // The message's own sender never counts as mentioned. For example, with sender 5 and
        // mentions {7}, isMentionedBy(7) is true and isMentionedBy(5) is false.
        return this.accountId != accountId && mentionIds.contains(accountId);
    }

    /**
     * このオブジェクトをAndroidデータベース用のContentValuesにします.
     */
    @Override
    @SuppressWarnings("boxing")
    public final ContentValues toContentValues() {
        // Starts from the parent's values and adds the Chat columns. Booleans are stored as 1 or 0
        // to match how fromCursor reads them back.
        final ContentValues values = super.toContentValues();
        values.put("mention",     mention ? 1 : 0);
        values.put("talkTime",   talkTime);
        values.put("updateTime", updateTime);
        values.put("unread",      unread ? 1 : 0);
        values.put("deleted",     deleted ? 1 : 0);
        return values;
    }

    /**
     * アカウントIDを集めます.
     * @return 取得したID種別のコレクション
     */
    @Override
    public final HashSet<Long> collectIds() {
        // The sender is added to mentionIds itself, and that same set is returned. As a result the
        // sender stays in mentionIds afterwards, which isMentionedBy's own-sender check allows
        // for.
        super.collectIds();
        mentionIds.add(accountId);
        return mentionIds;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeLong(id);
        parcel.writeLong(roomId);
        parcel.writeString(message);
        // Booleans go into the Parcel as single bytes; any nonzero byte reads back as true.
        parcel.writeByte((byte)((mention) ? 1 : 0));
        parcel.writeLong(accountId);
        parcel.writeLong(talkTime);
        parcel.writeLong(updateTime);
        parcel.writeByte((byte)((deleted) ? 1 : 0));
    }

    /** このオブジェクトをAndroidのParcelable からの復元を行うための Creator. */
    public static final Creator CREATOR = new ChatCreator();
}
