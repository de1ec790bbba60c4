/*
 * Holds five untyped slots whose meaning depends on the kind set by the constructor. For kind 0
 * the slots are a Room database and the adapters that the music_items methods cast back out of
 * them, and each write runs in its own transaction. Kind 5 keeps a group of views, and kind 6
 * keeps version strings that toString formats and getVersionString builds. Kind 1 keeps one crypto
 * or identity object, and the int constructor leaves every slot empty for buildRecord, buildSignal
 * and setBinaries to use. The data methods cast slots to the types their kind stores, so they only
 * work on a holder built for that kind.
 */
package app.audio;

import android.database.Cursor;
import android.security.identity.IdentityCredential;
import android.security.identity.PresentationSession;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.room.util.CursorUtil;

import model.MusicItem;

import io.grpc.binarylog.v1.a_2;

import java.io.IOException;
import java.io.InputStream;
import java.security.Signature;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;
import java.util.stream.Collectors;

import javax.crypto.Cipher;
import javax.crypto.Mac;

import mapping.Mapper;

import parse.Parser;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import androidx.room.util.DBUtil;

import record.Record;
import record.RecordPart;

import report.ExceptionInfo;
import report.Execution;
import report.ExitInfo;
import report.Signal;

import statements.DaoAdapter;
import statements.DaoStatement;

public final class DataHolder {
    // selects which set of values the fields below hold
    public final int kind;
    /**
     * These slots are public and untyped, so callers may fill them directly. That is the only way
     * a holder from the int constructor gets owner, writer, reader and signal before buildRecord
     * or buildSignal reads them.
     */
    public Object owner;
    public Object writer;
    public Object reader;
    public Object signal;
    public Object binaries;

    /**
     * Kind 0 is database access. owner is the Database, insert goes through writer, delete goes
     * through reader, updateItem through signal, and binaries deletes the rows of one url.
     */
    public DataHolder(RoomDatabase database) {
        this.kind = 0;
        this.owner = database;
        // The DaoAdapter receives this holder as well as the database, while the two write
        // adapters get only the database plus a mode number.
        this.writer = new DaoAdapter(this, database, 8);
        this.reader = new AudioFileWriteAdapter(database, 0);
        this.signal = new AudioFileWriteAdapter(database, 1);
        this.binaries = new DaoStatement(this, database, 1);
    }

    /**
     * Kind 5 stores the five views exactly as passed, with no checks and no listeners.
     */
    public DataHolder(LinearLayout root, ImageView statusIcon, ImageView progressIcon, TextView title, EditText content) {
        this.kind = 5;
        this.owner = root;
        this.writer = statusIcon;
        this.reader = progressIcon;
        this.signal = title;
        this.binaries = content;
    }

    /**
     * owner is always the fixed package name, and any null argument becomes the marker
     * "UNAVAILABLE", so toString never meets a null and can compare against that marker to drop
     * missing parts.
     */
    public DataHolder(String apacheName, String releaseVersion, String timestamp, String classLoaderRef) {
        this.kind = 6;
        this.owner = "org.apache.http.client";
        this.writer = apacheName == null ? "UNAVAILABLE" : apacheName;
        this.reader = releaseVersion == null ? "UNAVAILABLE" : releaseVersion;
        this.signal = timestamp == null ? "UNAVAILABLE" : timestamp;
        this.binaries = classLoaderRef == null ? "UNAVAILABLE" : classLoaderRef;
    }

    /**
     * Each kind 1 constructor puts its single object in the slot for its type: Signature in owner,
     * Cipher in writer, Mac in reader, IdentityCredential in signal, PresentationSession in
     * binaries. The other four slots stay null, so the one non-null slot shows which object is
     * held.
     */
    public DataHolder(Signature signature) {
        this.kind = 1;
        this.owner = signature;
        this.writer = null;
        this.reader = null;
        this.signal = null;
        this.binaries = null;
    }

