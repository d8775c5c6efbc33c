/*
 * Stores pending contact requests as ActiveAndroid rows in the ContactRequests table, built from
 * server JSON and keyed by account ID in _id. findById, findAll and count query that table. The
 * accept and reject callbacks delete the row inside a transaction when the request succeeded.
 * Whatever the outcome, they then pass a ContactRequestResultEvent to a.a.a.c_2.a().e, with the
 * second flag telling accept from reject.
 */
package com.pelnorel.android.shard.model;

import com.activeandroid.ActiveAndroid;
import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.activeandroid.query.Select;
import com.pelnorel.android.shard.Constants;
import com.pelnorel.android.shard.event.ContactRequestResultEvent;
import com.google.gson.JsonObject;

import java.util.List;

/**
 * コンタクト追加リクエスト用ORM.
 */
@Table(name = "ContactRequests")
public class ContactRequest extends Model {

    /** TAG. */
    private static final transient String TAG = ContactRequest.class.getSimpleName();

    /**
     * avaterImage holds the raw av value, and avaterUrl holds the same value prefixed with
     * AVATAR_BASE_URL.
     */
    @Column(name = "groupId") public long groupId;
    @Column(name = "name", index = true) public String name;
    @Column(name = "organization", index = true) public String organization;
    @Column(name = "department", index = true) public String department;
    @Column(name = "title", index = true) public String title;
    @Column(name = "avaterImage") public String avaterImage;
    @Column(name = "avaterUrl") public String avaterUrl;

    /** 主キーはアカウントID. */
    @Column(name = "_id", index = true, onUniqueConflict = Column.ConflictAction.REPLACE, unique = true) public long _id;

    /** Constructor. Activeandroidでは必須. */
    public ContactRequest() {
        super();
    }

    /** Constructor. */
    public ContactRequest(final JsonObject json) {
        super();
        // Every key is optional: a missing number becomes 0 and a missing string becomes empty, so
        // JSON without aid gives _id 0. Because _id is unique with REPLACE on conflict, saving a
        // request for an account already stored overwrites that row.
        this._id = json.has("aid") ? json.get("aid").getAsLong() : 0;
        this.groupId = json.has("gid") ? json.get("gid").getAsLong() : 0;
        this.name = json.has("nm") ? json.get("nm").getAsString() : "";
        this.organization = json.has("onm") ? json.get("onm").getAsString() : "";
        this.department = json.has("dp") ? json.get("dp").getAsString() : "";
        this.title = json.has("tt") ? json.get("tt").getAsString() : "";
        this.avaterImage = json.has("av") ? json.get("av").getAsString() : "";
        this.avaterUrl = json.has("av") ? Constants.AVATAR_BASE_URL + json.get("av").getAsString() : "";
    }

    /** 主キーからモデルを探します. */
    public static ContactRequest findById(final Object id) {
        // executeSingle returns the first matching row, or null when no row matches.
        return new Select()
                .from(ContactRequest.class)
                .where("_id = ?", id)
                .executeSingle();
    }

    /** 全てのレコードを参照します. */
    public static List<ContactRequest> findAll() {
        return new Select()
                .from(ContactRequest.class)
                .orderBy("id DESC")
                .execute();
    }

    /** レコードの件数を取得します. */
    public static int count() {
        // Counts by loading every row through findAll and taking the list size.
        return findAll().size();
    }

    /** 成功時はレコードを削除し、結果を通知します. */
    static void onAcceptResult(final ContactRequest request, final boolean success) {
        if (success) {
            // endTransaction in finally closes the transaction even if delete throws. The delete
            // is committed only if setTransactionSuccessful was reached.
            ActiveAndroid.beginTransaction();
            try {
                request.delete();
                ActiveAndroid.setTransactionSuccessful();
            } finally {
                ActiveAndroid.endTransaction();
            }
        }
        // The event is sent on both success and failure. The true flag marks it as the accept
        // result.
        a.a.a.c_2.a().e(new ContactRequestResultEvent(success, true));
    }

    /** 成功時はレコードを削除し、結果を通知します. */
    static void onRejectResult(final ContactRequest request, final boolean success) {
        if (success) {
            ActiveAndroid.beginTransaction();
            try {
                request.delete();
                ActiveAndroid.setTransactionSuccessful();
            } finally {
                ActiveAndroid.endTransaction();
            }
        }
        // The same event type as accept, with false marking it as the reject result.
        a.a.a.c_2.a().e(new ContactRequestResultEvent(success, false));
    }
}
