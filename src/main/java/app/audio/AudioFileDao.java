/*
 * Combines several unrelated roles in one class. The constructor picks the role and records it in
 * kind, and the six Object fields hold different things for each role. Kind 0 is a Room DAO over
 * the audio_files table: reads map cursor rows to AudioFileBackup objects, and writes run adapters
 * or shared statements inside a transaction. Kind 2 stores the application context, a package
 * name, a sorted map and a package-version label. Kind 3 wires a client graph from a
 * ClientModule's providers and builds a kind 4 instance whose get() creates an AppClient, while
 * the int constructor fills drawable id groups that getTintList searches. Each method casts fields
 * to the type its own role stores, so it works only on an instance made by the matching
 * constructor.
 */
package app.audio;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;

import androidx.appcompat.R;
import androidx.appcompat.widget.ResourceManagerInternal;
import androidx.appcompat.widget.ThemeUtils;
import androidx.appcompat.widget.AppCompatDrawableManager;

import check.Guard;

import androidx.core.graphics.ColorUtils;

import com.google.android.gms.common.wrappers.Wrappers;

import androidx.room.util.CursorUtil;

import handle.SourceHandle;

import inject.AppClient;
import inject.Assembler;
import inject.Binding;
import inject.CachedProvider;
import inject.ClientBinder;
import inject.ClientModule;
import inject.ClientOptions;
import inject.ClientRequests;
import inject.ClientStore;
import inject.DelegateProvider;
import inject.Factory;
import inject.Provider;
import inject.ProviderAdapter;
import inject.ValueProvider;

import java.util.ArrayList;
import java.util.TreeMap;

import model.AudioFileBackup;

import text.NameBuilder;

import androidx.room.util.DBUtil;

import security.PasswordStore;

import source.Source;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import values.InstanceHolder;

import work.SharedAdapter;
import work.WarningLog;

public final class AudioFileDao implements Factory, SourceHandle {
    /**
     * Per role: the RoomDatabase (kind 0), the application context (kind 2), the ClientModule
     * (kind 3), the application provider (kind 4), or the first drawable id group.
     */
    public Object database;
    public Object cache;
    // Selects which of the combined roles this instance plays.
    public final int kind;
    /**
     * Per role: the delete-by-note statement (kind 0), the Assembler (kind 3), the options
     * provider (kind 4), or the group that getTintList maps to abc_tint_default.
     */
    public Object factory;
    /**
     * Per role: the delete-by-id statement (kind 0), the package-version label (kind 2), the
     * Binding (kind 3), the client provider passed unresolved to AppClient (kind 4), or the
     * checkable-button group.
     */
    public Object holder;
    /**
     * Per role: the update adapter (kind 0), the package name passed in (kind 2), the requests
     * provider (kind 3), the binder provider (kind 4), or the group that getTintList maps to
     * colorControlNormal.
     */
    public Object source;
    public Object helper;

    /**
     * Kind 4 only stores the six providers and resolves nothing until get() is called, so the kind
     * 3 constructor can build it before the delegate it feeds is filled.
     */
    public AudioFileDao(Provider database, Provider source, Provider helper, Provider cache, Provider factory,
            Provider holder) {
        this.kind = 4;
        this.database = database;
        this.source = source;
        this.helper = helper;
        this.cache = cache;
        this.factory = factory;
        this.holder = holder;
    }

    /**
     * Kind 2 builds the label kept in holder from the package name, a hyphen and the installed
     * versionName. For example, package a.b at version 1.4 gives a.b-1.4, and if the lookup throws
     * NameNotFoundException the label becomes a.b-missing.
     */
    public AudioFileDao(Context context, String packageName) {
        this.kind = 2;
        this.database = context.getApplicationContext();
        this.source = packageName;
        // A sorted map, so iterating over its keys follows key order.
        this.helper = new TreeMap();
        String packageName2 = context.getPackageName();
        try {
            // String.valueOf turns a null package name into the text null, so the length call and
            // the appends below cannot throw.
            String string = String.valueOf(packageName2);
            StringBuilder sb = new StringBuilder(string.length() + 1);
            sb.append(string);
            sb.append("-");
            sb.append(Wrappers.packageManager(context).getPackageInfo(context.getPackageName(), 0).versionName);
            packageName2 = sb.toString();
        } catch (PackageManager.NameNotFoundException e) {
            WarningLog.warn("Unable to get package version name for reporting", e);
            packageName2 = String.valueOf(packageName2).concat("-missing");
        }
        this.holder = packageName2;
    }

