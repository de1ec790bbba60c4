package tracking;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.CallLog;
import android.provider.ContactsContract;
import android.view.View;

import java.util.HashMap;

import model.ContactDetails;

/** Counts the clicks on each view id of the screens that report them. */
public final class ClickTracker {
    public static final HashMap<Integer, Integer> entries = new HashMap<>();
    public static final HashMap<Integer, Integer> clickCounts = entries;

    public static void track(View view) {
        Integer count = entries.get(view.getId());
        entries.put(view.getId(), count == null ? 1 : count + 1);
    }

    /**
     * The saved contact with this phone number (name, photo and how many calls the call log holds
     * with the number), or null when no contact has it or contacts cannot be read.
     */
    public static ContactDetails getContact(Context context, String number) {
        Uri lookup = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(number));
        String[] columns = {ContactsContract.PhoneLookup.DISPLAY_NAME, ContactsContract.PhoneLookup.PHOTO_URI};
        try (Cursor contact = context.getContentResolver().query(lookup, columns, null, null, null)) {
            if (contact == null || !contact.moveToFirst()) {
                return null;
            }
            int calls = 0;
            try (Cursor log = context.getContentResolver().query(CallLog.Calls.CONTENT_URI, new String[]{CallLog.Calls._ID},
                    CallLog.Calls.NUMBER + " = ?", new String[]{number}, null)) {
                if (log != null) {
                    calls = log.getCount();
                }
            } catch (SecurityException ignored) {
                calls = 0;
            }
            return new ContactDetails(contact.getString(0), contact.getString(1), calls);
        } catch (SecurityException e) {
            return null;
        }
    }
}
