/*
 * Gson type token for List<MusicItem>, letting fromJson keep the element type.
 */
package com.garmelio.audiomemosnotes.task;

import com.google.gson.reflect.TypeToken;

import model.MusicItem;

import java.util.List;

class GoogleDriveBackupRestore$4 extends TypeToken<List<MusicItem>> {
    public GoogleDriveBackupRestore$4() {}
}