    /**
     * Kind 3 builds the client graph in a fixed order, because each piece takes providers made
     * before it.
     */
    public AudioFileDao(ClientModule module, ClientOptions options) {
        this.kind = 3;
        this.database = module;
        Provider applicationProvider = (Provider) module.applicationProvider;
        // The application provider, adapted and wrapped by CachedProvider.of, serves as the
        // requests provider and is also kept in source.
        Provider requestsProvider = (Provider) (this.source = CachedProvider.of(new ProviderAdapter(applicationProvider, 1)));
        // Null options are rejected with NullPointerException here, before any further provider is
        // built.
        if (options == null) {
            throw new NullPointerException("instance cannot be null");
        }
        InstanceHolder optionsProvider = new InstanceHolder(options);
        this.helper = optionsProvider;
        // Created empty and handed to the Assembler first. It is filled only at the end with the
        // client provider, which itself needs the Assembler through the Binding, so the delegate
        // breaks that cycle.
        DelegateProvider delegateProvider = new DelegateProvider();
        this.cache = delegateProvider;
        ClientModule owner = (ClientModule) this.database;
        Provider application = (Provider) owner.applicationProvider;
        Provider requests = (Provider) requestsProvider;
        Provider assemblyProvider = (Provider) owner.assemblyProvider;
        Provider supportProvider = (Provider) owner.supportProvider;
        Provider storeProvider = (Provider) owner.storeProvider;
        Assembler assembler = new Assembler(application, requests, assemblyProvider, supportProvider, delegateProvider,
                storeProvider);
        this.factory = assembler;
        Binding binding = new Binding(requests, assembler);
        this.holder = binding;
        Provider binderProvider = (Provider) owner.binderProvider;
        // The client is a kind 4 instance over application, binder, requests, store, options and
        // binding, in the order get() resolves them.
        Provider client = CachedProvider.of(
                new AudioFileDao(application, binderProvider, requests, storeProvider, optionsProvider, binding));
        // Enforces single assignment: a delegate that is already set makes this throw
        // IllegalStateException.
        if (delegateProvider.delegate != null) {
            throw new IllegalStateException();
        }
        delegateProvider.delegate = client;
    }

    /**
     * Kind 0 is a Room DAO. The update adapter goes in source, the insert adapter in helper, the
     * delete-by-note statement in factory and the delete-by-id statement in holder, matching the
     * casts in the methods below.
     */
    public AudioFileDao(RoomDatabase db) {
        this.kind = 0;
        this.database = db;
        this.source = new SharedAdapter(this, db, 7);
        this.helper = new AudioFileAdapter(this, db, 0);
        this.cache = new AudioFileAdapter(this, db, 1);
        this.factory = new AudioFileStatement(this, db, 0);
        this.holder = new AudioFileStatement(this, db, 1);
    }

    /**
     * Every kind except 5 gets the six drawable id groups. With kind 5 all six fields stay null,
     * so getTintList needs an instance made with another kind.
     */
    public AudioFileDao(int kind) {
        this.kind = kind;
        if (kind != 5) {
            // Drawable id groups used for tinting.
            this.database = new int[]{R.drawable.abc_textfield_search_default_mtrl_alpha,
                    R.drawable.abc_textfield_default_mtrl_alpha, R.drawable.abc_ab_share_pack_mtrl_alpha};
            this.source = new int[]{R.drawable.abc_ic_commit_search_api_mtrl_alpha,
                    R.drawable.abc_seekbar_tick_mark_material, R.drawable.abc_ic_menu_share_mtrl_alpha,
                    R.drawable.abc_ic_menu_copy_mtrl_am_alpha, R.drawable.abc_ic_menu_cut_mtrl_alpha,
                    R.drawable.abc_ic_menu_selectall_mtrl_alpha, R.drawable.abc_ic_menu_paste_mtrl_am_alpha};
            this.helper = new int[]{R.drawable.abc_textfield_activated_mtrl_alpha,
                    R.drawable.abc_textfield_search_activated_mtrl_alpha, R.drawable.abc_cab_background_top_mtrl_alpha,
                    R.drawable.abc_text_cursor_material, R.drawable.abc_text_select_handle_left_mtrl,
                    R.drawable.abc_text_select_handle_middle_mtrl, R.drawable.abc_text_select_handle_right_mtrl};
            this.cache = new int[]{R.drawable.abc_popup_background_mtrl_mult,
                    R.drawable.abc_cab_background_internal_bg, R.drawable.abc_menu_hardkey_panel_mtrl_mult};
            this.factory = new int[]{R.drawable.abc_tab_indicator_material,
                    R.drawable.abc_textfield_search_material};
            this.holder = new int[]{R.drawable.abc_btn_check_material, R.drawable.abc_btn_radio_material,
                    R.drawable.abc_btn_check_material_anim, R.drawable.abc_btn_radio_material_anim};
        }
    }

