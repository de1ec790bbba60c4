/*
 * Lists the stored reminders on the call screen and offers a row for adding a new one.
 * onViewCreated opens ReminderDatabase, loads all reminders, and puts them into a NoteAdapter
 * shown in a vertical RecyclerView. It then shows or hides an empty-state view by the count. Each
 * created fragment publishes itself in the static instance field, and each resume logs a page-view
 * event.
 */
package app.callscreen;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapters.NoteAdapter;
import app.base.ClickDispatcher;
import app.loader.TaggedDelegate;
import app.work.ReminderDatabase;

import com.prisazo.aftercall.R;
import com.google.android.gms.internal.ads.tr1;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;

public class ReminderFragment extends Fragment {

    /**
     * Overwritten in onCreate by every new ReminderFragment, so it holds only the most recently
     * created one.
     */
    public static ReminderFragment instance;
    public String label = "";
    public String hint = "";
    public LinearLayout addReminderLayout;
    public LinearLayout emptyView;
    public RecyclerView reminderList;
    public NoteAdapter reminderAdapter;
    public ArrayList reminders;
    public ReminderDatabase reminderStore;
    public FirebaseAnalytics analytics;

    public ReminderFragment() {
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_reminder_cdo, container, false);

        addReminderLayout = view.findViewById(R.id.mLlAddReminder);
        emptyView = view.findViewById(R.id.mImgEmptyView);
        reminderList = view.findViewById(R.id.mRvReminder);
        analytics = FirebaseAnalytics.getInstance(getActivity());

        return view;
    }

    @Override
    public final void onResume() {
        super.onResume();

        Log.d("FFFFFFF", "Reminder");

        analytics = FirebaseAnalytics.getInstance(getActivity());
        Bundle bundle = tr1.bundleOf("Page", "Reminder Call");
        analytics.logEvent("PageView", bundle);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A new database helper is built each time the view is created, so the list reflects the
        // store at that moment.
        reminderStore = new ReminderDatabase(getContext(), 7);
        reminders = new ArrayList();
        // Replaces the empty list created just above.
        this.reminders = reminderStore.getAllReminders();
        this.reminderAdapter = new NoteAdapter(this.getContext());
        // Item events from the adapter go to a TaggedDelegate holding this fragment with selector
        // 3.
        this.reminderAdapter.listener = new TaggedDelegate(this, 3);
        // Orientation 1 is LinearLayoutManager.VERTICAL, and false means items are not laid out in
        // reverse.
        this.reminderList.setLayoutManager(new LinearLayoutManager(this.getContext(), 1, false));
        this.reminderList.setAdapter(this.reminderAdapter);
        // Items are copied into the adapter's own list, so later changes to reminders do not reach
        // the adapter.
        this.reminderAdapter.items.addAll(this.reminders);
        // A full refresh is needed because the items were added after setAdapter.
        this.reminderAdapter.notifyDataSetChanged();
        // With zero reminders, the empty-state view is shown in place of a blank list.
        if(this.reminders.size()>0) {
            emptyView.setVisibility(View.GONE);
        }else {
            this.emptyView.setVisibility(View.VISIBLE);
        }


        // Taps on the add-reminder row go to a ClickDispatcher holding this fragment with selector
        // 2.
        this.addReminderLayout.setOnClickListener(new ClickDispatcher(this, 2));

    }

}
