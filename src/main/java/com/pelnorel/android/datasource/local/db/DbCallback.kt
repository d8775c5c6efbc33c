/*
 * Defines the local SQLite schema and moves an existing file from any older schema version to the
 * current one. The callback goes to a SupportSQLiteOpenHelper: onCreate builds twelve tables and
 * their indexes on a fresh file, and onUpgrade brings an older file forward. Upgrades keep
 * draft_chats and accounts and change their columns in place, while most other tables are dropped
 * and recreated empty. Versions below 26 first run a version-ranged pass that drops tables and
 * patches the two kept tables. Every path then shares the same drop-and-rebuild tail, with each
 * stage inside synchronized(db) and a transaction block.
 */
package com.pelnorel.android.datasource.local.db

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.transaction

/**
 * This value goes to the Callback super constructor, and the open helper compares it with the
 * version stored in the file. It calls onCreate for a new file and onUpgrade when the stored
 * version is lower, so raising this number makes existing databases run onUpgrade.
 */
const val DATABASE_VERSION = 29

/**
 * Each constant is the first schema version that carries a change. The checks use version <
 * constant, so a database stored below that number receives the change. The two
 * APP_IMPORTANT_ENV_TMP values are read only by the bot announcement drop test near the end of
 * onUpgrade.
 */
private const val VERSION_ADD_COLUMN_DRAFT_MESSAGE_WITH_ACCOUNT_ID = 19
private const val VERSION_ADD_COLUMN_MESSAGE_LIMITATION = 23
private const val VERSION_ADD_COLUMN_IS_FTUX_FINISHED = 25
private const val VERSION_ADD_COLUMN_NEED_MENTION_GUIDE = 26
private const val VERSION_ADD_TABLE_APP_IMPORTANT_ENV_TMP = 27
private const val VERSION_DROP_TABLE_APP_IMPORTANT_ENV_TMP = 28
/**
 * accountId is used only when upgrading from below version 19. In that case it is written into
 * every existing draft_chats row and passed to OutdatedDatabaseMigrator.
 */
class DbCallback(val accountId: Long) : SupportSQLiteOpenHelper.Callback(DATABASE_VERSION) {

