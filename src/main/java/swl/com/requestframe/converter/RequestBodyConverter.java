package swl.com.requestframe.converter;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Converter;

/**
 * Writes a request body as JSON. The services take bodies already serialised to a JSON String,
 * which is sent as it is.
 */
final class RequestBodyConverter<T> implements Converter<T, RequestBody> {
    private static final MediaType MEDIA_TYPE = MediaType.parse("application/json; charset=UTF-8");
    private final TypeAdapter<T> adapter;

    RequestBodyConverter(Gson gson, TypeAdapter<T> adapter) {
        this.adapter = adapter;
    }

    @Override
    public RequestBody convert(T value) throws IOException {
        // A String is sent unchanged rather than quoted again as JSON; anything else goes through
        // the Gson adapter.
        String json = value instanceof String ? (String) value : adapter.toJson(value);
        return RequestBody.create(MEDIA_TYPE, json);
    }
}
