/*
 * Builds JSON request bodies for a content service and sends each through a Retrofit service bound
 * to a main base URL. When the main call errors, it resumes with the same JSON on a second service
 * bound to a backup URL. The constructor builds both services once. Each public method serializes
 * its body, calls mainService, and in onErrorResumeNext either re-sends to backupService or passes
 * the error on. Every returned Observable ends with the ioToMainThread transformer, composed after
 * the fallback so the backup call is covered by it too; weChatLogin and weChatInfo use only the
 * main service.
 */
package swl.com.requestframe.repository;

import android.util.Log;

import com.google.gson.Gson;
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
import swl.com.requestframe.entity.AssociateBean;
import swl.com.requestframe.entity.ColumnContentsBean;
import swl.com.requestframe.entity.ColumnRecommendBean;
import swl.com.requestframe.entity.ItemDataBean;
import swl.com.requestframe.entity.LikeBean;
import swl.com.requestframe.entity.PayBean;
import swl.com.requestframe.entity.RecommendBean;
import swl.com.requestframe.entity.SearchByNameBean;
import swl.com.requestframe.entity.ShelveDataBean;
import swl.com.requestframe.entity.SimilarRecommendBean;
import swl.com.requestframe.entity.TodayProgramBean;
import swl.com.requestframe.entity.weichat.WeChatInfoBean;
import swl.com.requestframe.entity.weichat.WeChatLoginBean;
import swl.com.requestframe.func.StatusCodeFunc;
import swl.com.requestframe.memberSystem.bean.GetColumnContentsBean;
import swl.com.requestframe.memberSystem.response.GetColumnContentsResult;
import swl.com.requestframe.requestBody.AssociateBody;
import swl.com.requestframe.requestBody.ChildColumnBody;
import swl.com.requestframe.requestBody.ColumnByNumberBody;
import swl.com.requestframe.requestBody.ColumnContentsBody;
import swl.com.requestframe.requestBody.ColumnRecommendResourceBody;
import swl.com.requestframe.requestBody.ItemDataBody;
import swl.com.requestframe.requestBody.LikeClickBody;
import swl.com.requestframe.requestBody.PapalConfirmBody;
import swl.com.requestframe.requestBody.RecommendBody;
import swl.com.requestframe.requestBody.RootColumnBody;
import swl.com.requestframe.requestBody.SearchByNameBody;
import swl.com.requestframe.requestBody.SearchGlobalByNameBody;
import swl.com.requestframe.requestBody.ShelveDataBody;
import swl.com.requestframe.requestBody.SimilarRecommendBody;
import swl.com.requestframe.requestBody.TodayAdvanceBody;
import swl.com.requestframe.serviceImpl.ApiServiceImpl;
import swl.com.requestframe.util.DebugLog;
import com.fenrelia.rx.SchedulerTransformers;
import swl.com.requestframe.util.PayloadEncoder;

/**
 * 接口请求
 *
 */
public class ApiRepository {

    private String mainUrl;
    private String backupUrl;
    /**
     * Log tag, read only by getColumnContents when the main call fails.
     */
    private final String tag = "ColumnContentsModel";

    /**
     * Both services are created in the constructor and never reassigned, so every call through one
     * instance shares the same two OkHttp clients.
     */
    private ApiServiceImpl mainService;
    private ApiServiceImpl backupService;

    public ApiRepository(String mainUrl, String backupUrl) {
        this.mainUrl = mainUrl;
        this.backupUrl = backupUrl;

        // Building the backup service here means a null or malformed backup URL fails at
        // construction, when Retrofit's baseUrl rejects it, rather than at the first fallback.
        mainService = createService(mainUrl);
        backupService = createService(backupUrl);
    }

