package com.garmelio.audiomemosnotes.dataBase;

import android.content.Context;

import app.audio.AudioFileDao;
import dao.MusicDao;
import dao.NoteDao;
import dao.TaskDao;

import app.util.g_2;

import l1.v_2;
import l1.x_2;

public abstract class AppDatabase extends x_2 {
    public static AppDatabase instance;

    public abstract AudioFileDao audioFileDao();
    public abstract MusicDao musicDao();
    public abstract NoteDao noteDao();
    public abstract TaskDao taskDao();

    /**
     * Synchronized so concurrent first calls build only one database. The application context is
     * passed so the instance never holds an Activity.
     */
    public static synchronized AppDatabase getInstance(Context context) {
        if (instance == null) {

             v_2 builder = g_2.g(context.getApplicationContext(), AppDatabase.class, "recording_note_database");
             builder.l = false;
             builder.m = true;
             instance = (AppDatabase) builder.b();

        }
        return instance;
    }
}
