/*
 * Tests a5_2 against a plain Robolectric activity. Its check passes only after both RECORD_AUDIO
 * and READ_PHONE_STATE are granted. Once its field d holds the permission list, its request asks
 * for exactly that list under code 200.
 */
package com.google.android.gms.internal.measurement;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** The permission helper of the start screens: a check passes only when all are granted, and it asks with code 200. */
@RunWith(RobolectricTestRunner.class)
public class PermissionHelperTest {
    private static final String[] PERMISSIONS = {Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_PHONE_STATE};

    @Test
    public void checkPassesOnlyWhenEveryPermissionIsGranted() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        a5_2 helper = new a5_2(activity);

        // Grants add up on the shadow activity. With only RECORD_AUDIO granted the check fails;
        // after the second grant the whole set is held and it passes.
        shadowOf(activity).grantPermissions(Manifest.permission.RECORD_AUDIO);
        assertFalse(helper.hasPermissions(PERMISSIONS));

        shadowOf(activity).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        assertTrue(helper.hasPermissions(PERMISSIONS));
    }

    @Test
    public void askingRequestsTheGivenPermissionsWithCode200() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        a5_2 helper = new a5_2(activity);
        helper.d = Arrays.asList(PERMISSIONS);

        helper.requestPermissions();

        // Records the activity's latest permission request, so the code and the exact order of the
        // requested array can both be checked.
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(200, request.requestCode);
        assertArrayEquals(PERMISSIONS, request.requestedPermissions);
    }
}
