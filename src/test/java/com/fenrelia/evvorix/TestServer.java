package com.fenrelia.evvorix;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import server.ReplacementServer;

/**
 * Test helper: the replacement server on a free port, with data.json's data again and the app's
 * server and update settings (the "config" preferences) pointing at it. Call at the start of each
 * test, before the app first reaches ApiClient.
 */
public final class TestServer {
    private TestServer() {}

    /**
     * Call this before the app first builds its API client. It reads the "config" preferences
     * written below.
     */
    public static ReplacementServer start() {
        // Port 0 lets the system choose a free port, so repeated starts do not clash.
        ReplacementServer server = ReplacementServer.start(0);
        // Restores data.json's data, so edits a previous test made, such as passwords and
        // nicknames, do not carry over.
        server.reset();
        // commit, not apply: the values must be stored before the app reads them in the same test.
        // The keys must match the app's "config" keys.
        RuntimeEnvironment.getApplication().getSharedPreferences("config", Context.MODE_PRIVATE).edit()
                .putString("server_url", server.url())
                .putString("update_url", server.url() + "update/version")
                .putString("gateway_url", server.url() + "gateway/")
                .putString("wechat_api_url", server.url())
                .commit();
        return server;
    }
}
