/*
 * Room database exposing four DAO accessors, built once and shared through a synchronized lazy
 * getter.
 */
package com.garmelio.audiomemosnotes.dataBase;

import android.content.Context;

import app.audio.AudioFileDao;
import app.audio.DataHolder;
import app.audio.EntityDao;
import app.audio.LinkDao;

import androidx.room.Room;

import androidx.room.RoomDatabase;

public abstract class AppDatabase extends RoomDatabase {
    public static AppDatabase instance;

    public abstract AudioFileDao audioFileDao();
    public abstract DataHolder musicDao();
    public abstract EntityDao noteDao();
    public abstract LinkDao taskDao();

    public static synchronized AppDatabase getInstance(Context context) {
        if (instance == null) {

             // The application context is used so the shared instance does not hold on to the
             // caller's context.
             RoomDatabase.Builder builder = Room.databaseBuilder(context.getApplicationContext(), AppDatabase.class, "recording_note_database");
             // Without a matching migration, a schema version change makes Room drop and recreate
             // the tables, losing stored rows.
             builder.fallbackToDestructiveMigration();
             instance = (AppDatabase) builder.build();

        }
        return instance;
    }
}
