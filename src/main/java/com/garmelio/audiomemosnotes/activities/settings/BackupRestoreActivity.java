/*
 * Runs the Drive backup and restore screen. onCreate inflates the layout, checks that every
 * required view exists and wraps them in a SettingsBinding. It then logs a page view, builds a
 * Google sign-in client that asks for the Drive app-folder scope, email and profile, and sets the
 * sync switch and labels from stored flags. loadAccount shows the signed-in email and runs a
 * DriveBackupRestore job on a short-lived background thread while an image rotates without end.
 * The sign-in result comes back through onActivityResult, and onDestroy stops the rotation.
 */
package com.garmelio.audiomemosnotes.activities.settings;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.o0_2;

import app.background.DispatchTask;

import com.bumptech.glide.c_2;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.internal.ads.tr1;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.garmelio.audiomemosnotes.R;
import com.garmelio.audiomemosnotes.dataBase.AppDatabase;
import com.garmelio.audiomemosnotes.task.DriveBackupRestore;

import app.ui.views.SettingsBinding;

import dialogs.ProgressDialogHelper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.listeners2.BackupRestoreClickListener;
import app.listeners2.SyncStatusCallback;

import constants.Permissions;

import toggles.SwitchChangeListener;

import app.ui.click.BaseActivity;
import app.ui.click.DialogActionListener;

import views.ViewFinder;

public class BackupRestoreActivity extends BaseActivity {

	public static final int defaultValue = 0;
	/**
	 * Null until onCreate assigns it, so loadAccount and the listeners can touch views only after
	 * onCreate has built the binding.
	 */
	public SettingsBinding binding;
	/**
	 * Built in onCreate from options that add the Drive app-folder scope, email and profile on top
	 * of DEFAULT_SIGN_IN.
	 */
	public GoogleSignInClient signInClient;
	/**
	 * Read again in onCreate (only when both sync flags are true) and in loadAccount (only when
	 * online); null when no Google account is signed in.
	 */
	public GoogleSignInAccount account;

