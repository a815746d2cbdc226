/*
 * Declares the member system's HTTP endpoints for Retrofit, and each method returns an RxJava
 * Observable of the type its response is converted to. Retrofit builds the implementation at
 * runtime from these annotations, and with the RxJava adapter a request is only sent when its
 * Observable is subscribed. Most calls take the request as a ready-made String body, so callers
 * serialize it themselves; the exceptions use a query parameter, form fields, multipart parts or
 * no argument at all. The paths fall into a terminal group under /api/MMS/terminal, a group
 * directly under /api/MMS, portalCore login and exchange, and comment calls under /api/comment.
 */
package swl.com.requestframe.memberSystem.service;

import okhttp3.MultipartBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Query;

import rx.Observable;

import swl.com.requestframe.entity.CityBean;
import swl.com.requestframe.entity.CountryCodeBean;
import swl.com.requestframe.entity.UploadAvatarBean;
import swl.com.requestframe.memberSystem.bean.ActiveResult;
import swl.com.requestframe.memberSystem.response.AddCommentResponse;
import swl.com.requestframe.memberSystem.response.AddCouponResponse;
import swl.com.requestframe.memberSystem.response.AuthResponse;
import swl.com.requestframe.memberSystem.response.BaseResponse;
import swl.com.requestframe.memberSystem.response.CheckExistedResponse;
import swl.com.requestframe.memberSystem.response.CommentAgreeResponse;
import swl.com.requestframe.memberSystem.response.CommentResponse;
import swl.com.requestframe.memberSystem.response.CreateOrderResponse;
import swl.com.requestframe.memberSystem.response.DiamondResponse;
import swl.com.requestframe.memberSystem.response.ExchangeResponse;
import swl.com.requestframe.memberSystem.response.GetCouponResponse;
import swl.com.requestframe.memberSystem.response.GetOrderResponse;
import swl.com.requestframe.memberSystem.response.InterestResponse;
import swl.com.requestframe.memberSystem.response.LoginInfoResponse;
import swl.com.requestframe.memberSystem.response.LoginResult;
import swl.com.requestframe.memberSystem.response.MemberInfoResponse;
import swl.com.requestframe.memberSystem.response.MemberPackageResponse;
import swl.com.requestframe.memberSystem.response.QueryBindResponse;
import swl.com.requestframe.memberSystem.response.ReplyCommentResponse;
import swl.com.requestframe.memberSystem.response.ScanBindResponse;

/**
 * Every path starts with a slash, which Retrofit treats as absolute, so the path replaces any path
 * in the configured base URL and keeps only its host. Several paths are shared. login and
 * memberLogin post to the same URL and differ only in the reply type. queryMember and editMember
 * share a path, as do getInterest and editInterest, with one using POST and the other PUT. Most
 * POSTs set a JSON Content-type header, but createOrder, diamond and the PUT calls carry none
 * here, so their body type comes from the converter alone.
 */
public interface MemberService {

    /**
     * * 会员接口---游戏
     **/


    /**
     * 会员登录获取二维码信息
     */
    @Headers("Content-type:application/json;charset=utf-8")
    @POST("/api/portalCore/login")
    Observable<LoginResult> login(@Body String stringRequest);

    /**
     * 会员登录: the same login, read as the member's profile (id, userToken, accoutType...)
     */
    @Headers("Content-type:application/json;charset=utf-8")
    @POST("/api/portalCore/login")
    Observable<LoginInfoResponse> memberLogin(@Body String stringRequest);


    /**
     * 注册
     */
    @Headers("Content-type:application/json;charset=utf-8")
    @POST("/api/MMS/terminal/register")
    Observable<BaseResponse> register(@Body String stringRequest);


    /**
     * 会员激活
     */
    @Headers("Content-type:application/json;charset=utf-8")
    @POST("/api/MMS/terminal/auth")
    Observable<AuthResponse> auth(@Body String stringRequest);


    /**
     * 绑定
     */
    @Headers("Content-type:application/json;charset=utf-8")
    @POST("/api/MMS/terminal/bind")
    Observable<BaseResponse> bind(@Body String stringRequest);


    /**
     * 重设密码
     */
    @Headers("Content-type:application/json;charset=utf-8")
    @POST("/api/MMS/terminal/reset")
    Observable<BaseResponse> reset(@Body String stringRequest);


    /**
     * 检测是否存在有效票券
     */
    @Headers("Content-type:application/json;charset=utf-8")
    @POST("/api/MMS/terminal/checkExisted")
    Observable<CheckExistedResponse> checkExisted(@Body String stringRequest);


    /**
     * 获取优惠券
     */
    @Headers("Content-type:application/json;charset=utf-8")
    @POST("/api/MMS/terminal/coupon/get")
    Observable<GetCouponResponse> getCoupon(@Body String stringRequest);


    /**
     * 充值
     */
    @POST("/api/MMS/terminal/createOrder")
    Observable<CreateOrderResponse> createOrder(@Body String stringRequest);


    /**
     * 查询商品的优惠
     */
    @Headers("Content-type:application/json;charset=utf-8")
    @POST("/api/MMS/terminal/package")
    Observable<MemberPackageResponse> queryPackage(@Body String request);


    /**
     * 查询商品和用户信息
     */
    @Headers("Content-type:application/json;charset=utf-8")
    @POST("/api/MMS/terminal/authInfo")
    Observable<MemberInfoResponse> queryMember(@Body String request);


