package com.garmelio.audiomemosnotes.dataBase;

import android.content.Context;

import app.audio.AudioFileDao;
import dao.MusicDao;
import dao.NoteDao;
import dao.TaskDao;

import app.task.y_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import l1.c_2;
import l1.l_2;
import l1.z_2;

import q1.d_2;
import q1.f_2;

/**
 * Each DAO is created lazily, at most once per database instance.
 */
public final class AppDatabase_Impl extends AppDatabase {
    public volatile NoteDao _noteDao;

    public volatile AudioFileDao _audioFileDao;

    public volatile TaskDao _taskDao;

    public volatile MusicDao _musicDao;

    @Override
    public final f_2 e(c_2 config) {
        final z_2 _openCallback = new z_2(config, new y_2(this, 1, 1), "b3026ee785a0c29dbb6c568ebd0c5d56", "1545091786ede875270fa86c90ede66a");
        final Context _context = config.a;
        xb.f_2.i(_context, "context");
        final String _name = config.b;
        d_2 _configuration = new d_2(_context, _name, _openCallback, false, false);
        return config.c.c(_configuration);
    }

    @Override
    public final l_2 d() {
        final HashMap _columnsAudioFiles = new HashMap<>(0);
        final HashMap _foreignKeysAudioFiles = new HashMap<>(0);
        // Lists the four table names. The column and foreign-key maps are passed empty.
        return new l_2(this, _columnsAudioFiles, _foreignKeysAudioFiles, "notes", "audio_files", "music_items", "note_tasks");
    }

    @Override
    public final List f(final LinkedHashMap AutoMigrationSpecs) {
        // No automatic migrations are supplied, and the argument is ignored.
        return new ArrayList();
    }

    @Override
    public final Set h() {
        return new HashSet();
    }

    @Override
    public final Map i() {
        // Every DAO maps to an empty list, so none is given a type converter.
        final HashMap _typeConvertersMap = new HashMap();
        _typeConvertersMap.put(NoteDao.class, Collections.emptyList());
        _typeConvertersMap.put(AudioFileDao.class, Collections.emptyList());
        _typeConvertersMap.put(TaskDao.class, Collections.emptyList());
        _typeConvertersMap.put(MusicDao.class, Collections.emptyList());
        return _typeConvertersMap;
    }

    @Override
    public final AudioFileDao audioFileDao() {
        // Double-checked locking. The volatile field lets the unlocked read see only a fully
        // constructed DAO, and the second check inside the lock stops two threads from each
        // building one.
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
    public final MusicDao musicDao() {
        // Same double-checked pattern as audioFileDao.
        if (_musicDao != null) {
            return _musicDao;
        } else {
            synchronized(this) {
                if(_musicDao == null) {
                    _musicDao = new MusicDao(this);
                }
                return _musicDao;
            }
        }
    }

    @Override
    public final NoteDao noteDao() {
        // Same double-checked pattern as audioFileDao.
        if (_noteDao != null) {
            return _noteDao;
        } else {
            synchronized(this) {
                if(_noteDao == null) {
                    _noteDao = new NoteDao(this);
                }
                return _noteDao;
            }
        }
    }

    @Override
    public final TaskDao taskDao() {
        // Same double-checked pattern as audioFileDao.
        if (_taskDao != null) {
            return _taskDao;
        } else {
            synchronized(this) {
                if(_taskDao == null) {
                    _taskDao = new TaskDao(this);
                }
                return _taskDao;
            }
        }
    }
}
