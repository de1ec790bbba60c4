/*
 * Caches the views of one LanguageListAdapter row: a flag image, two name texts and a selection
 * icon. The layout the adapter inflates must contain all four IDs, since findViewById returns null
 * for a missing one.
 */
package app.ui.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garmelio.audiomemosnotes.R;

public final class LanguageItemViewHolder extends RecyclerView.ViewHolder {
    public final LanguageListAdapter adapter;
    public final ImageView flagImage;
    public final TextView languageName;
    public final TextView languageNameInText;
    public final ImageView selectionImage;

    public LanguageItemViewHolder(LanguageListAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        flagImage = itemView.findViewById(R.id.mImgCountryFlag);
        languageName = itemView.findViewById(R.id.mTvLanguageName);
        languageNameInText = itemView.findViewById(R.id.mTvLanguageNameInText);
        selectionImage = itemView.findViewById(R.id.mImgSelection);
    }
}