    public AudioFileDao(Source source) {
        this.kind = 6;
        Guard.check();
        throw null;
    }

    /**
     * Runs the update adapter inside a transaction. Success is marked only after handle returns,
     * so an exception skips setTransactionSuccessful and endTransaction rolls the change back.
     */
    public final void updateItem(AudioFileBackup audioFile) {
        RoomDatabase db = (RoomDatabase) this.database;
        // Room's check that this blocking call is not made inside a suspending transaction; it
        // runs before beginTransaction, so nothing is opened if it throws.
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            ((EntityDeletionOrUpdateAdapter) this.source).handle(audioFile);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Reads every row of audio_files into a new list. Column positions are looked up by name once,
     * and getColumnIndexOrThrow throws if a column is missing. The finally closes the cursor and
     * returns the query object to Room's pool even when mapping throws.
     */
    public final ArrayList getAllAudioFiles() {
        RoomSQLiteQuery sqlQuery = RoomSQLiteQuery.acquire("SELECT * FROM audio_files", 0);
        RoomDatabase db = (RoomDatabase) database;
        db.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(db, sqlQuery, false, null);
        try {
            int idColumn = CursorUtil.getColumnIndexOrThrow(query, "id");
            int noteIdColumn = CursorUtil.getColumnIndexOrThrow(query, "noteId");
            int nameColumn = CursorUtil.getColumnIndexOrThrow(query, "name");
            int urlColumn = CursorUtil.getColumnIndexOrThrow(query, "url");
            int durationColumn = CursorUtil.getColumnIndexOrThrow(query, "duration");
            int sizeColumn = CursorUtil.getColumnIndexOrThrow(query, "size");
            int lastModifiedColumn = CursorUtil.getColumnIndexOrThrow(query, "lastModified");
            int isDeletedColumn = CursorUtil.getColumnIndexOrThrow(query, "isDeleted");
            // Sized to the row count; an empty table yields an empty list, never null.
            ArrayList arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                // name and url may be NULL in the table and stay null. isDeleted is stored as an
                // integer, so any nonzero value, such as 1, maps to true. id and noteId are set
                // after construction because the constructor does not take them.
                String name = query.isNull(nameColumn) ? null : query.getString(nameColumn);
                String url = query.isNull(urlColumn) ? null : query.getString(urlColumn);
                AudioFileBackup musicItem = new AudioFileBackup(name, url, query.getLong(durationColumn), query.getLong(sizeColumn), query.getLong(lastModifiedColumn), query.getInt(isDeletedColumn) != 0);
                musicItem.id = query.getInt(idColumn);
                musicItem.noteId = query.getInt(noteIdColumn);
                arrayList.add(musicItem);
            }
            return arrayList;
        } finally {
            query.close();
            sqlQuery.release();
        }
    }

