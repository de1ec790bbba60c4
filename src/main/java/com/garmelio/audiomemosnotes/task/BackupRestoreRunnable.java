/*
 * Runs one Google Drive backup or restore job, choosing it by mode: 0 backs up and any other value
 * restores. A backup uploads a zip of the Music/VoiceRecorder folder and a separate encrypted file
 * into appDataFolder; that file holds four database tables as four JSON lines. A restore downloads
 * the newest of each, unpacks the zip into the public Music directory, decrypts and parses the
 * four lists, and hands them to SaveTask on the repository executor. The helper supplies the Drive
 * client, context, database, progress dialog and repository, and every failure dismisses that
 * dialog and reports through the listener.
 */
package com.garmelio.audiomemosnotes.task;

import android.os.Build;
import android.os.Environment;
import android.util.Log;

import app.background.AppRepository;
import app.background.SaveTask;

import app.listeners2.SyncStatusCallback;

import com.google.api.client.http.FileContent;
import com.google.api.services.drive.model.FileList;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.garmelio.audiomemosnotes.dataBase.AppDatabase;

import callbacks.TaskCallback;

import model.AudioFileBackup;
import model.MusicItem;
import model.NamedEntity;
import model.TaskItem;

import dialogs.ProgressDialogHelper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class BackupRestoreRunnable implements Runnable {
    /**
     * Typed as BackupCallback but always set from the constructor's SyncStatusCallback, so the
     * casts in run hold.
     */
    public final BackupCallback callback;
    /**
     * The one value passed to both encrypt on backup and decrypt on restore.
     */
    public final String key;
    public final DriveBackupRestore helper;
    /**
     * 0 selects backup; any other value falls to the restore branch.
     */
    public final int mode;

    public BackupRestoreRunnable(DriveBackupRestore helper, SyncStatusCallback listener, int mode) {
        this.mode = mode;this.helper = helper;  this.key = "BACKUP_KEY_PLACEHOLDER";  this.callback = listener;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        DriveBackupRestore helper = this.helper;
        BackupCallback callback = this.callback;
        String key = this.key;
        switch (mode) {
            case 0:
                ProgressDialogHelper progressDialog = helper.storage;
                AppDatabase database = helper.database;
                try {
                    Log.d("Backup_Restore", "Starting database backup");
                    File musicDirectory = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC), "VoiceRecorder");
                    File zipFile = helper.createBackupArchive(musicDirectory);
                    // The archive name comes from the folder name, here "VoiceRecorder". The
                    // restore search matches names containing 'backup_folder', so
                    // buildBackupFileName's result must contain that text for this archive to be
                    // found again.
                    String backupFileName = DriveBackupRestore.buildBackupFileName(musicDirectory.getName());
                    com.google.api.services.drive.model.File metaData = new com.google.api.services.drive.model.File()
                            .setName(backupFileName)
                            .setParents(Collections.singletonList("appDataFolder"));
                    String zipFileId = helper.drive.files().create(metaData, new FileContent("application/zip", zipFile)).setFields("id").execute().getId();
                    Log.d("Backup_Restore", "Backup Folder successful. File ID: " + zipFileId);
                    // The local zip is deleted only after its upload returns; if the upload
                    // throws, the copy stays on disk.
                    zipFile.delete();
                    ArrayList noteList = database.noteDao().getAll();
                    ArrayList recordingList = database.audioFileDao().getAllAudioFiles();
                    ArrayList taskItemList = database.taskDao().getAll();
                    ArrayList musicItemList = database.musicDao().getAll();
                    Log.e("Backup_Restore", "Backup notes : " + noteList.size());
                    Log.e("Backup_Restore", "Backup audioFiles : " + recordingList.size());
                    Log.e("Backup_Restore", "Backup noteTasks : " + taskItemList.size());
                    Log.e("Backup_Restore", "Backup musicItems : " + musicItemList.size());
                    Gson gson = new GsonBuilder().create();
                    // Each list is serialized with its own type constant, and restore parses each
                    // line with the same constant in the same order, so the two sides must stay in
                    // step.
                    String noteListJson = gson.toJson(noteList, DriveBackupRestore.METADATA_LIST_TYPE);
                    String recordingListJson = gson.toJson(recordingList, DriveBackupRestore.FILE_LIST_TYPE);
                    String taskItemListJson = gson.toJson(taskItemList, DriveBackupRestore.BACKUP_MAP_TYPE);
                    String musicItemListJson = gson.toJson(musicItemList, DriveBackupRestore.SETTINGS_TYPE);
                    String combinedJson = noteListJson + "\n" + recordingListJson + "\n" + taskItemListJson + "\n" + musicItemListJson;
                    String encrypted = DriveBackupRestore.encrypt(combinedJson, key);
                    // A fixed cache name, so each backup overwrites the previous local copy before
                    // uploading.
                    File encryptedFile = new File(helper.context.getCacheDir(), "encrypted_backup.json");
                    try (FileOutputStream fileOutputStream = new FileOutputStream(encryptedFile)) {
                        fileOutputStream.write(encrypted.getBytes());
                    }
                    // For example, 12 notes and 3 music items give
                    // encrypted_data_backup.json_<manufacturer>_<model>_<millis>_12_3; the restore
                    // and delete queries match on the leading prefix.
                    String encryptedBackupFileName = "encrypted_data_backup.json_" + Build.MANUFACTURER + "_" + Build.MODEL + "_" + System.currentTimeMillis() + "_" + noteList.size() + "_" + musicItemList.size();
                    String encryptedFileId = helper.drive.files().create(new com.google.api.services.drive.model.File()
                            .setName(encryptedBackupFileName)
                            .setParents(Collections.singletonList("appDataFolder")), new FileContent("application/json", encryptedFile)).setFields("id").execute().getId();
                    Log.d("Backup_Restore", "Encrypted backup successful. File ID: " + encryptedFileId);
                    // The dialog is dismissed before the listener is told, on both success and
                    // failure.
                    progressDialog.dismiss();
                    ((SyncStatusCallback) callback).onTaskFinished("Encrypted backup successful.", true);
                } catch (Exception e) {
                    progressDialog.dismiss();
                    Log.e("Backup_Restore", "Encrypted backup failed", e);
                    ((SyncStatusCallback) callback).onTaskFinished("Encrypted backup failed: " + e.getMessage(), false);
                }
                return;
            default:
                AppRepository repository;
                TaskCallback func;
                // getClass() only forces a NullPointerException here when helper is null.
                helper.getClass();
                try {
                    Log.d("Backup_Restore", "Starting database restore process");
                    // The restore target is the shared Music directory itself, not its
                    // VoiceRecorder subfolder, and it is created if absent so extraction has
                    // somewhere to write.
                    File musicDirectory = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC).toURI());
                    if (!musicDirectory.exists()) {
                        musicDirectory.mkdirs();
                    }
                    FileList zipFileList = helper.drive.files().list()
                            .setSpaces("appDataFolder")
                            .setQ("name contains 'backup_folder' and 'appDataFolder' in parents")
                            .setOrderBy("createdTime desc")
                            .setFields("files(id, name)").execute();
                    // An empty list means no archive exists; the exception falls to the catch,
                    // which reports "No Backup Found to Restore!".
                    if (zipFileList.getFiles().isEmpty()) {
                        throw new Exception("No backup file found");
                    }
                    // Takes the most recently created match, so with several backups the newest
                    // one is restored.
                    File zipFile = helper.downloadBackup(zipFileList.getFiles().get(0).getId());
                    // The zip is unpacked before the encrypted data is looked up. If the second
                    // search finds nothing, the audio files are already restored but the database
                    // lists are not.
                    helper.restoreFromZip(zipFile, musicDirectory);
                    zipFile.delete();
                    FileList encryptedFileList = helper.drive.files().list()
                            .setSpaces("appDataFolder")
                            .setQ("name contains 'encrypted_data_backup.json' and 'appDataFolder' in parents")
                            .setOrderBy("createdTime desc")
                            .setFields("files(id, name)").execute();
                    if (encryptedFileList.getFiles().isEmpty()) {
                        throw new Exception("No backup file found");
                    }
                    // Because of the createdTime desc ordering, the newest encrypted file is the
                    // one restored.
                    String encryptedFileId = encryptedFileList.getFiles().get(0).getId();
                    File encryptedFile = new File(helper.context.getCacheDir(), "downloaded_encrypted_backup.json");
                    try (FileOutputStream downloadStream = new FileOutputStream(encryptedFile)) {
                        helper.drive.files().get(encryptedFileId).executeMediaAndDownloadTo(downloadStream);
                    }
                    byte[] buffer = new byte[(int) encryptedFile.length()];
                    try (FileInputStream fileInputStream = new FileInputStream(encryptedFile)) {
                        fileInputStream.read(buffer);
                    }
                    String fileContents = new String(buffer, StandardCharsets.UTF_8);
                    // Anything from the "local_storage_backup" marker onward is not part of the encrypted payload
                    if (fileContents.contains("local_storage_backup")) {
                        fileContents = fileContents.substring(0, fileContents.indexOf("local_storage_backup")).trim();
                    }
                    String decrypted = DriveBackupRestore.decrypt(fileContents, key);
                    // Fewer than four lines makes the index access below throw, and the catch
                    // turns that into the "No Backup Found" report.
                    String[] lines = decrypted.split("\n");
                    Gson gson = new GsonBuilder().create();
                    List noteList = (List) gson.fromJson(lines[0], DriveBackupRestore.METADATA_LIST_TYPE);
                    List recordingList = (List) gson.fromJson(lines[1], DriveBackupRestore.FILE_LIST_TYPE);
                    List taskItemList = (List) gson.fromJson(lines[2], DriveBackupRestore.BACKUP_MAP_TYPE);
                    List musicItemList = (List) gson.fromJson(lines[3], DriveBackupRestore.SETTINGS_TYPE);
                    // These loops only log, and each iteration repeats the list size next to the
                    // item's field.
                    for (NamedEntity note : (List<NamedEntity>) noteList) {
                        Log.e("Backup_Restore", "Restore notes : " + noteList.size());
                        Log.e("Backup_Restore", "Restore notes : " + note.title);
                    }
                    for (AudioFileBackup recording : (List<AudioFileBackup>) recordingList) {
                        Log.e("Backup_Restore", "Restore audioFiles : " + recordingList.size());
                        Log.e("Backup_Restore", "Restore audioFiles : " + recording.name);
                    }
                    for (TaskItem taskItem : (List<TaskItem>) taskItemList) {
                        Log.e("Backup_Restore", "Restore noteTaskFiles : " + taskItemList.size());
                        Log.e("Backup_Restore", "Restore noteTaskFiles : " + taskItem.text);
                    }
                    for (MusicItem musicItem : (List<MusicItem>) musicItemList) {
                        Log.e("Backup_Restore", "Restore musicItems : " + musicItemList.size());
                        Log.e("Backup_Restore", "Restore musicItems : " + musicItem.name);
                    }
                    repository = helper.settings;
                    func = new TaskCallback(9, helper, callback);
                    repository.getClass();
                    // Success is not reported here. SaveTask runs on the repository's executor
                    // with the four lists, and TaskCallback(9, helper, callback) carries the
                    // helper and listener onward; this method calls the listener itself only on
                    // failure.
                    repository.executor.execute(new SaveTask(repository, noteList, recordingList, taskItemList, musicItemList, func, 0));
                } catch (Exception e) {
                    // Every restore failure, from a missing file to a decrypt or parse error, gets
                    // the same "No Backup Found to Restore!" text, and the real cause appears only
                    // in the log.
                    helper.storage.dismiss();
                    Log.e("Backup_Restore", "Encrypted restore failed", e);
                    ((SyncStatusCallback) callback).onTaskFinished("No Backup Found to Restore!", false);
                }
                return;
        }
    }
}
