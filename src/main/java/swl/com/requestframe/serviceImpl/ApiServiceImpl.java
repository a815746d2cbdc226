/*
 * Declares the client's server calls as a Retrofit interface in which every method returns an
 * RxJava 1 Observable of the parsed reply. Most methods POST a caller-built String body to a fixed
 * /api/portalCore/ path and carry a JSON content-type header. Five methods (requestWeiChat,
 * getInfoWeiChat, getDanmaku, sendDanmaku and reportDanmaku) instead GET whatever URL the caller
 * passes. The paths begin with a slash, so Retrofit resolves them from the root of the base URL's
 * host and drops any path part the base URL has. The interface holds no state: Retrofit generates
 * the implementation, and results or errors reach the Observable's subscriber.
 */
package swl.com.requestframe.serviceImpl;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Url;

import rx.Observable;

import swl.com.requestframe.entity.ActivateResult;
import swl.com.requestframe.entity.AliGetSignBean;
import swl.com.requestframe.entity.AssociateBean;
import swl.com.requestframe.entity.BackProgramBean;
import swl.com.requestframe.entity.BookMarkData;
import swl.com.requestframe.entity.ColumnContentsBean;
import swl.com.requestframe.entity.ColumnRecommendBean;
import swl.com.requestframe.entity.DanmakuBean;
import swl.com.requestframe.entity.FilterByContentBean;
import swl.com.requestframe.entity.FilterGenreBean;
import swl.com.requestframe.entity.HeartbeatBean;
import swl.com.requestframe.entity.ItemDataBean;
import swl.com.requestframe.entity.LikeBean;
import swl.com.requestframe.entity.LiveAuthBean;
import swl.com.requestframe.entity.PayBean;
import swl.com.requestframe.entity.PbAuthBean;
import swl.com.requestframe.entity.RecommendBean;
import swl.com.requestframe.entity.SearchByNameBean;
import swl.com.requestframe.entity.SearchCurrencyRateBean;
import swl.com.requestframe.entity.SearchHotBean;
import swl.com.requestframe.entity.ShelveDataBean;
import swl.com.requestframe.entity.ShelveVersionBean;
import swl.com.requestframe.entity.SimilarRecommendBean;
import swl.com.requestframe.entity.TidbitsBean;
import swl.com.requestframe.entity.TodayProgramBean;
import swl.com.requestframe.entity.VodAuthBean;
import swl.com.requestframe.entity.home.HomeContentsBean;
import swl.com.requestframe.entity.orderResponse.ExchangeResponse;
import swl.com.requestframe.entity.orderResponse.OnlineOrderResponse;
import swl.com.requestframe.entity.orderResponse.OrderTrackResponse;
import swl.com.requestframe.entity.weichat.WeChatInfoBean;
import swl.com.requestframe.entity.weichat.WeChatLoginBean;
import swl.com.requestframe.memberSystem.response.AuthInfoData;
import swl.com.requestframe.memberSystem.response.BaseResponse;
import swl.com.requestframe.memberSystem.response.GetColumnContentsResult;
import swl.com.requestframe.memberSystem.response.PackagePriceData;
import swl.com.requestframe.memberSystem.response.PortalListData;
import swl.com.requestframe.memberSystem.response.RandomData;

/**
 * 服务器接口定义
 */

public interface ApiServiceImpl {
    /**
     * 激活
     *
     * @param map 加密的参数
     * @return
     */
    @Headers("Content-type:application/json;charset=utf-8")
    @POST("/api/portalCore/active")
    Observable<ActivateResult> activate(@Body String map);

    /**
     * 获取主页面数据
     *
     * @param map
     * @return
     */
    @Headers("Content-type:application/json;charset=utf-8")
    @POST("/api/portalCore/getHome")
    Observable<HomeContentsBean> getHome(@Body String map);

    /**
     * 查询专区内容
     *
     * @param map
     * @return
     */
    @Headers({"Cache-Control:no-store", "Content-type:application/json;charset=utf-8"})
    @POST("/api/portalCore/getColumnContents")
    Observable<GetColumnContentsResult> getColumnContents(@Body String map);

