/*
 * Robolectric tests of the converters that JsonConverters.create(check) makes for LoginResult. A
 * body is JSON whose data field holds Base64 of more JSON. With check on, data is decoded and
 * parsed, and a returnCode of 116, or none at all, throws ResultException carrying that code. A
 * @GET annotation among the method's annotations, or check off, skips the code check, but data is
 * still decoded.
 */
package swl.com.requestframe.converter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import android.util.Base64;

import java.lang.annotation.Annotation;
import java.nio.charset.StandardCharsets;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.http.GET;

import swl.com.requestframe.entity.ResultException;
import swl.com.requestframe.memberSystem.response.LoginResult;

@RunWith(RobolectricTestRunner.class)
public class JsonConvertersTest {
    /**
     * Never sends a request; it serves only as the retrofit argument of responseBodyConverter, so
     * its base URL is never used.
     */
    private static final Retrofit RETROFIT = new Retrofit.Builder().baseUrl("http://localhost/").build();

    @GET("/x")
    private void getMethod() {
    }

    /**
     * NO_WRAP keeps line breaks out of the Base64 text, which is embedded in a JSON string.
     */
    private static String encoded(String json) {
        return Base64.encodeToString(json.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    private static LoginResult convert(boolean check, Annotation[] annotations, String body) throws Exception {
        Converter<ResponseBody, ?> converter = JsonConverters.create(check)
                .responseBodyConverter(LoginResult.class, annotations, RETROFIT);
        return (LoginResult) converter.convert(ResponseBody.create(MediaType.parse("application/json"), body));
    }

    @Test
    public void successfulResponseIsDecryptedBeforeParsing() throws Exception {
        LoginResult result = convert(true, new Annotation[0],
                "{\"returnCode\":\"0\",\"data\":\"" + encoded("{\"userName\":\"u1\",\"userToken\":\"t1\"}") + "\"}");
        assertEquals("u1", result.getData().getUserName());
        assertEquals("t1", result.getData().getUserToken());
    }

    @Test
    public void failedReturnCodeThrowsWithItsCode() throws Exception {
        for (String body : new String[]{"{\"returnCode\":\"116\",\"errorMessage\":\"bad password\"}", "{}"}) {
            try {
                convert(true, new Annotation[0], body);
                fail("expected a ResultException for " + body);
            } catch (ResultException e) {
                // The body with 116 must carry that code; "{}" has none, so its exception's code
                // must be null.
                assertEquals(body.contains("116") ? "116" : null, e.getReturnCode());
            }
        }
    }

    @Test
    public void getResponsesAndUncheckedConvertersSkipTheReturnCodeCheck() throws Exception {
        Annotation[] get = JsonConvertersTest.class.getDeclaredMethod("getMethod").getAnnotations();
        // Under @GET even code 116 throws nothing, and since there is no data field the result's
        // data is null.
        assertNull(convert(true, get, "{\"returnCode\":\"116\"}").getData());
        // With check off, the code is kept and data is still decoded from Base64.
        LoginResult plain = convert(false, new Annotation[0],
                "{\"returnCode\":\"116\",\"data\":\"" + encoded("{\"userName\":\"u2\"}") + "\"}");
        assertEquals("116", plain.getReturnCode());
        assertEquals("u2", plain.getData().getUserName());
    }
}
