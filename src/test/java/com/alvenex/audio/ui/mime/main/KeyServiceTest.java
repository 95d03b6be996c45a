/*
 * Checks that the main screen fetches a key and a secret at start from the local server that
 * ServiceHost starts, and stores them in shared preferences. Each test gets a fresh server, which
 * is stopped with no delay afterwards. The failure test registers its own /app/list handler that
 * returns code 10001 with null data; it expects a toast and no stored key.
 */
package com.alvenex.audio.ui.mime.main;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.alvenex.audio.AppDriver;
import com.alvenex.host.ServiceHost;
import com.sun.net.httpserver.HttpServer;
import com.viterbi.common.utils.SharedPrefUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;

@RunWith(RobolectricTestRunner.class)
public class KeyServiceTest {
    private final AppDriver driver = new AppDriver();
    private HttpServer server;

    @Before
    public void setUp() throws Exception {
        server = ServiceHost.start();
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    @Test
    public void keyAndSecretAreFetchedAndStoredAtStart() {
        open();
        // Both keys are read back with "" as the default, so an empty result means nothing was
        // stored.
        assertEquals(ServiceHost.KEY, SharedPrefUtil.getString(driver.app(), "vtb_baidu_type_audio_identify_short_key", ""));
        assertEquals(ServiceHost.SECRET, SharedPrefUtil.getString(driver.app(), "vtb_baidu_type_audio_identify_short_secret", ""));
    }

    @Test
    public void anAnswerWithoutSuccessCodeStoresNothing() {
        server.createContext("/app/list", exchange -> {
            byte[] body = "{\"code\":10001,\"data\":null}".getBytes(StandardCharsets.UTF_8);
            // The content length is the byte count of the UTF-8 body, not its character count.
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        open();
        assertEquals("百度账号信息查询失败", ShadowToast.getTextOfLatestToast());
        assertEquals("", SharedPrefUtil.getString(driver.app(), "vtb_baidu_type_audio_identify_short_key", ""));
    }

    private void open() {
        driver.start(new Intent().setClassName(driver.app(), MainActivity.class.getName()), -1);
        // The 500 ms settle lets the request and its storing finish before the checks.
        driver.settle(500);
    }
}