    public DataHolder(Cipher cipher) {
        this.kind = 1;
        this.owner = null;
        this.writer = cipher;
        this.reader = null;
        this.signal = null;
        this.binaries = null;
    }

    public DataHolder(Mac mac) {
        this.kind = 1;
        this.owner = null;
        this.writer = null;
        this.reader = mac;
        this.signal = null;
        this.binaries = null;
    }

    public DataHolder(IdentityCredential cred) {
        this.kind = 1;
        this.owner = null;
        this.writer = null;
        this.reader = null;
        this.signal = cred;
        this.binaries = null;
    }

    public DataHolder(PresentationSession session) {
        this.kind = 1;
        this.owner = null;
        this.writer = null;
        this.reader = null;
        this.signal = null;
        this.binaries = session;
    }

    /**
     * Sets only kind and leaves all five slots null until they are assigned directly or through
     * setBinaries.
     */
    public DataHolder(int kind) {
        this.kind = kind;
    }

    public static String getVersionString(Class cls) {
        // Classes loaded by the bootstrap loader report a null loader, so the thread context
        // loader is used instead.
        ClassLoader classLoader = cls.getClassLoader();
        if (classLoader == null) {
            classLoader = Thread.currentThread().getContextClassLoader();
        }
        Properties properties = null;
        try {
            // The dotted package name becomes the resource path
            // org/apache/http/client/version.properties.
            InputStream resourceAsStream = classLoader.getResourceAsStream(("org.apache.http.client".replace('.', '/') + "/version.properties"));
            if (resourceAsStream != null) {
                try {
                    Properties loaded = new Properties();
                    loaded.load(resourceAsStream);
                    properties = loaded;
                } finally {
                    try {
                        // The stream is closed even if load throws. A failure to close, or any
                        // IOException while reading, is ignored and just leaves properties null.
                        resourceAsStream.close();
                    } catch (IOException ignored) {
                    }
                }
            }
        } catch (IOException ignored) {
        }
        DataHolder info = null;
        // Without the properties file no holder is built, and the version below falls back to
        // "UNAVAILABLE".
        if (properties != null) {
            String module = (String) properties.get("info.module");
            if (module != null && module.length() < 1) {
                module = null;
            }
            String release = (String) properties.get("info.release");
            // Empty values and the unfilled build placeholder are treated as absent, so the
            // constructor turns them into "UNAVAILABLE".
            if (release != null && (release.length() < 1 || release.equals("${pom.version}"))) {
                release = null;
            }
            String timestamp = (String) properties.get("info.timestamp");
            if (timestamp != null && (timestamp.length() < 1 || timestamp.equals("${mvn.timestamp}"))) {
                timestamp = null;
            }
            info = new DataHolder(module, release, timestamp, classLoader != null ? classLoader.toString() : null);
        }
        // Only the release, kept in the reader slot, is used. For example, a file with
        // info.release=4.5 gives "Apache-HttpClient/4.5 (Java/" followed by the running
        // java.version and ")".
        return String.format("%s/%s (Java/%s)", new Object[]{"Apache-HttpClient", info != null ? (String) info.reader : "UNAVAILABLE", System.getProperty("java.version")});
    }

    public final Record buildRecord() {
        String name = (String) this.reader;
        // reader must hold a String name and binaries a List. The name is passed both raw and
        // parsed, and the list is passed both as is and mapped element by element through
        // Mapper(1). A null binaries list fails on stream().
        return new Record((RecordPart) this.owner, (RecordPart) this.writer, name, Parser.parse(name, true), (RecordPart) this.signal, (List) this.binaries, (List) ((List) this.binaries).stream().map(new Mapper(1)).collect(Collectors.toList()));
    }