    /**
     * Chooses one of four body types, and the first rule that matches wins. Example: columnId 0
     * gives RootColumnBody whatever type is. columnId 7 with type "1" and requestNumber 20 gives
     * ColumnByNumberBody; the same with requestNumber 0 gives ColumnContentsBody without the
     * count. columnId 7 with type "2" gives ChildColumnBody with no paging fields. type must be
     * non-null whenever columnId is nonzero, since equals is called on it.
     */
    private String toColumnContentsJson(String userId, String accessToken, String timestamp, int columnId, String type, int startIndex, int requestItem, int requestNumber) {
        // disableHtmlEscaping writes characters such as <, >, & and = literally instead of as
        // Unicode escapes, so the server receives them unchanged.
        Gson gson = new GsonBuilder().disableHtmlEscaping().create();
        String payload;
        if (columnId == 0) {
            payload = gson.toJson(new RootColumnBody(userId, accessToken, timestamp));
        } else if (type.equals("1")){
            if (requestNumber > 0) {
                payload = gson.toJson(new ColumnByNumberBody(userId, accessToken, timestamp, columnId, type, startIndex, requestItem, requestNumber));
            } else {
                payload = gson.toJson(new ColumnContentsBody(userId, accessToken, timestamp, columnId, type, startIndex, requestItem));
            }
        } else {
            payload = gson.toJson(new ChildColumnBody(userId, accessToken, timestamp, columnId, type));
        }
        return payload;
    }

    /**
     * resourceType 0 means a global search and yields SearchGlobalByNameBody, which carries no
     * resourceType; any other value, negatives included, is sent in SearchByNameBody.
     */
    private String toSearchJson(String deviceId, String accessToken, String timestamp, int resourceType, String keyword, String contentCode) {
        Gson gson = new GsonBuilder().disableHtmlEscaping().create();
        String payload;
        if (resourceType == 0) {
            payload = gson.toJson(new SearchGlobalByNameBody(deviceId, accessToken, timestamp, keyword, contentCode));
        } else {
            payload = gson.toJson(new SearchByNameBody(deviceId, accessToken, timestamp, resourceType, keyword, contentCode));
        }
        return payload;
    }

    /**
     * Called twice by the constructor, so the main and backup services get identical client
     * settings and differ only in base URL.
     */
    private ApiServiceImpl createService(String baseUrl) {

        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
        httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);

        // Connect, read and write may each take up to 50 seconds before failing, so a main server
        // that does not answer can delay the switch to the backup by that long.
        // retryOnConnectionFailure lets OkHttp retry some connection failures itself before any
        // error reaches the fallback.
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .retryOnConnectionFailure(true)
                .connectTimeout(50, TimeUnit.SECONDS)
                .readTimeout(50, TimeUnit.SECONDS)
                .writeTimeout(50, TimeUnit.SECONDS)
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        // addHeader appends rather than replaces, so a request already carrying
                        // one of these names would send both values. The same fixed header set
                        // goes on every request from both services.
                        Request request = chain.request().newBuilder()
                                .addHeader("Content-Type", "application/json;charset=utf-8")
                                .addHeader("apk", "com.mobile.brasiltv")
                                .addHeader("apkVer",String.valueOf(10001))
                                .addHeader("spkgVer", "2018-12-18 15:24:39" + "_5.1.1" + "_"+ "3.14.29")
                                .build();
                        // Logs the rebuilt request, so the added headers appear in the output;
                        // this happens before the network call, so requests that later fail are
                        // logged too.
                        DebugLog.log("request",request.toString());

