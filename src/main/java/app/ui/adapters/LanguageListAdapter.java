/*
 * Lists languages with a flag, two name texts and a radio icon, in a row layout the caller
 * supplies. The selected row is kept in the static selectedPosition, shared by every instance,
 * with -1 meaning none is selected. Flags load through Glide with a signature and full disk
 * caching. Each row's click goes to a ClickDispatcher built with the holder.
 */
package app.ui.adapters;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.signature.AndroidResourceSignature;

import app.base.ClickDispatcher;
import app.model.LanguageListItem;

import com.garmelio.audiomemosnotes.R;
import com.garmelio.audiomemosnotes.activities.LanguageActivity;

import java.util.ArrayList;
import java.util.List;

public final class LanguageListAdapter extends RecyclerView.Adapter {
    /**
     * Compared with getAdapterPosition in onBindViewHolder; -1 leaves every row unselected.
     */
    public static int selectedPosition;
    public final Context context;
    public final int itemLayoutRes;
    public final List languages;
    public final com.google.api.gax.rpc.u_2 listener;

    /**
     * The list is kept by reference, so later changes the caller makes show up after the next
     * notify call.
     */
    public LanguageListAdapter(LanguageActivity context, ArrayList languages, com.google.api.gax.rpc.u_2 listener, int itemLayoutRes) {
        this.itemLayoutRes = itemLayoutRes;
        this.context = context;
        this.languages = languages;
        this.listener = listener;
    }

    @Override
    public final int getItemCount() {
        return this.languages.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        LanguageListItem item;
        Context context;
        ImageView selectionImage;
        int selectedPosition;
        LanguageItemViewHolder itemHolder = (LanguageItemViewHolder) holder;
        item = (LanguageListItem) this.languages.get(position);
        selectedPosition = LanguageListAdapter.selectedPosition;
        selectionImage = itemHolder.selectionImage;
        LanguageListAdapter adapter = itemHolder.adapter;
        // The -1 test comes first because getAdapterPosition also returns -1
        // (RecyclerView.NO_POSITION) for a holder not yet placed. Without it, such a holder would
        // be drawn as selected when nothing is.
        if (selectedPosition == -1) {
            selectionImage.setImageDrawable(adapter.context.getResources().getDrawable(R.drawable.radio_unselected));
        } else if (selectedPosition == itemHolder.getAdapterPosition()) {
            selectionImage.setImageDrawable(adapter.context.getResources().getDrawable(R.drawable.radio_selected));
        } else {
            selectionImage.setImageDrawable(adapter.context.getResources().getDrawable(R.drawable.radio_unselected));
        }

        // Load the flag image, signed with the app version and the current night mode.
        context = adapter.context;
        RequestManager requestManager = Glide.with(context);
        Integer flag = item.flag;
        RequestBuilder<Drawable> builder = requestManager.as(Drawable.class);
        RequestBuilder<Drawable> request = builder.load(flag);
        request = request.theme(context.getTheme());
        // The signature joins the app's version code (kept once per package) with the night-mode
        // bits of the configuration, so light and dark themes get different signatures.
        Key signature = AndroidResourceSignature.obtain(context);
        builder = request.signature(signature);
        // DiskCacheStrategy.ALL keeps both the decoded source and the transformed result on disk.
        // Scrolling back to a row then avoids decoding the resource again.
        builder = builder.diskCacheStrategy(DiskCacheStrategy.ALL);
        builder.into(itemHolder.flagImage);

        String name = item.name;
        itemHolder.languageName.setText(name);
        String nameInText = item.nameInText;
        itemHolder.languageNameInText.setText(nameInText);
        // A new dispatcher is made on each bind and receives the holder rather than a fixed
        // position.
        View.OnClickListener clickListener = new ClickDispatcher(itemHolder, 7);
        holder.itemView.setOnClickListener(clickListener);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new LanguageItemViewHolder(this, LayoutInflater.from(parent.getContext()).inflate(this.itemLayoutRes, parent, false));
    }
}
