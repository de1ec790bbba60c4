/*
 * Opens CallerInfoActivity with the number 5550100, switches to a page and checks what that page
 * starts. screenOnTab is the shared entry point: every test gets a fresh screen and a drained main
 * looper, so the page fragment exists before it is looked up by tag. The message test checks that
 * the checked radio button sets replyMessage and that sending builds an smsto: intent with that
 * text. The more-options test checks the contact-insert intent and the start of the settings
 * screen.
 */
package app.callscreen;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Intent;
import android.os.Looper;
import android.provider.ContactsContract;

import com.garmelio.audiomemosnotes.callerInfo.CallerInfoActivity;
import com.garmelio.audiomemosnotes.callerInfo.CallerSettingActivity;
import com.prisazo.aftercall.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The message and more-options pages of the after-call screen. */
@RunWith(RobolectricTestRunner.class)
public class CallerPagesTest {

    /**
     * Each call builds a new activity, so no state carries over between tests that share this
     * helper.
     */
    private static CallerInfoActivity screenOnTab(int tab) {
        CallerInfoActivity screen = Robolectric.buildActivity(CallerInfoActivity.class,
                new Intent().putExtra("mobile_number", "5550100")).setup().get();
        screen.tabLayout.getTabAt(tab).select();
        // Selecting a tab can leave the page's creation queued on the main looper. Idling runs it,
        // so findFragmentByTag in the callers finds the page.
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    @Test
    public void theCheckedQuickReplyIsTheReply() {
        CallerInfoActivity screen = screenOnTab(1);
        // Tag "f1" is paired with tab 1 selected above, as "f3" is with tab 3 below. The reply
        // starts as the can_not_talk_right_now text before any button is checked.
        MessageFragment page = (MessageFragment) screen.getSupportFragmentManager().findFragmentByTag("f1");
        assertEquals(screen.getString(R.string.can_not_talk_right_now), page.replyMessage);

        page.radioGroup.check(R.id.mRbImBusy);

        assertEquals(screen.getString(R.string.i_am_busy), page.replyMessage);

        page.sendMessageLayout.performClick();
        Intent sms = shadowOf(screen).getNextStartedActivity();
        // The number in the intent data is the one passed as mobile_number in screenOnTab, with no
        // formatting added.
        assertEquals("smsto:5550100", sms.getDataString());
        assertEquals(screen.getString(R.string.i_am_busy), sms.getStringExtra("sms_body"));
    }

    @Test
    public void moreOptionsAddTheUnknownCallerAndOpenCallerSettings() {
        CallerInfoActivity screen = screenOnTab(3);
        MoreOptionFragment page = (MoreOptionFragment) screen.getSupportFragmentManager().findFragmentByTag("f3");

        page.editContactLayout.performClick();
        Intent insert = shadowOf(screen).getNextStartedActivity();
        assertEquals(ContactsContract.Intents.Insert.ACTION, insert.getAction());
        // The insert intent carries its fields as a list of ContentValues, and the first entry
        // holds the phone number.
        ContentValues phone = insert.<ContentValues>getParcelableArrayListExtra(ContactsContract.Intents.Insert.DATA).get(0);
        assertEquals("5550100", phone.getAsString(ContactsContract.CommonDataKinds.Phone.NUMBER));

        page.callInfoLayout.performClick();
        assertEquals(CallerSettingActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }
}
