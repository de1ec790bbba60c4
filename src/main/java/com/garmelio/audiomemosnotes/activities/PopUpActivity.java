/*
 * Shows a small pop-up whose label comes from the "enbaleLable" intent extra, falling back to the
 * lbl_find string when that extra is missing or empty. Taps on the animation and on the top layout
 * go to PopUpClickListener with indices 0 and 1.
 */
package com.garmelio.audiomemosnotes.activities;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.garmelio.audiomemosnotes.R;

import callbacks.AudioClickListener;

import app.ui.click.BaseActivity;
import app.ui.click.PopUpClickListener;

public class PopUpActivity extends BaseActivity {
    public LottieAnimationView switchAnimation;
    public TextView enableLabel;
    public RelativeLayout topLayout;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pop_up);
        enableLabel = findViewById(R.id.enbaleLable);
        switchAnimation = findViewById(R.id.switchAnimation);
        topLayout = findViewById(R.id.topLayout);
        if (getIntent() != null) {
            String stringExtra = getIntent().getStringExtra("enbaleLable");
            if (TextUtils.isEmpty(stringExtra)) {
                stringExtra = getString(R.string.lbl_find);
            }
            enableLabel.setText(stringExtra);
        }

        switchAnimation.setOnClickListener(new PopUpClickListener(this, 0));
        topLayout.setOnClickListener(new PopUpClickListener(this, 1));

        // The no-argument Handler binds to the main looper because onCreate runs there; the
        // AudioClickListener task with index 5 fires 4 s later.
        new Handler().postDelayed(new AudioClickListener(this, 5), 4000);


    }
}
