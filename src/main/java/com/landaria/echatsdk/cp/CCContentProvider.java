/*
 * Exposes SDK version numbers and debug switches to other apps and processes through a content
 * provider whose authority is the host package name plus a fixed suffix. onCreate initialises
 * Utils and registers every path on the shared static UriMatcher. query reads versions, current
 * debug flags or the log directory into MatrixCursors, while insert changes single flags in
 * DebugConfig, saving some of them and marking the SDK for update. delete, update and getType
 * throw UnsupportedOperationException.
 */
package com.landaria.echatsdk.cp;

import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.util.Log;

import com.landaria.echatsdk.connect.Version;
import com.landaria.echatsdk.core.EChatCore;
import com.landaria.echatsdk.core.EChatSDK;
import com.landaria.echatsdk.core.utils.LogUtils;
import com.landaria.echatsdk.core.utils.Utils;
import com.landaria.echatsdk.sdk.pro.DebugConfig;

import java.io.File;

public class CCContentProvider extends ContentProvider {

    public static final String LOG_TAG = "EChat_CCC";

    /**
     * Appended to the host package name to form the authority, so for package com.example.app the
     * authority is com.example.app.echatsdk.ddcc.
     */
    public static final String AUTHORITY_SUFFIX = ".echatsdk.ddcc";
    public static final String VERSION_PATH = "Version";
    public static final String DEBUG_PATH = "Debug";
    public static final String BROADCAST_DEBUG_PATH = "BroadcastDebug";
    public static final String FILE_DEBUG_PATH = "FileDebug";
    public static final String CONNECT_DEBUG_PATH = "ConnectDebug";
    public static final String WEBSOCKET_DEBUG_PATH = "WebsocketDebug";
    public static final String HTTP_DEBUG_PATH = "HTTPDebug";
    public static final String HTTP_BODY_TYPE_PATH = "HTTPBodyType";
    public static final String SHOW_LOG_HEAD_PATH = "ShowLogHead";
    public static final String GET_DEBUG_PATH = "GetDebug";
    public static final String GET_FILE_DEBUG_PATH = "GetFileDebugPath";
    /**
     * Boolean key read by the toggle inserts; a missing value comes back as null and is treated as
     * false.
     */
    public static final String DEBUG_KEY = "debug";
    /**
     * Integer key read only by the HTTPBodyType insert; a missing value becomes 0.
     */
    public static final String BODY_TYPE_KEY = "bodyType";


    /**
     * Each code pairs with one path constant in onCreate; query serves VERSION, GET_DEBUG and
     * FILE_DEBUG_PATH, and insert serves the others.
     */
    public static final int VERSION_CODE = 1;
    public static final int DEBUG_CODE = 2;
    public static final int BROADCAST_DEBUG_CODE = 3;
    public static final int WEBSOCKET_DEBUG_CODE = 4;
    public static final int FILE_DEBUG_CODE = 5;
    public static final int HTTP_DEBUG_CODE = 6;
    public static final int HTTP_BODY_TYPE_CODE = 7;
    public static final int SHOW_LOG_HEAD_CODE = 8;
    public static final int CONNECT_DEBUG_CODE = 9;
    public static final int GET_DEBUG_CODE = 11;
    public static final int FILE_DEBUG_PATH_CODE = 12;

