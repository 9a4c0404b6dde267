/*
 * Checks under Robolectric that resource ids the app code writes as plain numbers still resolve in
 * the app's linked resources. Each id must map to the entry name asserted, the drawable must load,
 * a string must read the same through getString as through getText, and the named layout must
 * inflate.
 */
package com.obnevik.muslim.compassapp21;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The raw resource ids that the code writes as numbers resolve to the app's linked resources. */
@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {

    private final Resources resources = RuntimeEnvironment.getApplication().getResources();

    @Test
    public void rawIdsKeepTheirNames() {
        // The expected names are the test's only record of what these numbers must point to, so a
        // relinked resource table makes these asserts fail.
        assertEquals("ic_app_notif", resources.getResourceEntryName(2131231242));
        assertEquals("home_qibla_compass", resources.getResourceEntryName(2132017600));
        assertNotNull(resources.getDrawable(2131231242, null));
    }

    @Test
    public void bindingStringsUnderTheSecondStringTypeReadAsText() {
        // FragmentHomeBindingImpl reads its button texts with getString from type 0x13.
        assertEquals(resources.getText(2131951916).toString(), resources.getString(2131951916));
    }

    @Test
    public void pinnedLayoutInflates() {
        View view = LayoutInflater.from(RuntimeEnvironment.getApplication()).inflate(
                resources.getIdentifier("fragment_sub_menu_home", "layout", "com.obnevik.muslim.compassapp21"), null);
        assertNotNull(view);
    }
}
