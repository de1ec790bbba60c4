package com.garmelio.audiomemosnotes.activities;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.o0_2;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garmelio.audiomemosnotes.R;

import java.util.ArrayList;

import app.model.LanguageItem;
import app.model.LanguageListItem;
import app.ui.adapters.LanguageListAdapter;
import app.ui.click.BaseActivity;
import app.ui.click.LanguageClickListener;
import app.ui.click.LanguageIndexRunnable;

/**
 * The app's language screen: one row per entry of R.array.array_app_languages, with its flag and
 * its name in its own script. Done saves and applies the marked language (LanguageClickListener);
 * back and the back arrow close the screen.
 */
public class LanguageActivity extends BaseActivity {
    /** Flags in the order of R.array.array_app_languages. */
    public static final int[] FLAGS = {R.drawable.ic_flag_uk, R.drawable.ic_flag_india, R.drawable.ic_flag_spanish,
            R.drawable.ic_flag_france, R.drawable.ic_flag_german, R.drawable.ic_flag_arabic,
            R.drawable.ic_flag_indonesian, R.drawable.ic_flag_portugues, R.drawable.ic_flag_russian};

    public Context context;
    /** The languages with their codes, index for index with the adapter's rows. */
    public ArrayList languages = new ArrayList<>();
    public RecyclerView recyclerView;
    public LanguageListAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_language);
        context = this;

        Resources res = getResources();
        String[] names = res.getStringArray(R.array.array_app_languages);
        String[] codes = res.getStringArray(R.array.array_app_languages_codes);
        String[] namesInText = res.getStringArray(R.array.array_app_languages_in_text);
        ArrayList rows = new ArrayList<>();
        for (int i = 0; i < names.length; i++) {
            languages.add(new LanguageItem(names[i], codes[i]));
            rows.add(new LanguageListItem(FLAGS[i], names[i], namesInText[i]));
        }

        // The last saved choice is marked again; before the first choice no row is marked.
        LanguageListAdapter.selectedPosition = com.bumptech.glide.c_2.v(this, -1, "selected_language_index");
        adapter = new LanguageListAdapter(this, rows, null, R.layout.item_language_screen);
        recyclerView = findViewById(R.id.mRvLanguages);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        recyclerView.post(new LanguageIndexRunnable(this, 0));

        findViewById(R.id.mImgBack).setOnClickListener(new LanguageClickListener(this, 0));
        findViewById(R.id.mImgDone).setOnClickListener(new LanguageClickListener(this, 1));
        getOnBackPressedDispatcher().addCallback(this, new o0_2(this, true, 1));
    }
}
