/*
 * Builds the Gson-based converters Retrofit uses for request and response bodies of this client.
 * The Gson instance, the check flag and the key are fixed when the factory is created, and every
 * converter it hands out shares them. With the flag on, responses go to ResultResponseConverter,
 * which checks the return code except for GET calls. With it off, they go to
 * PlainResponseConverter, which only decrypts.
 */
package swl.com.requestframe.converter;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.evvorix.app.common.Constants;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

public final class JsonConverters extends Converter.Factory {
    public static JsonConverters create(Gson gson, boolean check, String key) {
        return new JsonConverters(gson, check, key);
    }

    public static JsonConverters create(boolean check) {
        return create(new GsonBuilder().disableHtmlEscaping().create(), check,
                Constants.CONVERTER_KEY);
    }

    private final Gson gson;
    private final boolean checkResult;
    private final String key;

    private JsonConverters(Gson gson, boolean check, String key) {
        // Failing here at construction means no converter is ever built around a null Gson.
        if (gson == null) {
            throw new NullPointerException("gson == null");
        }
        this.gson = gson;
        checkResult = check;
        this.key = key;
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type,
                                                            Annotation[] anns, Retrofit retrofit) {
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        // GET requests are parsed as-is, without return code check or decryption
        boolean isGet = false;
        // isGet is overwritten on each pass, but the break stops at the first match, so it ends
        // true exactly when any method annotation's text contains the GET marker.
        for (Annotation annotation : anns) {
            isGet = annotation.toString().contains("@retrofit2.http.GET");
            if (isGet) {
                break;
            }
        }
         // isGet only matters on the checking path, where it makes the converter skip the
         // return-code check and decryption.
         return checkResult ? new ResultResponseConverter<>(gson, adapter,
         type, isGet,
                 key) : new PlainResponseConverter<>(gson,
                 adapter, type, key);
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type,
                                                          Annotation[] paramAnns,
                                                          Annotation[] methodAnns, Retrofit retrofit) {
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return new RequestBodyConverter<>(gson, adapter);
    }
}
