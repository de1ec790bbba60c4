/*
 * Gson type token for List<NamedEntity>, letting fromJson keep the element type.
 */
package com.garmelio.audiomemosnotes.task;

import com.google.gson.reflect.TypeToken;

import model.NamedEntity;

import java.util.List;

class GoogleDriveBackupRestore$1 extends TypeToken<List<NamedEntity>> {
    public GoogleDriveBackupRestore$1() {}
}
