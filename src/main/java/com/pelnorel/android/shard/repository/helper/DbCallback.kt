/*
 * Creates and migrates the local SQLite schema at version 23, with tables for users, rooms, chats,
 * tasks, files, contacts, drafts, reactions, categories and accounts. onCreate builds every table
 * and index in one transaction for a new database. onUpgrade runs three transaction blocks in a
 * fixed order: the first drops a list of tables chosen by oldVersion and changes draft_chats and
 * accounts in place, the second creates the dropped tables again, and the third builds their
 * indexes. Every block locks on the database object and marks its transaction successful only
 * after all of its statements have run.
 */
package com.pelnorel.android.shard.repository.helper

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import com.pelnorel.android.shard.model.Me

/**
 * The 23 passed to Callback is the schema version. When a stored database has a lower number, the
 * open helper calls onUpgrade with that number as oldVersion, so any later raise must be handled
 * through the oldVersion checks there.
 */
internal class DbCallback : SupportSQLiteOpenHelper.Callback(23) {
    override fun onCreate(database: SupportSQLiteDatabase) = synchronized(database) {
        with(database) {
            try {
                // All creates share one transaction. If any statement throws,
                // setTransactionSuccessful is skipped, endTransaction in finally does not commit,
                // and no partly built schema is kept.
                beginTransaction()
                execSQL("CREATE TABLE users(_id integer primary key, groupId integer, mention integer, name text, nickname text, organization text, department text, title text, avatarImage text, avatarUrl text, coverImage text, coverUrl text, twitterId text, facebookId text, skypeId text, address text, url text, pelnorelId text, introduction text, mail text, officeTel text, extensionTel text, cellularTel text, terminated integer, contacted integer, hasDirectChat integer);")
                execSQL("CREATE TABLE rooms(_id integer primary key, allowAddTask integer, allowSendMessage integer, allowUploadFile integer, externalMember integer, presetIcon integer, stick integer, allChatCount integer, allFileCount integer, allTaskCount integer, directChatAccountId integer, lastTalkingTime integer, mentionCount integer, myTaskCount integer, readCount integer, roomType integer, unreadCount integer, department text, description text, draftMessage text, headerImage text, iconUrl text, membersJsonString text, organization text, publicChatDescription text, publicChatName text, title text, mute integer, memberRequestsJsonString text,publicChat integer, judgeAdmin integer, hasDraftMessage integer,allowSeeMember integer);")
                // chats and tasks use a text _id as their key, while most other tables use integer
                // keys. Both have a roomId column, which chats_index and tasks_index cover.
                execSQL("CREATE TABLE chats(_id text primary key,message text,accountId integer,accountIds text,converted integer,convertedMessage text,preParsed integer,preParsedMessage text,roomId integer,talkTime integer,updateTime integer,unread integer,deleted integer,mention integer,type text,systemMessage text,isSystemMessage integer,isAutoCreatedMessage integer,reactions text);")
                execSQL("CREATE TABLE tasks(_id text primary key,message text,accountId integer,accountIds text,converted integer,convertedMessage text,preParsed integer,preParsedMessage text,roomId integer,chatId text,assigneeId integer,assignerId integer,status text,limitTime integer,limitType text,tm integer);")
                execSQL("CREATE TABLE files(_id integer primary key,accountId integer,groupId integer,roomId integer,chatId text,name text,size integer,readableSize text,date text,mimeType text,status text);")
                execSQL("CREATE TABLE contact_searches(_id integer primary key,groupId integer,name text,organization text,department text,title text,avatarImage text,avatarUrl text,requested integer);")
                execSQL("CREATE TABLE contact_requests(_id integer primary key,groupId integer,name text,organization text,department text,title text,avatarImage text,avatarUrl text,message text);")
                // The (_id, accountId) pair is the key, so each _id may have one draft row per
                // account. onUpgrade adds accountId to an existing draft_chats table rather than
                // recreating it.
                execSQL("CREATE TABLE draft_chats(_id integer, accountId integer,message text,primary key (_id, accountId));")
                // Because type is unique, a plain insert of a type that already exists fails with
                // a constraint error.
                execSQL("CREATE TABLE reaction_type(_id integer primary key,type string unique, caption string,isEnable integer);")
                execSQL("CREATE TABLE categories(_id integer primary key,name text, list text);")
                // enableMessageDisplay and the two messageLimitation columns come last here. The
                // version 19 rebuild in onUpgrade copies rows by position into the same
                // definition, so the two statements must list columns alike.
                execSQL("CREATE TABLE accounts(_id integer primary key,enableReceiveCwLive integer,notificationTrigger text,doNotNotifyHolidays integer,doNotNotifyHolidaysList text,doNotNotifySpecifiedTime integer,doNotNotifySpecifiedTimeFrom text,doNotNotifySpecifiedTimeTo text,roomFilterItemIndex integer,roomFilterCategoryId integer,limitJson text,isShowedParticipationCounter integer,enableMessageDisplay integer,messageLimitation text,messageLimitationHeaderHideLimit integer);")

                execSQL("CREATE INDEX users_index on users(name, organization, department, nickname, pelnorelId);")
                execSQL("CREATE INDEX rooms_index on rooms(title, organization, department);")
                execSQL("CREATE INDEX chats_index on chats(roomId);")
                execSQL("CREATE INDEX tasks_index on tasks(roomId);")
                execSQL("CREATE INDEX files_index on files(roomId);")
                execSQL("CREATE INDEX contact_searches_index on contact_searches(_id);")
                execSQL("CREATE INDEX contact_requests_index on contact_requests(_id);")
                // draft_chats_index and accounts_index are also dropped by name in onUpgrade
                // before being recreated, so renaming either one here needs the same change there.
                execSQL("CREATE INDEX draft_chats_index on draft_chats(_id, accountId);")
                execSQL("CREATE INDEX reaction_type_index on reaction_type(type, caption);")
                execSQL("CREATE INDEX categories_index on categories(_id);")
                execSQL("CREATE INDEX accounts_index on accounts(_id);")

                setTransactionSuccessful()
            } finally {
                endTransaction()
            }
        }
    }