    public final Execution buildSignal() {
        Signal signal = (Signal) this.signal;
        // Both signal and binaries must be set before an Execution is built; owner, writer and
        // reader are passed on even when null.
        if (signal != null) {
            List binaries = (List) this.binaries;
            if (binaries != null) {
                return new Execution((List) this.owner, (ExceptionInfo) this.writer, (ExitInfo) this.reader, signal, binaries);
            }
        }
        // The message lists every missing property, not just the first. With both unset it is
        // built from "Missing required properties:" and " signal binaries".
        StringBuilder sb2 = new StringBuilder();
        if (((Signal) this.signal) == null) {
            sb2.append(" signal");
        }
        if (((List) this.binaries) == null) {
            sb2.append(" binaries");
        }
        throw new IllegalStateException(a_2.o("Missing required properties:", sb2));
    }

    public final void delete(MusicItem musicItem) {
        ((RoomDatabase) this.owner).assertNotSuspendingTransaction();
        ((RoomDatabase) this.owner).beginTransaction();
        try {
            ((EntityDeletionOrUpdateAdapter) this.reader).handle(musicItem);
            ((RoomDatabase) this.owner).setTransactionSuccessful();
        } finally {
            ((RoomDatabase) this.owner).endTransaction();
        }
    }

    public final ArrayList getAll() {
        // The query has no bind arguments, hence the 0. The acquired query is returned to Room's
        // pool by release in the finally block.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM music_items", 0);
        ((RoomDatabase) this.owner).assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query((RoomDatabase) this.owner, query, false, null);
        try {
            // Each column index is resolved once by name before the loop. A missing column throws
            // at this point rather than while reading rows.
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            int urlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "url");
            int dateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "date");
            int timeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "time");
            int sizeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "size");
            int durationIndex = CursorUtil.getColumnIndexOrThrow(cursor, "duration");
            int thumbIndex = CursorUtil.getColumnIndexOrThrow(cursor, "thumb");
            int deleteIndex = CursorUtil.getColumnIndexOrThrow(cursor, "delete");
            int tagIndex = CursorUtil.getColumnIndexOrThrow(cursor, "tag");
            int lastModifiedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lastModified");
            int isDeletedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isDeleted");
            // getCount only sizes the list up front; an empty table returns an empty list, not
            // null.
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                String tag = null;
                // Text columns are checked with isNull so that a SQL NULL stays a Java null.
                // Numeric columns are read directly.
                String name = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
                String url = cursor.isNull(urlIndex) ? null : cursor.getString(urlIndex);
                String date = cursor.isNull(dateIndex) ? null : cursor.getString(dateIndex);
                String time = cursor.isNull(timeIndex) ? null : cursor.getString(timeIndex);
                long size = cursor.getLong(sizeIndex);
                long duration = cursor.getLong(durationIndex);
                String thumb = cursor.isNull(thumbIndex) ? null : cursor.getString(thumbIndex);
                // The delete and isDeleted flags are stored as integers, and any nonzero value
                // reads as true.
                boolean delete = cursor.getInt(deleteIndex) != 0;
                if (!cursor.isNull(tagIndex)) {
                    tag = cursor.getString(tagIndex);
                }
                MusicItem musicItem = new MusicItem(name, url, date, time, size, duration, thumb, delete, tag, cursor.getLong(lastModifiedIndex), cursor.getInt(isDeletedIndex) != 0);
                // id is not a constructor argument, so it is set on the item after construction.
                musicItem.id = cursor.getLong(idIndex);
                arrayList.add(musicItem);
            }
            return arrayList;
        } finally {
            cursor.close();
            query.release();
        }
    }

    public final ArrayList getAllByLastModified() {
        // Row mapping matches getAll exactly; only the order differs, with the largest
        // lastModified first.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM music_items ORDER BY lastModified DESC", 0);
        ((RoomDatabase) this.owner).assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query((RoomDatabase) this.owner, query, false, null);
        try {
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            int urlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "url");
            int dateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "date");
            int timeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "time");
            int sizeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "size");
            int durationIndex = CursorUtil.getColumnIndexOrThrow(cursor, "duration");
            int thumbIndex = CursorUtil.getColumnIndexOrThrow(cursor, "thumb");
            int deleteIndex = CursorUtil.getColumnIndexOrThrow(cursor, "delete");
            int tagIndex = CursorUtil.getColumnIndexOrThrow(cursor, "tag");
            int lastModifiedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lastModified");
            int isDeletedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isDeleted");
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                String tag = null;
                String name = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
                String url = cursor.isNull(urlIndex) ? null : cursor.getString(urlIndex);
                String date = cursor.isNull(dateIndex) ? null : cursor.getString(dateIndex);
                String time = cursor.isNull(timeIndex) ? null : cursor.getString(timeIndex);
                long size = cursor.getLong(sizeIndex);
                long duration = cursor.getLong(durationIndex);
                String thumb = cursor.isNull(thumbIndex) ? null : cursor.getString(thumbIndex);
                boolean delete = cursor.getInt(deleteIndex) != 0;
                if (!cursor.isNull(tagIndex)) {
                    tag = cursor.getString(tagIndex);
                }
                MusicItem musicItem = new MusicItem(name, url, date, time, size, duration, thumb, delete, tag, cursor.getLong(lastModifiedIndex), cursor.getInt(isDeletedIndex) != 0);
                musicItem.id = cursor.getLong(idIndex);
                arrayList.add(musicItem);
            }
            return arrayList;
        } finally {
            cursor.close();
            query.release();
        }
    }

    public final void insert(MusicItem musicItem) {
        ((RoomDatabase) this.owner).assertNotSuspendingTransaction();
        ((RoomDatabase) this.owner).beginTransaction();
        try {
            ((EntityInsertionAdapter) this.writer).insert(musicItem);
            ((RoomDatabase) this.owner).setTransactionSuccessful();
        } finally {
            ((RoomDatabase) this.owner).endTransaction();
        }
    }

    /**
     * Rewrites every column of the row with musicItem's id through the signal slot, in the same
     * transaction pattern as delete.
     */
    public final void updateItem(MusicItem musicItem) {
        ((RoomDatabase) this.owner).assertNotSuspendingTransaction();
        ((RoomDatabase) this.owner).beginTransaction();
        try {
            ((EntityDeletionOrUpdateAdapter) this.signal).handle(musicItem);
            ((RoomDatabase) this.owner).setTransactionSuccessful();
        } finally {
            ((RoomDatabase) this.owner).endTransaction();
        }
    }

    public final void setBinaries(String... strArr) {
        // Arrays.asList wraps the varargs array as a fixed-size list, so adding or removing
        // elements later throws. Changes to the caller's array show through the list.
        this.binaries = Arrays.asList(strArr);
    }

    @Override
    public final String toString() {
        // Only kind 6 holds the five strings this format needs; every other kind uses the default
        // identity string.
        if (this.kind != 6) {
            return super.toString();
        }
        // The capacity is only a size hint: the total length of the five strings plus 20 for
        // "VersionInfo(" and the separators.
        StringBuilder sb2 = new StringBuilder(((String) this.owner).length() + 20 + ((String) this.writer).length() + ((String) this.reader).length() + ((String) this.signal).length() + ((String) this.binaries).length());
        sb2.append("VersionInfo(");
        sb2.append((String) this.owner);
        sb2.append(':');
        sb2.append((String) this.writer);
        // Parts equal to "UNAVAILABLE" are left out along with their separator. For example,
        // module "httpclient", release "4.5", no timestamp and loader "L" give
        // "VersionInfo(org.apache.http.client:httpclient:4.5)@L".
        if (!"UNAVAILABLE".equals((String) this.reader)) {
            sb2.append(':');
            sb2.append((String) this.reader);
        }
        if (!"UNAVAILABLE".equals((String) this.signal)) {
            sb2.append(':');
            sb2.append((String) this.signal);
        }
        sb2.append(')');
        if (!"UNAVAILABLE".equals((String) this.binaries)) {
            sb2.append('@');
            sb2.append((String) this.binaries);
        }
        return sb2.toString();
    }
}
