/*
 * Boots the app under Robolectric with native graphics. It creates each content provider listed in
 * the manifest and builds an Intent from system properties. It then either sends the Intent as a
 * broadcast or launches an activity with it. After each launch, the paused main looper runs for
 * start.seconds of simulated time. Activities that the current one starts are followed for up to
 * ten hops, and the last one has its visible texts printed and its decor view drawn to a PNG. The
 * local drive and speech servers wrap the whole run and are stopped even when it throws.
 */
package app.start;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The start command: starts the app under Robolectric as Android would, then prints the texts of
 * the visible screen and saves a screenshot under target/. Run it with
 * {@code mvn test -Dtest=Start -Dsurefire.failIfNoSpecifiedTests=false}; system properties choose
 * what to start: start.activity (a class name, default the launcher), start.action (a broadcast
 * action instead), start.extras (key=value pairs, comma separated), start.seconds (how long the
 * main looper runs).
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
    /**
     * Used when start.activity is empty; loaded by name, so a wrong name only shows when the
     * program runs.
     */
    private static final String LAUNCHER = "com.garmelio.audiomemosnotes.activities.SplashScreenActivity";

    @Test
    public void start() throws Exception {
        // The local replacements of Drive and Cloud Speech run beside the app, as their servers would.
        localdrive.LocalDriveServer drive = localdrive.LocalDriveServer.start(new File("target/drive"));
        localspeech.LocalSpeechServer speech = localspeech.LocalSpeechServer.start();
        // The speech server started after drive; the finally stops them in the opposite order.
        try {
            run();
        } finally {
            speech.stop();
            drive.stop();
        }
    }

    private void run() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Android creates every provider of the manifest when the process starts; Robolectric only on first use.
        for (ProviderInfo info : app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS).providers) {
            // Each provider is created with its manifest ProviderInfo, so it gets the declared
            // authority; a provider class absent from the classpath makes Class.forName throw and
            // ends the run.
            Robolectric.buildContentProvider(Class.forName(info.name).asSubclass(ContentProvider.class)).create(info);
        }
        // Long.getLong falls back to 5 when the property is unset or not a valid number.
        long seconds = Long.getLong("start.seconds", 5);
        String action = System.getProperty("start.action", "");
        // With no action the Intent stays bare here; the launcher action and category are added
        // later, and only when start.activity is also empty.
        Intent intent = action.isEmpty() ? new Intent() : new Intent(action);
        // An empty property splits to one empty string with no '=', which adds nothing. For "id=7,
        // mode = x" the pairs give keys "id" and "mode" and String values "7" and "x"; only the
        // first '=' splits, so a value may contain '='.
        for (String pair : System.getProperty("start.extras", "").split(",")) {
            int eq = pair.indexOf('=');
            // eq > 0 skips pairs without '=' and pairs such as "=x" that would give an empty key.
            if (eq > 0) intent.putExtra(pair.substring(0, eq).trim(), pair.substring(eq + 1).trim());
        }
        if (!action.isEmpty()) {
            // Naming the package confines the broadcast to this app's receivers.
            intent.setPackage(app.getPackageName());
            app.sendBroadcast(intent);
            // Receivers and the work they post or schedule within start.seconds run here; a
            // broadcast run shows no screen and stops.
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
            System.out.println("broadcast sent: " + intent);
            return;
        }
        String name = System.getProperty("start.activity", "");
        if (name.isEmpty()) {
            name = LAUNCHER;
            intent.setAction(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        }
        Class<? extends Activity> type;
        try {
            // Only ClassNotFoundException is handled; a class that is not an Activity makes
            // asSubclass throw ClassCastException.
            type = Class.forName(name).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            System.out.println(name + " is not built yet (it is on the left-out list)");
            return;
        }
        intent.setComponent(new ComponentName(app, type));
        Activity activity = launch(type, intent, seconds);
        // The host starts each activity that the visible one starts, until one stays.
        for (int hops = 0; hops < 10; hops++) {
            Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
            if (next == null || next.getComponent() == null) break;
            System.out.println("started: " + next.getComponent().getClassName());
            // The started intent itself is passed on, so its extras reach the next activity.
            activity = launch(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next, seconds);
        }
        show(activity);
    }

    private static Activity launch(Class<? extends Activity> type, Intent intent, long seconds) {
        // setup() takes the activity through create, start, post-create, resume and visible before
        // the looper runs.
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
        return controller.get();
    }

    private static void show(Activity activity) throws Exception {
        View root = activity.getWindow().getDecorView().getRootView();
        System.out.println("screen: " + activity.getClass().getName());
        printTexts(root);
        // A root that was never laid out reports 0, and a zero-sized bitmap cannot be created, so
        // 1080 by 1920 pixels is used instead.
        int width = root.getWidth() > 0 ? root.getWidth() : 1080;
        int height = root.getHeight() > 0 ? root.getHeight() : 1920;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // Named by the simple class name, so a later run of the same activity overwrites the file.
        File file = new File("target/screen-" + activity.getClass().getSimpleName() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + file.getAbsolutePath());
    }

    private static void printTexts(View view) {
        // An invisible or gone view is skipped with its whole subtree, so only what the screen
        // shows is printed.
        if (view.getVisibility() != View.VISIBLE) return;
        // TextViews with empty text print nothing; children are walked depth first in child order.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("text: " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) printTexts(group.getChildAt(i));
        }
    }
}
