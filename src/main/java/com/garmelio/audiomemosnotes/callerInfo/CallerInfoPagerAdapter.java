/*
 * Supplies the four pages of a ViewPager2 caller-info screen, building a new fragment for each
 * position from the stored contact number, name and id. The constructor records the number, the
 * hosting activity and the callback, while contactName and contactId are public fields set from
 * outside and read only when a page is built. Position 0 (the default branch) and position 3 are
 * created through the activity's FragmentFactory and get their data as an argument Bundle.
 * Positions 1 and 2 are constructed directly and get plain fields assigned. An empty number, or
 * the literal text "null", posts a ProgressUpdateRunnable one second later.
 */
package com.garmelio.audiomemosnotes.callerInfo;

import android.os.Bundle;
import android.os.Handler;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.callscreen.MessageFragment;
import app.callscreen.MoreOptionFragment;
import app.callscreen.ReminderFragment;
import app.callerinfo.CallerInfoCallback;

import com.google.android.gms.internal.ads.tr1;

public final class CallerInfoPagerAdapter extends FragmentStateAdapter {
    public String contactId;
    public String contactName;
    public final FragmentActivity fragmentManager;
    public final CallerInfoCallback callback;
    /**
     * Starts as "" but the constructor always overwrites it with the number passed in.
     */
    public String contactNumber = "";

    @Override
    public final int getItemCount() {
        // Fixed page count: positions 0 to 3 map onto the switch in createFragment, so adding a
        // page means changing both places.
        return 4;
    }

    public CallerInfoPagerAdapter(FragmentActivity fm, String number, CallerInfoCallback callback) {
        super(fm);
        this.contactNumber = number;

        this.fragmentManager = fm;
        this.callback = callback;
        // The number must not be null, since equals is called on it directly. The literal text
        // "null" is handled the same as an empty string.
        if (number.equals("null") || number.isEmpty()) {
            // new Handler() binds to the calling thread's Looper, so the adapter must be built on
            // a thread that has one, such as the main thread.
            final Handler handler = new Handler();
            handler.postDelayed(new ProgressUpdateRunnable(this, 2), 1000);
        }
    }

    @Override
    public final Fragment createFragment(int position) {
        String number = contactNumber;

        Fragment fragment;

        switch (position) {
            case 1: {
                fragment = new MessageFragment();
                MessageFragment nativeAdFragment = (MessageFragment) fragment;

                nativeAdFragment.extraText = number;

                // Null is turned into "" so the isEmpty and equals checks below cannot throw.
                if (nativeAdFragment.extraText == null) {
                    nativeAdFragment.extraText = "";
                }
                if (nativeAdFragment.extraText.isEmpty() || nativeAdFragment.extraText.equals(
                        "null")) {
                    final Handler handler = new Handler();
                    // The runnable here is built with null as its first argument rather than this
                    // adapter.
                    handler.postDelayed(new ProgressUpdateRunnable(null, 2), 1000);
                }
            }

            break;
            case 2: {
                fragment = new ReminderFragment();
                ReminderFragment reminderFragment = (ReminderFragment) fragment;
                // contactName and contactId are read at creation time, so values set after a page
                // has been built do not reach that page.
                reminderFragment.label = contactName;
                reminderFragment.hint = number;
            }
            break;
            case 3: {
                // Instantiated through the FragmentFactory, so its data travels in the argument
                // Bundle set below, while the callback is assigned as a field.
                fragment = fragmentManager.getSupportFragmentManager().getFragmentFactory()
                        .instantiate(fragmentManager.getClassLoader(), MoreOptionFragment.class.getName());
                MoreOptionFragment scrollableTabListFragment = (MoreOptionFragment) fragment;
                scrollableTabListFragment.callerInfo = callback;
                // Uses the keys "contactNumber", "contactName" and "contactID", the same three as
                // the default branch.
                Bundle bundle = tr1.bundleOf("contactNumber", number);
                bundle.putString("contactName", contactName);
                bundle.putString("contactID", contactId);
                fragment.setArguments(bundle);

            }
            break;
            // Handles position 0, and any other position outside 1 to 3.
            default: {
                fragment = fragmentManager.getSupportFragmentManager().getFragmentFactory()
                        .instantiate(fragmentManager.getClassLoader(), AfterCallFragment.class.getName());
                Bundle bundle = tr1.bundleOf("contactNumber", number);
                bundle.putString("contactName", contactName);
                bundle.putString("contactID", contactId);
                fragment.setArguments(bundle);
            }
            break;
        }

        return fragment;
    }
}
