/*
 * Checks that LevelImg holds one loadable drawable per level in order: index n-1 must be the
 * resource named level n, so index 0 is level1 and index 127 is level128.
 */
package com.brinobex.phonelive.ui.other;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.res.Resources;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DrawableResTest {

    @Test
    public void levelImgEntryIsTheIconOfItsLevel() {
        Resources resources = RuntimeEnvironment.getApplication().getResources();
        for (int n = 1; n <= 128; n++) {
            assertEquals("level" + n, resources.getResourceEntryName(DrawableRes.LevelImg[n - 1]));
            assertNotNull(resources.getDrawable(DrawableRes.LevelImg[n - 1], null));
        }
    }
}
