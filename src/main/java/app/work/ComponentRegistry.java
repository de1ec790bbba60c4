/*
 * Holds four untyped slots whose meaning depends on the constructor that built the object, so each
 * method casts them back and works only for its matching setup. The RoomDatabase constructor sets
 * up an insert of WorkProgress rows in a transaction and two shared delete statements. The case 2
 * setup holds the dependency graph that visitDependency walks. The four-argument String
 * constructor feeds the JSON request that writeTo writes, and buildParameters and buildSettings
 * read boxed numbers from the slots. Calling a method on an instance built for another role can
 * fail with ClassCastException.
 */
package app.work;

import android.content.Context;
import android.graphics.Typeface;
import android.media.MediaScannerConnection;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.util.JsonWriter;
import android.util.Log;

import androidx.collection.SimpleArrayMap;
import androidx.core.util.Pools;
import androidx.emoji2.text.c0_2;
import androidx.emoji2.text.f0_2;
import androidx.lifecycle.b0_2;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import aead.AeadParameters;
import aead.Variant;
import app.audio.AudioFileDao;
import app.audio.DataHolder;
import app.audio.EntityDao;
import app.listeners.MediaScanLogger;
import app.loader.TaggedDelegate;
import events.ChangeListener;
import flatbuf.MetadataList;
import flatbuf.TableBase;
import handlers.HandlerCallback;
import json.JsonHelpers;
import json.JsonWritable;
import text.NameBuilder;

import com.google.android.gms.common.util.Base64Utils;
import com.google.android.gms.internal.measurement.a5_2;
import com.google.android.gms.internal.measurement.m4_2;
import com.google.android.gms.internal.measurement.o1_2;
import com.google.android.gms.internal.measurement.s4_2;
import com.google.android.gms.internal.measurement.xa_2;

import java.io.File;
import java.io.IOException;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Map;
import java.util.concurrent.Executors;

