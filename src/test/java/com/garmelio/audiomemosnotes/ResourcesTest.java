/*
 * Runs under a plain Application, so the app's own start-up code is replaced. It checks that
 * R.string.app_name resolves to the entry named app_name in the linked resources. It also checks
 * that the package name is the one the R class lives in.
 */
package com.garmelio.audiomemosnotes;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The linked resources answer the ids that the first commit's R classes hold. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ResourcesTest {
    @Test
    public void firstCommitIdsNameTheLinkedResources() {
        Context context = RuntimeEnvironment.getApplication();
        // getResourceEntryName throws for an id with no resource, so a stale id fails here instead
        // of returning a wrong name.
        assertEquals("app_name", context.getResources().getResourceEntryName(R.string.app_name));
        // The arguments reverse assertEquals's expected-then-actual order, which only affects the
        // failure message.
        assertEquals(context.getPackageName(), "com.garmelio.audiomemosnotes");
    }
}