    /**
     * Static and empty until onCreate registers the paths, so before that match returns NO_MATCH
     * (-1) for every URI.
     */
    public static final UriMatcher uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);

    /**
     * Set in onCreate and reused by insert to build the GetDebug URI it returns.
     */
    public static String packageName = null;

    @Override
    public boolean onCreate() {
        // A Utils init failure is only logged, so the provider still goes on to register its URIs.
        try {
            Utils.init((Application) getContext().getApplicationContext());
        } catch (Exception e) {
            Log.e(LOG_TAG, "onCreate init Utils error", e);
        }
        packageName = getContext().getPackageName();
        uriMatcher.addURI(packageName + AUTHORITY_SUFFIX, VERSION_PATH, VERSION_CODE);
        uriMatcher.addURI(packageName + AUTHORITY_SUFFIX, DEBUG_PATH, DEBUG_CODE);
        uriMatcher.addURI(packageName + AUTHORITY_SUFFIX, BROADCAST_DEBUG_PATH, BROADCAST_DEBUG_CODE);
        uriMatcher.addURI(packageName + AUTHORITY_SUFFIX, WEBSOCKET_DEBUG_PATH, WEBSOCKET_DEBUG_CODE);
        uriMatcher.addURI(packageName + AUTHORITY_SUFFIX, CONNECT_DEBUG_PATH, CONNECT_DEBUG_CODE);
        uriMatcher.addURI(packageName + AUTHORITY_SUFFIX, FILE_DEBUG_PATH, FILE_DEBUG_CODE);
        uriMatcher.addURI(packageName + AUTHORITY_SUFFIX, HTTP_DEBUG_PATH, HTTP_DEBUG_CODE);
        uriMatcher.addURI(packageName + AUTHORITY_SUFFIX, HTTP_BODY_TYPE_PATH, HTTP_BODY_TYPE_CODE);
        uriMatcher.addURI(packageName + AUTHORITY_SUFFIX, SHOW_LOG_HEAD_PATH, SHOW_LOG_HEAD_CODE);
        uriMatcher.addURI(packageName + AUTHORITY_SUFFIX, GET_DEBUG_PATH, GET_DEBUG_CODE);
        uriMatcher.addURI(packageName + AUTHORITY_SUFFIX, GET_FILE_DEBUG_PATH, FILE_DEBUG_PATH_CODE);
        return false;
    }

    /**
     * Column layouts for the three query results: version rows, debug status rows and the single
     * log directory row.
     */
    public final static String[] VERSION_COLUMNS = new String[]{"libName", "version"};
    public final static String[] STATUS_COLUMNS = new String[]{"channel", "status"};
    public final static String[] PATH_COLUMNS = new String[]{"path"};

    @Override
    public Cursor query(Uri uri, String[] strings, String s, String[] strings1, String s1) {
        LogUtils.iTag(LOG_TAG, "query -> " + uri);
        // The match is computed before the context check, but it is only used once a context
        // exists.
        int type = uriMatcher.match(uri);
        if (getContext() == null) {
            return null;
        }
        switch (type) {
            case VERSION_CODE:
                MatrixCursor cursor = new MatrixCursor(VERSION_COLUMNS);
                cursor.addRow(new Object[]{"Core", EChatSDK.version()});
                cursor.addRow(new Object[]{"Connect", Version.version()});
                cursor.addRow(new Object[]{"Download", com.landaria.echatsdk.download.Version.version()});
                cursor.addRow(new Object[]{"Real", "1.3.0.0"});
                return cursor;
            case GET_DEBUG_CODE:
                // One row per debug channel with its current value; the HTTPBody row carries the
                // body type number, not a boolean.
                cursor = new MatrixCursor(STATUS_COLUMNS);
                cursor.addRow(new Object[]{"All", DebugConfig.isAllDebug()});
                cursor.addRow(new Object[]{"File", DebugConfig.fileDebug});
                cursor.addRow(new Object[]{"Websocket", DebugConfig.websocketDebug});
                cursor.addRow(new Object[]{"Connect", DebugConfig.connectDebug});
                cursor.addRow(new Object[]{"Broadcast", EChatCore.getInstance().isCometdDebug()});
                cursor.addRow(new Object[]{"HTTP", DebugConfig.httpDebug});
                cursor.addRow(new Object[]{"HTTPBody", DebugConfig.httpBodyType});
                cursor.addRow(new Object[]{"LogHead", DebugConfig.showLogHead});
                return cursor;
            case FILE_DEBUG_PATH_CODE:
                cursor = new MatrixCursor(PATH_COLUMNS);
                cursor.addRow(new Object[]{LogUtils.getConfig().getDir()});
                return cursor;
            // Any other URI, including insert-only paths such as Debug, makes query throw.
            default:
                throw new IllegalArgumentException("Unknown URI: " + uri);
        }
    }

    @Override
    public Uri insert(Uri uri, ContentValues contentValues) {
        Log.i(LOG_TAG, "insert: " + uri + " , value :" + contentValues);
        Boolean debug;
        if (getContext() == null) {
            return null;
        }
        // Debug, BroadcastDebug, FileDebug and ShowLogHead call saveConfig here; Websocket,
        // Connect, HTTP and HTTPBodyType only call their setters. All toggles except ShowLogHead
        // also call EChatSDK.setUpdate(true).
        switch (uriMatcher.match(uri)) {
            case DEBUG_CODE:
                debug = contentValues.getAsBoolean(DEBUG_KEY);
                // For example {debug: true} enables every channel, while {} or {debug: null}
                // disables them.
                DebugConfig.setAllDebug(debug != null && debug);
                DebugConfig.saveConfig();
                EChatSDK.setUpdate(true);
                return uri;
            case BROADCAST_DEBUG_CODE:
                debug = contentValues.getAsBoolean(DEBUG_KEY);
                DebugConfig.setBroadcastDebug(debug != null && debug);
                DebugConfig.saveConfig();
                EChatSDK.setUpdate(true);
                return uri;
            case WEBSOCKET_DEBUG_CODE:
                debug = contentValues.getAsBoolean(DEBUG_KEY);
                DebugConfig.setWebsocketDebug(debug != null && debug);
                EChatSDK.setUpdate(true);
                return uri;
            case CONNECT_DEBUG_CODE:
                debug = contentValues.getAsBoolean(DEBUG_KEY);
                DebugConfig.setConnectDebug(debug != null && debug);
                EChatSDK.setUpdate(true);
                return uri;
            case FILE_DEBUG_CODE:
                debug = contentValues.getAsBoolean(DEBUG_KEY);
                DebugConfig.setFileDebug(debug != null && debug);
                DebugConfig.saveConfig();
                EChatSDK.setUpdate(true);
                return uri;
            case HTTP_DEBUG_CODE:
                debug = contentValues.getAsBoolean(DEBUG_KEY);
                DebugConfig.setHttpDebug(debug != null && debug);
                EChatSDK.setUpdate(true);
                return uri;
            case HTTP_BODY_TYPE_CODE:
                Integer bodyType = contentValues.getAsInteger(BODY_TYPE_KEY);
                // Unlike the toggles, this branch neither saves the config nor marks an update.
                DebugConfig.setHttpBodyType(bodyType == null ? Integer.valueOf(0) : bodyType);
                // Returns the GetDebug URI instead of the inserted one, so the caller can query
                // the new state; File.separator is "/" on Android.
                return Uri.parse("content://" + packageName + AUTHORITY_SUFFIX + File.separator + GET_DEBUG_PATH);
            case SHOW_LOG_HEAD_CODE:
                debug = contentValues.getAsBoolean(DEBUG_KEY);
                DebugConfig.setShowLogHead(debug != null && debug);
                DebugConfig.saveConfig();
                return Uri.parse("content://" + packageName + AUTHORITY_SUFFIX + File.separator + GET_DEBUG_PATH);
            default:
                // An unmatched URI returns null here, whereas query throws for the same case.
                return null;
        }
    }

    @Override
    public int delete(Uri uri, String s, String[] strings) {
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public int update(Uri uri, ContentValues contentValues, String s, String[] strings) {
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public String getType(Uri uri) {
        throw new UnsupportedOperationException("Not yet implemented");
    }
}
