/*
 * Shows languages as rows with a name and a radio icon. The row whose position matches the value
 * stored under LANGUAGE_ID is marked. Each bind attaches an ItemClickListener of kind 0, which
 * stores the tapped position, tells the LanguageSelectListener and rebinds the whole list.
 */
package app.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.model.LanguageItem;

import com.garmelio.audiomemosnotes.R;

import java.util.ArrayList;
import java.util.List;

public final class LanguageAdapter extends RecyclerView.Adapter {
    public final LanguageSelectListener listener;
    public final Context context;
    public List<LanguageItem> languages;

    public LanguageAdapter(Context context, ArrayList<LanguageItem> languages, LanguageSelectListener listener) {
        this.languages = new ArrayList();
        this.context = context;
        this.languages = languages;
        this.listener = listener;
    }

    @Override
    public final int getItemCount() {
        return this.languages.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        LanguageViewHolder holder = (LanguageViewHolder) viewHolder;
        LanguageItem language = this.languages.get(position);
        String name = language.name;
        holder.languageName.setText(name);
        // The selection is kept by list position, not by language. Reordering the list moves the
        // mark to whatever language then sits at that index.
        int selected = com.bumptech.glide.c_2.getInt(holder.adapter.context, 0, "LANGUAGE_ID");
        ImageView icon = holder.selectedIcon;
        if (selected == position) {
            icon.setImageResource(R.drawable.radio_selected);
        } else {
            icon.setImageResource(R.drawable.radio_unselected);
        }

        // A new listener is made on every bind and captures this bind's position.
        View.OnClickListener clickListener = new ItemClickListener(holder, position, language, 0);
        holder.itemView.setOnClickListener(clickListener);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context parentContext = parent.getContext();
        View view = LayoutInflater.from(parentContext).inflate(R.layout.item_language, parent, false);
        return new LanguageViewHolder(this, view);
    }
}
