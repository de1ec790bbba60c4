/*
 * Gson type token for List<AudioFileBackup>, letting fromJson keep the element type.
 */
package com.garmelio.audiomemosnotes.task;

import com.google.gson.reflect.TypeToken;

import model.AudioFileBackup;

import java.util.List;

class GoogleDriveBackupRestore$2 extends TypeToken<List<AudioFileBackup>> {
    public GoogleDriveBackupRestore$2() {}
}
