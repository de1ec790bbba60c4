/*
 * Runs one follow-up action, chosen by the code fixed at construction, by starting an Android
 * intent on behalf of the MoreOptionFragment it holds. Codes 0 to 4 open the new-contact editor
 * prefilled with the number, an empty SMS composer, an empty mail composer, a new calendar event,
 * and a web search for the number. Any other code opens CallerSettingActivity, but only when the
 * fragment has a callerInfo. Cases 1, 3 and 4 catch exceptions and print them, while case 2 shows
 * a no-email toast when no mail app handles the intent.
 */
package app.callscreen;

import android.app.SearchManager;
import android.content.ActivityNotFoundException;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.Toast;

import app.callerinfo.CallerInfoCallback;

import com.prisazo.aftercall.R;
import com.garmelio.audiomemosnotes.callerInfo.CallerInfoActivity;
import com.garmelio.audiomemosnotes.callerInfo.CallerSettingActivity;

import java.util.ArrayList;

public final class OptionClickListener implements View.OnClickListener {

    public final MoreOptionFragment CR;
    /**
     * Selects the switch branch in onClick and is fixed per row when MoreOptionFragment wires its
     * listeners.
     */
    public final int action;

    public OptionClickListener(MoreOptionFragment CR, int action) {
        this.action = action;
        this.CR = CR;
    }

    @Override
    public final void onClick(View v) {
        switch (this.action) {
            case 0:
                // The insert action on the contacts URI opens the system new-contact editor. The
                // number travels as a Data row of phone mimetype instead of as a plain phone
                // extra.
                Intent addContactIntent = new Intent(ContactsContract.Intents.Insert.ACTION, ContactsContract.Contacts.CONTENT_URI);
                ArrayList<ContentValues> contactData = new ArrayList<>();

                ContentValues row = new ContentValues();
                // Mimetype integrate
                row.put(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE);
                // Now setting contact number
                row.put(ContactsContract.CommonDataKinds.Phone.NUMBER, CR.contactNumber);
                // Now adding the data to contactData collection
                contactData.add(row);

                // Now putting it into the intent
                addContactIntent.putExtra("finishActivityOnSaveCompleted", true);
                // The list holds exactly one row, so only the phone number is prefilled and the
                // other fields stay blank for the user.
                addContactIntent.putParcelableArrayListExtra(ContactsContract.Intents.Insert.DATA, contactData);
                CR.startActivity(addContactIntent);
                break;
            case 1:
                try {
                    // An sms: URI with an empty number opens a composer with no recipient, and the
                    // empty sms_body leaves the text blank.
                    Intent smsIntent = new Intent(Intent.ACTION_VIEW, Uri.fromParts("sms", "", null));
                    smsIntent.putExtra("sms_body", "");
                    CR.startActivity(smsIntent);
                } catch (Exception e) {
                    try {
                        e.printStackTrace();
                    } catch (Exception e2) {
                        e2.printStackTrace();
                    }
                }
                break;
            case 2:
                // ACTION_SENDTO with a bare mailto: URI limits handlers to mail apps. EXTRA_EMAIL
                // is passed as an empty string, so no recipient is prefilled.
                Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
                emailIntent.setData(Uri.parse("mailto:"));
                emailIntent.putExtra(Intent.EXTRA_EMAIL, "");
                emailIntent.putExtra(Intent.EXTRA_SUBJECT, "");
                try {
                    CR.startActivity(emailIntent);
                } catch (ActivityNotFoundException exception) {
                    // Shown when no installed app can handle the mailto intent.
                    Toast.makeText(CR.getContext(), CR.getActivity().getResources().getString(R.string.no_email), Toast.LENGTH_SHORT).show();
                }
                break;
            case 3:
                try {
                    Context context = CR.getContext();
                    // The edit action with the event item type opens a calendar app's new-event
                    // screen, and the flags value below is passed as given.
                    Intent addEventIntent = new Intent(Intent.ACTION_EDIT);
                    addEventIntent.setType("vnd.android.cursor.item/event");
                    addEventIntent.setFlags(1946681344);
                    // Started through the fragment's Context. If the fragment is detached,
                    // getContext returns null and the resulting exception is caught and printed
                    // below.
                    context.startActivity(addEventIntent);
                } catch (Exception event) {
                    try {
                        event.printStackTrace();
                    } catch (ActivityNotFoundException | NullPointerException exception2) {
                        exception2.printStackTrace();
                    }
                }
                break;
            case 4:
                try {
                    Intent webIntent = new Intent(Intent.ACTION_WEB_SEARCH);
                    // The search query is the raw phone number string, with no formatting.
                    webIntent.putExtra(SearchManager.QUERY, CR.contactNumber); // query contains search
                    // string
                    CR.startActivity(webIntent);
                } catch (Exception e3) {
                    e3.printStackTrace();
                }
                break;
            default:
                // Get a reference to the CallerInfoActivity
                CallerInfoCallback callerInfoActivity = CR.callerInfo;

                // A null callerInfo means the tap is ignored. The callback is cast to
                // CallerInfoActivity, so any other implementation would throw ClassCastException
                // here.
                if (callerInfoActivity != null) {
                    // Open the CallerSettingActivity when the "Call Info" button is clicked
                    Context context = (CallerInfoActivity) callerInfoActivity;
                    Intent intent = new Intent(context, CallerSettingActivity.class);
                    context.startActivity(intent);
                }
                break;
        }
    }
}