  /**
   * The open helper calls this only for a file with no schema yet. Every CREATE runs in one
   * transaction, so a throwing statement leaves no partial set of tables.
   */
  override fun onCreate(db: SupportSQLiteDatabase) {
    synchronized(db) {
      db.transaction {
        db.execSQL("CREATE TABLE users(_id integer primary key, groupId integer, mention integer, name text, nickname text, organization text, department text, title text, avatarImage text, avatarUrl text, coverImage text, coverUrl text, twitterId text, facebookId text, skypeId text, address text, url text, pelnorelId text, introduction text, mail text, officeTel text, extensionTel text, cellularTel text, terminated integer, contacted integer, hasDirectChat integer);")
        db.execSQL("CREATE TABLE rooms(_id integer primary key, allowAddTask integer, allowSendMessage integer, allowUploadFile integer, presetIcon integer, stick integer, allChatCount integer, directChatAccountId integer, lastTalkingTime integer, mentionCount integer, myTaskCount integer, readCount integer, roomType integer, unreadCount integer, department text, description text, draftMessage text, headerImage text, iconUrl text, membersJsonString text, organization text, publicChatDescription text, publicChatName text, title text, mute integer, memberRequestsJsonString text,publicChat integer, judgeAdmin integer, hasDraftMessage integer,allowSeeMember integer);")
        db.execSQL("CREATE TABLE chats(_id text primary key,message text,accountId integer,accountIds text,converted integer,convertedMessage text,preParsed integer,preParsedMessage text,roomId integer,talkTime integer,updateTime integer,unread integer,deleted integer,mention integer,type text,systemMessage text,isSystemMessage integer,isAutoCreatedMessage integer,reactions text);")
        db.execSQL("CREATE TABLE tasks(_id text primary key,message text,accountId integer,accountIds text,converted integer,convertedMessage text,preParsed integer,preParsedMessage text,roomId integer,chatId text,assigneeId integer,assignerId integer,status text,limitTime integer,limitType text,tm integer);")
        db.execSQL("CREATE TABLE files(_id integer primary key,accountId integer,groupId integer,roomId integer,chatId text,name text,size integer,readableSize text,date text,mimeType text,status text);")
        db.execSQL("CREATE TABLE contact_searches(_id integer primary key,groupId integer,name text,organization text,department text,title text,avatarImage text,avatarUrl text,requested integer);")
        db.execSQL("CREATE TABLE contact_requests(_id integer primary key,groupId integer,name text,organization text,department text,title text,avatarImage text,avatarUrl text,message text);")
        // The primary key is the pair (_id, accountId), so the same _id can appear once per
        // accountId. No upgrade path drops this table.
        db.execSQL("CREATE TABLE draft_chats(_id integer, accountId integer,message text,primary key (_id, accountId));")
        db.execSQL("CREATE TABLE reaction_type(_id integer primary key,type string unique, caption string,isEnable integer);")
        db.execSQL("CREATE TABLE categories(_id integer primary key,name text, list text);")
        // needMentionGuide defaults to 1, so an inserted row that omits it reads 1.
        db.execSQL("CREATE TABLE accounts(_id integer primary key,enableReceiveCwLive integer,notificationTrigger text,doNotNotifyHolidays integer,doNotNotifyHolidaysList text,doNotNotifySpecifiedTime integer,doNotNotifySpecifiedTimeFrom text,doNotNotifySpecifiedTimeTo text,roomFilterItemIndex integer,roomFilterCategoryId integer,limitJson text,isShowedParticipationCounter integer,enableMessageDisplay integer,messageLimitation text,messageLimitationHeaderHideLimit integer,isFTUXFinished integer,needMentionGuide integer default 1);")
        // Unlike the others, this table and its index use IF NOT EXISTS. The same statements run
        // again in onUpgrade, where the path below 26 never drops this table first.
        db.execSQL("CREATE TABLE IF NOT EXISTS all_reaction_types(_id integer primary key,type string unique, caption string);")

        db.execSQL("CREATE INDEX users_index on users(name, organization, department, nickname, pelnorelId);")
        db.execSQL("CREATE INDEX rooms_index on rooms(title, organization, department);")
        db.execSQL("CREATE INDEX chats_index on chats(roomId);")
        db.execSQL("CREATE INDEX tasks_index on tasks(roomId);")
        db.execSQL("CREATE INDEX files_index on files(roomId);")
        db.execSQL("CREATE INDEX contact_searches_index on contact_searches(_id);")
        db.execSQL("CREATE INDEX contact_requests_index on contact_requests(_id);")
        db.execSQL("CREATE INDEX draft_chats_index on draft_chats(_id, accountId);")
        db.execSQL("CREATE INDEX reaction_type_index on reaction_type(type, caption);")
        db.execSQL("CREATE INDEX categories_index on categories(_id);")
        db.execSQL("CREATE INDEX accounts_index on accounts(_id);")
        db.execSQL("CREATE INDEX IF NOT EXISTS all_reaction_types_index on all_reaction_types(type, caption);")
      }
    }
  }

