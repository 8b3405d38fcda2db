package com.landaria.echatsdk.datalib;

import androidx.room.n_2;
import androidx.room.q0_2;
import androidx.room.v_2;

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

import h0.g_2;
import h0.h_2;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Opens, checks and clears eight tables: messages, configs, chats, staffs, files, wgets, h5_data
 * and talk_list. The same eight names are listed again in createAllTables, dropAllTables,
 * onValidateSchema, createInvalidationTracker and clearAllTables, and every list must change
 * together.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class EChatDatabase_Impl extends EChatDatabase {
    // Each DAO field is volatile because the getters below read it outside the lock. Without
    // volatile, a second thread could see the reference before the constructor's writes to the
    // object are visible.
    public volatile MessageDao _messageDao;

    public volatile ConfigDao _configDao;

    public volatile ChatDao _chatDao;

    public volatile StaffDao _staffDao;

    public volatile FileDao _fileDao;

    public volatile WaitGetDao _waitGetDao;

    public volatile H5DataDao _h5DataDao;

    public volatile TalkDao _talkDao;

    @Override
    public h_2 createOpenHelper(n_2 _roomCongig) {
        final q0_2 _openCallback = new q0_2(_roomCongig, new q0_2.a_2(20) {
            @Override
            public void createAllTables(g_2 _db) {
                // IF NOT EXISTS makes a second run leave an existing table alone. Column names,
                // types and NOT NULL flags here must match the messages entries in
                // onValidateSchema, or validation reports a mismatch on the next open.
                _db.j("CREATE TABLE IF NOT EXISTS `messages` (`echatId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `visitorId` TEXT, `companyId` INTEGER, `talk_group_id` TEXT, `mid` INTEGER, `et` TEXT, `mt` TEXT, `data` TEXT, `h5Extra` TEXT, `nativeExtra` TEXT, `bridgeMsgId` TEXT, `clientFileId` TEXT, `identityKey` TEXT, `isForward` INTEGER NOT NULL, `sendStatus` INTEGER NOT NULL, `show` INTEGER NOT NULL, `updateTime` INTEGER NOT NULL, `createTime` INTEGER NOT NULL)");
                _db.j("CREATE TABLE IF NOT EXISTS `configs` (`echatId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `visitorId` TEXT, `companyId` INTEGER, `data` TEXT, `mt` TEXT, `isForward` INTEGER NOT NULL, `isPublic` INTEGER NOT NULL, `updateTime` INTEGER NOT NULL, `createTime` INTEGER NOT NULL)");
                _db.j("CREATE TABLE IF NOT EXISTS `chats` (`echatId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `visitorId` TEXT, `talkId` TEXT, `companyId` INTEGER, `unreadCount` INTEGER NOT NULL, `staffId` INTEGER NOT NULL, `chatStatus` INTEGER NOT NULL, `status` INTEGER NOT NULL, `canChatNow` INTEGER NOT NULL, `talkType` INTEGER NOT NULL, `lastMessage` TEXT, `icon` TEXT, `title` TEXT, `top` INTEGER NOT NULL, `hide` INTEGER NOT NULL, `need_sync` INTEGER NOT NULL, `min_mid` INTEGER NOT NULL, `updateTime` INTEGER NOT NULL, `createTime` INTEGER NOT NULL)");
                _db.j("CREATE TABLE IF NOT EXISTS `staffs` (`echatId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `staffId` TEXT, `staffNickName` TEXT, `staffInfo` TEXT, `staffPhone` TEXT, `staffHead` TEXT, `companyId` INTEGER)");
                _db.j("CREATE TABLE IF NOT EXISTS `files` (`echatId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `identityKey` TEXT, `url` TEXT, `filePath` TEXT, `type` INTEGER NOT NULL)");
                _db.j("CREATE TABLE IF NOT EXISTS `wgets` (`echatId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `url` TEXT, `companyId` INTEGER, `visitorId` TEXT)");
                // This index and its name must match the entry added to _indicesH5Data in
                // onValidateSchema. Its columns are visitor_id, then company_id, and it is not
                // UNIQUE.
                _db.j("CREATE TABLE IF NOT EXISTS `h5_data` (`echat_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `visitor_id` TEXT, `company_id` INTEGER, `key` TEXT, `value` TEXT, `cid` INTEGER NOT NULL)");
                _db.j("CREATE INDEX IF NOT EXISTS `index_h5_data_visitor_id_company_id` ON `h5_data` (`visitor_id`, `company_id`)");
                // Two indices follow for talk_list, one on (visitor_id, company_id) and one on
                // chat_id. Both must appear in _indicesTalkList with the same names and column
                // order.
                _db.j("CREATE TABLE IF NOT EXISTS `talk_list` (`echat_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `visitor_id` TEXT, `company_id` INTEGER, `chat_id` INTEGER NOT NULL, `talk_group_id` TEXT, `pre_talk_group_id` TEXT, `min_mid` INTEGER NOT NULL, `max_mid` INTEGER NOT NULL, `is_roam` INTEGER NOT NULL, `is_current` INTEGER NOT NULL, `talk_datetime` INTEGER NOT NULL)");
                _db.j("CREATE INDEX IF NOT EXISTS `index_talk_list_visitor_id_company_id` ON `talk_list` (`visitor_id`, `company_id`)");
                _db.j("CREATE INDEX IF NOT EXISTS `index_talk_list_chat_id` ON `talk_list` (`chat_id`)");
                _db.j("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE on a fixed primary key keeps a single row, so running this
                // again overwrites the hash instead of adding a row. This hash text must equal the
                // first hash argument passed after this callback.
                _db.j("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '3e3664e2d03519f7542807cead379cac')");
            }

            @Override
            public void dropAllTables(g_2 _db) {
                // Drops the same eight tables that createAllTables creates. room_master_table is
                // left in place here.
                _db.j("DROP TABLE IF EXISTS `messages`");
                _db.j("DROP TABLE IF EXISTS `configs`");
                _db.j("DROP TABLE IF EXISTS `chats`");
                _db.j("DROP TABLE IF EXISTS `staffs`");
                _db.j("DROP TABLE IF EXISTS `files`");
                _db.j("DROP TABLE IF EXISTS `wgets`");
                _db.j("DROP TABLE IF EXISTS `h5_data`");
                _db.j("DROP TABLE IF EXISTS `talk_list`");
                // Callbacks are told only after all eight drops have run. A null list skips
                // notification, and the size is read once before the loop.
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).b(_db);
                    }
                }
            }

            @Override
            public void onCreate(g_2 _db) {
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).a(_db);
                    }
                }
            }

            @Override
            public void onOpen(g_2 _db) {
                // mDatabase is assigned before the tracker is set up and before any callback runs,
                // so both already see it set.
                mDatabase = _db;
                internalInitInvalidationTracker(_db);
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).c(_db);
                    }
                }
            }

            @Override
            public void onPreMigrate(g_2 _db) {
                g0.c_2.a(_db);
            }

            // Compares each expected table layout with the one found on disk.
            @Override
            public q0_2.b_2 onValidateSchema(g_2 _db) {
                // The initial capacity 18 equals the column count of messages. The same holds
                // below: 9, 19, 7, 5, 4, 6 and 11. The true/false argument matches NOT NULL in the
                // CREATE statement. The fourth argument is 1 only for the AUTOINCREMENT key
                // column, 0 elsewhere.
                final HashMap<String, g0.g_2.a_2> _columnsMessages = new HashMap<String, g0.g_2.a_2>(18);
                _columnsMessages.put("echatId", new g0.g_2.a_2("echatId", "INTEGER", true, 1, null, 1));
                _columnsMessages.put("visitorId", new g0.g_2.a_2("visitorId", "TEXT", false, 0, null, 1));
                _columnsMessages.put("companyId", new g0.g_2.a_2("companyId", "INTEGER", false, 0, null, 1));
                _columnsMessages.put("talk_group_id", new g0.g_2.a_2("talk_group_id", "TEXT", false, 0, null, 1));
                _columnsMessages.put("mid", new g0.g_2.a_2("mid", "INTEGER", false, 0, null, 1));
                _columnsMessages.put("et", new g0.g_2.a_2("et", "TEXT", false, 0, null, 1));
                _columnsMessages.put("mt", new g0.g_2.a_2("mt", "TEXT", false, 0, null, 1));
                _columnsMessages.put("data", new g0.g_2.a_2("data", "TEXT", false, 0, null, 1));
                _columnsMessages.put("h5Extra", new g0.g_2.a_2("h5Extra", "TEXT", false, 0, null, 1));
                _columnsMessages.put("nativeExtra", new g0.g_2.a_2("nativeExtra", "TEXT", false, 0, null, 1));
                _columnsMessages.put("bridgeMsgId", new g0.g_2.a_2("bridgeMsgId", "TEXT", false, 0, null, 1));
                _columnsMessages.put("clientFileId", new g0.g_2.a_2("clientFileId", "TEXT", false, 0, null, 1));
                _columnsMessages.put("identityKey", new g0.g_2.a_2("identityKey", "TEXT", false, 0, null, 1));
                _columnsMessages.put("isForward", new g0.g_2.a_2("isForward", "INTEGER", true, 0, null, 1));
                _columnsMessages.put("sendStatus", new g0.g_2.a_2("sendStatus", "INTEGER", true, 0, null, 1));
                _columnsMessages.put("show", new g0.g_2.a_2("show", "INTEGER", true, 0, null, 1));
                _columnsMessages.put("updateTime", new g0.g_2.a_2("updateTime", "INTEGER", true, 0, null, 1));
                _columnsMessages.put("createTime", new g0.g_2.a_2("createTime", "INTEGER", true, 0, null, 1));
                // Both sets are empty because the messages CREATE statement declares no foreign
                // keys and no index.
                final HashSet<g0.g_2.b_2> _foreignKeysMessages = new HashSet<g0.g_2.b_2>(0);
                final HashSet<g0.g_2.d_2> _indicesMessages = new HashSet<g0.g_2.d_2>(0);
                final g0.g_2 _infoMessages = new g0.g_2("messages", _columnsMessages, _foreignKeysMessages, _indicesMessages);
                final g0.g_2 _existingMessages = g0.g_2.a(_db, "messages");
                // The method returns at the first table that differs, so tables later in this
                // order are not compared. The message names the table, its entity class, and the
                // expected and found layouts.
                if (!_infoMessages.equals(_existingMessages)) {
                    return new q0_2.b_2(false, "messages(com.landaria.echatsdk.datalib.entity.ChatMessage).\n"
                            + " Expected:\n" + _infoMessages + "\n"
                            + " Found:\n" + _existingMessages);
                }
                final HashMap<String, g0.g_2.a_2> _columnsConfigs = new HashMap<String, g0.g_2.a_2>(9);
                _columnsConfigs.put("echatId", new g0.g_2.a_2("echatId", "INTEGER", true, 1, null, 1));
                _columnsConfigs.put("visitorId", new g0.g_2.a_2("visitorId", "TEXT", false, 0, null, 1));
                _columnsConfigs.put("companyId", new g0.g_2.a_2("companyId", "INTEGER", false, 0, null, 1));
                _columnsConfigs.put("data", new g0.g_2.a_2("data", "TEXT", false, 0, null, 1));
                _columnsConfigs.put("mt", new g0.g_2.a_2("mt", "TEXT", false, 0, null, 1));
                _columnsConfigs.put("isForward", new g0.g_2.a_2("isForward", "INTEGER", true, 0, null, 1));
                _columnsConfigs.put("isPublic", new g0.g_2.a_2("isPublic", "INTEGER", true, 0, null, 1));
                _columnsConfigs.put("updateTime", new g0.g_2.a_2("updateTime", "INTEGER", true, 0, null, 1));
                _columnsConfigs.put("createTime", new g0.g_2.a_2("createTime", "INTEGER", true, 0, null, 1));
                final HashSet<g0.g_2.b_2> _foreignKeysConfigs = new HashSet<g0.g_2.b_2>(0);
                final HashSet<g0.g_2.d_2> _indicesConfigs = new HashSet<g0.g_2.d_2>(0);
                final g0.g_2 _infoConfigs = new g0.g_2("configs", _columnsConfigs, _foreignKeysConfigs, _indicesConfigs);
                final g0.g_2 _existingConfigs = g0.g_2.a(_db, "configs");
                if (!_infoConfigs.equals(_existingConfigs)) {
                    return new q0_2.b_2(false, "configs(com.landaria.echatsdk.datalib.entity.ConfigMessage).\n"
                            + " Expected:\n" + _infoConfigs + "\n"
                            + " Found:\n" + _existingConfigs);
                }
                // chats has 19 columns. Its NOT NULL integers (unreadCount through createTime) are
                // all marked true here, as in the CREATE statement.
                final HashMap<String, g0.g_2.a_2> _columnsChats = new HashMap<String, g0.g_2.a_2>(19);
                _columnsChats.put("echatId", new g0.g_2.a_2("echatId", "INTEGER", true, 1, null, 1));
                _columnsChats.put("visitorId", new g0.g_2.a_2("visitorId", "TEXT", false, 0, null, 1));
                _columnsChats.put("talkId", new g0.g_2.a_2("talkId", "TEXT", false, 0, null, 1));
                _columnsChats.put("companyId", new g0.g_2.a_2("companyId", "INTEGER", false, 0, null, 1));
                _columnsChats.put("unreadCount", new g0.g_2.a_2("unreadCount", "INTEGER", true, 0, null, 1));
                _columnsChats.put("staffId", new g0.g_2.a_2("staffId", "INTEGER", true, 0, null, 1));
                _columnsChats.put("chatStatus", new g0.g_2.a_2("chatStatus", "INTEGER", true, 0, null, 1));
                _columnsChats.put("status", new g0.g_2.a_2("status", "INTEGER", true, 0, null, 1));
                _columnsChats.put("canChatNow", new g0.g_2.a_2("canChatNow", "INTEGER", true, 0, null, 1));
                _columnsChats.put("talkType", new g0.g_2.a_2("talkType", "INTEGER", true, 0, null, 1));
                _columnsChats.put("lastMessage", new g0.g_2.a_2("lastMessage", "TEXT", false, 0, null, 1));
                _columnsChats.put("icon", new g0.g_2.a_2("icon", "TEXT", false, 0, null, 1));
                _columnsChats.put("title", new g0.g_2.a_2("title", "TEXT", false, 0, null, 1));
                _columnsChats.put("top", new g0.g_2.a_2("top", "INTEGER", true, 0, null, 1));
                _columnsChats.put("hide", new g0.g_2.a_2("hide", "INTEGER", true, 0, null, 1));
                _columnsChats.put("need_sync", new g0.g_2.a_2("need_sync", "INTEGER", true, 0, null, 1));
                _columnsChats.put("min_mid", new g0.g_2.a_2("min_mid", "INTEGER", true, 0, null, 1));
                _columnsChats.put("updateTime", new g0.g_2.a_2("updateTime", "INTEGER", true, 0, null, 1));
                _columnsChats.put("createTime", new g0.g_2.a_2("createTime", "INTEGER", true, 0, null, 1));
                final HashSet<g0.g_2.b_2> _foreignKeysChats = new HashSet<g0.g_2.b_2>(0);
                final HashSet<g0.g_2.d_2> _indicesChats = new HashSet<g0.g_2.d_2>(0);
                final g0.g_2 _infoChats = new g0.g_2("chats", _columnsChats, _foreignKeysChats, _indicesChats);
                final g0.g_2 _existingChats = g0.g_2.a(_db, "chats");
                if (!_infoChats.equals(_existingChats)) {
                    return new q0_2.b_2(false, "chats(com.landaria.echatsdk.datalib.entity.Chat).\n"
                            + " Expected:\n" + _infoChats + "\n"
                            + " Found:\n" + _existingChats);
                }
                final HashMap<String, g0.g_2.a_2> _columnsStaffs = new HashMap<String, g0.g_2.a_2>(7);
                _columnsStaffs.put("echatId", new g0.g_2.a_2("echatId", "INTEGER", true, 1, null, 1));
                _columnsStaffs.put("staffId", new g0.g_2.a_2("staffId", "TEXT", false, 0, null, 1));
                _columnsStaffs.put("staffNickName", new g0.g_2.a_2("staffNickName", "TEXT", false, 0, null, 1));
                _columnsStaffs.put("staffInfo", new g0.g_2.a_2("staffInfo", "TEXT", false, 0, null, 1));
                _columnsStaffs.put("staffPhone", new g0.g_2.a_2("staffPhone", "TEXT", false, 0, null, 1));
                _columnsStaffs.put("staffHead", new g0.g_2.a_2("staffHead", "TEXT", false, 0, null, 1));
                _columnsStaffs.put("companyId", new g0.g_2.a_2("companyId", "INTEGER", false, 0, null, 1));
                final HashSet<g0.g_2.b_2> _foreignKeysStaffs = new HashSet<g0.g_2.b_2>(0);
                final HashSet<g0.g_2.d_2> _indicesStaffs = new HashSet<g0.g_2.d_2>(0);
                final g0.g_2 _infoStaffs = new g0.g_2("staffs", _columnsStaffs, _foreignKeysStaffs, _indicesStaffs);
                final g0.g_2 _existingStaffs = g0.g_2.a(_db, "staffs");
                if (!_infoStaffs.equals(_existingStaffs)) {
                    return new q0_2.b_2(false, "staffs(com.landaria.echatsdk.datalib.entity.Staff).\n"
                            + " Expected:\n" + _infoStaffs + "\n"
                            + " Found:\n" + _existingStaffs);
                }
                final HashMap<String, g0.g_2.a_2> _columnsFiles = new HashMap<String, g0.g_2.a_2>(5);
                _columnsFiles.put("echatId", new g0.g_2.a_2("echatId", "INTEGER", true, 1, null, 1));
                _columnsFiles.put("identityKey", new g0.g_2.a_2("identityKey", "TEXT", false, 0, null, 1));
                _columnsFiles.put("url", new g0.g_2.a_2("url", "TEXT", false, 0, null, 1));
                _columnsFiles.put("filePath", new g0.g_2.a_2("filePath", "TEXT", false, 0, null, 1));
                _columnsFiles.put("type", new g0.g_2.a_2("type", "INTEGER", true, 0, null, 1));
                final HashSet<g0.g_2.b_2> _foreignKeysFiles = new HashSet<g0.g_2.b_2>(0);
                final HashSet<g0.g_2.d_2> _indicesFiles = new HashSet<g0.g_2.d_2>(0);
                final g0.g_2 _infoFiles = new g0.g_2("files", _columnsFiles, _foreignKeysFiles, _indicesFiles);
                final g0.g_2 _existingFiles = g0.g_2.a(_db, "files");
                if (!_infoFiles.equals(_existingFiles)) {
                    return new q0_2.b_2(false, "files(com.landaria.echatsdk.datalib.entity.FileData).\n"
                            + " Expected:\n" + _infoFiles + "\n"
                            + " Found:\n" + _existingFiles);
                }
                final HashMap<String, g0.g_2.a_2> _columnsWgets = new HashMap<String, g0.g_2.a_2>(4);
                _columnsWgets.put("echatId", new g0.g_2.a_2("echatId", "INTEGER", true, 1, null, 1));
                _columnsWgets.put("url", new g0.g_2.a_2("url", "TEXT", false, 0, null, 1));
                _columnsWgets.put("companyId", new g0.g_2.a_2("companyId", "INTEGER", false, 0, null, 1));
                _columnsWgets.put("visitorId", new g0.g_2.a_2("visitorId", "TEXT", false, 0, null, 1));
                final HashSet<g0.g_2.b_2> _foreignKeysWgets = new HashSet<g0.g_2.b_2>(0);
                final HashSet<g0.g_2.d_2> _indicesWgets = new HashSet<g0.g_2.d_2>(0);
                final g0.g_2 _infoWgets = new g0.g_2("wgets", _columnsWgets, _foreignKeysWgets, _indicesWgets);
                final g0.g_2 _existingWgets = g0.g_2.a(_db, "wgets");
                if (!_infoWgets.equals(_existingWgets)) {
                    return new q0_2.b_2(false, "wgets(com.landaria.echatsdk.datalib.entity.WaitGet).\n"
                            + " Expected:\n" + _infoWgets + "\n"
                            + " Found:\n" + _existingWgets);
                }
                // h5_data and talk_list use snake_case column names, unlike the other six tables.
                // The names here must match createAllTables exactly.
                final HashMap<String, g0.g_2.a_2> _columnsH5Data = new HashMap<String, g0.g_2.a_2>(6);
                _columnsH5Data.put("echat_id", new g0.g_2.a_2("echat_id", "INTEGER", true, 1, null, 1));
                _columnsH5Data.put("visitor_id", new g0.g_2.a_2("visitor_id", "TEXT", false, 0, null, 1));
                _columnsH5Data.put("company_id", new g0.g_2.a_2("company_id", "INTEGER", false, 0, null, 1));
                _columnsH5Data.put("key", new g0.g_2.a_2("key", "TEXT", false, 0, null, 1));
                _columnsH5Data.put("value", new g0.g_2.a_2("value", "TEXT", false, 0, null, 1));
                _columnsH5Data.put("cid", new g0.g_2.a_2("cid", "INTEGER", true, 0, null, 1));
                final HashSet<g0.g_2.b_2> _foreignKeysH5Data = new HashSet<g0.g_2.b_2>(0);
                final HashSet<g0.g_2.d_2> _indicesH5Data = new HashSet<g0.g_2.d_2>(1);
                // Mirrors the CREATE INDEX for h5_data: same name, false because the index is not
                // UNIQUE, and columns and ASC orders in the same sequence.
                _indicesH5Data.add(new g0.g_2.d_2("index_h5_data_visitor_id_company_id", false, Arrays.asList("visitor_id", "company_id"), Arrays.asList("ASC", "ASC")));
                final g0.g_2 _infoH5Data = new g0.g_2("h5_data", _columnsH5Data, _foreignKeysH5Data, _indicesH5Data);
                final g0.g_2 _existingH5Data = g0.g_2.a(_db, "h5_data");
                if (!_infoH5Data.equals(_existingH5Data)) {
                    return new q0_2.b_2(false, "h5_data(com.landaria.echatsdk.datalib.entity.H5Data).\n"
                            + " Expected:\n" + _infoH5Data + "\n"
                            + " Found:\n" + _existingH5Data);
                }
                final HashMap<String, g0.g_2.a_2> _columnsTalkList = new HashMap<String, g0.g_2.a_2>(11);
                _columnsTalkList.put("echat_id", new g0.g_2.a_2("echat_id", "INTEGER", true, 1, null, 1));
                _columnsTalkList.put("visitor_id", new g0.g_2.a_2("visitor_id", "TEXT", false, 0, null, 1));
                _columnsTalkList.put("company_id", new g0.g_2.a_2("company_id", "INTEGER", false, 0, null, 1));
                _columnsTalkList.put("chat_id", new g0.g_2.a_2("chat_id", "INTEGER", true, 0, null, 1));
                _columnsTalkList.put("talk_group_id", new g0.g_2.a_2("talk_group_id", "TEXT", false, 0, null, 1));
                _columnsTalkList.put("pre_talk_group_id", new g0.g_2.a_2("pre_talk_group_id", "TEXT", false, 0, null, 1));
                _columnsTalkList.put("min_mid", new g0.g_2.a_2("min_mid", "INTEGER", true, 0, null, 1));
                _columnsTalkList.put("max_mid", new g0.g_2.a_2("max_mid", "INTEGER", true, 0, null, 1));
                _columnsTalkList.put("is_roam", new g0.g_2.a_2("is_roam", "INTEGER", true, 0, null, 1));
                _columnsTalkList.put("is_current", new g0.g_2.a_2("is_current", "INTEGER", true, 0, null, 1));
                _columnsTalkList.put("talk_datetime", new g0.g_2.a_2("talk_datetime", "INTEGER", true, 0, null, 1));
                final HashSet<g0.g_2.b_2> _foreignKeysTalkList = new HashSet<g0.g_2.b_2>(0);
                // Capacity 2 matches the two CREATE INDEX statements on talk_list. Both entries
                // must be present with the same names and columns.
                final HashSet<g0.g_2.d_2> _indicesTalkList = new HashSet<g0.g_2.d_2>(2);
                _indicesTalkList.add(new g0.g_2.d_2("index_talk_list_visitor_id_company_id", false, Arrays.asList("visitor_id", "company_id"), Arrays.asList("ASC", "ASC")));
                _indicesTalkList.add(new g0.g_2.d_2("index_talk_list_chat_id", false, Arrays.asList("chat_id"), Arrays.asList("ASC")));
                final g0.g_2 _infoTalkList = new g0.g_2("talk_list", _columnsTalkList, _foreignKeysTalkList, _indicesTalkList);
                final g0.g_2 _existingTalkList = g0.g_2.a(_db, "talk_list");
                if (!_infoTalkList.equals(_existingTalkList)) {
                    return new q0_2.b_2(false, "talk_list(com.landaria.echatsdk.datalib.entity.Talk).\n"
                            + " Expected:\n" + _infoTalkList + "\n"
                            + " Found:\n" + _existingTalkList);
                }
                // Reached only when all eight tables compared equal.
                return new q0_2.b_2(true, null);
            }

            @Override
            public void onPostMigrate(g_2 _db) {
            }
        }, "3e3664e2d03519f7542807cead379cac", "5dd29e2e98b3be99116397b53ea2ad1a");
        // The open helper is built from fields of the passed configuration plus the callback
        // above. Schema creation, validation and the open steps above therefore run through this
        // helper.
        final h_2.b_2 _sqliteConfig = h_2.b_2.a(_roomCongig.b)
                .c(_roomCongig.c)
                .b(_openCallback)
                .a();
        final h_2 _helper = _roomCongig.a.a(_sqliteConfig);
        return _helper;
    }

    @Override
    public v_2 createInvalidationTracker() {
        // Both maps are empty because the schema has no shadow tables and no views. The table
        // names passed after them must list all eight tables. A table left out is not handed to
        // the tracker.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new v_2(this, _shadowTablesMap, _viewTables, "messages","configs","chats","staffs","files","wgets","h5_data","talk_list");
    }

    @Override
    public void clearAllTables() {
        // The thread check comes first, before the database is fetched or a transaction begins.
        super.assertNotMainThread();
        final g_2 _db = super.getOpenHelper().O();
        try {
            // All eight deletes run in one transaction. setTransactionSuccessful is reached only
            // after the last delete, so if any delete throws, the transaction ends in finally
            // without being marked successful. With SQLite on Android, that rolls the deletes
            // back.
            super.beginTransaction();
            // DELETE removes rows but keeps the tables, so the schema and the identity row in
            // room_master_table stay as they are.
            _db.j("DELETE FROM `messages`");
            _db.j("DELETE FROM `configs`");
            _db.j("DELETE FROM `chats`");
            _db.j("DELETE FROM `staffs`");
            _db.j("DELETE FROM `files`");
            _db.j("DELETE FROM `wgets`");
            _db.j("DELETE FROM `h5_data`");
            _db.j("DELETE FROM `talk_list`");
            super.setTransactionSuccessful();
        } finally {
            // endTransaction runs before the checkpoint and VACUUM because SQLite rejects VACUUM
            // while a transaction is open. Because they sit in finally, these steps also run after
            // a failed delete.
            super.endTransaction();
            _db.Q("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM is skipped whenever this check on _db returns true.
            if (!_db.j0()) {
                _db.j("VACUUM");
            }
        }
    }

    @Override
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // Every DAO maps to an empty list, so none of them requires a type converter. A new map is
        // built on each call.
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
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
    public Set<Class<? extends f0.a_2>> getRequiredAutoMigrationSpecs() {
        // The set is empty: no auto-migration specs are required.
        final HashSet<Class<? extends f0.a_2>> _autoMigrationSpecsSet = new HashSet<Class<? extends f0.a_2>>();
        return _autoMigrationSpecsSet;
    }

    @Override
    public List<f0.b_2> getAutoMigrations(
            Map<Class<? extends f0.a_2>, f0.a_2> autoMigrationSpecs) {
        // No automatic migrations are supplied; the list is empty.
        return Arrays.asList();
    }

    // DAO getters create their instance lazily with double-checked locking.
    @Override
    public WaitGetDao getThirdDao() {
        if (_waitGetDao != null) {
            return _waitGetDao;
        } else {
            // The null check is repeated inside the lock. Another thread may have created the
            // instance between the first check and taking the lock, and the second check keeps it
            // to one instance. The return reads the field under the lock, so it sees the instance
            // just stored.
            synchronized(this) {
                if(_waitGetDao == null) {
                    _waitGetDao = new WaitGetDao_Impl(this);
                }
                return _waitGetDao;
            }
        }
    }

    @Override
    public H5DataDao getEighthDao() {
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
