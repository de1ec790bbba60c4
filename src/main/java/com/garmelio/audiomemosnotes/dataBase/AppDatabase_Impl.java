/*
 * Concrete Room database behind AppDatabase. It builds the SQLite open helper around a schema
 * delegate, registers the notes, audio_files, music_items and note_tasks tables with the
 * invalidation tracker, and empties all four in one transaction on request. Each DAO accessor
 * creates its DAO on first use and then returns the same object. It uses double-checked locking on
 * a volatile field so that concurrent callers share one instance.
 */
package com.garmelio.audiomemosnotes.dataBase;

import android.content.Context;

import app.audio.AudioFileDao;
import app.audio.DataHolder;
import app.audio.EntityDao;
import app.audio.LinkDao;

import app.task.AppDatabaseSchemaDelegate;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import kotlin.jvm.internal.Intrinsics;

public final class AppDatabase_Impl extends AppDatabase {
    /**
     * Volatile so that a thread reading outside the lock sees the DAO only after its construction
     * is complete; the same holds for the three fields below.
     */
    public volatile EntityDao _noteDao;

    public volatile AudioFileDao _audioFileDao;

    public volatile LinkDao _taskDao;

    public volatile DataHolder _musicDao;

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new AppDatabaseSchemaDelegate(this, 1, 1), "b3026ee785a0c29dbb6c568ebd0c5d56", "1545091786ede875270fa86c90ede66a");
        final Context _context = config.context;
        Intrinsics.checkNotNullParameter(_context, "context");
        final String _name = config.name;
        // The open helper is configured with the database name from the builder and the Room
        // callback, then created by whatever factory the configuration supplies.
        SupportSQLiteOpenHelper.Configuration _configuration = SupportSQLiteOpenHelper.Configuration.builder(_context).name(_name).callback(_openCallback).build();
        return config.sqliteOpenHelperFactory.create(_configuration);
    }

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        final HashMap _columnsAudioFiles = new HashMap<>(0);
        final HashMap _foreignKeysAudioFiles = new HashMap<>(0);
        // No shadow tables or view mappings are declared; the four table names let observers be
        // notified when writes touch them.
        return new InvalidationTracker(this, _columnsAudioFiles, _foreignKeysAudioFiles, "notes", "audio_files", "music_items", "note_tasks");
    }

    @Override
    public final List getAutoMigrations(final Map AutoMigrationSpecs) {
        // No automatic migrations or required specs are declared, so schema changes rely on the
        // builder's destructive fallback.
        return new ArrayList();
    }

    @Override
    public final Set getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

    @Override
    public final Map getRequiredTypeConverters() {
        final HashMap _typeConvertersMap = new HashMap();
        // Every DAO is mapped to an empty list, meaning none of them needs a type converter.
        _typeConvertersMap.put(EntityDao.class, Collections.emptyList());
        _typeConvertersMap.put(AudioFileDao.class, Collections.emptyList());
        _typeConvertersMap.put(LinkDao.class, Collections.emptyList());
        _typeConvertersMap.put(DataHolder.class, Collections.emptyList());
        return _typeConvertersMap;
    }

    @Override
    public final void clearAllTables() {
        // Room's check throws when this is called on the main thread, since the deletes run
        // synchronously.
        assertNotMainThread();
        final SupportSQLiteDatabase _db = getOpenHelper().getWritableDatabase();
        try {
            // One transaction makes the four deletes apply together; if one throws, endTransaction
            // runs without the success mark and the work is rolled back.
            beginTransaction();
            _db.execSQL("DELETE FROM `notes`");
            _db.execSQL("DELETE FROM `audio_files`");
            _db.execSQL("DELETE FROM `music_items`");
            _db.execSQL("DELETE FROM `note_tasks`");
            setTransactionSuccessful();
        } finally {
            endTransaction();
        }
    }

    @Override
    public final AudioFileDao audioFileDao() {
        // Fast path without locking; the check is repeated inside the lock so two racing threads
        // cannot each build a DAO.
        if (_audioFileDao != null) {
            return _audioFileDao;
        } else {
            synchronized(this) {
                if(_audioFileDao == null) {
                    _audioFileDao = new AudioFileDao(this);
                }
                return _audioFileDao;
            }
        }
    }

    @Override
    public final DataHolder musicDao() {
        if (_musicDao != null) {
            return _musicDao;
        } else {
            synchronized(this) {
                if(_musicDao == null) {
                    _musicDao = new DataHolder(this);
                }
                return _musicDao;
            }
        }
    }

    @Override
    public final EntityDao noteDao() {
        if (_noteDao != null) {
            return _noteDao;
        } else {
            synchronized(this) {
                if(_noteDao == null) {
                    _noteDao = new EntityDao(this);
                }
                return _noteDao;
            }
        }
    }

    @Override
    public final LinkDao taskDao() {
        if (_taskDao != null) {
            return _taskDao;
        } else {
            synchronized(this) {
                if(_taskDao == null) {
                    _taskDao = new LinkDao(this);
                }
                return _taskDao;
            }
        }
    }
}