    /**
     * 查询专区内容 (栏目、子栏目、分页)
     */
    @Headers({"Cache-Control:no-store", "Content-type:application/json;charset=utf-8"})
    @POST("/api/portalCore/getColumnContents")
    Observable<ColumnContentsBean> getColumnContentsBean(@Body String map);

    /**
     * 获取个性化推荐数据
     *
     * @param map
     * @return
     */
    @Headers("Content-type:application/json;charset=utf-8")
    @POST("/api/portalCore/getRecommends")
    Observable<RecommendBean> getRecommends(@Body String map);

    /**
     * 个性化推荐/专区推荐
     * 相似的内容推荐接口
     *
     * @param map
     * @return
     */
    @Headers("Content-type:application/json;charset=utf-8")
    @POST("/api/portalCore/getColumnRecommendResource")
    Observable<ColumnRecommendBean> getColumnRecommendResource(@Body String map);


    /**
     * 获取用户收藏列表数据
     *
     * @param map
     * @return
     */
    @Headers("Content-type:application/json;charset=utf-8")
    @POST("/api/portalCore/getFavorites")
    Observable<RecommendBean> getFavorites(@Body String map);

    /**
     * 获取portal信息列表
     *
     * @param map
     * @return
     */
    @Headers("Content-type:application/json;charset=utf-8")
    @POST("/api/portalCore/getPortalInfo")
    Observable<PortalListData> getPortalInfo(@Body String map);


    /**
     * 检查版本号数据
     *
     * @param map
     * @return
     */
    @Headers("Content-type:application/json;charset=utf-8")
    @POST("/api/portalCore/getShelveVersion")
    Observable<ShelveVersionBean> getShelveVersion(@Body String map);

    /**
     * 下载UI上书架数据
     * 获取上架数据，下载UI
     *
     * @param map
     * @return
     */
    @Headers("Content-type:application/json;charset=utf-8")
    @POST("/api/portalCore/getShelveData")
    Observable<ShelveDataBean> getShelveData(@Body String map);

    /**
     * 删除个人收藏
     *
     * @param map
     * @return
     */
    @Headers("Content-type:application/json;charset=utf-8")
    @POST("/api/portalCore/delFavorite")
    Observable<RecommendBean> delFavorite(@Body String map);

    /**
     * 添加个人的收藏
     *
     * @param map
     * @return
     */
    @Headers("Content-type:application/json;charset=utf-8")
    @POST("/api/portalCore/addFavorite")
    Observable<RecommendBean> addFavorite(@Body String map);

    /**
     * 更新个人的历史播放
     *
     * @param map
     * @return
     */
    @Headers("Content-type:application/json;charset=utf-8")
    @POST("/api/portalCore/updateFavorite")
    Observable<RecommendBean> updateFavorite(@Body String map);

    /**
     * 登录后根据contentID获取VOD播放信息
     * 获取VOD直播串流信息
     *
     * @param map
     * @return
     */
    @Headers("Content-type:application/json;charset=utf-8")
    @POST("/api/portalCore/startPlayVOD")
    Observable<VodAuthBean> vodAuthByContentId(@Body String map);

    /**
     * 登录后根据contentID获取LIVE播放信息
     * 获取LIVE直播串流信息
     *
     * @param map
     * @return
     */
    @Headers("Content-type:application/json;charset=utf-8")
    @POST("/api/portalCore/startPlayLive")
    Observable<LiveAuthBean> liveAuthByContentId(@Body String map);
    /**
     * / （点赞功能）点击按钮收藏/取消收藏
     *
     * @param map
     * @return
     */
    @Headers("Content-type:application/json;charset=utf-8")
    @POST("/api/portalCore/loveClick")
    Observable<LikeBean> loveClick(@Body String map);

    /**
     * 获取系统统计数据串
     *
     * @param map
     * @return
     */
    @Headers("Content-type:application/json;charset=utf-8")
    @POST("/api/portalCore/getRandomData")
    Observable<RandomData> getRandomData(@Body String map);

    /**
     * 搜索条件过滤
     *
     * @param map
     * @return
     */
    @Headers("Content-type:application/json;charset=utf-8")
    @POST("/api/portalCore/filterByContent")
    Observable<FilterByContentBean> filterByContent(@Body String map);