    /**
     * Runs when the stored version is below 23. The three blocks must stay in order, because the
     * second recreates the tables the first dropped and the third indexes them. For example,
     * oldVersion 16 drops eleven tables, adds accountId to draft_chats, creates nine tables plus
     * accounts, and builds ten indexes.
     */
    override fun onUpgrade(database: SupportSQLiteDatabase, oldVersion: Int, newVersion: Int) {
        synchronized(database) {
            with(database) {
                try {
                    beginTransaction()

                    // Each branch drops a fixed list of tables, which the second block then
                    // creates empty, so their rows are lost. DROP TABLE without IF EXISTS throws
                    // on a missing table and aborts the upgrade. An oldVersion outside 1..22
                    // matches the empty else and drops nothing.
                    when (oldVersion) {
                        1 -> {
                            execSQL("DROP TABLE users")
                            execSQL("DROP TABLE rooms")
                        }

                        2 -> {
                            execSQL("DROP TABLE users")
                            execSQL("DROP TABLE rooms")
                            execSQL("DROP TABLE chats")
                            execSQL("DROP TABLE tasks")
                            execSQL("DROP TABLE files")
                        }

                        3 -> {
                            execSQL("DROP TABLE users")
                            execSQL("DROP TABLE rooms")
                            execSQL("DROP TABLE chats")
                            execSQL("DROP TABLE tasks")
                            execSQL("DROP TABLE files")
                            execSQL("DROP TABLE contact_searches")
                            execSQL("DROP TABLE contact_requests")
                        }

                        in 4..9 -> {
                            // Versions 4 through 9 drop the same seven tables as version 3.
                            execSQL("DROP TABLE users")
                            execSQL("DROP TABLE rooms")
                            execSQL("DROP TABLE chats")
                            execSQL("DROP TABLE tasks")
                            execSQL("DROP TABLE files")
                            execSQL("DROP TABLE contact_searches")
                            execSQL("DROP TABLE contact_requests")
                        }

                        in 10..13 -> {
                            // From version 10 the two mobile_announces tables are dropped as well.
                            // The second block never recreates them, so they are gone after the
                            // upgrade.
                            execSQL("DROP TABLE users")
                            execSQL("DROP TABLE rooms")
                            execSQL("DROP TABLE chats")
                            execSQL("DROP TABLE tasks")
                            execSQL("DROP TABLE files")
                            execSQL("DROP TABLE contact_searches")
                            execSQL("DROP TABLE contact_requests")
                            execSQL("DROP TABLE mobile_announces")
                            execSQL("DROP TABLE mobile_announces_android")
                        }

                        in 14..15 -> {
                            execSQL("DROP TABLE users")
                            execSQL("DROP TABLE rooms")
                            execSQL("DROP TABLE chats")
                            execSQL("DROP TABLE tasks")
                            execSQL("DROP TABLE files")
                            execSQL("DROP TABLE contact_searches")
                            execSQL("DROP TABLE contact_requests")
                            execSQL("DROP TABLE mobile_announces")
                            execSQL("DROP TABLE mobile_announces_android")
                            // reaction_type is on the drop list from version 14 onward.
                            execSQL("DROP TABLE reaction_type")
                        }

                        in 16..17 -> {
                            execSQL("DROP TABLE users")
                            execSQL("DROP TABLE rooms")
                            execSQL("DROP TABLE chats")
                            execSQL("DROP TABLE tasks")
                            execSQL("DROP TABLE files")
                            execSQL("DROP TABLE contact_searches")
                            execSQL("DROP TABLE contact_requests")
                            execSQL("DROP TABLE mobile_announces")
                            execSQL("DROP TABLE mobile_announces_android")
                            execSQL("DROP TABLE reaction_type")
                            // categories is on the drop list from version 16 onward.
                            execSQL("DROP TABLE categories")
                        }

                        in 18..22 -> {
                            // Versions 18 through 22 drop nine tables, no longer including the
                            // mobile_announces pair. These nine are exactly the tables the second
                            // block creates.
                            execSQL("DROP TABLE users")
                            execSQL("DROP TABLE rooms")
                            execSQL("DROP TABLE chats")
                            execSQL("DROP TABLE tasks")
                            execSQL("DROP TABLE files")
                            execSQL("DROP TABLE contact_searches")
                            execSQL("DROP TABLE contact_requests")
                            execSQL("DROP TABLE reaction_type")
                            execSQL("DROP TABLE categories")
                        }

                        else -> {
                        }
                    }

                    // DBバージョン19より過去の場合
                    if (oldVersion < 19) {
                        // draft_chats is never dropped, so for versions before 19 its accountId
                        // column is added in place and existing drafts are kept.
                        addDraftChatsAccountId(this)
                    }

                    // messageLimitationとmessageLimitationHeaderHideLimitの追加
                    if (oldVersion in 19..22) {
                        // These ALTERs must run before the version 19 rebuild below, whose SELECT
                        // reads messageLimitation and messageLimitationHeaderHideLimit from
                        // accounts_back. For versions 21 and 22 this is the only change to
                        // accounts.
                        execSQL("ALTER TABLE accounts ADD COLUMN messageLimitation text;")
                        execSQL("ALTER TABLE accounts ADD COLUMN messageLimitationHeaderHideLimit integer;")
                    }

                    // Version 19 copies its rows into a fresh accounts table with the current
                    // column order. The SELECT puts the literal 0 in the enableMessageDisplay
                    // position, so every copied row gets 0 there.
                    if (oldVersion == 19) {
                        // accountsテーブルの中身を仮保存
                        execSQL("ALTER TABLE accounts RENAME TO accounts_back;")

                        execSQL("CREATE TABLE accounts(_id integer primary key,enableReceiveCwLive integer,notificationTrigger text,doNotNotifyHolidays integer,doNotNotifyHolidaysList text,doNotNotifySpecifiedTime integer,doNotNotifySpecifiedTimeFrom text,doNotNotifySpecifiedTimeTo text,roomFilterItemIndex integer,roomFilterCategoryId integer,limitJson text,isShowedParticipationCounter integer,enableMessageDisplay integer,messageLimitation text,messageLimitationHeaderHideLimit integer);")

                        // ここでデータ整理を行う
                        execSQL(
                            """
     INSERT INTO accounts SELECT _id, enableReceiveCwLive, notificationTrigger, doNotNotifyHolidays,
        doNotNotifyHolidaysList, doNotNotifySpecifiedTime, doNotNotifySpecifiedTimeFrom,
        doNotNotifySpecifiedTimeTo, roomFilterItemIndex, roomFilterCategoryId, limitJson,
        isShowedParticipationCounter, 0,
        messageLimitation, messageLimitationHeaderHideLimit FROM accounts_back;   
     """
                        )

                        // 今まで使っていたテーブルを削除
                        execSQL("DROP TABLE accounts_back;")

                        // When accounts was renamed, its index moved to accounts_back. Dropping
                        // accounts_back drops that index too, which frees the name accounts_index
                        // for this new index.
                        execSQL("CREATE INDEX accounts_index on accounts(_id);")
                    }

                    // Version 20 keeps its accounts rows. enableMessageDisplay is appended after
                    // the messageLimitation columns added above, so its column order differs from
                    // the onCreate definition.
                    if (oldVersion == 20) {
                        execSQL("ALTER TABLE accounts ADD COLUMN enableMessageDisplay integer;")

                        // 追加したカラムのデフォルト値を設定
                        val enableMessageDisplayFalse = ContentValues().apply { put("enableMessageDisplay", 0) }

                        // A null where clause and null arguments update every row, so each
                        // existing account gets enableMessageDisplay 0 rather than NULL.
                        update(
                            "accounts",
                            SQLiteDatabase.CONFLICT_REPLACE,
                            enableMessageDisplayFalse,
                            null,
                            null
                        )

                        // accounts_indexを削除して作り直す
                        try {
                            // DROP INDEX throws when accounts_index does not exist. The empty
                            // catch swallows that error so the CREATE below still runs.
                            execSQL("DROP INDEX accounts_index;")
                        } catch (e: Throwable) {
                        }

                        execSQL("CREATE INDEX accounts_index on accounts(_id);")
                    }

                    // This is reached only when every step above succeeded. Without it,
                    // endTransaction in finally leaves this block's changes uncommitted.
                    setTransactionSuccessful()
                } finally {
                    endTransaction()
                }
            }
        }

        // The second block creates empty the nine tables that every branch for version 18 and
        // later drops. Since CREATE TABLE here has no IF NOT EXISTS, each of these tables must be
        // absent at this point.
        synchronized(database) {
            with(database) {
                try {
                    beginTransaction()
                    execSQL("CREATE TABLE users(_id integer primary key, groupId integer, mention integer, name text, nickname text, organization text, department text, title text, avatarImage text, avatarUrl text, coverImage text, coverUrl text, twitterId text, facebookId text, skypeId text, address text, url text, pelnorelId text, introduction text, mail text, officeTel text, extensionTel text, cellularTel text, terminated integer, contacted integer, hasDirectChat integer);")
                    execSQL("CREATE TABLE rooms(_id integer primary key, allowAddTask integer, allowSendMessage integer, allowUploadFile integer, externalMember integer, presetIcon integer, stick integer, allChatCount integer, allFileCount integer, allTaskCount integer, directChatAccountId integer, lastTalkingTime integer, mentionCount integer, myTaskCount integer, readCount integer, roomType integer, unreadCount integer, department text, description text, draftMessage text, headerImage text, iconUrl text, membersJsonString text, organization text, publicChatDescription text, publicChatName text, title text, mute integer, memberRequestsJsonString text,publicChat integer, judgeAdmin integer, hasDraftMessage integer,allowSeeMember integer);")
                    execSQL("CREATE TABLE chats(_id text primary key,message text,accountId integer,accountIds text,converted integer,convertedMessage text,preParsed integer,preParsedMessage text,roomId integer,talkTime integer,updateTime integer,unread integer,deleted integer,mention integer,type text,systemMessage text,isSystemMessage integer,isAutoCreatedMessage integer,reactions text);")
                    execSQL("CREATE TABLE tasks(_id text primary key,message text,accountId integer,accountIds text,converted integer,convertedMessage text,preParsed integer,preParsedMessage text,roomId integer,chatId text,assigneeId integer,assignerId integer,status text,limitTime integer,limitType text,tm integer);")
                    execSQL("CREATE TABLE files(_id integer primary key,accountId integer,groupId integer,roomId integer,chatId text,name text,size integer,readableSize text,date text,mimeType text,status text);")
                    execSQL("CREATE TABLE contact_searches(_id integer primary key,groupId integer,name text,organization text,department text,title text,avatarImage text,avatarUrl text,requested integer);")
                    execSQL("CREATE TABLE contact_requests(_id integer primary key,groupId integer,name text,organization text,department text,title text,avatarImage text,avatarUrl text,message text);")
                    execSQL("CREATE TABLE reaction_type(_id integer primary key,type string unique, caption string,isEnable integer);")
                    execSQL("CREATE TABLE categories(_id integer primary key,name text, list text);")
                    // mobile_announces, mobile_announces_android テーブル不要
                    // draft_chats テーブル不要

                    // DBバージョン19より過去の場合は作成する
                    if (oldVersion < 19) {
                        // accounts is created only for versions below 19, because versions 19 to
                        // 22 kept or rebuilt theirs in the first block.
                        execSQL("CREATE TABLE accounts(_id integer primary key,enableReceiveCwLive integer,notificationTrigger text,doNotNotifyHolidays integer,doNotNotifyHolidaysList text,doNotNotifySpecifiedTime integer,doNotNotifySpecifiedTimeFrom text,doNotNotifySpecifiedTimeTo text,roomFilterItemIndex integer,roomFilterCategoryId integer,limitJson text,isShowedParticipationCounter integer,enableMessageDisplay integer,messageLimitation text,messageLimitationHeaderHideLimit integer);")
                    }

                    setTransactionSuccessful()
                } finally {
                    endTransaction()
                }
            }
        }

        // The third block indexes the recreated tables. Dropping a table in SQLite also drops its
        // indexes, so these names are free again. The index names must match those used in
        // onCreate.
        synchronized(database) {
            with(database) {
                try {
                    beginTransaction()

                    // index作成
                    execSQL("CREATE INDEX users_index on users(name, organization, department, nickname, pelnorelId);")
                    execSQL("CREATE INDEX rooms_index on rooms(title, organization, department);")
                    execSQL("CREATE INDEX chats_index on chats(roomId);")
                    execSQL("CREATE INDEX tasks_index on tasks(roomId);")
                    execSQL("CREATE INDEX files_index on files(roomId);")
                    execSQL("CREATE INDEX contact_searches_index on contact_searches(_id);")
                    execSQL("CREATE INDEX contact_requests_index on contact_requests(_id);")
                    execSQL("CREATE INDEX reaction_type_index on reaction_type(type, caption);")
                    execSQL("CREATE INDEX categories_index on categories(_id);")

                    // accounts_indexはDBバージョン19より過去の場合のみ作成する
                    if (oldVersion < 19) {
                        // For 19 to 22, accounts_index is not created here, since the table and
                        // its index were carried over (19 rebuilt them above).
                        execSQL("CREATE INDEX accounts_index on accounts(_id);")
                    }

                    setTransactionSuccessful()
                } finally {
                    endTransaction()
                }
            }
        }
    }

