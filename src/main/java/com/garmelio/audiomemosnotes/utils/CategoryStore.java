/*
 * Keeps the user's category list as one JSON string in a private SharedPreferences file, and falls
 * back to a built-in list of localized names until something has been saved; addCategory reads the
 * current list, inserts, and writes the whole list back.
 */
package com.garmelio.audiomemosnotes.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.garmelio.audiomemosnotes.R;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public final class CategoryStore {

    public final Context context;

    public final SharedPreferences preferences;
    public final Gson gson;

    public CategoryStore(Context context) {
        this.context = context;
        this.preferences = context.getSharedPreferences("CategoryPreferences", Context.MODE_PRIVATE);
        this.gson = new Gson();
    }

    public final void addCategory(String category) {
        List currentCategories = this.loadCategories();
        // Duplicates are skipped by exact string equality, so nothing is written when the category
        // is already present.
        if (!currentCategories.contains(category)) {
            // Inserts just before the last entry so the final item stays last; with the six
            // defaults the new name lands at index 5 and the edit entry moves to 6. This assumes
            // the list is non-empty.
            currentCategories.add(currentCategories.size() - 1, category);
            android.content.SharedPreferences.Editor editor = this.preferences.edit();
            String categoryJson = gson.toJson(currentCategories);
            editor.putString("categories", categoryJson);
            editor.apply();
        }
    }

    public final List<String> loadCategories() {
        // Null means nothing was saved yet; the defaults are rebuilt on each call and only stored
        // by the first addCategory that writes.
        String categoryJson = this.preferences.getString("categories", null);
        if (categoryJson == null) {
            ArrayList defaultCategories = new ArrayList();
            defaultCategories.add(this.context.getResources().getString(R.string.select));
            defaultCategories.add(this.context.getResources().getString(R.string.learn));
            defaultCategories.add(this.context.getResources().getString(R.string.work));
            defaultCategories.add(this.context.getResources().getString(R.string.music));
            defaultCategories.add(this.context.getResources().getString(R.string.favourite));
            defaultCategories.add(this.context.getResources().getString(R.string.edit_category));
            return defaultCategories;
        } else {
            Type type = (new CategoryListToken()).getType();
            return (List) gson.fromJson(categoryJson, type);
        }
    }

}
