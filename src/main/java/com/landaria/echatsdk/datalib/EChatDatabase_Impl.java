/*
 * Defines the concrete Room database behind eight tables: messages, configs, chats, staffs, files,
 * wgets, h5_data and talk_list. createOpenHelper wraps a RoomOpenHelper whose delegate creates,
 * drops and checks those tables and forwards lifecycle events to registered callbacks; the
 * configured helper factory then opens the file with it. createInvalidationTracker names the same
 * eight tables so writes made through the DAOs can reach observers. The DAO getters share the
 * volatile fields below and build one DAO per type on first use, each constructed with this
 * database. clearAllTables empties every table in one transaction and then compacts the file.
 */
package com.landaria.echatsdk.datalib;

import androidx.room.DatabaseConfiguration;
import androidx.room.RoomOpenHelper;
import androidx.room.InvalidationTracker;

import com.landaria.echatsdk.sdk.pro.ChatDao;
import com.landaria.echatsdk.sdk.pro.ChatDao_Impl;
import com.landaria.echatsdk.sdk.pro.ConfigDao;
import com.landaria.echatsdk.sdk.pro.ConfigDao_Impl;
import com.landaria.echatsdk.sdk.pro.FileDao;
import com.landaria.echatsdk.sdk.pro.FileDao_Impl;
import com.landaria.echatsdk.sdk.pro.H5DataDao;
import com.landaria.echatsdk.sdk.pro.H5DataDao_Impl;
import com.landaria.echatsdk.sdk.pro.MessageDao;
import com.landaria.echatsdk.sdk.pro.MessageDao_Impl;
import com.landaria.echatsdk.sdk.pro.StaffDao;
import com.landaria.echatsdk.sdk.pro.StaffDao_Impl;
import com.landaria.echatsdk.sdk.pro.TalkDao;
import com.landaria.echatsdk.sdk.pro.TalkDao_Impl;
import com.landaria.echatsdk.sdk.pro.WaitGetDao;
import com.landaria.echatsdk.sdk.pro.WaitGetDao_Impl;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Concrete subclass of EChatDatabase that gives Room the open helper, invalidation tracker,
 * converter and migration metadata, and the DAO instances; table names here must stay in step
 * across createAllTables, dropAllTables, onValidateSchema, createInvalidationTracker and
 * clearAllTables.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class EChatDatabase_Impl extends EChatDatabase {
    // Each DAO field is null until its getter first runs and is written only inside
    // synchronized(this); volatile makes a reference read on the unlocked fast path point to a
    // fully built object.
    public volatile MessageDao _messageDao;

    // Filled by getSecondaryDao and reused for the life of this database object.
    public volatile ConfigDao _configDao;

    // Filled by getFourthDao and reused afterwards.
    public volatile ChatDao _chatDao;

    // Filled by getSixthDao and reused afterwards.
    public volatile StaffDao _staffDao;

    // Filled by getSeventhDao and reused afterwards.
    public volatile FileDao _fileDao;

    // Filled by getThirdDao and reused afterwards.
    public volatile WaitGetDao _waitGetDao;

    // Filled by getEighthDao and reused afterwards.
    public volatile H5DataDao _h5DataDao;

    // Filled by getFifthDao and reused afterwards.
    public volatile TalkDao _talkDao;

    // Builds the SQLite helper from the Room configuration: the delegate decides how tables are
    // created, validated and dropped, and the factory from the configuration supplies the actual
    // SQLite implementation.
    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration _roomCongig) {
        // Schema version 20 is what an existing file is compared against to decide whether
        // migrations run; the first identity string passed after the delegate is the one written
        // into room_master_table below, so changing any table layout needs a new version and a
        // matching identity string or opening an old install fails validation.
        final RoomOpenHelper _openCallback = new RoomOpenHelper(_roomCongig, new RoomOpenHelper.Delegate(20) {
            // Called only when the file has no schema yet; IF NOT EXISTS keeps a repeat run
            // harmless, for example right after dropAllTables during a destructive migration.
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // echatId is the autoincrement key; the columns marked NOT NULL here must be
                // declared notNull=true in onValidateSchema and the nullable ones notNull=false,
                // or validation rejects the table.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `messages` (`echatId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `visitorId` TEXT, `companyId` INTEGER, `talk_group_id` TEXT, `mid` INTEGER, `et` TEXT, `mt` TEXT, `data` TEXT, `h5Extra` TEXT, `nativeExtra` TEXT, `bridgeMsgId` TEXT, `clientFileId` TEXT, `identityKey` TEXT, `isForward` INTEGER NOT NULL, `sendStatus` INTEGER NOT NULL, `show` INTEGER NOT NULL, `updateTime` INTEGER NOT NULL, `createTime` INTEGER NOT NULL)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `configs` (`echatId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `visitorId` TEXT, `companyId` INTEGER, `data` TEXT, `mt` TEXT, `isForward` INTEGER NOT NULL, `isPublic` INTEGER NOT NULL, `updateTime` INTEGER NOT NULL, `createTime` INTEGER NOT NULL)");
                // chats keeps unread count, status flags and min_mid as NOT NULL integers, while
                // visitorId, talkId and companyId may be NULL.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `chats` (`echatId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `visitorId` TEXT, `talkId` TEXT, `companyId` INTEGER, `unreadCount` INTEGER NOT NULL, `staffId` INTEGER NOT NULL, `chatStatus` INTEGER NOT NULL, `status` INTEGER NOT NULL, `canChatNow` INTEGER NOT NULL, `talkType` INTEGER NOT NULL, `lastMessage` TEXT, `icon` TEXT, `title` TEXT, `top` INTEGER NOT NULL, `hide` INTEGER NOT NULL, `need_sync` INTEGER NOT NULL, `min_mid` INTEGER NOT NULL, `updateTime` INTEGER NOT NULL, `createTime` INTEGER NOT NULL)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `staffs` (`echatId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `staffId` TEXT, `staffNickName` TEXT, `staffInfo` TEXT, `staffPhone` TEXT, `staffHead` TEXT, `companyId` INTEGER)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `files` (`echatId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `identityKey` TEXT, `url` TEXT, `filePath` TEXT, `type` INTEGER NOT NULL)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `wgets` (`echatId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `url` TEXT, `companyId` INTEGER, `visitorId` TEXT)");
                // h5_data uses snake_case column names, unlike the camelCase tables above, and
                // validation must use exactly these spellings.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `h5_data` (`echat_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `visitor_id` TEXT, `company_id` INTEGER, `key` TEXT, `value` TEXT, `cid` INTEGER NOT NULL)");
                // Non-unique composite index; it serves queries filtering on visitor_id and
                // company_id together or on visitor_id alone, and its name and column order must
                // match the Index built in onValidateSchema.
                _db.execSQL("CREATE INDEX IF NOT EXISTS `index_h5_data_visitor_id_company_id` ON `h5_data` (`visitor_id`, `company_id`)");
                // talk_list rows refer to a chat through chat_id, but no foreign key is declared,
                // so deleting a chat leaves its talk rows in place.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `talk_list` (`echat_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `visitor_id` TEXT, `company_id` INTEGER, `chat_id` INTEGER NOT NULL, `talk_group_id` TEXT, `pre_talk_group_id` TEXT, `min_mid` INTEGER NOT NULL, `max_mid` INTEGER NOT NULL, `is_roam` INTEGER NOT NULL, `is_current` INTEGER NOT NULL, `talk_datetime` INTEGER NOT NULL)");
                _db.execSQL("CREATE INDEX IF NOT EXISTS `index_talk_list_visitor_id_company_id` ON `talk_list` (`visitor_id`, `company_id`)");
                // Separate single-column index for lookups by chat_id; validation expects both
                // talk_list indices.
                _db.execSQL("CREATE INDEX IF NOT EXISTS `index_talk_list_chat_id` ON `talk_list` (`chat_id`)");
                // Room's bookkeeping table holding the identity string of this schema.
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE on a fixed id keeps a single row even if this runs again; the
                // stored string is read back on later opens and compared with the one handed to
                // RoomOpenHelper.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '3e3664e2d03519f7542807cead379cac')");
            }

            // Used when Room falls back to destructive migration: every table is dropped and then
            // recreated through createAllTables, so all local data is lost.
            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                _db.execSQL("DROP TABLE IF EXISTS `messages`");
                _db.execSQL("DROP TABLE IF EXISTS `configs`");
                _db.execSQL("DROP TABLE IF EXISTS `chats`");
                _db.execSQL("DROP TABLE IF EXISTS `staffs`");
                _db.execSQL("DROP TABLE IF EXISTS `files`");
                _db.execSQL("DROP TABLE IF EXISTS `wgets`");
                _db.execSQL("DROP TABLE IF EXISTS `h5_data`");
                _db.execSQL("DROP TABLE IF EXISTS `talk_list`");
                // mCallbacks is null when no callbacks were registered, so the loop is guarded;
                // each callback is told the data was wiped.
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onDestructiveMigration(_db);
                    }
                }
            }

            // Runs after createAllTables on a brand-new file, letting registered callbacks seed
            // data.
            @Override
            public void onCreate(SupportSQLiteDatabase _db) {
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }

            // Runs on every open, after any create or migration has finished.
            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // Stores the open handle so the base class can hand it out; it must be set before
                // callbacks run so they see an initialised database.
                mDatabase = _db;
                // The tracker is hooked to this connection before user callbacks run, so writes
                // those callbacks make are already observed.
                internalInitInvalidationTracker(_db);
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            // Runs before migrations; the helper removes FTS sync triggers so migration statements
            // are not hindered by them, even though none of these tables are FTS.
            @Override
            public void onPreMigrate(SupportSQLiteDatabase _db) {
                androidx.room.util.DBUtil.dropFtsSyncTriggers(_db);
            }

            // Compares each expected table layout with the one found on disk.
            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                // Each Column carries name, declared type, not-null flag and primary-key position
                // (1 for echatId, 0 otherwise), with no default value; the map size hint equals
                // the column count, 18 for messages.
                final HashMap<String, androidx.room.util.TableInfo.Column> _columnsMessages = new HashMap<String, androidx.room.util.TableInfo.Column>(18);
                _columnsMessages.put("echatId", new androidx.room.util.TableInfo.Column("echatId", "INTEGER", true, 1, null, 1));
                _columnsMessages.put("visitorId", new androidx.room.util.TableInfo.Column("visitorId", "TEXT", false, 0, null, 1));
                _columnsMessages.put("companyId", new androidx.room.util.TableInfo.Column("companyId", "INTEGER", false, 0, null, 1));
                _columnsMessages.put("talk_group_id", new androidx.room.util.TableInfo.Column("talk_group_id", "TEXT", false, 0, null, 1));
                _columnsMessages.put("mid", new androidx.room.util.TableInfo.Column("mid", "INTEGER", false, 0, null, 1));
                _columnsMessages.put("et", new androidx.room.util.TableInfo.Column("et", "TEXT", false, 0, null, 1));
                _columnsMessages.put("mt", new androidx.room.util.TableInfo.Column("mt", "TEXT", false, 0, null, 1));
                _columnsMessages.put("data", new androidx.room.util.TableInfo.Column("data", "TEXT", false, 0, null, 1));
                _columnsMessages.put("h5Extra", new androidx.room.util.TableInfo.Column("h5Extra", "TEXT", false, 0, null, 1));
                _columnsMessages.put("nativeExtra", new androidx.room.util.TableInfo.Column("nativeExtra", "TEXT", false, 0, null, 1));
                _columnsMessages.put("bridgeMsgId", new androidx.room.util.TableInfo.Column("bridgeMsgId", "TEXT", false, 0, null, 1));
                _columnsMessages.put("clientFileId", new androidx.room.util.TableInfo.Column("clientFileId", "TEXT", false, 0, null, 1));
                _columnsMessages.put("identityKey", new androidx.room.util.TableInfo.Column("identityKey", "TEXT", false, 0, null, 1));
                _columnsMessages.put("isForward", new androidx.room.util.TableInfo.Column("isForward", "INTEGER", true, 0, null, 1));
                _columnsMessages.put("sendStatus", new androidx.room.util.TableInfo.Column("sendStatus", "INTEGER", true, 0, null, 1));
                _columnsMessages.put("show", new androidx.room.util.TableInfo.Column("show", "INTEGER", true, 0, null, 1));
                _columnsMessages.put("updateTime", new androidx.room.util.TableInfo.Column("updateTime", "INTEGER", true, 0, null, 1));
                _columnsMessages.put("createTime", new androidx.room.util.TableInfo.Column("createTime", "INTEGER", true, 0, null, 1));
                // No foreign keys or indices are expected on messages, so an index added to the
                // file by hand would make validation fail.
                final HashSet<androidx.room.util.TableInfo.ForeignKey> _foreignKeysMessages = new HashSet<androidx.room.util.TableInfo.ForeignKey>(0);
                final HashSet<androidx.room.util.TableInfo.Index> _indicesMessages = new HashSet<androidx.room.util.TableInfo.Index>(0);
                final androidx.room.util.TableInfo _infoMessages = new androidx.room.util.TableInfo("messages", _columnsMessages, _foreignKeysMessages, _indicesMessages);
                // Reads the layout that is actually in the file, so the comparison reflects disk
                // rather than the CREATE statements above.
                final androidx.room.util.TableInfo _existingMessages = androidx.room.util.TableInfo.read(_db, "messages");
                // The first mismatching table ends validation; for example a file whose messages
                // table lacks the show column gives 17 found columns against 18 expected, and
                // configs and later tables are never checked.
                if (!_infoMessages.equals(_existingMessages)) {
                    // The message names the table, its entity class and both layouts, which is
                    // what Room reports when it refuses to open a wrongly migrated file.
                    return new RoomOpenHelper.ValidationResult(false, "messages(com.landaria.echatsdk.datalib.entity.ChatMessage).\n"
                            + " Expected:\n" + _infoMessages + "\n"
                            + " Found:\n" + _existingMessages);
                }
                // configs expects 9 columns with echatId as the only primary-key column.
                final HashMap<String, androidx.room.util.TableInfo.Column> _columnsConfigs = new HashMap<String, androidx.room.util.TableInfo.Column>(9);
                _columnsConfigs.put("echatId", new androidx.room.util.TableInfo.Column("echatId", "INTEGER", true, 1, null, 1));
                _columnsConfigs.put("visitorId", new androidx.room.util.TableInfo.Column("visitorId", "TEXT", false, 0, null, 1));
                _columnsConfigs.put("companyId", new androidx.room.util.TableInfo.Column("companyId", "INTEGER", false, 0, null, 1));
                _columnsConfigs.put("data", new androidx.room.util.TableInfo.Column("data", "TEXT", false, 0, null, 1));
                _columnsConfigs.put("mt", new androidx.room.util.TableInfo.Column("mt", "TEXT", false, 0, null, 1));
                _columnsConfigs.put("isForward", new androidx.room.util.TableInfo.Column("isForward", "INTEGER", true, 0, null, 1));
                _columnsConfigs.put("isPublic", new androidx.room.util.TableInfo.Column("isPublic", "INTEGER", true, 0, null, 1));
                _columnsConfigs.put("updateTime", new androidx.room.util.TableInfo.Column("updateTime", "INTEGER", true, 0, null, 1));
                _columnsConfigs.put("createTime", new androidx.room.util.TableInfo.Column("createTime", "INTEGER", true, 0, null, 1));
                final HashSet<androidx.room.util.TableInfo.ForeignKey> _foreignKeysConfigs = new HashSet<androidx.room.util.TableInfo.ForeignKey>(0);
                final HashSet<androidx.room.util.TableInfo.Index> _indicesConfigs = new HashSet<androidx.room.util.TableInfo.Index>(0);
                final androidx.room.util.TableInfo _infoConfigs = new androidx.room.util.TableInfo("configs", _columnsConfigs, _foreignKeysConfigs, _indicesConfigs);
                final androidx.room.util.TableInfo _existingConfigs = androidx.room.util.TableInfo.read(_db, "configs");
                if (!_infoConfigs.equals(_existingConfigs)) {
                    return new RoomOpenHelper.ValidationResult(false, "configs(com.landaria.echatsdk.datalib.entity.ConfigMessage).\n"
                            + " Expected:\n" + _infoConfigs + "\n"
                            + " Found:\n" + _existingConfigs);
                }
                // chats expects 19 columns; need_sync and min_mid keep their snake_case names here
                // as in the CREATE statement.
                final HashMap<String, androidx.room.util.TableInfo.Column> _columnsChats = new HashMap<String, androidx.room.util.TableInfo.Column>(19);
                _columnsChats.put("echatId", new androidx.room.util.TableInfo.Column("echatId", "INTEGER", true, 1, null, 1));
                _columnsChats.put("visitorId", new androidx.room.util.TableInfo.Column("visitorId", "TEXT", false, 0, null, 1));
                _columnsChats.put("talkId", new androidx.room.util.TableInfo.Column("talkId", "TEXT", false, 0, null, 1));
                _columnsChats.put("companyId", new androidx.room.util.TableInfo.Column("companyId", "INTEGER", false, 0, null, 1));
                _columnsChats.put("unreadCount", new androidx.room.util.TableInfo.Column("unreadCount", "INTEGER", true, 0, null, 1));
                _columnsChats.put("staffId", new androidx.room.util.TableInfo.Column("staffId", "INTEGER", true, 0, null, 1));
                _columnsChats.put("chatStatus", new androidx.room.util.TableInfo.Column("chatStatus", "INTEGER", true, 0, null, 1));
                _columnsChats.put("status", new androidx.room.util.TableInfo.Column("status", "INTEGER", true, 0, null, 1));
                _columnsChats.put("canChatNow", new androidx.room.util.TableInfo.Column("canChatNow", "INTEGER", true, 0, null, 1));
                _columnsChats.put("talkType", new androidx.room.util.TableInfo.Column("talkType", "INTEGER", true, 0, null, 1));
                _columnsChats.put("lastMessage", new androidx.room.util.TableInfo.Column("lastMessage", "TEXT", false, 0, null, 1));
                _columnsChats.put("icon", new androidx.room.util.TableInfo.Column("icon", "TEXT", false, 0, null, 1));
                _columnsChats.put("title", new androidx.room.util.TableInfo.Column("title", "TEXT", false, 0, null, 1));
                _columnsChats.put("top", new androidx.room.util.TableInfo.Column("top", "INTEGER", true, 0, null, 1));
                _columnsChats.put("hide", new androidx.room.util.TableInfo.Column("hide", "INTEGER", true, 0, null, 1));
                _columnsChats.put("need_sync", new androidx.room.util.TableInfo.Column("need_sync", "INTEGER", true, 0, null, 1));
                _columnsChats.put("min_mid", new androidx.room.util.TableInfo.Column("min_mid", "INTEGER", true, 0, null, 1));
                _columnsChats.put("updateTime", new androidx.room.util.TableInfo.Column("updateTime", "INTEGER", true, 0, null, 1));
                _columnsChats.put("createTime", new androidx.room.util.TableInfo.Column("createTime", "INTEGER", true, 0, null, 1));
                final HashSet<androidx.room.util.TableInfo.ForeignKey> _foreignKeysChats = new HashSet<androidx.room.util.TableInfo.ForeignKey>(0);
                final HashSet<androidx.room.util.TableInfo.Index> _indicesChats = new HashSet<androidx.room.util.TableInfo.Index>(0);
                final androidx.room.util.TableInfo _infoChats = new androidx.room.util.TableInfo("chats", _columnsChats, _foreignKeysChats, _indicesChats);
                final androidx.room.util.TableInfo _existingChats = androidx.room.util.TableInfo.read(_db, "chats");
                if (!_infoChats.equals(_existingChats)) {
                    return new RoomOpenHelper.ValidationResult(false, "chats(com.landaria.echatsdk.datalib.entity.Chat).\n"
                            + " Expected:\n" + _infoChats + "\n"
                            + " Found:\n" + _existingChats);
                }
                // staffs has no NOT NULL column besides the key, so every other field may be
                // stored as NULL.
                final HashMap<String, androidx.room.util.TableInfo.Column> _columnsStaffs = new HashMap<String, androidx.room.util.TableInfo.Column>(7);
                _columnsStaffs.put("echatId", new androidx.room.util.TableInfo.Column("echatId", "INTEGER", true, 1, null, 1));
                _columnsStaffs.put("staffId", new androidx.room.util.TableInfo.Column("staffId", "TEXT", false, 0, null, 1));
                _columnsStaffs.put("staffNickName", new androidx.room.util.TableInfo.Column("staffNickName", "TEXT", false, 0, null, 1));
                _columnsStaffs.put("staffInfo", new androidx.room.util.TableInfo.Column("staffInfo", "TEXT", false, 0, null, 1));
                _columnsStaffs.put("staffPhone", new androidx.room.util.TableInfo.Column("staffPhone", "TEXT", false, 0, null, 1));
                _columnsStaffs.put("staffHead", new androidx.room.util.TableInfo.Column("staffHead", "TEXT", false, 0, null, 1));
                _columnsStaffs.put("companyId", new androidx.room.util.TableInfo.Column("companyId", "INTEGER", false, 0, null, 1));
                final HashSet<androidx.room.util.TableInfo.ForeignKey> _foreignKeysStaffs = new HashSet<androidx.room.util.TableInfo.ForeignKey>(0);
                final HashSet<androidx.room.util.TableInfo.Index> _indicesStaffs = new HashSet<androidx.room.util.TableInfo.Index>(0);
                final androidx.room.util.TableInfo _infoStaffs = new androidx.room.util.TableInfo("staffs", _columnsStaffs, _foreignKeysStaffs, _indicesStaffs);
                final androidx.room.util.TableInfo _existingStaffs = androidx.room.util.TableInfo.read(_db, "staffs");
                if (!_infoStaffs.equals(_existingStaffs)) {
                    return new RoomOpenHelper.ValidationResult(false, "staffs(com.landaria.echatsdk.datalib.entity.Staff).\n"
                            + " Expected:\n" + _infoStaffs + "\n"
                            + " Found:\n" + _existingStaffs);
                }
                // files expects type as a NOT NULL integer; identityKey, url and filePath may be
                // NULL.
                final HashMap<String, androidx.room.util.TableInfo.Column> _columnsFiles = new HashMap<String, androidx.room.util.TableInfo.Column>(5);
                _columnsFiles.put("echatId", new androidx.room.util.TableInfo.Column("echatId", "INTEGER", true, 1, null, 1));
                _columnsFiles.put("identityKey", new androidx.room.util.TableInfo.Column("identityKey", "TEXT", false, 0, null, 1));
                _columnsFiles.put("url", new androidx.room.util.TableInfo.Column("url", "TEXT", false, 0, null, 1));
                _columnsFiles.put("filePath", new androidx.room.util.TableInfo.Column("filePath", "TEXT", false, 0, null, 1));
                _columnsFiles.put("type", new androidx.room.util.TableInfo.Column("type", "INTEGER", true, 0, null, 1));
                final HashSet<androidx.room.util.TableInfo.ForeignKey> _foreignKeysFiles = new HashSet<androidx.room.util.TableInfo.ForeignKey>(0);
                final HashSet<androidx.room.util.TableInfo.Index> _indicesFiles = new HashSet<androidx.room.util.TableInfo.Index>(0);
                final androidx.room.util.TableInfo _infoFiles = new androidx.room.util.TableInfo("files", _columnsFiles, _foreignKeysFiles, _indicesFiles);
                final androidx.room.util.TableInfo _existingFiles = androidx.room.util.TableInfo.read(_db, "files");
                if (!_infoFiles.equals(_existingFiles)) {
                    return new RoomOpenHelper.ValidationResult(false, "files(com.landaria.echatsdk.datalib.entity.FileData).\n"
                            + " Expected:\n" + _infoFiles + "\n"
                            + " Found:\n" + _existingFiles);
                }
                // wgets expects 4 columns and no indices.
                final HashMap<String, androidx.room.util.TableInfo.Column> _columnsWgets = new HashMap<String, androidx.room.util.TableInfo.Column>(4);
                _columnsWgets.put("echatId", new androidx.room.util.TableInfo.Column("echatId", "INTEGER", true, 1, null, 1));
                _columnsWgets.put("url", new androidx.room.util.TableInfo.Column("url", "TEXT", false, 0, null, 1));
                _columnsWgets.put("companyId", new androidx.room.util.TableInfo.Column("companyId", "INTEGER", false, 0, null, 1));
                _columnsWgets.put("visitorId", new androidx.room.util.TableInfo.Column("visitorId", "TEXT", false, 0, null, 1));
                final HashSet<androidx.room.util.TableInfo.ForeignKey> _foreignKeysWgets = new HashSet<androidx.room.util.TableInfo.ForeignKey>(0);
                final HashSet<androidx.room.util.TableInfo.Index> _indicesWgets = new HashSet<androidx.room.util.TableInfo.Index>(0);
                final androidx.room.util.TableInfo _infoWgets = new androidx.room.util.TableInfo("wgets", _columnsWgets, _foreignKeysWgets, _indicesWgets);
                final androidx.room.util.TableInfo _existingWgets = androidx.room.util.TableInfo.read(_db, "wgets");
                if (!_infoWgets.equals(_existingWgets)) {
                    return new RoomOpenHelper.ValidationResult(false, "wgets(com.landaria.echatsdk.datalib.entity.WaitGet).\n"
                            + " Expected:\n" + _infoWgets + "\n"
                            + " Found:\n" + _existingWgets);
                }
                final HashMap<String, androidx.room.util.TableInfo.Column> _columnsH5Data = new HashMap<String, androidx.room.util.TableInfo.Column>(6);
                _columnsH5Data.put("echat_id", new androidx.room.util.TableInfo.Column("echat_id", "INTEGER", true, 1, null, 1));
                _columnsH5Data.put("visitor_id", new androidx.room.util.TableInfo.Column("visitor_id", "TEXT", false, 0, null, 1));
                _columnsH5Data.put("company_id", new androidx.room.util.TableInfo.Column("company_id", "INTEGER", false, 0, null, 1));
                _columnsH5Data.put("key", new androidx.room.util.TableInfo.Column("key", "TEXT", false, 0, null, 1));
                _columnsH5Data.put("value", new androidx.room.util.TableInfo.Column("value", "TEXT", false, 0, null, 1));
                _columnsH5Data.put("cid", new androidx.room.util.TableInfo.Column("cid", "INTEGER", true, 0, null, 1));
                final HashSet<androidx.room.util.TableInfo.ForeignKey> _foreignKeysH5Data = new HashSet<androidx.room.util.TableInfo.ForeignKey>(0);
                // Capacity 1 because h5_data has exactly one expected index.
                final HashSet<androidx.room.util.TableInfo.Index> _indicesH5Data = new HashSet<androidx.room.util.TableInfo.Index>(1);
                // Arguments are index name, unique flag (false), columns and their sort orders;
                // all must match the index created in createAllTables.
                _indicesH5Data.add(new androidx.room.util.TableInfo.Index("index_h5_data_visitor_id_company_id", false, Arrays.asList("visitor_id", "company_id"), Arrays.asList("ASC", "ASC")));
                final androidx.room.util.TableInfo _infoH5Data = new androidx.room.util.TableInfo("h5_data", _columnsH5Data, _foreignKeysH5Data, _indicesH5Data);
                final androidx.room.util.TableInfo _existingH5Data = androidx.room.util.TableInfo.read(_db, "h5_data");
                if (!_infoH5Data.equals(_existingH5Data)) {
                    return new RoomOpenHelper.ValidationResult(false, "h5_data(com.landaria.echatsdk.datalib.entity.H5Data).\n"
                            + " Expected:\n" + _infoH5Data + "\n"
                            + " Found:\n" + _existingH5Data);
                }
                // talk_list expects 11 columns; chat_id, min_mid, max_mid, is_roam, is_current and
                // talk_datetime are NOT NULL.
                final HashMap<String, androidx.room.util.TableInfo.Column> _columnsTalkList = new HashMap<String, androidx.room.util.TableInfo.Column>(11);
                _columnsTalkList.put("echat_id", new androidx.room.util.TableInfo.Column("echat_id", "INTEGER", true, 1, null, 1));
                _columnsTalkList.put("visitor_id", new androidx.room.util.TableInfo.Column("visitor_id", "TEXT", false, 0, null, 1));
                _columnsTalkList.put("company_id", new androidx.room.util.TableInfo.Column("company_id", "INTEGER", false, 0, null, 1));
                _columnsTalkList.put("chat_id", new androidx.room.util.TableInfo.Column("chat_id", "INTEGER", true, 0, null, 1));
                _columnsTalkList.put("talk_group_id", new androidx.room.util.TableInfo.Column("talk_group_id", "TEXT", false, 0, null, 1));
                _columnsTalkList.put("pre_talk_group_id", new androidx.room.util.TableInfo.Column("pre_talk_group_id", "TEXT", false, 0, null, 1));
                _columnsTalkList.put("min_mid", new androidx.room.util.TableInfo.Column("min_mid", "INTEGER", true, 0, null, 1));
                _columnsTalkList.put("max_mid", new androidx.room.util.TableInfo.Column("max_mid", "INTEGER", true, 0, null, 1));
                _columnsTalkList.put("is_roam", new androidx.room.util.TableInfo.Column("is_roam", "INTEGER", true, 0, null, 1));
                _columnsTalkList.put("is_current", new androidx.room.util.TableInfo.Column("is_current", "INTEGER", true, 0, null, 1));
                _columnsTalkList.put("talk_datetime", new androidx.room.util.TableInfo.Column("talk_datetime", "INTEGER", true, 0, null, 1));
                final HashSet<androidx.room.util.TableInfo.ForeignKey> _foreignKeysTalkList = new HashSet<androidx.room.util.TableInfo.ForeignKey>(0);
                // Two expected indices for talk_list, both non-unique.
                final HashSet<androidx.room.util.TableInfo.Index> _indicesTalkList = new HashSet<androidx.room.util.TableInfo.Index>(2);
                _indicesTalkList.add(new androidx.room.util.TableInfo.Index("index_talk_list_visitor_id_company_id", false, Arrays.asList("visitor_id", "company_id"), Arrays.asList("ASC", "ASC")));
                _indicesTalkList.add(new androidx.room.util.TableInfo.Index("index_talk_list_chat_id", false, Arrays.asList("chat_id"), Arrays.asList("ASC")));
                final androidx.room.util.TableInfo _infoTalkList = new androidx.room.util.TableInfo("talk_list", _columnsTalkList, _foreignKeysTalkList, _indicesTalkList);
                final androidx.room.util.TableInfo _existingTalkList = androidx.room.util.TableInfo.read(_db, "talk_list");
                if (!_infoTalkList.equals(_existingTalkList)) {
                    return new RoomOpenHelper.ValidationResult(false, "talk_list(com.landaria.echatsdk.datalib.entity.Talk).\n"
                            + " Expected:\n" + _infoTalkList + "\n"
                            + " Found:\n" + _existingTalkList);
                }
                // Reached only when all eight tables match their expected layout.
                return new RoomOpenHelper.ValidationResult(true, null);
            }

            // Nothing has to be restored after a migration.
            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {
            }
        }, "3e3664e2d03519f7542807cead379cac", "5dd29e2e98b3be99116397b53ea2ad1a");
        // The name comes from the Room configuration, so one configuration always maps to one
        // database file.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(_roomCongig.context)
                .name(_roomCongig.name)
                .callback(_openCallback)
                .build();
        // The configured factory decides which SQLite implementation opens the file; the returned
        // helper is what getOpenHelper later exposes.
        final SupportSQLiteOpenHelper _helper = _roomCongig.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    // The tracker watches the eight listed tables; a table left out here would never notify
    // observers after changes.
    @Override
    public InvalidationTracker createInvalidationTracker() {
        // Empty maps because there are no FTS shadow tables and no database views.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "messages","configs","chats","staffs","files","wgets","h5_data","talk_list");
    }

    // Deletes every row but keeps the schema, the version and room_master_table.
    @Override
    public void clearAllTables() {
        // Rejects a call on the main thread unless the configuration allows main-thread queries.
        super.assertNotMainThread();
        // Getting the writable database may open the file and run migrations first.
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // The base-class transaction is used rather than the raw handle so the invalidation
            // tracker syncs and notifies observers when it ends.
            super.beginTransaction();
            // Order of the deletes does not matter since no foreign keys link the tables.
            _db.execSQL("DELETE FROM `messages`");
            _db.execSQL("DELETE FROM `configs`");
            _db.execSQL("DELETE FROM `chats`");
            _db.execSQL("DELETE FROM `staffs`");
            _db.execSQL("DELETE FROM `files`");
            _db.execSQL("DELETE FROM `wgets`");
            _db.execSQL("DELETE FROM `h5_data`");
            _db.execSQL("DELETE FROM `talk_list`");
            // Without this mark endTransaction rolls back, and all eight tables keep their rows.
            super.setTransactionSuccessful();
        } finally {
            // Ends the transaction on both success and failure, so a failing delete cannot leave
            // it open.
            super.endTransaction();
            // A full checkpoint copies write-ahead-log pages into the main file so the VACUUM
            // below can shrink it; the cursor is closed at once because only the side effect is
            // needed.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite refuses VACUUM inside a transaction, so it is skipped when the caller still
            // holds an outer one.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    // Lists, for each DAO, the type converter classes it needs; Room checks these against the
    // converters supplied when building the database.
    @Override
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        // Every one of the eight DAOs maps to an empty list, so no converter has to be supplied.
        _typeConvertersMap.put(MessageDao.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(ConfigDao.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(ChatDao.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(StaffDao.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(FileDao.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(WaitGetDao.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(H5DataDao.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(TalkDao.class, Collections.<Class<?>>emptyList());
        return _typeConvertersMap;
    }

    @Override
    public Set<Class<? extends androidx.room.migration.AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        // Empty set: no auto-migration spec classes have to be provided.
        final HashSet<Class<? extends androidx.room.migration.AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends androidx.room.migration.AutoMigrationSpec>>();
        return _autoMigrationSpecsSet;
    }

    @Override
    public List<androidx.room.migration.Migration> getAutoMigrations(
            Map<Class<? extends androidx.room.migration.AutoMigrationSpec>, androidx.room.migration.AutoMigrationSpec> autoMigrationSpecs) {
        // No auto-migrations are returned, so version changes depend on migrations or fallbacks
        // set in the configuration.
        return Arrays.asList();
    }

    // DAO getters create their instance lazily with double-checked locking.
    @Override
    public WaitGetDao getThirdDao() {
        // Fast path without locking once the instance exists; the volatile read makes the check
        // valid.
        if (_waitGetDao != null) {
            return _waitGetDao;
        } else {
            // Locks on this database object, the same monitor every DAO getter uses.
            synchronized(this) {
                // Checked again because another thread may have created the DAO while this one
                // waited for the lock; skipping it would build two instances.
                if(_waitGetDao == null) {
                    _waitGetDao = new WaitGetDao_Impl(this);
                }
                // Returned while still holding the lock so the value read is the one just checked.
                return _waitGetDao;
            }
        }
    }

    @Override
    public H5DataDao getEighthDao() {
        // Same locking pattern as getThirdDao; the H5DataDao_Impl is created once and shared by
        // all callers.
        if (_h5DataDao != null) {
            return _h5DataDao;
        } else {
            synchronized(this) {
                if(_h5DataDao == null) {
                    _h5DataDao = new H5DataDao_Impl(this);
                }
                return _h5DataDao;
            }
        }
    }

    @Override
    public MessageDao getPrimaryDao() {
        // After the first call every caller of getPrimaryDao receives the same MessageDao_Impl.
        if (_messageDao != null) {
            return _messageDao;
        } else {
            synchronized(this) {
                if(_messageDao == null) {
                    _messageDao = new MessageDao_Impl(this);
                }
                return _messageDao;
            }
        }
    }

    @Override
    public FileDao getSeventhDao() {
        // Same double-checked pattern, caching a FileDao_Impl bound to this database.
        if (_fileDao != null) {
            return _fileDao;
        } else {
            synchronized(this) {
                if(_fileDao == null) {
                    _fileDao = new FileDao_Impl(this);
                }
                return _fileDao;
            }
        }
    }

    @Override
    public StaffDao getSixthDao() {
        // Same double-checked pattern, caching a StaffDao_Impl bound to this database.
        if (_staffDao != null) {
            return _staffDao;
        } else {
            synchronized(this) {
                if(_staffDao == null) {
                    _staffDao = new StaffDao_Impl(this);
                }
                return _staffDao;
            }
        }
    }

    @Override
    public TalkDao getFifthDao() {
        // Same double-checked pattern, caching a TalkDao_Impl bound to this database.
        if (_talkDao != null) {
            return _talkDao;
        } else {
            synchronized(this) {
                if(_talkDao == null) {
                    _talkDao = new TalkDao_Impl(this);
                }
                return _talkDao;
            }
        }
    }

    @Override
    public ChatDao getFourthDao() {
        // Same double-checked pattern, caching a ChatDao_Impl bound to this database.
        if (_chatDao != null) {
            return _chatDao;
        } else {
            synchronized(this) {
                if(_chatDao == null) {
                    _chatDao = new ChatDao_Impl(this);
                }
                return _chatDao;
            }
        }
    }

    @Override
    public ConfigDao getSecondaryDao() {
        // Same double-checked pattern, caching a ConfigDao_Impl bound to this database.
        if (_configDao != null) {
            return _configDao;
        } else {
            synchronized(this) {
                if(_configDao == null) {
                    _configDao = new ConfigDao_Impl(this);
                }
                return _configDao;
            }
        }
    }
}