    /**
     * 搜索联想
     *
     * @param map
     * @return
     */
    @Headers("Content-type:application/json;charset=utf-8")
    @POST("/api/portalCore/associate")
    Observable<AssociateBean> associate(@Body String map);

    /**
     * 查询热门检索词
     *
     * @param map
     * @return
     */
    @Headers("Content-type:application/json;charset=utf-8")
    @POST("/api/portalCore/getHotSearches")
    Observable<SearchHotBean> getHotSearches(@Body String map);

    /**
     * 依名字搜索
     *
     * @param map
     * @return
     */
    @Headers("Content-type:application/json;charset=utf-8")
    @POST("/api/portalCore/searchByName")
    Observable<SearchByNameBean> searchByName(@Body String map);

    /**
     * 通过搜索内容进行相似节目推荐
     *
     * @param map
     * @return
     */
    @Headers("Content-type:application/json;charset=utf-8")
    @POST("/api/portalCore/searchByContent")
    Observable<SimilarRecommendBean> getSimilarRecommends(@Body String map);

    /**
     * 根据contentID获取单个内容的详细信息
     *
     * @param map
     * @return
     */
    @Headers("Content-type:application/json;charset=utf-8")
    @POST("/api/portalCore/getItemData")
    Observable<ItemDataBean> getItemData(@Body String map);

    /**
     * （有分页）获取当前时间点直播数据
     *
     * @param map
     * @return
     */

    @Headers("Content-type:application/json;charset=utf-8")
    @POST("/api/portalCore/getTodayProgram")
    Observable<TodayProgramBean> getTodayProgram(@Body String map);

    /**
     * 获取指定月，周，日程分页
     * 查询直播数据回看接口
     *
     * @param map
     * @return
     */

    @Headers("Content-type:application/json;charset=utf-8")
    @POST("/api/portalCore/getAllbackProgram")
    Observable<BackProgramBean> getAllbackProgram(@Body String map);
    /**
     * /套餐标签链接
     *
     * @param map
     * @return
     */
    @Headers("Content-type:application/json;charset=utf-8")
    @POST("/api/portalCore/packagePrice")
    Observable<PackagePriceData> getPackagePrice(@Body String map);

    /**
     * 花絮专用接口
     *
     * @param map
     * @return
     */
    @Headers("Content-type:application/json;charset=utf-8")
    @POST("/api/portalCore/getProgramData")
    Observable<TidbitsBean> getTiditsProgram(@Body String map);


    /**
     * 查询授权信息
     *
     * @param map
     * @return
     */
    @Headers("Content-type:application/json;charset=utf-8")
    @POST("/api/portalCore/getAuthInfo")
    Observable<AuthInfoData> getAuthInfo(@Body String map);


    //获取书签列表
    @Headers("Content-type:application/json;charset=utf-8")
    @POST("/api/portalCore/getBookMarks")
    Observable<BookMarkData> getBookMarks(@Body String map);

    //添加书签
    @Headers("Content-type:application/json;charset=utf-8")
    @POST("/api/portalCore/addBookMark")
    Observable<BaseResponse> addBookMark(@Body String map);

    //删除书签
    @Headers("Content-type:application/json;charset=utf-8")
    @POST("/api/portalCore/delBookMark")
    Observable<BaseResponse> delBookMark(@Body String map);

    //用户心跳
    @Headers("Content-type:application/json;charset=utf-8")
    @POST("/api/portalCore/heartbeat")
    Observable<HeartbeatBean> heartbeat(@Body String map);

    /**
     * Like the other portalCore POSTs, the request body is whatever String the caller hands in, so
     * building and encoding its fields is the caller's job. The reply is converted into
     * FilterGenreBean by the converter registered on the Retrofit instance.
     */
    @Headers("Content-type:application/json;charset=utf-8")
    @POST("/api/portalCore/filterGenre")
    Observable<FilterGenreBean> filterGenre(@Body String map);


