/*
 * Holds the name text and selection icon of one LanguageAdapter row, plus the adapter itself so
 * click handling can reach its context and listener. The row layout must provide tvLanguageName
 * and ivSelectLanguage.
 */
package app.ui.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garmelio.audiomemosnotes.R;

public final class LanguageViewHolder extends RecyclerView.ViewHolder {
    public final View itemView;
    public final TextView languageName;
    public final ImageView selectedIcon;
    public final LanguageAdapter adapter;

    public LanguageViewHolder(LanguageAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        this.itemView = itemView;
        languageName = itemView.findViewById(R.id.tvLanguageName);
        selectedIcon = itemView.findViewById(R.id.ivSelectLanguage);
    }
}
