/*
 * Shows the follow-up actions for a call's contact: add contact, messages, mail, calendar, web
 * search and call info. onCreate reads the contact name and number from the fragment arguments,
 * onCreateView binds the rows, and onViewCreated decides whether the add-contact row shows and
 * gives each row an OptionClickListener with its own action code. When a row is tapped, that
 * listener reads contactNumber and callerInfo back from this fragment. Each resume logs a
 * page-view event.
 */
package app.callscreen;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.callerinfo.CallerInfoCallback;

import com.prisazo.aftercall.R;
import com.google.android.gms.internal.ads.tr1;
import com.google.firebase.analytics.FirebaseAnalytics;

public class MoreOptionFragment extends Fragment {

    /**
     * Replaced in onCreate by the argument value, which is null if the contactNumber key is
     * absent. Used by the add-contact and web-search actions.
     */
    public String contactNumber = "";
    public String contactName = "";
    /**
     * Call-info taps only open settings when this is non-null, and nothing in this class assigns
     * it, so the host has to set it.
     */
    public CallerInfoCallback callerInfo;
    public TextView editText;
    public ImageView editIcon;
    public LinearLayout editContactLayout;
    public LinearLayout messagesLayout;
    public LinearLayout sendMailLayout;
    public LinearLayout calendarLayout;
    public LinearLayout webLayout;
    public LinearLayout callInfoLayout;
    public FirebaseAnalytics analytics;

    public MoreOptionFragment() {
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // requireArguments throws IllegalStateException when the fragment has no arguments, so
        // callers must always supply a bundle.
        Bundle bundle = requireArguments();
        bundle.getString("contactID");
        contactName = bundle.getString("contactName");
        contactNumber = bundle.getString("contactNumber");
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_more_option, container, false);

        // Initialize views
        editIcon = view.findViewById(R.id.editIcon);
        editText = view.findViewById(R.id.editText);
        editContactLayout = view.findViewById(R.id.mLlEditContact);
        messagesLayout = view.findViewById(R.id.mLlMessages);
        sendMailLayout = view.findViewById(R.id.mLlSendMail);
        calendarLayout = view.findViewById(R.id.mLlCalendar);
        webLayout = view.findViewById(R.id.mLlWeb);
        callInfoLayout = view.findViewById(R.id.mLlCallInfo);
        analytics = FirebaseAnalytics.getInstance(getActivity());

        return view;
    }

    @Override
    public final void onResume() {
        super.onResume();
        Log.d("FFFFFFF","More");

        analytics = FirebaseAnalytics.getInstance(getActivity());
        Bundle bundle = tr1.bundleOf("Page", "MoreOption Call");
        // The page-view event tagged MoreOption Call is logged on every resume.
        analytics.logEvent("PageView", bundle);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // TextUtils.isEmpty treats both null and "" as empty. With no name, the row is shown and
        // relabelled with the add-contact icon and text. With a name, it is hidden, so action 0
        // can only be tapped when the name is empty.
        if (TextUtils.isEmpty(this.contactName)) {
            editContactLayout.setVisibility(View.VISIBLE);
            editIcon.setImageResource(R.drawable.ic_add_contact_18);
            editText.setText(requireContext().getString(R.string.add_contact));
        } else {
            editContactLayout.setVisibility(View.GONE);
        }

        // These codes must match the switch in OptionClickListener: 0 add contact, 1 messages, 2
        // mail, 3 calendar, 4 web search. Any other value, 5 here, falls to the call-info default
        // branch.
        editContactLayout.setOnClickListener(new OptionClickListener(this, 0));
        messagesLayout.setOnClickListener(new OptionClickListener(this, 1));
        sendMailLayout.setOnClickListener(new OptionClickListener(this, 2));
        calendarLayout.setOnClickListener(new OptionClickListener(this, 3));
        webLayout.setOnClickListener(new OptionClickListener(this, 4));
        callInfoLayout.setOnClickListener(new OptionClickListener(this, 5));
    }

}
