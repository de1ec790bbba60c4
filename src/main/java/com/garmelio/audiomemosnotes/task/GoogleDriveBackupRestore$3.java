/*
 * Gson type token for List<TaskItem>, letting fromJson keep the element type.
 */
package com.garmelio.audiomemosnotes.task;

import com.google.gson.reflect.TypeToken;

import model.TaskItem;

import java.util.List;

class GoogleDriveBackupRestore$3 extends TypeToken<List<TaskItem>> {
    public GoogleDriveBackupRestore$3() {}
}
