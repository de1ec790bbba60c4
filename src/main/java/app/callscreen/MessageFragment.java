/*
 * Shows a choice of canned reply texts for an incoming call and keeps the chosen text in
 * replyMessage. onCreateView inflates the layout and binds the radio group, send row and text
 * field, and onViewCreated then wires listeners to them, so it depends on that order because the
 * fields are null before inflation. MessageRadioListener writes the selected string back into this
 * fragment. Each resume logs a page-view event to Firebase Analytics.
 */
package app.callscreen;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;

import com.prisazo.aftercall.R;
import com.google.android.gms.internal.ads.tr1;
import com.google.firebase.analytics.FirebaseAnalytics;

public class MessageFragment extends Fragment {

    /**
     * Current reply text: starts empty, is set to the can't-talk string in onViewCreated, then is
     * overwritten by MessageRadioListener on each radio change.
     */
    public String replyMessage = "";
    public String extraText = "";
    public LinearLayout sendMessageLayout;
    public EditText messageText;
    public FirebaseAnalytics analytics;
    public RadioGroup radioGroup;

    public MessageFragment() {
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false so the fragment manager, not the inflater, adds the view to
        // container.
        View view = inflater.inflate(R.layout.fragment_message_cdo, container, false);

        // Find views by their IDs
        radioGroup = view.findViewById(R.id.mRadioGroup);
        sendMessageLayout = view.findViewById(R.id.mLlSendMessage);
        messageText = view.findViewById(R.id.messageText);

        // Initialize analytics
        analytics = FirebaseAnalytics.getInstance(getActivity());

        return view;
    }

    @Override
    public final void onResume() {
        super.onResume();

        Log.d("FFFFFFF","Message");

        // The page-view event tagged Message Call is logged on every resume, so returning to this
        // tab counts as a new view.
        analytics = FirebaseAnalytics.getInstance(getActivity());
        Bundle bundle = tr1.bundleOf("Page", "Message Call");
        analytics.logEvent("PageView", bundle);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Gives replyMessage the can't-talk text up front, so it is not empty even if the user
        // never touches the radio group.
        replyMessage = getActivity().getResources().getString(R.string.can_not_talk_right_now);

        radioGroup.setOnCheckedChangeListener(new MessageRadioListener(this));

        // The send row's listener is built with this fragment and the selector 2.
        sendMessageLayout.setOnClickListener(new com.applovin.mediation.nativeAds.a_2(this, 2));
    }
}
