/*
 * Turns a response body into T with Gson and does no return-code check. When PayloadEncoder
 * reports that encryption is on, it first swaps the encrypted data string in the body for its
 * decrypted JSON, then parses the whole body.
 */
package swl.com.requestframe.converter;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.io.IOException;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import retrofit2.Converter;

import swl.com.requestframe.entity.EncryptJsonBean;
import swl.com.requestframe.util.DebugLog;
import swl.com.requestframe.util.PayloadEncoder;

public final class PlainResponseConverter<T> implements Converter<ResponseBody, T> {
    private final Gson gson;
    private final TypeAdapter<T> adapter;
    private final Type type;
    private final String key;
    private final String logTag="response";

    public PlainResponseConverter(Gson gson, TypeAdapter<T> adapter,
                                  Type type, String key) {
        this.gson = gson;
        this.adapter = adapter;
        this.type = type;
        this.key = key;
    }

    @Override
    public T convert(ResponseBody value) throws IOException {
        return parse(value);
    }

    T parse(ResponseBody value) throws IOException {
        // string() reads the whole body at once, and the finally block closes it whether parsing
        // succeeds or throws.
        String data = value.string();
        try {
            DebugLog.log(logTag,"解密前 = "+data);
            if (PayloadEncoder.isEncrypted()) {
                // replace the quoted encrypted "data" value with its decrypted JSON
                EncryptJsonBean encryptJsonBean=gson.fromJson(data,EncryptJsonBean.class);
                String decodedData=encryptJsonBean.getData();
                decodedData=PayloadEncoder.decrypt(decodedData);
                // Every quoted copy of the ciphertext is replaced, so the decrypted text must
                // itself be valid JSON. For example {"data":"abc"}, where abc decrypts to {"x":1},
                // becomes {"data":{"x":1}} before the final parse.
                data=data.replace("\""+encryptJsonBean.getData()+"\"",decodedData);
                DebugLog.log(logTag,"解密后 = "+data);
                return gson.fromJson(data, type);
            } else
                return gson.fromJson(data, type);
        } finally {
            value.close();
        }
    }
}
