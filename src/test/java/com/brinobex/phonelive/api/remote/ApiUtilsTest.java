/*
 * Checks that code 0 yields the info array's JSON text, while code 1 or HTML text yields null
 * without throwing.
 */
package com.brinobex.phonelive.api.remote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Robolectric supplies a working org.json; a plain JVM test would only see Android's stubbed
 * classes.
 */
@RunWith(RobolectricTestRunner.class)
public class ApiUtilsTest {

    @Test
    public void checkIsSuccessGivesInfoOnlyForCodeZero() {
        assertEquals("[{\"name\":\"a\"}]", ApiUtils.checkIsSuccess("{\"code\":0,\"msg\":\"\",\"info\":[{\"name\":\"a\"}]}"));
        assertNull(ApiUtils.checkIsSuccess("{\"code\":1,\"msg\":\"no\",\"info\":[{\"name\":\"a\"}]}"));
        assertNull(ApiUtils.checkIsSuccess("<html>502</html>"));
    }
}
