/*
 * Drives the main settings screen. onCreate inflates the layout, confirms every required view is
 * present, binds the shimmer placeholder through ShimmerLayoutBinding, wraps everything in a
 * SettingsBinding and logs a page view. It then creates a DriveServiceHelper and gives each row a
 * SettingClickListener with its own integer. onResume replaces the shimmer placeholder with the
 * shared banner ad held in RecordingActivity. onStart shows or hides one row depending on whether
 * a Google account is signed in.
 */
package com.garmelio.audiomemosnotes.activities.settings;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.o0_2;

import com.bumptech.glide.c_2;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.garmelio.audiomemosnotes.R;
import com.garmelio.audiomemosnotes.activities.recording.RecordingActivity;
import com.garmelio.audiomemosnotes.dataBase.AppDatabase;
import com.garmelio.audiomemosnotes.task.DriveServiceHelper;

import app.ui.views.SettingsBinding;

import app.listeners2.SettingClickListener;

import layouts.ShimmerLayoutBinding;

import app.ui.click.BaseActivity;

import views.ViewFinder;

public class SettingActivity extends BaseActivity {
	public static final int defaultValue = 0;
	public SettingsBinding binding;
	/**
	 * Created once in onCreate with this activity as its context.
	 */
	public DriveServiceHelper taskHelper;
	/**
	 * Read again on every onStart, so it follows sign-in or sign-out done on another screen.
	 */
	public GoogleSignInAccount account;
	public FirebaseAnalytics analytics;

	
	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		View view = getLayoutInflater().inflate(R.layout.activity_setting, null, false);
		// every view is required; the first missing one is reported after the lookups
		int id = R.id.adView;
		LinearLayout adView = (LinearLayout) ViewFinder.findChildViewById(id, view);
		if (adView != null) {
			id = R.id.callerScreenLayout;
			LinearLayout callerScreenLayout = (LinearLayout) ViewFinder.findChildViewById(id, view);
			if (callerScreenLayout != null) {
				id = R.id.layoutAds;
				RelativeLayout layoutAds = (RelativeLayout) ViewFinder.findChildViewById(id, view);
				if (layoutAds != null) {
					id = R.id.layoutShimmerView;
					// Kept as a plain View because it roots an included layout that is bound on
					// the next line rather than cast.
					View layoutShimmerView = ViewFinder.findChildViewById(id, view);
					if (layoutShimmerView != null) {
						// The resulting binding is what onResume later reads to hide
						// shimmerLayout.
						ShimmerLayoutBinding shimmerBinding = ShimmerLayoutBinding.bind(layoutShimmerView);
						id = R.id.llNotes;
						LinearLayout llNotes = (LinearLayout) ViewFinder.findChildViewById(id, view);
						if (llNotes != null) {
							id = R.id.llRecording;
							LinearLayout llRecording = (LinearLayout) ViewFinder.findChildViewById(id, view);
							if (llRecording != null) {
								id = R.id.llSettings;
								LinearLayout llSettings = (LinearLayout) ViewFinder.findChildViewById(id, view);
								if (llSettings != null) {
									id = R.id.m_app_lock;
									LinearLayout appLock = (LinearLayout) ViewFinder.findChildViewById(id, view);
									if (appLock != null) {
										id = R.id.m_backup;
										CardView backup = (CardView) ViewFinder.findChildViewById(id, view);
										if (backup != null) {
											id = R.id.m_delete_backup;
											LinearLayout deleteBackup = (LinearLayout) ViewFinder.findChildViewById(id, view);
											if (deleteBackup != null) {
												id = R.id.m_language;
												LinearLayout language = (LinearLayout) ViewFinder.findChildViewById(id, view);
												if (language != null) {
													id = R.id.m_privacy;
													LinearLayout privacy = (LinearLayout) ViewFinder.findChildViewById(id, view);
													if (privacy != null) {
														id = R.id.m_rate_us;
														LinearLayout rateUs = (LinearLayout) ViewFinder.findChildViewById(id, view);
														if (rateUs != null) {
															id = R.id.m_share;
															LinearLayout share = (LinearLayout) ViewFinder.findChildViewById(id, view);
															if (share != null) {
																id = R.id.m_term;
																LinearLayout term = (LinearLayout) ViewFinder.findChildViewById(id, view);
																if (term != null) {
																	id = R.id.m_voice_notes;
																	CardView voiceNotes = (CardView) ViewFinder.findChildViewById(id, view);
																	if (voiceNotes != null) {
																		id = R.id.m_voice_recording;
																		CardView voiceRecording = (CardView) ViewFinder.findChildViewById(id, view);
																		if (voiceRecording != null) {
																			// The layout root must be a LinearLayout, or this
																			// cast throws ClassCastException.
																			LinearLayout root = (LinearLayout) view;
																			binding = new SettingsBinding(root, adView, callerScreenLayout, layoutAds,
																					shimmerBinding, llNotes, llRecording, llSettings, appLock,
																					backup, deleteBackup, language, privacy, rateUs, share,
																					term, voiceNotes, voiceRecording);
																			setContentView(root);
																			analytics = FirebaseAnalytics.getInstance(this);
																			Log.e("PageView", "Setting");
																			Bundle bundle = new Bundle();
																			bundle.putString("Page", "Setting");
																			analytics.logEvent("PageView", bundle);
																			// Called for the instance lookup alone; the returned
																			// database is not stored.
																			AppDatabase.getInstance(this);
																			taskHelper = new DriveServiceHelper(this);
																			binding.third.setOnClickListener(new SettingClickListener(this, 0));
																			binding.fourth.setOnClickListener(new SettingClickListener(this,4));

																			((CardView) binding.seventeenth).setOnClickListener(new SettingClickListener(this,5));
																			((CardView) binding.sixteenth).setOnClickListener(new SettingClickListener(this,6));
																			binding.fifth.setOnClickListener(new SettingClickListener(this,7));

																			// Visible only when isCallerFeatureEnable reads true
																			// (default false). The click listener below is
																			// attached either way, but a GONE view receives no
																			// clicks.
																			if (c_2.getBoolean(this,"isCallerFeatureEnable",false)) {
																				binding.second.setVisibility(View.VISIBLE);
																			}else {
																				binding.second.setVisibility(View.GONE);
																			}

																			binding.second.setOnClickListener(new SettingClickListener(this,8));
																			((LinearLayout) binding.ninth).setOnClickListener(new SettingClickListener(this,9));
																			((LinearLayout) binding.tenth).setOnClickListener(new SettingClickListener(this,10));
																			((LinearLayout) binding.eleventh).setOnClickListener(new SettingClickListener(this,11));
																			((LinearLayout) binding.twelfth).setOnClickListener(new SettingClickListener(this,12));
																			((LinearLayout) binding.fifteenth).setOnClickListener(new SettingClickListener(this,1));
																			((LinearLayout) binding.thirteenth).setOnClickListener(new SettingClickListener(this,2));
																			((LinearLayout) binding.fourteenth).setOnClickListener(new SettingClickListener(this,3));
																			// Back presses go to the o0_2 callback registered
																			// against this activity's lifecycle.
																			getOnBackPressedDispatcher().addCallback(this, new o0_2(this, true, 8));
																			return;
																		}
																	}
																}
															}
														}
													}
												}
											}
										}
									}
								}
							}
						}
					}
				}
			}
		}
		// Reached only when a lookup returned null; id still holds that lookup's ID, so the
		// exception names the missing view.
		String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(id));
		throw new NullPointerException(message);
	}

	@Override
	public final void onResume() {
		super.onResume();
		// Skips the view changes when the activity is already being torn down.
		if (isDestroyed() || isFinishing()) return;
		((ShimmerLayoutBinding) binding.seventh).shimmerLayout.setVisibility(View.GONE);
		binding.first.setVisibility(View.VISIBLE);
		// bannerAdView is static and may still sit in another screen's layout. A View can have
		// only one parent, and addView throws IllegalStateException otherwise, so it is removed
		// from the old parent first. When it is null the container is still shown, but nothing is
		// added to it.
		if (RecordingActivity.bannerAdView != null) {
			if (RecordingActivity.bannerAdView.getParent() != null)
				((ViewGroup) RecordingActivity.bannerAdView.getParent()).removeView(RecordingActivity.bannerAdView);
			binding.first.addView(RecordingActivity.bannerAdView);
		}
	}

	@Override
	public final void onStart() {
		super.onStart();
		// Assigns and tests in one step: binding.tenth is shown only while a signed-in account
		// exists. Doing this in onStart lets the row follow sign-in changes made while this screen
		// was in the background.
		if ((account = GoogleSignIn.getLastSignedInAccount(this)) != null) {
			((LinearLayout) binding.tenth).setVisibility(View.VISIBLE);
		}else {
			((LinearLayout) binding.tenth).setVisibility(View.GONE);
		}
	}
}
