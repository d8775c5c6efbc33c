/*
 * Holds contact search results as ActiveAndroid rows in the ContactSearches table, keyed by
 * account ID in _id. The requested flag marks accounts a contact request has been sent to. search
 * sends the query to the search_contact API, and its callback turns the returned account map into
 * unsaved ContactSearch objects. Accounts already stored here or already known to AccountStore are
 * dropped, and the rest are reported in a ContactSearchResultEvent. onAddRequestResult saves a
 * result with requested set once a request succeeds, and onRemoveResult deletes it.
 */
package com.pelnorel.android.shard.model;

import com.activeandroid.ActiveAndroid;
import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.activeandroid.query.Select;
import com.pelnorel.android.shard.Constants;
import com.pelnorel.android.shard.api.ApiClient;
import com.pelnorel.android.shard.event.ContactAddRequestEvent;
import com.pelnorel.android.shard.event.ContactSearchRemovedEvent;
import com.pelnorel.android.shard.event.ContactSearchResultEvent;
import com.pelnorel.android.shard.store.AccountStore;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 検索用ORM.
 */
@Table(name = "ContactSearches")
public class ContactSearch extends Model {

    /** TAG. */
    private static final transient String TAG = ContactSearch.class.getSimpleName();

    @Column(name = "groupId") public long groupId;
    @Column(name = "name", index = true) public String name;
    @Column(name = "organization", index = true) public String organization;
    @Column(name = "department", index = true) public String department;
    @Column(name = "title", index = true) public String title;
    @Column(name = "avaterImage") public String avaterImage;
    @Column(name = "avaterUrl") public String avaterUrl;

    /** 追加リクエストの状態. */
    @Column(name = "requested") public boolean requested;

    /** 主CholumnはAccountのIDとする. */
    @Column(name = "_id", index = true, onUniqueConflict = Column.ConflictAction.REPLACE, unique = true) public long _id;

    /** Constructor. Activeandroidでは必須. */
    public ContactSearch() {
        super();
    }

    /** Constructor. */
    public ContactSearch(final JsonObject json) {
        // requested defaults to false, as for a fresh search result.
        this(json, false);
    }

    /** Constructor. */
    public ContactSearch(final JsonObject json, boolean req) {
        super();
        // Missing keys fall back to 0 or an empty string. avaterUrl is AVATAR_BASE_URL followed by
        // av, or empty when av is absent.
        _id = json.has("aid") ? json.get("aid").getAsLong() : 0;
        groupId = json.has("gid") ? json.get("gid").getAsLong() : 0;
        name = json.has("nm") ? json.get("nm").getAsString() : "";
        organization = json.has("onm") ? json.get("onm").getAsString() : "";
        department = json.has("dp") ? json.get("dp").getAsString() : "";
        title = json.has("tt") ? json.get("tt").getAsString() : "";
        avaterImage = json.has("av") ? json.get("av").getAsString() : "";
        avaterUrl = json.has("av") ? Constants.AVATAR_BASE_URL + json.get("av").getAsString() : "";
        requested = req;
    }

    public static void search(final String queryString) {

        final android.support.v4.g.a_2<String, Object> params = new android.support.v4.g.a_2<String, Object>(1);
        params.put("q", queryString);

        // The callback gets a success flag and the response JSON. A failure, or an account_dat
        // that is missing or not a JSON object, ends in the empty ContactSearchResultEvent at the
        // bottom.
        ApiClient.send("search_contact", params, (success, json) -> {
            if (success) {
                final JsonElement data = json.get("account_dat");
                if (data instanceof JsonObject) {
                    final JsonObject accounts = data.getAsJsonObject();
                    // Results are built here but not saved. The list is sized to the returned
                    // account count, though filtering can leave it shorter.
                    final List<ContactSearch> list = new ArrayList<ContactSearch>(accounts.entrySet().size());
                    // Map keys are account ID strings. findById matches a key against _id, and
                    // Long.parseLong turns it into the ID checked in AccountStore; a key that is
                    // not a number throws. For example, keys 3 and 8, with 8 already saved here,
                    // give a list holding only account 3.
                    for (Map.Entry<String, JsonElement> entry : accounts.entrySet()) {
                        // 保存済みのものと既知のアカウントは除く
                        if (findById(entry.getKey()) == null
                                && !AccountStore.exists(Long.parseLong(entry.getKey()))) {
                            final JsonObject account = entry.getValue().getAsJsonObject();
                            list.add(new ContactSearch(account));
                        }
                    }
                    a.a.a.c_2.a().e(new ContactSearchResultEvent(list));
                    // Returning here skips the empty fallback event below, so each search sends
                    // exactly one event.
                    return;
                }
            }
            a.a.a.c_2.a().e(new ContactSearchResultEvent());
        });
    }

    /** 主キーからモデルを探します. */
    public static ContactSearch findById(final Object id) {
        return new Select()
                .from(ContactSearch.class)
                .where("_id = ?", id)
                .executeSingle();
    }

    /** 全てのレコードを参照します. */
    public static List<ContactSearch> findAll() {
        return new Select()
                .from(ContactSearch.class)
                .orderBy("name ASC")
                .execute();
    }

    /** 追加リクエストの結果を保存し、通知します. */
    public static void onAddRequestResult(final ContactSearch search, final boolean success, final JsonObject json) {
        if (success) {
            // requested is set before saving, so the stored row records that the request was sent.
            // REPLACE on the unique _id overwrites any earlier row for the same account.
            search.requested = true;
            ActiveAndroid.beginTransaction();
            try {
                search.save();
                ActiveAndroid.setTransactionSuccessful();
            } finally {
                ActiveAndroid.endTransaction();
            }
            a.a.a.c_2.a().e(new ContactAddRequestEvent(true, search._id));
        } else if (json.has("message")) {
            final String message = json.get("message").getAsString();
            a.a.a.c_2.a().e(new ContactAddRequestEvent(false, 0L, message));
        } else {
            a.a.a.c_2.a().e(new ContactAddRequestEvent(false, 0L));
        }
    }

    /** 成功時はレコードを削除し、結果を通知します. */
    static void onRemoveResult(final ContactSearch search, final boolean success) {
        if (success) {
            // The delete runs in a transaction that commits only if setTransactionSuccessful is
            // reached.
            ActiveAndroid.beginTransaction();
            try {
                search.delete();
                ActiveAndroid.setTransactionSuccessful();
            } finally {
                ActiveAndroid.endTransaction();
            }
        }
        // The removed event is sent whether or not the delete took place, carrying the success
        // flag.
        a.a.a.c_2.a().e(new ContactSearchRemovedEvent(success));
    }
}