    /**
     * 添加活动
     */
    @Headers("Content-type:application/json;charset=utf-8")
    @POST("/api/MMS/terminal/coupon/add")
    Observable<AddCouponResponse> addCoupon(@Body String request);


    /**
     * 检测订单状态
     */
    @Headers("Content-type:application/json;charset=utf-8")
    @POST("/api/MMS/terminal/checkOrder/alipay")
    Observable<BaseResponse> checkOrder(@Body String request);


    /**
     * 兑换
     */
    @Headers("Content-type:application/json;charset=utf-8")
    @POST("/api/MMS/terminal/exchange")
    Observable<ExchangeResponse> exchange(@Body String request);


    /**
     * 获取所有省份
     */
    @GET("/api/MMS/terminal/city")
    Observable<CityBean> city();


    /**
     * 获取国家编码
     */
    @GET("/api/MMS/terminal/countryCode")
    Observable<CountryCodeBean> countryCode();


    /**
     * 获取推荐的资源
     */
    @POST("/api/MMS/terminal/diamond")
    Observable<DiamondResponse> diamond(@Body String request);

    /**
     * 修改账号相关信息
     */
    @PUT("/api/MMS/terminal/authInfo")
    Observable<BaseResponse> editMember(@Body String request);

    /**
     * 修改关注
     */
    @PUT("/api/MMS/terminal/interest")
    Observable<BaseResponse> editInterest(@Body String request);

    /**
     * 添加关注
     */
    @Headers("Content-type:application/json;charset=utf-8")
    @POST("/api/MMS/terminal/interest")
    Observable<InterestResponse> getInterest(@Body String request);

    /**
     * Sends its argument as the values query parameter of a GET, so Retrofit URL-encodes it, and a
     * null argument drops the parameter entirely. The path /api/exchange sits outside both the MMS
     * and portalCore groups.
     */
    @GET("/api/exchange")
    Observable<ActiveResult> active(@Query("values") String request);

    @Multipart
    @POST("/api/MMS/terminal/icon")
    Observable<UploadAvatarBean> uploadAvatar(@Part("data") String json, @Part MultipartBody.Part file);

    /**
     * 获取用户订单列表
     */
    @Headers("Content-type:application/json;charset=utf-8")
    @POST("/api/MMS/terminal/getOrder")
    Observable<GetOrderResponse> getOrder(@Body String orderRequest);


    @FormUrlEncoded
    @POST("/api/portalCore/exchange")
    Observable<BaseResponse> activePortal(@Field("userName") String encrypt, @Field("exchangeCode") String request);

    /**
     * 获取用户评论列表
     */
    @Headers("Content-type:application/json;charset=utf-8")
    @POST("/api/comment/get")
    Observable<CommentResponse> getComment(@Body String commentRequest);

    /**
     * 添加评论
     */
    @Headers("Content-type:application/json;charset=utf-8")
    @POST("/api/comment/add")
    Observable<AddCommentResponse> addComment(@Body String commentRequest);

    /**
     * 回复评论
     */
    @Headers("Content-type:application/json;charset=utf-8")
    @POST("/api/comment/reply")
    Observable<ReplyCommentResponse> replyComment(@Body String commentRequest);


    /**
     * 评论点赞
     */
    @Headers("Content-type:application/json;charset=utf-8")
    @POST("/api/comment/agree")
    Observable<CommentAgreeResponse> commentAgree(@Body String commentRequest);

    /**
     * 绑定第三方帐号
     * <p>
     * 绑定
     */
    @Headers("Content-type:application/json;charset=utf-8")
    @POST("/api/MMS/bind")
    Observable<BaseResponse> bind2_9(@Body String stringRequest);

    /**
     * 重设密码
     */
    @Headers("Content-type:application/json;charset=utf-8")
    @POST("/api/MMS/reset")
    Observable<BaseResponse> reset2_9(@Body String stringRequest);

    /**
     * 注册
     */
    @Headers("Content-type:application/json;charset=utf-8")
    @POST("/api/MMS/register")
    Observable<BaseResponse> register2_9(@Body String stringRequest);

    /**
     * 发送验证码
     */
    @Headers("Content-type:application/json;charset=utf-8")
    @POST("/api/MMS/sendCode")
    Observable<BaseResponse> sendCode(@Body String sendCodeRequest);

    /**
     * 查询绑定情况
     */
    @Headers("Content-type:application/json;charset=utf-8")
    @POST("/api/MMS/queryBind")
    Observable<QueryBindResponse> queryBind(@Body String queryBindRequest);

    /**
     * 解除绑定
     */
    @Headers("Content-type:application/json;charset=utf-8")
    @POST("/api/MMS/unbind")
    Observable<QueryBindResponse> unBind(@Body String unBindRequest);


    /**
     * 验证验证码是否正确。
     */
    @Headers("Content-type:application/json;charset=utf-8")
    @POST("/api/MMS/checkCode")
    Observable<BaseResponse> checkCode(@Body String checkCodeRequest);

    /**
     * 获取有效期时长
     */
    @Headers("Content-type:application/json;charset=utf-8")
    @POST("/api/MMS/terminal/scanBind")
    Observable<ScanBindResponse> scanBind(@Body String request);
}
