/*
 * Sends order-tracking and exchange requests as JSON to a main Retrofit service and, on failure,
 * to a backup service. Compared with the content calls, it uses shorter timeouts and adds no
 * headers. The constructor builds both services. orderTrack goes through requestOrderTrack, which
 * falls back on any error. exchange first returns diamond-related business errors, and IO failures
 * other than a refused connection or unknown host, straight to the subscriber.
 */
package swl.com.requestframe.repository;

import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.net.ConnectException;
import java.net.UnknownHostException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

import rx.Observable;

import swl.com.requestframe.converter.JsonConverters;
import swl.com.requestframe.entity.ResultException;
import swl.com.requestframe.entity.orderResponse.ExchangeResponse;
import swl.com.requestframe.entity.orderResponse.OrderTrackResponse;
import swl.com.requestframe.func.StatusCodeFunc;
import swl.com.requestframe.requestBody.orderRequestBody.ExchangeBody;
import swl.com.requestframe.requestBody.orderRequestBody.OrderTrackBody;
import swl.com.requestframe.serviceImpl.ApiServiceImpl;
import swl.com.requestframe.util.DebugLog;
import com.fenrelia.rx.SchedulerTransformers;

/**
 * 订单跟踪、兑换对应接口
 *
 */
public class OrderRepository {

    private String mainUrl;
    private String backupUrl;

    private ApiServiceImpl mainService;
    private ApiServiceImpl backupService;

    public OrderRepository(String mainUrl, String backupUrl) {
        this.mainUrl = mainUrl;
        this.backupUrl = backupUrl;
        mainService = createService(mainUrl);
        backupService = createService(backupUrl);
    }

    /**
     * Falls back to the backup on any error, unlike exchange; the JSON is built once so both
     * servers get the same body.
     */
    private Observable<OrderTrackResponse> requestOrderTrack(OrderTrackBody body) {

        final String json = new GsonBuilder().disableHtmlEscaping().create().toJson(body);

        return mainService.orderTrack(json)
                .onErrorResumeNext(new StatusCodeFunc<Throwable, Observable<? extends OrderTrackResponse>>() {
                    @Override
                    public Observable<? extends OrderTrackResponse> transform(Throwable throwable) {
                        if (backupService != null) {
                            return backupService.orderTrack(json);
                        }
                        return Observable.error(throwable);
                    }
                })
                .compose(SchedulerTransformers.ioToMainThread());
    }

    private ApiServiceImpl createService(String baseUrl) {

        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
        // 请求体含有 accessToken，不记录请求体
        httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);

        // Timeouts are 20 seconds each. The logging interceptor is added first, so it sees the
        // request before the DebugLog interceptor and the response after it.
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .retryOnConnectionFailure(true)
                .connectTimeout(20, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .writeTimeout(20, TimeUnit.SECONDS)
                .addInterceptor(httpLoggingInterceptor)
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        // Passes the request through unchanged; unlike the content service, no
                        // headers are added here.
                        Request request = chain.request();
                        DebugLog.log("request",request.toString());
                        return chain.proceed(request);
                    }
                })
                .build();

        Retrofit retrofit = new Retrofit.Builder()
                .client(okHttpClient)
                .baseUrl(baseUrl)
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(JsonConverters.create(true))
                .build();

        return retrofit.create(ApiServiceImpl.class);

    }

    public Observable<OrderTrackResponse> orderTrack(String deviceId, String accessToken) {
        // Only deviceId and accessToken go into the body; there is no timestamp.
        OrderTrackBody body = new OrderTrackBody(deviceId, accessToken);
        return requestOrderTrack(body);
    }

    public Observable<ExchangeResponse> exchange(String deviceId, String accessToken, String orderId, String payType) {
        final ExchangeBody body = new ExchangeBody(deviceId, accessToken, orderId, payType);
        // Serialized once, so a backup attempt sends the same orderId and payType.
        final String json = new GsonBuilder().disableHtmlEscaping().create().toJson(body);
        return mainService.exchange(json)
                .onErrorResumeNext(new StatusCodeFunc<Throwable, Observable<? extends ExchangeResponse>>() {
                    @Override
                    public Observable<? extends ExchangeResponse> transform(Throwable throwable) {
                        // 钻石相关的业务错误不再向备用地址重试
                        if (throwable instanceof ResultException){
                            // Example: a return code containing "diamond" ends here with the
                            // error; one without it, or with "Diamond" (contains is
                            // case-sensitive), goes on to the transport check below.
                            String returnCode = ((ResultException)throwable).getReturnCode();
                            if (returnCode.contains("diamond")){
                                return Observable.error(throwable);
                            }
                        }
                        // A timeout or a dropped connection may come after the main server has
                        // run the exchange, so only a main server that could not be reached
                        // hands the same exchange to the backup; other errors do as before.
                        if (throwable instanceof IOException && !(throwable instanceof ConnectException
                                || throwable instanceof UnknownHostException)) {
                            // Example: a SocketTimeoutException is returned as is; a
                            // ConnectException or UnknownHostException goes on to the backup.
                            return Observable.error(throwable);
                        }
                        if (backupService != null) {
                            return backupService.exchange(json);
                        }
                        return Observable.error(throwable);
                    }
                })
                .compose(SchedulerTransformers.ioToMainThread());
    }
}
