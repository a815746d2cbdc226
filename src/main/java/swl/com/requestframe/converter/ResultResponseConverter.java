/*
 * Turns a response body into T and rejects failed calls. For non-GET calls it first reads the body
 * as a BaseResponse envelope and throws ResultException unless returnCode is "0". It then decrypts
 * the data field when PayloadEncoder reports encryption is on, and parses the result into the
 * target type. GET calls skip the check and the decryption and are parsed directly.
 */
package swl.com.requestframe.converter;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.io.IOException;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import retrofit2.Converter;

import swl.com.requestframe.entity.EncryptJsonBean;
import swl.com.requestframe.entity.ResultException;
import swl.com.requestframe.memberSystem.response.BaseResponse;
import swl.com.requestframe.util.DebugLog;
import swl.com.requestframe.util.PayloadEncoder;

public final class ResultResponseConverter<T> implements Converter<ResponseBody, T> {
    private final Gson gson;
    private final TypeAdapter<T> adapter;
    private final Type type;
    private final boolean raw;
    private final String key;

    public ResultResponseConverter(Gson gson, TypeAdapter<T> adapter,
                                   Type type, boolean isGet, String key) {
        this.gson = gson;
        this.adapter = adapter;
        this.type = type;
        raw = isGet;
        this.key = key;
    }

    private final String logTag="response";

    @Override
    public T convert(ResponseBody value) throws IOException {
        return parse(value);
    }

    T parse(ResponseBody value) throws IOException {
        String data = value.string();
        try {
            // raw comes from the factory's GET detection. When it is set, nothing is logged,
            // checked or decrypted.
            if (raw) {
                return gson.fromJson(data, type);
            }
            DebugLog.log(logTag,"解密前 = "+data);
            BaseResponse baseResponse = gson.fromJson(data, BaseResponse.class);
            // Writing "0".equals(...) also covers a missing returnCode: a null code fails the test
            // and throws instead of causing a NullPointerException.
            if (!"0".equals(baseResponse.getReturnCode())) {
                throw new ResultException(baseResponse.getReturnCode(),
                        baseResponse.getErrorMessage());
            }
            // Decryption happens only after the code check passes, so error envelopes are never
            // decrypted.
            if (PayloadEncoder.isEncrypted()) {
                // replace the quoted encrypted "data" value with its decrypted JSON
                EncryptJsonBean encryptJsonBean=gson.fromJson(data,EncryptJsonBean.class);
                String decodedData=encryptJsonBean.getData();
                decodedData=PayloadEncoder.decrypt(decodedData);
                // Same substitution as the plain converter: {"data":"abc"} with abc decrypting to
                // {"x":1} becomes {"data":{"x":1}}.
                data=data.replace("\""+encryptJsonBean.getData()+"\"",decodedData);
                DebugLog.log(logTag,"解密后 = "+data);
                return gson.fromJson(data, type);
            } else
                return gson.fromJson(data, type);
        } finally {
            // The body is closed here even when ResultException or a parse error leaves the
            // method.
            value.close();
        }
    }
}