	/**
	 * Shared instance from AppDatabase.getInstance; each DriveBackupRestore created by loadAccount
	 * receives it.
	 */
	public AppDatabase database;
	public FirebaseAnalytics analytics;
	/**
	 * Holds a ProgressDialogHelper; onActivityResult dismisses it for every result.
	 */
	public ProgressDialogHelper adManager;
	/**
	 * Kept so onDestroy can cancel the endless rotation started at the end of onCreate.
	 */
	private ObjectAnimator rotationAnimator;
	
	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Inflated with no parent and not attached; it becomes the content view only after every
		// lookup below succeeds.
		View view = getLayoutInflater().inflate(R.layout.activity_backup_restore, null, false);
		// every view is required; the first missing one is reported after the lookups
		int id = R.id.btnBackup;
		LinearLayout btnBackup = (LinearLayout) ViewFinder.findChildViewById(id, view);
		if (btnBackup != null) {
			id = R.id.btnRestore;
			LinearLayout btnRestore = (LinearLayout) ViewFinder.findChildViewById(id, view);
			if (btnRestore != null) {
				id = R.id.btnSignIn;
				CardView btnSignIn = (CardView) ViewFinder.findChildViewById(id, view);
				if (btnSignIn != null) {
					id = R.id.imgBackupDone;
					ImageView imgBackupDone = (ImageView) ViewFinder.findChildViewById(id, view);
					if (imgBackupDone != null) {
						id = R.id.ivBack;
						ImageView ivBack = (ImageView) ViewFinder.findChildViewById(id, view);
						if (ivBack != null) {
							id = R.id.ivMainImage;
							ImageView ivMainImage = (ImageView) ViewFinder.findChildViewById(id, view);
							if (ivMainImage != null) {
								id = R.id.ivMore;
								ImageView ivMore = (ImageView) ViewFinder.findChildViewById(id, view);
								if (ivMore != null) {
									id = R.id.layoutSignIn;
									LinearLayout layoutSignIn = (LinearLayout) ViewFinder.findChildViewById(id, view);
									if (layoutSignIn != null) {
										id = R.id.llMain;
										LinearLayout llMain = (LinearLayout) ViewFinder.findChildViewById(id, view);
										if (llMain != null) {
											id = R.id.mSwitchSync;
											Switch mSwitchSync = (Switch) ViewFinder.findChildViewById(id, view);
											if (mSwitchSync != null) {
												id = R.id.sync;
												ImageView sync = (ImageView) ViewFinder.findChildViewById(id, view);
												if (sync != null) {
													id = R.id.tvGmail;
													TextView tvGmail = (TextView) ViewFinder.findChildViewById(id, view);
													if (tvGmail != null) {
														id = R.id.tvSyncItem;
														TextView tvSyncItem = (TextView) ViewFinder.findChildViewById(id, view);
														if (tvSyncItem != null) {
															id = R.id.tvTitle;
															TextView tvTitle = (TextView) ViewFinder.findChildViewById(id, view);
															if (tvTitle != null) {
																id = R.id.tvsync;
																TextView tvsync = (TextView) ViewFinder.findChildViewById(id, view);
																if (tvsync != null) {
																	id = R.id.txtDevice;
																	TextView txtDevice = (TextView) ViewFinder.findChildViewById(id, view);
																	if (txtDevice != null) {
																		id = R.id.txtSyncTime;
																		TextView txtSyncTime = (TextView) ViewFinder.findChildViewById(id, view);
																		if (txtSyncTime != null) {
																			// The layout root must itself be a LinearLayout, or
																			// this cast throws ClassCastException.
																			LinearLayout root = (LinearLayout) view;
																			binding = new SettingsBinding(root, btnBackup, btnRestore, btnSignIn,
																					imgBackupDone, ivBack, ivMainImage, ivMore, layoutSignIn,
																					llMain, mSwitchSync, sync, tvGmail, tvSyncItem, tvTitle,
																					tvsync, txtDevice, txtSyncTime);
																			setContentView(root);
																			analytics = FirebaseAnalytics.getInstance(this);
																			Log.e("PageView", "Backup And Restore");
																			Bundle bundle = new Bundle();
																			bundle.putString("Page", "Backup And Restore");
																			analytics.logEvent("PageView", bundle);
																			// DEFAULT_SIGN_IN gives the base options; the extra
																			// scope, email and profile are requested on top of
																			// it.
																			GoogleSignInOptions signInOptions = new GoogleSignInOptions.
																					Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestScopes(new Scope(
																					"https://www.googleapis.com/auth/drive.appfolder"))
																					.requestEmail()
																					.requestProfile()
																					.build();

																			signInClient = GoogleSignIn.getClient(this, signInOptions);
																			database = AppDatabase.getInstance(this);

																			adManager = new ProgressDialogHelper(this);
																			// Starts in the synced state only when
																			// c_2.getBoolean returns true for both IsSync and
																			// IsLogin (each defaults to false). That state turns
																			// the switch on, sets the cloud_backup label, loads
																			// the cached account, swaps binding.third for
																			// binding.fourth and hides binding.eighth. Any other
																			// combination leaves the switch off with the
																			// sync_backup label and binding.eighth shown.
																			if (c_2.getBoolean(this, "IsSync", false) && c_2.getBoolean(this, "IsLogin",
																					false)) {
																				((Switch) binding.eleventh).setChecked(true);
																				((TextView) binding.fourteenth).setText(getResources().getString(R.string.cloud_backup));
																				account = GoogleSignIn.getLastSignedInAccount(this);
																				binding.third.setVisibility(View.GONE);
																				binding.fourth.setVisibility(View.VISIBLE);
																				((ImageView) binding.eighth).setVisibility(View.GONE);
																			} else {
																				((Switch) binding.eleventh).setChecked(false);
																				((TextView) binding.fourteenth).setText(getResources().getString(R.string.sync_backup));
																				((ImageView) binding.eighth).setVisibility(View.VISIBLE);
																			}

																			((Switch) binding.eleventh).setOnCheckedChangeListener(new SwitchChangeListener(this, 1));
																			// On the first run isBackup reads false, so it is
																			// stored as true and the switch is forced off. The
																			// SwitchChangeListener is already attached, so an
																			// on-to-off change here goes through it. On later
																			// runs this block is skipped.
																			if (!c_2.getBoolean(this, "isBackup", false)) {
																				c_2.putBoolean(this, "isBackup", true);
																				((Switch) binding.eleventh).setChecked(false);
																				((TextView) binding.fourteenth).setText(getResources().getString(R.string.sync_backup));
																			}
																			binding.fifth.setOnClickListener(new BackupRestoreClickListener(this, 1));
																			((ImageView) binding.ninth).setOnClickListener(new BackupRestoreClickListener(this, 2));
																			binding.first.setOnClickListener(new BackupRestoreClickListener(this, 3));
																			binding.second.setOnClickListener(new BackupRestoreClickListener(this, 4));
																			// Runs before the rotation starts. With no network
																			// it shows only a toast, yet the rotation below
																			// still begins on binding.tenth.
																			loadAccount();
																			// endless rotation while the account state is loaded
																			ObjectAnimator objectAnimator = ObjectAnimator.ofFloat((ImageView) binding.tenth, "rotation", 0.0F, 360.0F);
																			// One full 0 to 360 degree turn every 1000 ms,
																			// repeated until onDestroy cancels it.
																			objectAnimator.setDuration(1000);
																			objectAnimator.setRepeatCount(ValueAnimator.INFINITE);
																			objectAnimator.start();
																			rotationAnimator = objectAnimator;
																			// Back presses go to the o0_2 callback, which is
																			// registered against this activity's lifecycle.
																			getOnBackPressedDispatcher().addCallback(this, new o0_2(this, true, 7));
																			((ImageView) binding.seventh).setOnClickListener(new BackupRestoreClickListener(this, 0));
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
		// Reached only when a lookup returned null. id still holds that lookup's ID, so the
		// message names the missing view; if mSwitchSync was absent, for example, it names
		// R.id.mSwitchSync.
		String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(id));
		throw new NullPointerException(message);
	}

	/**
	 * Does nothing but show a toast when offline. Otherwise it refreshes the email text and status
	 * views and starts a background DriveBackupRestore run; database must already be set by
	 * onCreate.
	 */
	public final void loadAccount() {
		if (Permissions.isNetworkAvailable(this)) {
			account = GoogleSignIn.getLastSignedInAccount(this);
			// With no signed-in account the email text keeps whatever it showed before.
			if (account != null) {
				((TextView) binding.twelfth).setText(account.getEmail());
			}
			((ImageView) binding.tenth).setVisibility(View.VISIBLE);
			((TextView) binding.fifteenth).setVisibility(View.VISIBLE);
			((TextView) binding.seventeenth).setVisibility(View.GONE);
			((ImageView) binding.sixth).setVisibility(View.GONE);
			((TextView) binding.sixteenth).setVisibility(View.GONE);

			// A new helper on every call, so repeated calls never share task state.
			DriveBackupRestore asyncTaskHelper = new DriveBackupRestore(this, database);
			// Code 2 is handed to the background task; codes 0 and 1 serve the sign-in success and
			// failure listeners in onActivityResult.
			SyncStatusCallback syncStatusCallback = new SyncStatusCallback(this, 2);
			// A fresh single-thread executor per call. Shutting it down right after execute still
			// lets the queued task finish, and then its thread ends. Two quick calls therefore run
			// on separate threads at the same time.
			ExecutorService executor = Executors.newSingleThreadExecutor();
			executor.execute(new DispatchTask(1, asyncTaskHelper, syncStatusCallback));
			executor.shutdown();
		} else {
			Toast.makeText(this, R.string.no_internet_connections, Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * Builds a new dialog from dialog_succes on each call, puts message into mMessage and gives
	 * tvDone a DialogActionListener that holds this dialog. If either view is absent from that
	 * layout, findViewById returns null and the calls on it throw.
	 */
	public final void showSuccessDialog(String message) {
		Dialog dialog = new Dialog(this);
		tr1.setWindowBackground(0, tr1.setupDialog(dialog, R.layout.dialog_succes, false, -1, -2));
		TextView done = (TextView) dialog.findViewById(R.id.tvDone);
		TextView msg = (TextView) dialog.findViewById(R.id.mMessage);
		msg.setText(message);
		done.setOnClickListener(new DialogActionListener(2, this, dialog));
		dialog.show();
	}

	@Override
	public final void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The progress dialog is dismissed for every result, before the request code is checked.
		adManager.dismiss();
		// result of the Google sign-in flow
		if (requestCode == 3690) {
			// The account arrives as a Task; success goes to SyncStatusCallback code 0 and failure
			// to code 1.
			GoogleSignIn.getSignedInAccountFromIntent(data)
					.addOnSuccessListener(new SyncStatusCallback(this, 0))
					.addOnFailureListener(new SyncStatusCallback(this,1));
		}
	}

	@Override
	public final void onDestroy() {
		// Cancelling ends the infinite repeat; the field is then cleared so the animator and its
		// target view are no longer referenced.
		if (rotationAnimator != null) {
			rotationAnimator.cancel();
			rotationAnimator = null;
		}
		super.onDestroy();
	}

}
