/*
 * Maps the checked radio button of a MessageFragment to a localized reply string and stores it in
 * that fragment's replyMessage field.
 */
package app.callscreen;

import android.widget.RadioGroup;

import com.prisazo.aftercall.R;

public final class MessageRadioListener implements RadioGroup.OnCheckedChangeListener {

    public final MessageFragment fragment;

    public MessageRadioListener(MessageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        // Any other id, such as -1 when the group is cleared, leaves replyMessage unchanged. Each
        // branch reads resources through getActivity(), so the fragment must be attached when a
        // radio changes.
        if (checkedId == R.id.mRbCantTalk) {
            fragment.replyMessage = fragment.getActivity().getResources().getString(R.string.can_not_talk_right_now);
        } else if (checkedId == R.id.mRbCallLater) {
            fragment.replyMessage = fragment.getActivity().getResources().getString(R.string.can_call_you_later);
        } else if (checkedId == R.id.mRbImDriving) {
            fragment.replyMessage = fragment.getActivity().getResources().getString(R.string.i_am_driving);
        } else if (checkedId == R.id.mRbImBusy) {
            fragment.replyMessage = fragment.getActivity().getResources().getString(R.string.i_am_busy);
        }
    }
}
