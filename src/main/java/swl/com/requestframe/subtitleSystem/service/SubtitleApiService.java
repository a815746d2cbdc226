/*
 * Retrofit interface for the subtitle metadata endpoint: a single POST that sends a
 * caller-serialized String body with a JSON content-type header and emits the parsed
 * SubtitleResponse through an RxJava Observable.
 */
package swl.com.requestframe.subtitleSystem.service;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

import rx.Observable;

import swl.com.requestframe.subtitleSystem.response.SubtitleResponse;

public interface SubtitleApiService {

    @Headers("Content-type:application/json;charset=utf-8")
    @POST("/api/subs/terminal/metadata")
    Observable<SubtitleResponse> subtitleContentId(@Body String subtitleBody);

}