    @Override
    public final void finalize() {
        try {
            switch (kind) {
                case 6:
                    try {
                        shutdown();
                        throw null;
                    } finally {
                        super.finalize();
                    }
                default:
                    super.finalize();
                    return;
            }
        } catch (Throwable thrown) {
            // Any Throwable from the finalizer path, including checked ones, is rethrown unchanged
            // through sneakyThrow, since this finalize declares none.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Returns the tint list for a drawable id, or null when none applies. Single ids are checked
     * before the id groups, and the first match wins.
     */
    public final ColorStateList getTintList(Context context, int drawableId) {
        if (drawableId == R.drawable.abc_edit_text_material) {
            return PasswordStore.getColorStateList(context, R.color.abc_tint_edittext);
        }
        if (drawableId == R.drawable.abc_switch_track_mtrl_alpha) {
            return PasswordStore.getColorStateList(context, R.color.abc_tint_switch_track);
        }
        // The switch thumb list has three entries read in order: disabled, checked, then the empty
        // state set. The empty set matches any state, so it must stay last.
        if (drawableId == R.drawable.abc_switch_thumb_material) {
            int[][] states = new int[3][];
            int[] colors = new int[3];
            ColorStateList thumbColors = ThemeUtils.getThemeAttrColorStateList(context, R.attr.colorSwitchThumbNormal);
            // Without a stateful theme list, the disabled and default colors come from the
            // colorSwitchThumbNormal attribute. Otherwise they are read from that list, with the
            // disabled one found by asking it for the disabled state.
            if (thumbColors == null || !thumbColors.isStateful()) {
                states[0] = new int[]{-android.R.attr.state_enabled};
                colors[0] = ThemeUtils.getDisabledThemeAttrColor(context, R.attr.colorSwitchThumbNormal);
                states[1] = new int[]{android.R.attr.state_checked};
                colors[1] = ThemeUtils.getThemeAttrColor(context, R.attr.colorControlActivated);
                states[2] = new int[0];
                colors[2] = ThemeUtils.getThemeAttrColor(context, R.attr.colorSwitchThumbNormal);
            } else {
                states[0] = new int[]{-android.R.attr.state_enabled};
                colors[0] = thumbColors.getColorForState(states[0], 0);
                states[1] = new int[]{android.R.attr.state_checked};
                colors[1] = ThemeUtils.getThemeAttrColor(context, R.attr.colorControlActivated);
                states[2] = new int[0];
                colors[2] = thumbColors.getDefaultColor();
            }
            return new ColorStateList(states, colors);
        } else if (drawableId == R.drawable.abc_btn_default_mtrl_shape) {
            return createButtonColorStateList(context, ThemeUtils.getThemeAttrColor(context, R.attr.colorButtonNormal));
        } else {
            if (drawableId == R.drawable.abc_btn_borderless_material) {
                // A base of 0 is fully transparent, so this button's default state is transparent,
                // and pressed or focused show just the highlight color.
                return createButtonColorStateList(context, 0);
            }
            if (drawableId == R.drawable.abc_btn_colored_material) {
                return createButtonColorStateList(context, ThemeUtils.getThemeAttrColor(context, R.attr.colorAccent));
            }
            if (drawableId == R.drawable.abc_spinner_mtrl_am_alpha || drawableId == R.drawable.abc_spinner_textfield_background_material) {
                return PasswordStore.getColorStateList(context, R.color.abc_tint_spinner);
            }
            // Group lookups come after every single-id check; an id in none of the checked groups
            // that is not the seekbar thumb gives null.
            if (contains(drawableId, (int[]) this.source)) {
                return ThemeUtils.getThemeAttrColorStateList(context, R.attr.colorControlNormal);
            }
            if (contains(drawableId, (int[]) this.factory)) {
                return PasswordStore.getColorStateList(context, R.color.abc_tint_default);
            }
            if (contains(drawableId, (int[]) this.holder)) {
                return PasswordStore.getColorStateList(context, R.color.abc_tint_btn_checkable);
            }
            if (drawableId == R.drawable.abc_seekbar_thumb_material) {
                return PasswordStore.getColorStateList(context, R.color.abc_tint_seek_thumb);
            }
            return null;
        }
    }

    /**
     * Casts source to Source, so this works only on an instance whose source field holds one.
     */
    @Override
    public final Source getSource() {
        return (Source) this.source;
    }

    /**
     * Resolves five providers in the constructor's order and passes the sixth, holder, to
     * AppClient unresolved as a provider.
     */
    @Override
    public final Object get() {
        Application application = (Application) ((ValueProvider) database).get();
        // Resolved for its side effects; the client does not take it.
        ClientBinder binder = (ClientBinder) ((ValueProvider) source).get();
        ClientRequests requests = (ClientRequests) ((ValueProvider) helper).get();
        ClientStore clientStore = (ClientStore) ((ValueProvider) cache).get();
        ClientOptions options = (ClientOptions) ((ValueProvider) factory).get();
        ValueProvider client = (ValueProvider) holder;
        return new AppClient(application, requests, clientStore, options, client);
    }

    /**
     * Inserts through the adapter in helper, with the same transaction pattern as updateItem: if
     * insert throws, there is no success mark and the insert is rolled back.
     */
    public final void insertItem(AudioFileBackup audioFile) {
        RoomDatabase db = (RoomDatabase) this.database;
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            ((EntityInsertionAdapter) this.helper).insert(audioFile);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Deletes every recording row of the note through the factory statement.
     */
    public final void deleteByNoteId(int noteId) {
        SharedSQLiteStatement shared = (SharedSQLiteStatement) this.factory;
        // Borrows Room's shared compiled statement. It is released in the finally after
        // endTransaction, so it is returned even if the delete throws.
        SupportSQLiteStatement statement = shared.acquire();
        // The statement has one placeholder, bound at index 1 to the note id; zero matching rows
        // is not an error, since the returned count is ignored.
        statement.bindLong(1, noteId);
        RoomDatabase db = (RoomDatabase) database;
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            statement.executeUpdateDelete();
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            shared.release(statement);
        }
    }

    /**
     * Deletes one recording row, by its id, through the holder statement.
     */
    public final void delete(AudioFileBackup audioFile) {
        SharedSQLiteStatement shared = (SharedSQLiteStatement) this.holder;
        SupportSQLiteStatement statement = shared.acquire();
        // Only the id is bound, so no other field of audioFile affects which row is deleted.
        statement.bindLong(1, audioFile.id);
        RoomDatabase db = (RoomDatabase) database;
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            statement.executeUpdateDelete();
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            shared.release(statement);
        }
    }

    /**
     * Uses the same row mapping as getAllAudioFiles, limited to one note. The note id fills the
     * single placeholder at index 1, and no matching rows give an empty list.
     */
    public final ArrayList getAudioFilesFromNote(int noteId) {
        RoomSQLiteQuery sqlQuery = RoomSQLiteQuery.acquire("SELECT * FROM audio_files WHERE noteId = ?", 1);
        sqlQuery.bindLong(1, noteId);
        RoomDatabase db = (RoomDatabase) database;
        db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(db, sqlQuery, false, null);
        try {
            int idColumn = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int noteIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "noteId");
            int nameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            int urlColumn = CursorUtil.getColumnIndexOrThrow(cursor, "url");
            int durationColumn = CursorUtil.getColumnIndexOrThrow(cursor, "duration");
            int sizeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "size");
            int lastModifiedColumn = CursorUtil.getColumnIndexOrThrow(cursor, "lastModified");
            int isDeletedColumn = CursorUtil.getColumnIndexOrThrow(cursor, "isDeleted");
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                String name = cursor.isNull(nameColumn) ? null : cursor.getString(nameColumn);
                String url = cursor.isNull(urlColumn) ? null : cursor.getString(urlColumn);
                AudioFileBackup musicItem = new AudioFileBackup(name, url, cursor.getLong(durationColumn), cursor.getLong(sizeColumn), cursor.getLong(lastModifiedColumn), cursor.getInt(isDeletedColumn) != 0);
                musicItem.id = cursor.getInt(idColumn);
                musicItem.noteId = cursor.getInt(noteIdColumn);
                arrayList.add(musicItem);
            }
            return arrayList;
        } finally {
            cursor.close();
            sqlQuery.release();
        }
    }

    @Override
    public final void shutdown() {
        NameBuilder.release(this.database);
        throw null;
    }

    /**
     * Four states are checked in order: disabled, pressed, focused, then the empty set as the
     * fallback. Pressed and focused draw colorControlHighlight over the base via compositeColors;
     * with base 0 (transparent) the composite is just the highlight color.
     */
    public static ColorStateList createButtonColorStateList(Context context, int baseColor) {
        int[][] states = new int[4][];
        int[] colors = new int[4];
        int highlightColor = ThemeUtils.getThemeAttrColor(context, R.attr.colorControlHighlight);
        // The disabled color comes from colorButtonNormal in its disabled form, whatever base is
        // passed.
        int buttonNormalColor = ThemeUtils.getDisabledThemeAttrColor(context, R.attr.colorButtonNormal);
        states[0] = new int[]{-android.R.attr.state_enabled};
        colors[0] = buttonNormalColor;
        states[1] = new int[]{android.R.attr.state_pressed};
        colors[1] = ColorUtils.compositeColors(highlightColor, baseColor);
        states[2] = new int[]{android.R.attr.state_focused};
        colors[2] = ColorUtils.compositeColors(highlightColor, baseColor);
        states[3] = new int[0];
        colors[3] = baseColor;
        return new ColorStateList(states, colors);
    }

    /**
     * Builds a three-layer rating drawable: the full star as background and progress, and the half
     * star as secondary progress. Each source is used as is only when it is a BitmapDrawable
     * exactly sizeResId pixels square; otherwise it is drawn into a new ARGB_8888 bitmap of that
     * size.
     */
    public static LayerDrawable createRatingStarDrawable(ResourceManagerInternal drawableSource, Context context, int sizeResId) {
        BitmapDrawable progressLayer;
        BitmapDrawable backgroundLayer;
        int dimensionPixelSize = context.getResources().getDimensionPixelSize(sizeResId);
        Drawable star = drawableSource.getDrawable(context, R.drawable.abc_star_black_48dp);
        Drawable halfStar = drawableSource.getDrawable(context, R.drawable.abc_star_half_black_48dp);
        if (!(star instanceof BitmapDrawable) || star.getIntrinsicWidth() != dimensionPixelSize || star.getIntrinsicHeight() != dimensionPixelSize) {
            Bitmap bitmap = Bitmap.createBitmap(dimensionPixelSize, dimensionPixelSize, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            star.setBounds(0, 0, dimensionPixelSize, dimensionPixelSize);
            star.draw(canvas);
            // Two BitmapDrawables share one bitmap, so the repeat tile mode set on the progress
            // layer does not apply to the background.
            BitmapDrawable starBitmapDrawable = new BitmapDrawable(bitmap);
            progressLayer = new BitmapDrawable(bitmap);
            backgroundLayer = starBitmapDrawable;
        } else {
            BitmapDrawable starBitmapDrawable = (BitmapDrawable) star;
            backgroundLayer = starBitmapDrawable;
            // The progress layer gets its own BitmapDrawable over the same bitmap for the same
            // reason, since tile mode is set per drawable.
            progressLayer = new BitmapDrawable(starBitmapDrawable.getBitmap());
        }
        // Only the progress layer repeats horizontally, so across wider bounds it draws the star
        // again and again instead of stretching it.
        progressLayer.setTileModeX(Shader.TileMode.REPEAT);
        BitmapDrawable secondaryLayer;
        if (!(halfStar instanceof BitmapDrawable) || halfStar.getIntrinsicWidth() != dimensionPixelSize || halfStar.getIntrinsicHeight() != dimensionPixelSize) {
            Bitmap bitmap = Bitmap.createBitmap(dimensionPixelSize, dimensionPixelSize, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            halfStar.setBounds(0, 0, dimensionPixelSize, dimensionPixelSize);
            halfStar.draw(canvas);
            secondaryLayer = new BitmapDrawable(bitmap);
        } else {
            secondaryLayer = (BitmapDrawable) halfStar;
        }
        LayerDrawable layerDrawable = new LayerDrawable(new Drawable[]{backgroundLayer, secondaryLayer, progressLayer});
        // These android ids let code that looks up layers by id find background, secondaryProgress
        // and progress; they must match the array order above.
        layerDrawable.setId(0, android.R.id.background);
        layerDrawable.setId(1, android.R.id.secondaryProgress);
        layerDrawable.setId(2, android.R.id.progress);
        return layerDrawable;
    }

    /**
     * mutate() comes first so the filter lands on this drawable's own state and not on others that
     * share it. A null mode falls back to SRC_IN.
     */
    public static void applyTintFilter(Drawable drawable, int color, PorterDuff.Mode mode) {
        Drawable mutated = drawable.mutate();
        PorterDuff.Mode defaultMode = PorterDuff.Mode.SRC_IN;
        if (mode == null) {
            mode = defaultMode;
        }
        PorterDuffColorFilter filter;
        // The lookup runs under the AppCompatDrawableManager class lock, so it is serialised with
        // other code that locks that class.
        synchronized (AppCompatDrawableManager.class) {
            filter = ResourceManagerInternal.getPorterDuffColorFilter(color, mode);
        }
        mutated.setColorFilter(filter);
    }

    /**
     * A linear scan: an empty array gives false, and a null array throws NullPointerException.
     */
    public static boolean contains(int value, int[] values) {
        for (int candidate : values) {
            if (candidate == value) {
                return true;
            }
        }
        return false;
    }

    // Rethrows a checked throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T erases to Throwable, so the cast never fails at run time. The RuntimeException return
        // type only lets callers write throw sneakyThrow(...) so the compiler sees the path end.
        throw (T) thrown;
    }
}
