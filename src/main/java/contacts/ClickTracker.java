package contacts;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.CallLog;
import android.provider.ContactsContract;

import model.ContactDetails;

/**
 * Looks a caller's number up in the phone's contacts for the after-call screen.
 */
public final class ClickTracker {

    /** The contact with this number, with how often the number is in the call log; null when none. */
    public static ContactDetails getContact(Context context, String number) {
        Uri uri = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(number));
        String name = null;
        String photoUri = null;
        try (Cursor cursor = context.getContentResolver().query(uri,
                new String[]{ContactsContract.PhoneLookup.DISPLAY_NAME, ContactsContract.PhoneLookup.PHOTO_URI}, null, null, null)) {
            if (cursor == null || !cursor.moveToFirst()) {
                return null;
            }
            name = cursor.getString(0);
            photoUri = cursor.getString(1);
        }
        int calls = 0;
        try (Cursor cursor = context.getContentResolver().query(CallLog.Calls.CONTENT_URI,
                new String[]{CallLog.Calls._ID}, CallLog.Calls.NUMBER + " = ?", new String[]{number}, null)) {
            if (cursor != null) {
                calls = cursor.getCount();
            }
        } catch (SecurityException e) {
            // Without the call log permission the count stays 0.
        }
        return new ContactDetails(name, photoUri, calls);
    }
}
