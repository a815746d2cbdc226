package com.fenrelia.evvorix.content;

import com.fenrelia.evvorix.TestServer;
import static org.junit.Assert.assertEquals;

import com.fenrelia.evvorix.Await;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.ReplacementServer;
import server.ServerData;

/** What of ApiClient no screen test reaches yet: a member edit (the user center sends no member id). */
@RunWith(RobolectricTestRunner.class)
public class ApiClientTest {

    @Test
    public void aMemberEditReachesTheServer() {
        ReplacementServer server = TestServer.start();
        ServerData.User user = server.data().user("YOUR_LOGIN_ID");
        Await.first(ApiClient.getInstance().updateMemberInfo(user.uid, "Renamed", "2", "2000-01-01", "HK"));
        assertEquals("Renamed", user.nickName);
        assertEquals("2000-01-01", user.birthday);
    }
}
