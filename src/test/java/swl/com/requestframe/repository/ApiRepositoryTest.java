/*
 * Tests ApiRepository.columnContents against two MockWebServers passed as its main and backup base
 * URLs. The first test reads the JSON request body sent for different columnId, type and
 * requestNumber values. The second makes main answer 500 and expects the same body sent on to
 * backup, whose reply is then returned.
 */
package swl.com.requestframe.repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.util.Base64;

import com.fenrelia.evvorix.Await;

import java.nio.charset.StandardCharsets;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import swl.com.requestframe.entity.ColumnContentsBean;

@RunWith(RobolectricTestRunner.class)
public class ApiRepositoryTest {
    /**
     * Each server is started before a test and shut down after it by its rule.
     */
    @Rule public final MockWebServer main = new MockWebServer();
    @Rule public final MockWebServer backup = new MockWebServer();

    /**
     * returnCode 0 with data holding Base64 of {"totalSize":1}, so getTotalSize() gives 1.
     */
    private static MockResponse ok() {
        String data = Base64.encodeToString("{\"totalSize\":1}".getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
        return new MockResponse().setBody("{\"returnCode\":\"0\",\"data\":\"" + data + "\"}");
    }

    private ColumnContentsBean columnContents(int columnId, String type, int requestNumber) {
        ApiRepository repository = new ApiRepository(main.url("/").toString(), backup.url("/").toString());
        return Await.first(repository.columnContents("token", "user", "portal", columnId, type, 0, 18, requestNumber));
    }

    private String sentBody(MockWebServer server) throws InterruptedException {
        // takeRequest blocks for the next request; requests are taken in order of arrival.
        return server.takeRequest().getBody().readUtf8();
    }

    @Test
    public void columnContentsBodyFollowsColumnTypeAndCount() throws Exception {
        // One queued reply for each of the four calls below.
        for (int i = 0; i < 4; i++) main.enqueue(ok());
        assertEquals(1, columnContents(0, "1", 5).getData().getTotalSize());
        String root = sentBody(main);
        assertTrue(root, root.contains("\"version\":\"3.5\"") && !root.contains("columnId"));

        columnContents(7, "1", 5);
        assertTrue(sentBody(main).contains("\"requestNumber\":5"));

        // requestNumber 0 sends startIndex instead, while type "2" below sends columnId and no
        // startIndex.
        columnContents(7, "1", 0);
        String paged = sentBody(main);
        assertTrue(paged, paged.contains("\"startIndex\":0") && !paged.contains("requestNumber"));

        columnContents(7, "2", 5);
        String child = sentBody(main);
        assertTrue(child, child.contains("\"columnId\":7") && !child.contains("startIndex"));
    }

    @Test
    public void failedMainRequestIsSentAgainToTheBackup() throws Exception {
        main.enqueue(new MockResponse().setResponseCode(500));
        backup.enqueue(ok());
        assertEquals(1, columnContents(7, "2", 0).getData().getTotalSize());
        assertEquals(sentBody(main), sentBody(backup));
        // main gets the request once; it is not retried there.
        assertFalse(main.getRequestCount() > 1);
    }
}
