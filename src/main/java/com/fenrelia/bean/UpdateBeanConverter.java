/*
 * Retrofit converter that turns an HTTP response body into an UpdateBean. convert delegates to
 * parseUpdateBean, which hands the body's byte stream to UpdateBeanParser.parse, so any parsing or
 * I/O failure comes from that parser.
 */
package com.fenrelia.bean;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Converter;

import com.fenrelia.rx.UpdateBeanParser;

public class UpdateBeanConverter implements Converter<ResponseBody,UpdateBean> {
    @Override
    public UpdateBean convert(ResponseBody value) throws IOException {
        return parseUpdateBean(value);
    }

    public UpdateBean parseUpdateBean(ResponseBody responseBody) throws IOException {
        return UpdateBeanParser.parse(responseBody.byteStream());
    }
}