    /**
     * Requests a signature from the aliGetSign route. The String body passes through the
     * configured request converter. The parsed AliGetSignBean arrives through the Observable, or
     * an error if either the HTTP call or the conversion fails.
     */
    @Headers("Content-type:application/json;charset=utf-8")
    @POST("/api/portalCore/aliGetSign")
    Observable<AliGetSignBean> aliGetSign(@Body String map);

    /**
     * This call and the next are answered with the plain BaseResponse, the same type used by
     * addBookMark and delBookMark. Callers therefore see only the fields BaseResponse declares and
     * get no order-specific payload.
     */
    @Headers("Content-type:application/json;charset=utf-8")
    @POST("/api/portalCore/updateOrderStatus")
    Observable<BaseResponse> updateOrderStatus(@Body String map);
    /**
     * The path string has to match the server route character for character, including its
     * spelling. Changing it would point the call at a different endpoint.
     */
    @Headers("Content-type:application/json;charset=utf-8")
    @POST("/api/portalCore/webCashConfrimOrder")
    Observable<BaseResponse> webCashConfrimOrder(@Body String map);

    /**
     * There is no path annotation: despite its name, the argument is the request URL. Retrofit
     * uses it in place of the base URL when it is absolute and resolves it against the base URL
     * when it is relative, so any query parameters must already be encoded into the string.
     */
    @GET
    Observable<WeChatLoginBean> requestWeiChat(@Url String map);

    /**
     * This is the same URL-driven GET as requestWeiChat, but the reply is converted into
     * WeChatInfoBean. No headers are declared here, so only those configured on the client apply.
     */
    @GET
    Observable<WeChatInfoBean> getInfoWeiChat(@Url String map);

    /**
     * The declared type is a List of DanmakuBean, so the converter has to turn the whole body into
     * a list. A body of any other shape fails to convert and reaches the subscriber's onError.
     */
    @GET
    Observable<List<DanmakuBean>> getDanmaku(@Url String map);

    /**
     * The reply is declared as Object, so the body is converted into an untyped value. Callers
     * learn only whether the GET succeeded and cannot rely on any fields in the content.
     */
    @GET
    Observable<Object> sendDanmaku(@Url String map);

    /**
     * Like sendDanmaku, this goes to a caller-built URL, and because it is also typed as Object it
     * yields no typed result.
     */
    @GET
    Observable<Object> reportDanmaku(@Url String map);

    /**
     * As with every call here, the request is only made when the returned Observable is
     * subscribed, and each new subscription issues the request again.
     */
    @Headers("Content-type:application/json;charset=utf-8")
    @POST("/api/portalCore/searchCurrencyRate")
    Observable<SearchCurrencyRateBean> searchCurrencyRate(@Body String map);

    /**
     * PayPal confirmation answers with a PayBean rather than the BaseResponse used by
     * updateOrderStatus and webCashConfrimOrder, so its result carries whatever fields PayBean
     * declares.
     */
    @Headers("Content-type:application/json;charset=utf-8")
    @POST("/api/portalCore/paypalConfrimOrder")
    Observable<PayBean> paypalConfrimOrder(@Body String map);

    /**
     * 登录后根据contentID获取SLIVE播放信息
     * 获取SLIVE直播串流信息
     *
     * @param map
     * @return
     */
    @Headers("Content-type:application/json;charset=utf-8")
    @POST("/api/portalCore/startPlayBTV")
    Observable<PbAuthBean> pbAuthByContentId(@Body String map);
    /**
     * 支付购买
     *
     * @param map
     * @return
     */
    @Headers("Content-type:application/json;charset=utf-8")
    @POST("/api/portalCore/onlineOrder")
    Observable<OnlineOrderResponse> onlineOrder(@Body String map);

    /**
     * 订单跟踪
     *
     * @param map
     * @return
     */
    @Headers("Content-type:application/json;charset=utf-8")
    @POST("/api/portalCore/orderTrack")
    Observable<OrderTrackResponse> orderTrack(@Body String map);
    /**
     * 兑吧兑换
     *
     * @param map
     * @return
     */
    @Headers("Content-type:application/json;charset=utf-8")
    @POST("/api/portalCore/exchange")
    Observable<ExchangeResponse> exchange(@Body String map);
}
