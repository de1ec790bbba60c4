/*
 * Supplies the two pages of a ViewPager2: position 1 gets a new RecordingsFragment and every other
 * position a new RecordingFragment.
 */
package app.ui.adapters;

import androidx.fragment.app.Fragment;

import app.recording.RecordingFragment;
import app.recording.RecordingsFragment;

public final class IntroPagerAdapter extends androidx.viewpager2.adapter.FragmentStateAdapter {
    @Override
    public final Fragment createFragment(int position) {
        // Any position other than 1, including 0, falls through to RecordingFragment. Each call
        // builds a fresh instance, as FragmentStateAdapter expects.
        if (position == 1) {
            return new RecordingsFragment();
        }
        return new RecordingFragment();
    }

    @Override
    public final int getItemCount() {
        // Must stay in step with the positions handled in createFragment().
        return 2;
    }

    public IntroPagerAdapter(androidx.fragment.app.FragmentActivity activity) {
        super(activity);
    }
}