                        return chain.proceed(request);
                    }
                })
                .build();

        // RxJavaCallAdapterFactory lets ApiServiceImpl methods return rx.Observable, and response
        // conversion is delegated to JsonConverters.
        Retrofit retrofit = new Retrofit.Builder()
                .client(okHttpClient)
                .baseUrl(baseUrl)
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(JsonConverters.create(true))
                .build();

        return retrofit.create(ApiServiceImpl.class);
    }

    /**
     * Used by todayProgram. json is final so the anonymous fallback can capture it and re-send
     * exactly the string the main server was given.
     */
    private Observable<TodayProgramBean> todayProgramWithFallback(final String json) {
        return mainService.getTodayProgram(json)
                .onErrorResumeNext(new StatusCodeFunc<Throwable, Observable<? extends TodayProgramBean>>() {
                    @Override
                    public Observable<? extends TodayProgramBean> transform(Throwable throwable) {
                        // Without a backup service, the main failure is passed on unchanged rather
                        // than replaced.
                        if (backupService != null) {
                            return backupService.getTodayProgram(json);
                        }
                        return Observable.error(throwable);
                    }
                })
                .compose(SchedulerTransformers.ioToMainThread());
    }

    /**
     * Goes only to the main service with no fallback, so any failure reaches the subscriber
     * directly.
     */
    public Observable<WeChatLoginBean> weChatLogin(String code) {
        return mainService
                .requestWeiChat(code)
                .compose(SchedulerTransformers.ioToMainThread());
    }

    public Observable<ColumnRecommendBean> columnRecommendResource(String deviceId, String accessToken,
                                                                   String timestamp, int columnId, String type) {
        // The body is serialized once and the same string is reused for the backup attempt, so
        // both servers see the identical timestamp and token.
        final ColumnRecommendResourceBody body = new ColumnRecommendResourceBody(deviceId, accessToken, timestamp, columnId, type);
        final String json = new GsonBuilder().disableHtmlEscaping().create().toJson(body);
        return mainService.getColumnRecommendResource(json)
                .onErrorResumeNext(new StatusCodeFunc<Throwable, Observable<? extends ColumnRecommendBean>>() {
                    @Override
                    public Observable<? extends ColumnRecommendBean> transform(Throwable throwable) {
                        if (backupService != null) {
                            return backupService.getColumnRecommendResource(json);
                        }
                        return Observable.error(throwable);
                    }
                }).compose(SchedulerTransformers.ioToMainThread());


    }

    public Observable<ColumnContentsBean> columnContents(String deviceId, String accessToken, String timestamp,
                                                         int columnId, String type, int startIndex,
                                                         int requestItem, int requestNumber) {
        // toColumnContentsJson picks the body variant from columnId, type and requestNumber.
        final String json = toColumnContentsJson(deviceId, accessToken, timestamp, columnId, type,
                startIndex, requestItem, requestNumber);

        return mainService.getColumnContentsBean(json)
                .onErrorResumeNext(new StatusCodeFunc<Throwable, Observable<? extends ColumnContentsBean>>() {
                    @Override
                    public Observable<? extends ColumnContentsBean> transform(Throwable throwable) {
                        if (backupService != null) {
                            return backupService.getColumnContentsBean(json);
                        }
                        return Observable.error(throwable);
                    }
                }).compose(SchedulerTransformers.<ColumnContentsBean>ioToMainThread());
    }

    public Observable<ShelveDataBean> shelveData(String deviceId, String accessToken, String timestamp,
                                                 int shelfType, String shelfId, int startIndex,
                                                 int requestItem, String requestNumber) {
        // requestNumber is a String here, unlike the int in columnContents, and is passed to the
        // body as given.
        final ShelveDataBody body = new ShelveDataBody(deviceId, accessToken, timestamp, shelfType, shelfId, startIndex, requestItem, requestNumber);
        final String json = new GsonBuilder().disableHtmlEscaping().create().toJson(body);
        return mainService.getShelveData(json)
                .onErrorResumeNext(new StatusCodeFunc<Throwable, Observable<? extends ShelveDataBean>>() {
                    @Override
                    public Observable<? extends ShelveDataBean> transform(Throwable throwable) {
                        if (backupService != null) {
                            return backupService.getShelveData(json);
                        }
                        return Observable.error(throwable);
                    }
                }).compose(SchedulerTransformers.ioToMainThread());

    }

    public Observable<SearchByNameBean> searchByName(String deviceId, final String accessToken, String timestamp, int resourceType,
                                                     final String keyword, String contentCode) {
        // resourceType 0 switches to the global search body; see toSearchJson.
        final String json = toSearchJson(deviceId, accessToken, timestamp, resourceType, keyword, contentCode);

        return mainService.searchByName(json)
                .onErrorResumeNext(new StatusCodeFunc<Throwable, Observable<? extends SearchByNameBean>>() {
                    @Override
                    public Observable<? extends SearchByNameBean> transform(Throwable throwable) {
                        if (backupService != null) {
                            return backupService.searchByName(json);
                        }
                        return Observable.error(throwable);
                    }
                })
                .compose(SchedulerTransformers.ioToMainThread());
    }

    public Observable<AssociateBean> associate(String deviceId, String accessToken, String timestamp, String lang) {
        // The body is serialized once, and the backup receives the same string.
        final AssociateBody associateBody = new AssociateBody(deviceId, accessToken, timestamp, lang);
        final String json = new GsonBuilder().disableHtmlEscaping().create().toJson(associateBody);
        return mainService.associate(json)
                .onErrorResumeNext(new StatusCodeFunc<Throwable, Observable<? extends AssociateBean>>() {
                    @Override
                    public Observable<? extends AssociateBean> transform(Throwable throwable) {
                        if (backupService != null) {
                            return backupService.associate(json);
                        }
                        return Observable.error(throwable);
                    }
                })
                .compose(SchedulerTransformers.ioToMainThread());
    }

    public Observable<ItemDataBean> itemData(String deviceId, String accessToken, String timestamp,
                                             String contentCode, String countryCode, String lang) {

        // Serialized once; the fallback below re-sends the same JSON to the backup service.
        ItemDataBody itemDataBody = new ItemDataBody(deviceId, accessToken, timestamp, contentCode,
                countryCode, lang);
        final String json = new GsonBuilder().disableHtmlEscaping().create().toJson(itemDataBody);
        return mainService.getItemData(json)
                .onErrorResumeNext(new StatusCodeFunc<Throwable, Observable<? extends ItemDataBean>>() {
                    @Override
                    public Observable<? extends ItemDataBean> transform(Throwable throwable) {
                        if (backupService != null) {
                            return backupService.getItemData(json);
                        }
                        return Observable.error(throwable);
                    }
                })
                .compose(SchedulerTransformers.ioToMainThread());
    }

    public Observable<SimilarRecommendBean> similarRecommends(String deviceId, String accessToken, String timestamp,
                                                              String contentCode, String countryCode, String lang, int requestItem) {
        // requestItem is passed to the body unchecked, so zero or negative values reach the server
        // as given.
        SimilarRecommendBody similarRecommendBody = new SimilarRecommendBody(deviceId, accessToken, timestamp,
                contentCode, countryCode, lang, requestItem);
        final String json = new GsonBuilder().disableHtmlEscaping().create().toJson(similarRecommendBody);
        return mainService.getSimilarRecommends(json)
                .onErrorResumeNext(new StatusCodeFunc<Throwable, Observable<? extends SimilarRecommendBean>>() {
                    @Override
                    public Observable<? extends SimilarRecommendBean> transform(Throwable throwable) {
                        if (backupService != null) {
                            return backupService.getSimilarRecommends(json);
                        }
                        return Observable.error(throwable);
                    }
                })
                .compose(SchedulerTransformers.ioToMainThread());
    }

    public Observable<RecommendBean> recommends(String deviceId, String accessToken, String timestamp, String... contentCodes) {
        // contentCodes may be empty, and no check is made here, so zero codes still produce a
        // request.
        RecommendBody recommendBody = new RecommendBody(deviceId, accessToken, timestamp, contentCodes);
        final String json = new GsonBuilder().disableHtmlEscaping().create().toJson(recommendBody);
        return mainService.getRecommends(json)
                .onErrorResumeNext(new StatusCodeFunc<Throwable, Observable<? extends RecommendBean>>() {
                    @Override
                    public Observable<? extends RecommendBean> transform(Throwable throwable) {
                        if (backupService != null) {
                            return backupService.getRecommends(json);
                        }
                        return Observable.error(throwable);
                    }
                }).compose(SchedulerTransformers.ioToMainThread());

    }

    public Observable<GetColumnContentsResult> getColumnContents(GetColumnContentsBean bean, boolean needEncrypt) {
        // Serialized with a default Gson, which escapes HTML characters, unlike the other methods
        // here. The text then goes through PayloadEncoder.encode, and that encoded string is also
        // what the backup receives.
        final String json =  PayloadEncoder.encode(new Gson().toJson(bean));
        return mainService.getColumnContents(json).onErrorResumeNext(new StatusCodeFunc<Throwable, Observable<? extends GetColumnContentsResult>>() {
            @Override
            public Observable<? extends GetColumnContentsResult> transform(Throwable throwable) {
                // Logs the main-server failure before the fallback decision, so the first error
                // shows in the log even when the backup succeeds.
                Log.e(tag, "第一次throwable：" + throwable.toString());
                if (backupService != null) {

                    return backupService.getColumnContents(json);
                }
                return Observable.error(throwable);
            }
        }).compose(SchedulerTransformers.ioToMainThread());

    }
    /**
     * Like weChatLogin, this uses only the main service, and params is sent as the caller built
     * it.
     */
    public Observable<WeChatInfoBean> weChatInfo(String params) {
        return mainService
                .getInfoWeiChat(params)
                .compose(SchedulerTransformers.ioToMainThread());
    }

    public Observable<TodayProgramBean> todayProgram(String deviceId, String accessToken, String timestamp, int columnId, String requestDate, String countryCode) {


        // Built and serialized here, then handed to todayProgramWithFallback, which adds the
        // fallback and the scheduler transform.
        TodayAdvanceBody body = new TodayAdvanceBody(deviceId, accessToken, timestamp, columnId, requestDate, countryCode);
        final String json = new GsonBuilder().disableHtmlEscaping().create().toJson(body);
        return todayProgramWithFallback(json);
    }

    public Observable<PayBean> paypalConfirm(String deviceId, String accessToken, String timestamp, String payId) {
        final PapalConfirmBody body = new PapalConfirmBody(deviceId, accessToken, timestamp, payId);
        final String json = new GsonBuilder().disableHtmlEscaping().create().toJson(body);
        // Any error from the main service, of whatever type, makes it re-send the same payId body
        // to the backup.
        return mainService.paypalConfrimOrder(json).onErrorResumeNext(new StatusCodeFunc<Throwable, Observable<? extends PayBean>>() {
            @Override
            public Observable<? extends PayBean> transform(Throwable throwable) {
                if (backupService != null) {
                    return backupService.paypalConfrimOrder(json);
                }
                return Observable.error(throwable);
            }
        }).compose(SchedulerTransformers.ioToMainThread());

    }

    /**
     * The same body is re-sent to the backup when the main server cannot be reached. A timeout or a
     * dropped connection may come after the main server has recorded the click, so those are not.
     */
    public Observable<LikeBean> likeClick(String deviceId, String accessToken, String timestamp, String contentCode, String countryCode, String lang) {
        final LikeClickBody body = new LikeClickBody(deviceId, accessToken, timestamp, contentCode, countryCode, lang);
        final String json = new GsonBuilder().disableHtmlEscaping().create().toJson(body);
        return mainService.loveClick(json).onErrorResumeNext(new StatusCodeFunc<Throwable, Observable<? extends LikeBean>>() {
            @Override
            public Observable<? extends LikeBean> transform(Throwable throwable) {
                // Example: a SocketTimeoutException is an IOException but neither listed subclass,
                // so it is returned as the error. A ConnectException or UnknownHostException falls
                // through to the backup, as does any error that is not an IOException.
                if (throwable instanceof IOException && !(throwable instanceof ConnectException
                        || throwable instanceof UnknownHostException)) {
                    return Observable.error(throwable);
                }
                if (backupService != null) {
                    return backupService.loveClick(json);
                }
                return Observable.error(throwable);
            }
        }).compose(SchedulerTransformers.ioToMainThread());

    }

}