  /**
   * Works in stages keyed on the local version, which starts at oldVersion; newVersion is never
   * read. Below 26 the version-ranged pass runs and ends with version set to 26. From 26 up, the
   * nine core tables and all_reaction_types are dropped. Then the bot announcement tables are
   * dropped when version is at most 27, and ten tables and their indexes are created fresh. A DROP
   * TABLE without IF EXISTS throws when its table is missing, and that exception propagates out of
   * onUpgrade.
   */
  override fun onUpgrade(db: SupportSQLiteDatabase, oldVersion: Int, newVersion: Int) {
    // This is a var so the first pass can report that it left the schema at 26. Until that
    // reassignment, both version and migrator.version hold oldVersion.
    var version = oldVersion
    if (version < 26) {
      // Captures oldVersion and wraps this same db object. So migrator.database and db are
      // interchangeable below, and synchronizing on either takes the same lock.
      val migrator = OutdatedDatabaseMigrator(db, version, accountId)

      synchronized(db) {
        db.transaction {
          // Exactly one branch runs, chosen by oldVersion. Each branch drops the tables that the
          // chain lists for that range, and most are recreated empty at the end. draft_chats and
          // accounts appear in no branch, so their rows survive. Example: oldVersion 12 takes the
          // 10 to 13 branch, which also drops mobile_announces and mobile_announces_android;
          // nothing here recreates them.
          if (version == 1) {
            db.execSQL("DROP TABLE users")
            db.execSQL("DROP TABLE rooms")
          } else if (version == 2) {
            db.execSQL("DROP TABLE users")
            db.execSQL("DROP TABLE rooms")
            db.execSQL("DROP TABLE chats")
            db.execSQL("DROP TABLE tasks")
            db.execSQL("DROP TABLE files")
          } else if (version == 3) {
            db.execSQL("DROP TABLE users")
            db.execSQL("DROP TABLE rooms")
            db.execSQL("DROP TABLE chats")
            db.execSQL("DROP TABLE tasks")
            db.execSQL("DROP TABLE files")
            db.execSQL("DROP TABLE contact_searches")
            db.execSQL("DROP TABLE contact_requests")
          } else if (4 <= version && version < 10) {
            db.execSQL("DROP TABLE users")
            db.execSQL("DROP TABLE rooms")
            db.execSQL("DROP TABLE chats")
            db.execSQL("DROP TABLE tasks")
            db.execSQL("DROP TABLE files")
            db.execSQL("DROP TABLE contact_searches")
            db.execSQL("DROP TABLE contact_requests")
          } else if (10 <= version && version < 14) {
            db.execSQL("DROP TABLE users")
            db.execSQL("DROP TABLE rooms")
            db.execSQL("DROP TABLE chats")
            db.execSQL("DROP TABLE tasks")
            db.execSQL("DROP TABLE files")
            db.execSQL("DROP TABLE contact_searches")
            db.execSQL("DROP TABLE contact_requests")
            db.execSQL("DROP TABLE mobile_announces")
            db.execSQL("DROP TABLE mobile_announces_android")
          } else if (14 <= version && version < 16) {
            db.execSQL("DROP TABLE users")
            db.execSQL("DROP TABLE rooms")
            db.execSQL("DROP TABLE chats")
            db.execSQL("DROP TABLE tasks")
            db.execSQL("DROP TABLE files")
            db.execSQL("DROP TABLE contact_searches")
            db.execSQL("DROP TABLE contact_requests")
            db.execSQL("DROP TABLE mobile_announces")
            db.execSQL("DROP TABLE mobile_announces_android")
            db.execSQL("DROP TABLE reaction_type")
          } else if (16 <= version && version < 18) {
            db.execSQL("DROP TABLE users")
            db.execSQL("DROP TABLE rooms")
            db.execSQL("DROP TABLE chats")
            db.execSQL("DROP TABLE tasks")
            db.execSQL("DROP TABLE files")
            db.execSQL("DROP TABLE contact_searches")
            db.execSQL("DROP TABLE contact_requests")
            db.execSQL("DROP TABLE mobile_announces")
            db.execSQL("DROP TABLE mobile_announces_android")
            db.execSQL("DROP TABLE reaction_type")
            db.execSQL("DROP TABLE categories")
          } else if (18 <= version && version < 26) {
            db.execSQL("DROP TABLE users")
            db.execSQL("DROP TABLE rooms")
            db.execSQL("DROP TABLE chats")
            db.execSQL("DROP TABLE tasks")
            db.execSQL("DROP TABLE files")
            db.execSQL("DROP TABLE contact_searches")
            db.execSQL("DROP TABLE contact_requests")
            db.execSQL("DROP TABLE reaction_type")
            db.execSQL("DROP TABLE categories")
          }

          // Databases below 19 gain accountId on draft_chats. The ALTER leaves existing rows NULL
          // until the update below fills them.
          if (version < VERSION_ADD_COLUMN_DRAFT_MESSAGE_WITH_ACCOUNT_ID) {
            // Add accountId column
            db.execSQL("ALTER TABLE draft_chats ADD COLUMN accountId integer;")
            // The where clause is null, so every existing draft row gets this callback's
            // accountId. For example, with accountId 42, all rows read 42 afterwards.
            db.update("draft_chats", SQLiteDatabase.CONFLICT_REPLACE, ContentValues().apply {
              put("accountId", accountId)
            }, null, null)

            // Recreate index
            try {
              // A failing DROP INDEX, such as one for a missing index, is swallowed so the CREATE
              // below still runs. Without the drop, the CREATE would throw if the index already
              // existed.
              db.execSQL("DROP INDEX draft_chats_index;")
            } catch (e: Throwable) {
            }
            db.execSQL("CREATE INDEX draft_chats_index on draft_chats(_id, accountId);")
          }

          // These three ranges start at 19, so older databases skip them and get their accounts
          // table later with all columns. Example: oldVersion 21 runs all three blocks, oldVersion
          // 24 runs only the isFTUXFinished and needMentionGuide blocks, and oldVersion 25 runs
          // only needMentionGuide.
          if (19 <= migrator.version
              && migrator.version < VERSION_ADD_COLUMN_MESSAGE_LIMITATION) {
            // Add newly added columns in Account table
            db.execSQL("ALTER TABLE accounts ADD COLUMN messageLimitation text;")
            db.execSQL("ALTER TABLE accounts ADD COLUMN messageLimitationHeaderHideLimit integer;")
          }

          if (19 <= migrator.version
              && migrator.version < VERSION_ADD_COLUMN_IS_FTUX_FINISHED) {
            // Add newly added column in Account table
            db.execSQL("ALTER TABLE accounts ADD COLUMN isFTUXFinished integer;")
          }

          // SQLite fills existing rows with a column's default, so every old account row reads
          // needMentionGuide 1.
          if (19 <= migrator.version
              && migrator.version < VERSION_ADD_COLUMN_NEED_MENTION_GUIDE) {
            // Add newly added column in Account table
            db.execSQL("ALTER TABLE accounts ADD COLUMN needMentionGuide integer default 1;")
          }

          // For version 19, the three ALTER blocks above have already added messageLimitation,
          // messageLimitationHeaderHideLimit, isFTUXFinished and needMentionGuide, so the SELECT
          // can read them. Moving this block before them would make the INSERT fail. The SELECT's
          // column order must match the new CREATE TABLE, with the literal 0 supplied for
          // enableMessageDisplay.
          if (migrator.version == 19) {
            // Rebuild the accounts table, filling enableMessageDisplay with 0
            migrator.database.execSQL("ALTER TABLE accounts RENAME TO accounts_back;")
            migrator.database.execSQL("CREATE TABLE accounts(_id integer primary key,enableReceiveCwLive integer,notificationTrigger text,doNotNotifyHolidays integer,doNotNotifyHolidaysList text,doNotNotifySpecifiedTime integer,doNotNotifySpecifiedTimeFrom text,doNotNotifySpecifiedTimeTo text,roomFilterItemIndex integer,roomFilterCategoryId integer,limitJson text,isShowedParticipationCounter integer,enableMessageDisplay integer,messageLimitation text,messageLimitationHeaderHideLimit integer,isFTUXFinished integer,needMentionGuide integer default 1);")
            migrator.database.execSQL("\n     INSERT INTO accounts SELECT _id, enableReceiveCwLive, notificationTrigger, doNotNotifyHolidays,\n        doNotNotifyHolidaysList, doNotNotifySpecifiedTime, doNotNotifySpecifiedTimeFrom,\n        doNotNotifySpecifiedTimeTo, roomFilterItemIndex, roomFilterCategoryId, limitJson,\n        isShowedParticipationCounter, 0,\n        messageLimitation, messageLimitationHeaderHideLimit, isFTUXFinished,\n        needMentionGuide FROM accounts_back;   \n     ")
            migrator.database.execSQL("DROP TABLE accounts_back;")
            // Renaming moves accounts_index onto accounts_back, and dropping accounts_back removes
            // it. That frees the name to be created again here.
            migrator.database.execSQL("CREATE INDEX accounts_index on accounts(_id);")
          }
          // Version 20 has already run the three ALTER blocks above. Here it gains
          // enableMessageDisplay, set to 0 on every row like the version 19 rebuild, and
          // accounts_index is rebuilt with the same guarded drop.
          if (migrator.version == 20) {
            // Add newly added columns in Account table
            db.execSQL("ALTER TABLE accounts ADD COLUMN enableMessageDisplay integer;")
            db.update("accounts", SQLiteDatabase.CONFLICT_REPLACE, ContentValues().apply {
              put("enableMessageDisplay", 0)
            }, null, null)

            // Recreate index
            try {
              db.execSQL("DROP INDEX accounts_index;")
            } catch (e: Throwable) {
            }
            db.execSQL("CREATE INDEX accounts_index on accounts(_id);")
          }
        }
      }
      // A second transaction on the same db, run after the drops and column patches above. Below
      // 19, accounts is created here with the full current column set, so none of the ALTER blocks
      // above touch it.
      migrator.database.apply {
        // create table Account if not exist
        synchronized(this) {
          transaction {
            if (migrator.version < 19) {
              execSQL("CREATE TABLE accounts(_id integer primary key,enableReceiveCwLive integer,notificationTrigger text,doNotNotifyHolidays integer,doNotNotifyHolidaysList text,doNotNotifySpecifiedTime integer,doNotNotifySpecifiedTimeFrom text,doNotNotifySpecifiedTimeTo text,roomFilterItemIndex integer,roomFilterCategoryId integer,limitJson text,isShowedParticipationCounter integer,enableMessageDisplay integer,messageLimitation text,messageLimitationHeaderHideLimit integer,isFTUXFinished integer,needMentionGuide integer default 1);")
            }
            // Version becomes 26 after this pass, so these tables are dropped again right after.
            // That DROP TABLE has no IF EXISTS, and creating the tables here keeps it from
            // throwing.
            if (migrator.version < 24) {
              execSQL("CREATE TABLE bot_announce_rooms(_id text primary key,name text,isSticked integer,unreadCount integer,lastReadAnnouncementId text,iconPath text, lastAnnouncedAt integer, description text, greetingBotAccountId text, greetingMessage text, greetingImagePath text);")
              execSQL("CREATE TABLE bot_announce_accounts(_id text primary key,displayName text,organizationName text,avatarImageUrl text,coverImageUrl text, biography text);")
            }
          }
        }

        // accounts_index is built in its own transaction after its table exists. Setting version
        // to 26 then sends the rest of onUpgrade down the same route as a database stored at 26.
        synchronized(this) {
          transaction {
            if (migrator.version < 19) {
              execSQL("CREATE INDEX accounts_index on accounts(_id);")
            }
          }
          // The outdated schema is now at version 26
          version = 26
        }
      }
    } else {
      // Recreate all tables to apply schema changes
      synchronized(db) {
        // From version 26 on, no column patching is done. The nine core tables and
        // all_reaction_types are dropped here and rebuilt empty below, while draft_chats, accounts
        // and the bot announcement tables are left alone.
        db.transaction {
          db.execSQL("DROP TABLE users")
          db.execSQL("DROP TABLE rooms")
          db.execSQL("DROP TABLE chats")
          db.execSQL("DROP TABLE tasks")
          db.execSQL("DROP TABLE files")
          db.execSQL("DROP TABLE contact_searches")
          db.execSQL("DROP TABLE contact_requests")
          db.execSQL("DROP TABLE reaction_type")
          db.execSQL("DROP TABLE categories")
          db.execSQL("DROP TABLE IF EXISTS all_reaction_types")
        }
      }
    }

    // Bot announcement tables are dropped for any version up to 27
    if (version.coerceAtLeast(VERSION_ADD_TABLE_APP_IMPORTANT_ENV_TMP) < VERSION_DROP_TABLE_APP_IMPORTANT_ENV_TMP) {
      // coerceAtLeast raises version to at least 27, so the test passes exactly when version is 27
      // or less. Example: oldVersion 27 gives 27 < 28 and drops; oldVersion 28 stays 28 and skips;
      // oldVersion 12 was set to 26, becomes 27 and drops.
      synchronized(db) {
        db.transaction {
          db.execSQL("DROP TABLE bot_announce_rooms")
          db.execSQL("DROP TABLE bot_announce_accounts")
        }
      }
    }

    // Recreates every table dropped earlier except mobile_announces and the bot announcement
    // tables. draft_chats and accounts are absent because they were kept. all_reaction_types uses
    // IF NOT EXISTS because the path below 26 never drops it.
    synchronized(db) {
      db.transaction {
        db.execSQL("CREATE TABLE users(_id integer primary key, groupId integer, mention integer, name text, nickname text, organization text, department text, title text, avatarImage text, avatarUrl text, coverImage text, coverUrl text, twitterId text, facebookId text, skypeId text, address text, url text, pelnorelId text, introduction text, mail text, officeTel text, extensionTel text, cellularTel text, terminated integer, contacted integer, hasDirectChat integer);")
        db.execSQL("CREATE TABLE rooms(_id integer primary key, allowAddTask integer, allowSendMessage integer, allowUploadFile integer, presetIcon integer, stick integer, allChatCount integer, directChatAccountId integer, lastTalkingTime integer, mentionCount integer, myTaskCount integer, readCount integer, roomType integer, unreadCount integer, department text, description text, draftMessage text, headerImage text, iconUrl text, membersJsonString text, organization text, publicChatDescription text, publicChatName text, title text, mute integer, memberRequestsJsonString text,publicChat integer, judgeAdmin integer, hasDraftMessage integer,allowSeeMember integer);")
        db.execSQL("CREATE TABLE chats(_id text primary key,message text,accountId integer,accountIds text,converted integer,convertedMessage text,preParsed integer,preParsedMessage text,roomId integer,talkTime integer,updateTime integer,unread integer,deleted integer,mention integer,type text,systemMessage text,isSystemMessage integer,isAutoCreatedMessage integer,reactions text);")
        db.execSQL("CREATE TABLE tasks(_id text primary key,message text,accountId integer,accountIds text,converted integer,convertedMessage text,preParsed integer,preParsedMessage text,roomId integer,chatId text,assigneeId integer,assignerId integer,status text,limitTime integer,limitType text,tm integer);")
        db.execSQL("CREATE TABLE files(_id integer primary key,accountId integer,groupId integer,roomId integer,chatId text,name text,size integer,readableSize text,date text,mimeType text,status text);")
        db.execSQL("CREATE TABLE contact_searches(_id integer primary key,groupId integer,name text,organization text,department text,title text,avatarImage text,avatarUrl text,requested integer);")
        db.execSQL("CREATE TABLE contact_requests(_id integer primary key,groupId integer,name text,organization text,department text,title text,avatarImage text,avatarUrl text,message text);")
        db.execSQL("CREATE TABLE reaction_type(_id integer primary key,type string unique, caption string,isEnable integer);")
        db.execSQL("CREATE TABLE categories(_id integer primary key,name text, list text);")
        db.execSQL("CREATE TABLE IF NOT EXISTS all_reaction_types(_id integer primary key,type string unique, caption string);")
      }
    }
    // Dropping a table also drops its indexes, so these plain CREATE INDEX statements do not
    // collide with older ones. draft_chats_index and accounts_index belong to kept tables and are
    // not touched here.
    synchronized(db) {
      db.transaction {
        db.execSQL("CREATE INDEX users_index on users(name, organization, department, nickname, pelnorelId);")
        db.execSQL("CREATE INDEX rooms_index on rooms(title, organization, department);")
        db.execSQL("CREATE INDEX chats_index on chats(roomId);")
        db.execSQL("CREATE INDEX tasks_index on tasks(roomId);")
        db.execSQL("CREATE INDEX files_index on files(roomId);")
        db.execSQL("CREATE INDEX contact_searches_index on contact_searches(_id);")
        db.execSQL("CREATE INDEX contact_requests_index on contact_requests(_id);")
        db.execSQL("CREATE INDEX reaction_type_index on reaction_type(type, caption);")
        db.execSQL("CREATE INDEX categories_index on categories(_id);")
        db.execSQL("CREATE INDEX IF NOT EXISTS all_reaction_types_index on all_reaction_types(type, caption);")
      }
    }
  }
}
