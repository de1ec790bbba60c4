package app.ui.adapters;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.base.ClickDispatcher;
import app.model.LanguageListItem;

import com.garmelio.audiomemosnotes.R;
import com.garmelio.audiomemosnotes.activities.LanguageActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * selectedPosition is static, so every instance shares it and it outlives any one adapter. -1
 * means no row is marked.
 */
public final class LanguageListAdapter extends RecyclerView.Adapter {
    public static int selectedPosition;
    public final Context context;
    public final int itemLayoutRes;
    public final List languages;
    public final com.google.api.gax.rpc.u_2 listener;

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
        // With -1 every row is shown unselected. Otherwise only the row at that adapter position
        // gets the selected drawable.
        if (selectedPosition == -1) {
            selectionImage.setImageDrawable(adapter.context.getResources().getDrawable(R.drawable.radio_unselected));
        } else if (selectedPosition == itemHolder.getAdapterPosition()) {
            selectionImage.setImageDrawable(adapter.context.getResources().getDrawable(R.drawable.radio_selected));
        } else {
            selectionImage.setImageDrawable(adapter.context.getResources().getDrawable(R.drawable.radio_unselected));
        }

        // Load the flag image, signed with the app version and the current night mode.
        context = adapter.context;
        com.bumptech.glide.o_2 requestManager = com.bumptech.glide.b_2.b(context).b(context);
        Integer flag = item.flag;
        context = requestManager.c;
        com.bumptech.glide.m_2 builder = new com.bumptech.glide.m_2(requestManager.b, requestManager, Drawable.class, context);
        k3.a_2 request = builder.y(flag);
        context = builder.C;
        request = (com.bumptech.glide.m_2) request.o(context.getTheme());
        // Masking with 48 (0x30, Configuration.UI_MODE_NIGHT_MASK) keeps only the night-mode bits,
        // so light and dark themes get different signatures.
        int uiMode = context.getResources().getConfiguration().uiMode & 48;
        ConcurrentHashMap cache = n3.b_2.a;
        String packageName = context.getPackageName();
        ConcurrentHashMap cache2 = n3.b_2.a;
        w2.g_2 sSKey = (w2.g_2) cache2.get(packageName);
        // One version key per package. putIfAbsent makes racing first binds settle on a single
        // stored key, and the loser adopts it.
        if (sSKey == null) {
            PackageInfo info = null;
            try {
                info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            } catch (PackageManager.NameNotFoundException exception) {
                Log.e("AppVersionSignature", "Cannot resolve info for" + context.getPackageName(), exception);
            }
            // If the package lookup fails, a random UUID stands in for the version code. No other
            // run produces the same key.
            String str = info != null ? String.valueOf(info.versionCode) : UUID.randomUUID().toString();
            n3.d_2 newKey = new n3.d_2(str);
            sSKey = (w2.g_2) cache2.putIfAbsent(packageName, newKey);
            if (sSKey == null) {
                sSKey = newKey;
            }
        }

        n3.a_2 signature = new n3.a_2(uiMode, sSKey);
        builder = (com.bumptech.glide.m_2) request.m(signature);
        builder = (com.bumptech.glide.m_2) builder.d(y2.p_2.a);
        builder.w(itemHolder.flagImage);

        String name = item.name;
        itemHolder.languageName.setText(name);
        String nameInText = item.nameInText;
        itemHolder.languageNameInText.setText(nameInText);
        View.OnClickListener clickListener = new ClickDispatcher(itemHolder, 7);
        holder.itemView.setOnClickListener(clickListener);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new LanguageItemViewHolder(this, LayoutInflater.from(parent.getContext()).inflate(this.itemLayoutRes, parent, false));
    }
}