    /**
     * draft_chatsにaccountIdカラムを追加し、全行に自分のaccountIdを設定する
     */
    private fun addDraftChatsAccountId(database: SupportSQLiteDatabase) {
        // Called inside the first onUpgrade transaction for oldVersion below 19, so a throw here
        // leaves that block uncommitted. ADD COLUMN throws if draft_chats is missing or already
        // has accountId.
        database.execSQL("ALTER TABLE draft_chats ADD COLUMN accountId integer;")

        // Every existing draft is assigned to the account returned by Me.myId().
        val draftAccountId = ContentValues().apply { put("accountId", Me.myId()) }

        // A null where clause and null arguments set accountId on every existing draft, so no old
        // row keeps a NULL there.
        database.update(
            "draft_chats",
            SQLiteDatabase.CONFLICT_REPLACE,
            draftAccountId,
            null,
            null
        )

        // index削除時に同じ名前のindexが存在しない場合exceptionを飛ばすだけ
        try {
            database.execSQL("DROP INDEX draft_chats_index;")
        } catch (e: Throwable) {

        }
        // The index is recreated so that it includes the new accountId column, matching onCreate.
        // ALTER TABLE cannot change a primary key, so an upgraded table keeps the key it had
        // before.
        database.execSQL("CREATE INDEX draft_chats_index on draft_chats(_id, accountId);")
    }

}