public final class ComponentRegistry
    implements JsonWritable {
  public static ComponentRegistry instance;
  /**
   * The slots take their types from the constructor, for example a database, an insertion adapter
   * and two delete statements, or a URI, verb, header map and body for writeTo.
   */
  public Object primary;
  public Object secondary;
  public Object tertiary;
  public Object quaternary;

  /**
   * Picks a setup by code: 2, 4, 6, 7 and 8 each fill the slots differently, and any other value
   * leaves all four null.
   */
  public ComponentRegistry(int i) {
        switch (i) {
            case 2:
              // The SimpleArrayMap in secondary maps each node to its list of dependencies and is
              // what visitDependency reads; tertiary and quaternary start as an empty list and set
              // of the types that method takes.
              primary = new Pools.SimplePool(10);
              secondary = new SimpleArrayMap();
              
              tertiary = new ArrayList();
              
              quaternary = new HashSet();
              return;
            case 4:
              // Only secondary gets a collection here; quaternary starts as an empty string and
              // the other two as null.
              primary = null;
              secondary = new ArrayList();
              tertiary = null;
              quaternary = "";
              return;
            case 6:
              // Builds a root scope (no parent) on a new database object and keeps a child scope
              // in secondary, then declares require and runtime.counter in the root, the counter
              // starting from 0.0.
              ReminderDatabase reminderDatabase = new ReminderDatabase(14, 0);
              primary = reminderDatabase;
              EntityDao eventLoggingOptions = new EntityDao(null, reminderDatabase);
              tertiary = eventLoggingOptions;
              secondary = eventLoggingOptions.createChild();
              b0_2 ruleName = new b0_2(3);
              quaternary = ruleName;
              ((EntityDao) tertiary).declare("require", new xa_2(ruleName));
              b0_2 compositePredicate = (b0_2) quaternary;
              o1_2 lazyLogger = new o1_2();
              
              // The extra entry is put on the same object held in quaternary and already wrapped
              // for require, so it is added after that wrapper was made.
              compositePredicate.b.put("internal.platform", lazyLogger);


              ((EntityDao) tertiary).declare(
                      "runtime.counter",
                      new com.google.android.gms.internal.measurement.g_2(0.0));
              return;
            case 7:
              // primary is a bare Object that flush locks on; secondary is a Handler on the main
              // looper whose messages go to a callback bound to this instance.
              primary = new Object();



              secondary =
                      new Handler(
                              Looper.getMainLooper(),
                              new HandlerCallback(this, 1));
              return;
            case 8:


              primary = null;
              secondary = null;
              tertiary = null;
              // Starts a parameter builder with every size unset and the default variant, so
              // buildParameters throws until the three integers are set.
              quaternary = Variant.DEFAULT;
              return;
            default:
              return;
        }
    }

  /**
   * Passes the four slots on as Integer objects, nulls included; a slot holding another type
   * throws ClassCastException here.
   */
  public final EntityDao buildSettings() {
    return new EntityDao(
        (Integer) primary,
        (Integer) secondary,
        (Integer) tertiary,
        (Integer) quaternary);
  }

  public final AeadParameters buildParameters()
      throws GeneralSecurityException {
    // Checks run in this order: key size, variant, IV size, tag size, and the first unset one
    // names the error. For example, with only the key size set the message is Variant is not set.
    if (((Integer) this.primary) == null) {
      throw new GeneralSecurityException("Key size is not set");
    }

    if (((Variant) this.quaternary)
            == null) {
      throw new GeneralSecurityException("Variant is not set");
    }

    if (((Integer) this.secondary) == null) {
      throw new GeneralSecurityException("IV size is not set");
    }

    if (((Integer) this.tertiary) == null) {
      throw new GeneralSecurityException("Tag size is not set");
    }


    return new AeadParameters(
        (Integer) this.primary,
        (Integer) this.secondary,
        (Integer) this.tertiary,
        (Variant) this.quaternary);
  }

  /**
   * Deletes the progress rows for one work spec id through the kind 0 statement; a null name binds
   * SQL NULL, and a comparison with NULL by = never matches, so no row is removed.
   */
  public final void deleteByName(String name) {
        ((RoomDatabase) primary).assertNotMainThread();

    // acquire hands out the one shared compiled statement; the finally block must end the
    // transaction and release it even when the update throws, or the statement stays held.
    SupportSQLiteStatement acquire = ((SharedSQLiteStatement) this.tertiary).acquire();
    if (name == null) {
      acquire.bindNull(1);
    } else {
      acquire.bindString(1, name);
    }

    ((RoomDatabase) primary).beginTransaction();
    try {
      // setTransactionSuccessful is reached only if the update returns normally; otherwise
      // endTransaction rolls the delete back.
      acquire.executeUpdateDelete();
      ((RoomDatabase) primary).setTransactionSuccessful();
    } finally {
      ((RoomDatabase) primary).endTransaction();
      ((SharedSQLiteStatement) tertiary).release(acquire);
    }
  }

  /**
   * Same steps as deleteByName, but using the parameterless kind 1 statement in quaternary, which
   * removes every WorkProgress row.
   */
  public final void deleteAll() {
        ((RoomDatabase) primary).assertNotMainThread();

    SupportSQLiteStatement acquire = ((SharedSQLiteStatement) this.quaternary).acquire();

    ((RoomDatabase) primary).beginTransaction();
    try {
      acquire.executeUpdateDelete();
      ((RoomDatabase) primary).setTransactionSuccessful();
    } finally {
      ((RoomDatabase) primary).endTransaction();
      ((SharedSQLiteStatement) quaternary).release(acquire);
    }
  }

  // Depth-first topological visit; nodes still on the current path mean a cycle.
  public final void visitDependency(Object node, ArrayList arrayList, HashSet hashSet) {
        // arrayList is the output order and hashSet the nodes on the current path. An already
        // emitted node is skipped, so a shared dependency appears once. Example: if A depends on B
        // and B on C, visiting A emits C, B, A; if C also depended on A, A would still be in
        // hashSet and the walk throws.
        if (arrayList.contains(node)) {
              return;
        }
        if (hashSet.contains(node)) {
            throw new RuntimeException("This graph contains cyclic dependencies");
        }

        hashSet.add(node);
        // A node with no entry in the map has no dependencies and is emitted at once.
        ArrayList arrayList2 = (ArrayList) ((SimpleArrayMap) this.secondary).getOrDefault(node, null);
        if (arrayList2 != null) {
            int size = arrayList2.size();
            for (int i = 0; i < size; i++) {
              visitDependency(arrayList2.get(i), arrayList, hashSet);
            }
        }

        // The node leaves the path only after all its dependencies have been emitted, and is then
        // appended, so each node comes after everything it depends on.
        hashSet.remove(node);
        arrayList.add(node);
    }

  /**
   * Writes one WorkProgress row through the insertion adapter inside a transaction;
   * assertNotMainThread rejects calls from the main thread.
   */
  public final void insertProgress(WorkProgress workProgress) {
        ((RoomDatabase) primary).assertNotMainThread();
    ((RoomDatabase) primary).beginTransaction();
    try {
      ((EntityInsertionAdapter) secondary).insert(workProgress);
      ((RoomDatabase) primary).setTransactionSuccessful();
    } finally {
      ((RoomDatabase) primary).endTransaction();
    }
  }

  @Override
  public final void writeTo(JsonWriter jsonWriter) throws IOException {
    // Expects the slots from the four-argument String constructor: URI, verb, header map and
    // optional body.
    String uri = (String) primary;
    String verb = (String) secondary;
    Map map = (Map) tertiary;
    byte[] body = (byte[]) quaternary;
    Object categoryLogger = JsonHelpers.DEFAULT;
    // name() requires an enclosing object, so the caller must already have one open; this method
    // opens params and closes it at the end.
    jsonWriter.name("params").beginObject();
    jsonWriter.name("firstline").beginObject();
    jsonWriter.name("uri").value(uri);
    jsonWriter.name("verb").value(verb);
    jsonWriter.endObject();
    JsonHelpers.writeHeaders(jsonWriter, map);
    // A null body leaves out the body key instead of writing a null value.
    if (body != null) {
      jsonWriter.name("body").value(Base64Utils.encode(body));
    }
    jsonWriter.endObject();
  }

  /**
   * Signals what tertiary holds while holding the lock on primary, so the signal is ordered with
   * other code that locks the same object.
   */
  public final void flush() {
    synchronized (primary) {
      NameBuilder.signal(tertiary);
    }
  }

  /**
   * Runs the statements in order and returns the last result, or the initial constant when none
   * are given; results of two particular types are first handed to the database object in primary
   * for evaluation in the given scope.
   */
  public final com.google.android.gms.internal.measurement.n_2 applyRules(EntityDao scope, m4_2... statements)
      {
    com.google.android.gms.internal.measurement.n_2 obj =
        com.google.android.gms.internal.measurement.n_2.Y7;
    for (m4_2 statement : statements) {
      obj = s4_2.k(statement);
      s4_2.t((EntityDao) this.tertiary);
      if ((obj instanceof com.google.android.gms.internal.measurement.q)
          || (obj instanceof com.google.android.gms.internal.measurement.o_2)) {
        obj = ((ReminderDatabase) primary).evaluate(scope, obj);
      }
    }

    return obj;
  }

  /**
   * Stores the parts of a request for writeTo; the body may be null.
   */
  public ComponentRegistry(
      String str, String str2, Map map, byte[] body) {
    this.primary = str;
    this.secondary = str2;
    this.tertiary = map;
    this.quaternary = body;
  }

  /**
   * The listener is bound to this instance and registered on the delegate before primary is set to
   * an empty HashSet.
   */
  public ComponentRegistry(
      TaggedDelegate taggedDelegate,
      a5_2 options) {
    this.secondary = options;
    this.tertiary = taggedDelegate;
    ChangeListener listener =
        new ChangeListener(this, 0);

    this.quaternary = listener;
    taggedDelegate.registerOnEventListener(
        listener);
    this.primary =
        new HashSet();
  }

  /**
   * Room setup: secondary inserts WorkProgress rows, tertiary deletes by work spec id (kind 0) and
   * quaternary deletes all rows (kind 1), all on the database in primary.
   */
  public ComponentRegistry(RoomDatabase context) {
    this.primary = context;
    this.secondary =
        new WorkAdapter(this, context, 4);

    this.tertiary =
        new WorkProgressQuery(
            context, 0);

    this.quaternary =
        new WorkProgressQuery(
            context, 1);
  }

  /**
   * Keeps the context, callback and dao, creates a single-thread executor in primary, then makes
   * sure the two recorder folders under the public Music directory exist and asks the media
   * scanner to index each one.
   */
  public ComponentRegistry(
      Context context,
      Object responseCallback,
      Object dao) {
    this.quaternary = context;
    this.secondary = responseCallback;
    this.tertiary = dao;
    this.primary =
        Executors.newSingleThreadExecutor();
    File finalOutputDirectory =
        new File(
            Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_MUSIC),
            "VoiceRecorder/VoiceRecording");
    // A failed mkdirs is only logged; the scan of that path is still requested.
    if (!finalOutputDirectory.exists()) {
      boolean created = finalOutputDirectory.mkdirs();
      if (!created) {
        Log.e("AudioScanner", "Failed to create directory for voice recorder");
      }
    }

    // scanFile returns at once; completion goes to the logger, which is built with 7 here and 8
    // for the second folder.
    MediaScannerConnection.scanFile(
        context,
        new String[] {finalOutputDirectory.getAbsolutePath()},
        null,
        new MediaScanLogger(
            7));

    File voiceNoteOutputDirectory =
        new File(
            Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_MUSIC),
            "VoiceRecorder/VoiceNoteRecording");
    if (!voiceNoteOutputDirectory.exists()) {
      boolean created = voiceNoteOutputDirectory.mkdirs();
      if (!created) {
        Log.e("AudioScanner", "Failed to create directory for voice recorder");
      }
    }

    MediaScannerConnection.scanFile(
        context,
        new String[] {voiceNoteOutputDirectory.getAbsolutePath()},
        null,
        new MediaScanLogger(
            8));
  }

  /**
   * Fills a char array with each metadata entry's code point and passes every entry to the
   * structure built in tertiary, which has a capacity argument of 1024.
   */
  public ComponentRegistry(
      Typeface typeface,
      MetadataList metadataList) {
    this.quaternary = typeface;
    this.primary = metadataList;
    this.tertiary =
        new c0_2(1024);
    // Field 6 is a vector; its length is stored at the position it points to.
    TableBase table = ((MetadataList) this.primary);
    int listOffset = table.fieldOffset(6);
    // Two chars are reserved per entry because Character.toChars writes one or two UTF-16 units.
    // For example, U+1F600 fills both slots, while a code point in the Basic Multilingual Plane
    // leaves the second slot at 0.
    this.secondary =
        new char[(listOffset != 0
                        ? table.buffer.getInt(
                            table.buffer.getInt(listOffset + table.position) + listOffset + table.position)
                        : 0)
                    * 2];
    TableBase table2 = ((MetadataList) this.primary);
    int listOffset2 = table2.fieldOffset(6);
    // The count is read again for the loop; an absent field gives zero entries and an empty array.
    int count =
        listOffset2 != 0
            ? table2.buffer.getInt(
                table2.buffer.getInt(listOffset2 + table2.position) + listOffset2 + table2.position)
            : 0;
    for (int index = 0; index < count; index++) {
      f0_2 metadata =
          new f0_2(this, index);

      TableBase entry = metadata.c();
      // An absent code point field reads as 0, so Character.toChars writes a single NUL char at
      // that position.
      int codepointOffset = entry.fieldOffset(4);
      Character.toChars(
          codepointOffset != 0
              ? entry.buffer.getInt(codepointOffset + entry.position)
              : 0,
          (char[]) this.secondary,
          index * 2);

      com.bumptech.glide.c_2.c(metadata.b() > 0, "invalid metadata codepoint length");
        ((c0_2)tertiary).a(metadata, 0, metadata.b() - 1);
    }
  }
}
