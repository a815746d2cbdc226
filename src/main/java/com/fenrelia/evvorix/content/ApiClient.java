/*
 * Wraps every server request the app makes as an rx Observable, one method per request, all on one
 * object created when the class loads. Member and live requests come from one Retrofit instance
 * built on the configured address and pass through onMain; portal and order requests come from the
 * two repositories and are returned as the repositories give them. Member requests turn a
 * request-body object into a JSON string with one shared Gson before sending. Portal requests read
 * the session fields at the moment of the call, so they need the start-up login to have filled
 * them. loginMember chains a login, a member-info query and the saving of the session.
 */
package com.fenrelia.evvorix.content;

import android.content.Context;
import android.text.TextUtils;

import com.fenrelia.evvorix.R;
import com.fenrelia.evvorix.activity.MainActivity;
import com.fenrelia.evvorix.app.App;
import com.fenrelia.evvorix.bean.InfoSet;
import com.fenrelia.evvorix.bean.RootColumnId;
import com.fenrelia.rx.SchedulerTransformers;
import com.google.gson.Gson;

import java.util.List;

import okhttp3.MultipartBody;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;

import swl.com.requestframe.converter.JsonConverters;
import swl.com.requestframe.cyhd.ConfigPrefs;
import swl.com.requestframe.cyhd.CyhdApiService;
import swl.com.requestframe.cyhd.RequestFrameApp;
import swl.com.requestframe.cyhd.channel.GetLiveDataBean;
import swl.com.requestframe.cyhd.channel.GetLiveDataResult;
import swl.com.requestframe.cyhd.heartBeat.HeartBeatBean;
import swl.com.requestframe.cyhd.live.SlbDesResult;
import swl.com.requestframe.cyhd.slb.GetSlbInfoBean;
import swl.com.requestframe.cyhd.slb.GetSlbInfoBeanResult;
import swl.com.requestframe.entity.AssociateBean;
import swl.com.requestframe.entity.ChildColumn;
import swl.com.requestframe.entity.ColumnContentsBean;
import swl.com.requestframe.entity.ColumnRecommendBean;
import swl.com.requestframe.entity.HeartbeatBean;
import swl.com.requestframe.entity.ItemDataBean;
import swl.com.requestframe.entity.LikeBean;
import swl.com.requestframe.entity.PayBean;
import swl.com.requestframe.entity.RecommendBean;
import swl.com.requestframe.entity.SearchByNameBean;
import swl.com.requestframe.entity.ShelveDataBean;
import swl.com.requestframe.entity.SimilarRecommendBean;
import swl.com.requestframe.entity.TodayProgramBean;
import swl.com.requestframe.entity.UploadAvatarBean;
import swl.com.requestframe.entity.orderResponse.ExchangeResponse;
import swl.com.requestframe.entity.weichat.WeChatInfoBean;
import swl.com.requestframe.entity.weichat.WeChatLoginBean;
import swl.com.requestframe.entity.orderResponse.OrderTrackResponse;
import swl.com.requestframe.memberSystem.bean.GetColumnContentsBean;
import swl.com.requestframe.memberSystem.requestBody.BindBody;
import swl.com.requestframe.memberSystem.requestBody.CheckCodeBody;
import swl.com.requestframe.memberSystem.requestBody.LoginBody;
import swl.com.requestframe.memberSystem.requestBody.MemberBody;
import swl.com.requestframe.memberSystem.requestBody.QueryMemberBody;
import swl.com.requestframe.memberSystem.requestBody.OrderBody;
import swl.com.requestframe.memberSystem.requestBody.QueryPackageBody;
import swl.com.requestframe.memberSystem.requestBody.RegisterBody;
import swl.com.requestframe.memberSystem.requestBody.ResetBody;
import swl.com.requestframe.memberSystem.requestBody.ScanBindBody;
import swl.com.requestframe.memberSystem.requestBody.SendCodeBody;
import swl.com.requestframe.memberSystem.response.BaseResponse;
import swl.com.requestframe.memberSystem.response.CreateOrderResponse;
import swl.com.requestframe.memberSystem.response.GetColumnContentsResult;
import swl.com.requestframe.memberSystem.response.LoginInfoResponse;
import swl.com.requestframe.memberSystem.response.LoginResult;
import swl.com.requestframe.memberSystem.response.MemberInfoResponse;
import swl.com.requestframe.memberSystem.response.MemberPackageResponse;
import swl.com.requestframe.memberSystem.response.ScanBindResponse;
import swl.com.requestframe.memberSystem.service.MemberService;
import swl.com.requestframe.repository.ApiRepository;
import swl.com.requestframe.repository.OrderRepository;
import swl.com.requestframe.requestBody.ShelveDataBody;

/**
 * The app's one way to the server: portal calls through ApiRepository and OrderRepository, member
 * calls through MemberService, live calls through CyhdApiService. Portal calls carry the session
 * of the start-up login (MainActivity.userToken, userName, portalCode), the order list the logged-in
 * member's. The server's address is the "server_url" setting of the "config" preferences,
 * R.string.server_url by default.
 */
public class ApiClient {
    /**
     * Built eagerly during class initialisation, so the constructor runs once per process:
     * RequestFrameApp's context must exist before anything first touches ApiClient, and a later
     * change to the server_url setting is not picked up until the process restarts.
     */
    public static final ApiClient instance = new ApiClient();
    /**
     * Companion.getInstance, Holder.getInstance and the static getInstance all hand back this same
     * instance, for callers written in each of those styles.
     */
    public static final Companion Companion = new Companion();

    /** Page size of a column's paged child columns (topics). */
    private static final int COLUMN_PAGE_SIZE = 10;

    /**
     * One Gson for every member body; the member service methods take the already-serialized JSON
     * string rather than the object.
     */
    private final Gson gson = new Gson();
    private final ApiRepository repository;
    private final OrderRepository orderRepository;
    private final MemberService memberService;
    private final CyhdApiService cyhdService;

    public static ApiClient getInstance() {
        return instance;
    }

    public static final class Companion {
        public ApiClient getInstance() {
            return instance;
        }
    }

    public static final class Holder {
        public static ApiClient getInstance() {
            return instance;
        }
    }

    /**
     * Picks the address in two steps, the saved setting first and the bundled resource otherwise;
     * e.g. with no server_url saved, both repositories and Retrofit use R.string.server_url.
     */
    private ApiClient() {
        Context context = RequestFrameApp.getContext();
        String url = ConfigPrefs.getConfigString(context, "server_url");
        // TextUtils.isEmpty treats both a missing (null) setting and an empty one as unset.
        if (TextUtils.isEmpty(url)) {
            url = context.getString(R.string.server_url);
        }
        // Each repository gets the same address for both of its address arguments.
        repository = new ApiRepository(url, url);
        orderRepository = new OrderRepository(url, url);
        // Retrofit's builder throws if a base URL with a path does not end in '/', so a configured
        // address with a path must end with one.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(url)
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(JsonConverters.create(true))
                .build();
        // Both services share this Retrofit, hence the same address, RxJava call adapter and
        // converter.
        memberService = retrofit.create(MemberService.class);
        cyhdService = retrofit.create(CyhdApiService.class);
    }

    // ----- the sub-services the callers reach it through are this same object -----

    public ApiClient getApi() {
        // Each of these accessors returns this, so a call such as getMemberApi().login(...) lands
        // on the same method as instance.login(...).
        return this;
    }

    public ApiClient getService() {
        return this;
    }

    public ApiClient getApiService() {
        return this;
    }

    public ApiClient getCyhdApi() {
        return this;
    }

    public ApiClient userService() {
        return this;
    }

    public ApiClient getMemberApi() {
        return this;
    }

    public ApiClient getMemberService() {
        return this;
    }

    public ApiClient getRegisterService() {
        return this;
    }

    /**
     * Applied to the member and live requests only; the repository-backed portal and order methods
     * return the repository's Observable without it.
     */
    private static <T> Observable<T> onMain(Observable<T> request) {
        return request.compose(SchedulerTransformers.<T>ioToMainThread());
    }

    // ----- member system -----

    public Observable<LoginResult> login(String userName, String password, String type, String terminalType,
                                         String macAddr, String terminalModel, String versionInfo,
                                         String terminalId, String oldUsercode, String appName, String customer) {
        // LoginBody's constructor takes these values in its own order (type, terminal type, model,
        // version, app name, terminal id, user, password, old user code, customer), and the MAC
        // address is set afterwards because that constructor has no slot for it.
        LoginBody body = new LoginBody(type, terminalType, terminalModel, versionInfo, appName, terminalId,
                userName, password, oldUsercode, customer);
        body.setMacAddr(macAddr);
        return onMain(memberService.login(gson.toJson(body)));
    }

    /**
     * Logs a member in and reads the member's info with the id and token of the login's answer;
     * App keeps both as the member's session.
     */
    public Observable<MemberInfoResponse> loginMember(String account, String password, String type, String userCode,
                                                      String appName) {
        // Fills the terminal fields an account login leaves out with "mobile" and empty strings,
        // and puts userCode in the old-user-code slot.
        return loginMember(new LoginBody(type, "mobile", "", "", appName, "", account, password, userCode, ""));
    }

    /**
     * A third-party sign-in's member login (type "thirdparty"): the server finds the member of that
     * id and sign-in service, or makes one the first time; the session is kept as by loginMember.
     */
    public Observable<MemberInfoResponse> loginThirdParty(String thirdpartyId, String oauthName, String nickName,
                                                          String userCode, String appName) {
        // Uses LoginBody's eleven-argument constructor, passing the id and the sign-in service's
        // name where the account login passes account and password, with nickName after them.
        return loginMember(new LoginBody("thirdparty", "mobile", "", "", appName, "", thirdpartyId, oauthName,
                nickName, userCode, ""));
    }

    /**
     * Two requests in sequence: the login answer's id and token feed the member-info query, and
     * App.instance.login runs only once that query emits, so a failure of either request reaches
     * the subscriber as an error with nothing stored. An exception thrown inside these functions,
     * such as a login answer with no data, is turned into onError by RxJava.
     */
    private Observable<MemberInfoResponse> loginMember(LoginBody body) {
        return onMain(memberService.memberLogin(gson.toJson(body)))
                .flatMap(new Func1<LoginInfoResponse, Observable<MemberInfoResponse>>() {
                    @Override
                    public Observable<MemberInfoResponse> call(final LoginInfoResponse login) {
                        return getMemberInfo(login.getData().getId(), login.getData().getUserToken())
                                .doOnNext(new Action1<MemberInfoResponse>() {
                                    @Override
                                    public void call(MemberInfoResponse info) {
                                        App.instance.login(login.getData(), info.getData());
                                    }
                                });
                    }
                });
    }

    /**
     * Needs the id and the token of one member session together.
     */
    public Observable<MemberInfoResponse> getMemberInfo(int userId, String userToken) {
        return onMain(memberService.queryMember(gson.toJson(new QueryMemberBody(userId, userToken))));
    }

    /**
     * Same request as getMemberInfo under another name.
     */
    public Observable<MemberInfoResponse> memberInfo(int userId, String userToken) {
        return getMemberInfo(userId, userToken);
    }

    /**
     * Profile edits and password changes (editPassword below) both go to editMember and differ
     * only in which MemberBody constructor fills the body.
     */
    public Observable<BaseResponse> updateMemberInfo(int userId, String nickName, String gender, String birthday, String area) {
        return onMain(memberService.editMember(gson.toJson(new MemberBody(userId, nickName, gender, birthday, area))));
    }

    public Observable<BaseResponse> editPassword(int userId, String password, String oldPassword) {
        return onMain(memberService.editMember(gson.toJson(new MemberBody(userId, password, oldPassword))));
    }

    /**
     * The email reset sends only the channel "email" and the account; the phone reset below also
     * carries the new password, the area code and the verification code.
     */
    public Observable<BaseResponse> findPasswordByMail(String account) {
        return onMain(memberService.reset(gson.toJson(new ResetBody("email", account))));
    }

    /** Asks the server to send a verification code to the phone. */
    public Observable<BaseResponse> sendCode(String phone, String areaCode) {
        return onMain(memberService.sendCode(gson.toJson(new SendCodeBody(phone, areaCode, "1"))));
    }

    /** Asks the server whether the code is the one it sent to the phone; a wrong code is refused. */
    public Observable<BaseResponse> checkCode(String phone, String areaCode, String code) {
        return onMain(memberService.checkCode(gson.toJson(new CheckCodeBody(phone, areaCode, code))));
    }

    /** Sets a new password for a phone account, with the code the server sent to that phone. */
    public Observable<BaseResponse> findPasswordByPhone(String phone, String password, String areaCode, String code) {
        // Sends the verification code itself in the ResetBody, independently of any earlier
        // checkCode call.
        return onMain(memberService.reset(gson.toJson(new ResetBody("phone", phone, password, areaCode, code))));
    }

    /** Binds a phone or an email to the member. */
    public Observable<BaseResponse> bind(BindBody body) {
        return onMain(memberService.bind(gson.toJson(body)));
    }

    /** Signs a terminal (a TV) in with the member's account. */
    public Observable<ScanBindResponse> scanBind(ScanBindBody body) {
        return onMain(memberService.scanBind(gson.toJson(body)));
    }

    /**
     * The int type is sent as its decimal string, e.g. type 2 becomes "2", with the terminal type
     * fixed to "mobile".
     */
    public Observable<BaseResponse> register(String account, String password, int type, String areaCode) {
        return onMain(memberService.register(gson.toJson(
                new RegisterBody(String.valueOf(type), "mobile", account, password, areaCode, 0, null))));
    }

    public Observable<MemberPackageResponse> memberPackages(String packageType, int userId, String terminalType) {
        return onMain(memberService.queryPackage(gson.toJson(new QueryPackageBody(packageType, userId, terminalType))));
    }

    /** An order of amount times the package for the member, paid by paymentType (VipActivity's payType). */
    public Observable<CreateOrderResponse> createOrder(int userId, String packageCode, String paymentType,
                                                       String terminalType, int amount) {
        return onMain(memberService.createOrder(gson.toJson(new OrderBody(userId, packageCode, paymentType, terminalType, amount))));
    }

    public Observable<UploadAvatarBean> uploadAvatar(String userId, MultipartBody.Part file) {
        // The user id travels as a JSON text part beside the file part, built by concatenation
        // rather than with Gson; e.g. userId "42" sends {"uid":"42"}.
        return onMain(memberService.uploadAvatar("{\"uid\":\"" + userId + "\"}", file));
    }

    // ----- WeChat's sign-in service: the complete URL is the caller's -----

    public Observable<WeChatLoginBean> weChatLogin(String url) {
        // Goes straight to the repository with the caller's URL; the configured server address
        // plays no part here or in weChatInfo.
        return repository.weChatLogin(url);
    }

    public Observable<WeChatInfoBean> weChatInfo(String url) {
        return repository.weChatInfo(url);
    }

    // ----- portal: columns -----

    public Observable<GetColumnContentsResult> getColumnContents(GetColumnContentsBean bean) {
        // Takes a request bean built by the caller instead of the start-up session fields the
        // other column calls fill in.
        return repository.getColumnContents(bean, true);
    }

    /** The child columns of a column; column 0 is the root. */
    public Observable<ColumnContentsBean> getColumnContents(int columnId) {
        // Sends "0" where the paged overload sends "1", with page index and page size 0, under the
        // same session fields.
        return repository.columnContents(MainActivity.userToken, MainActivity.userName, MainActivity.portalCode,
                columnId, "0", 0, 0, 0);
    }

    /** One page (counted from 1, as SubjectFragment pages) of the child columns of a column. */
    public Observable<ColumnContentsBean> getColumnContents(int columnId, int pageIndex) {
        // Converts the one-based page to the zero-based index the repository receives, with a
        // fixed size of COLUMN_PAGE_SIZE; e.g. pageIndex 1 sends index 0 and pageIndex 3 sends
        // index 2.
        return repository.columnContents(MainActivity.userToken, MainActivity.userName, MainActivity.portalCode,
                columnId, "1", pageIndex - 1, COLUMN_PAGE_SIZE, 0);
    }

    /**
     * The root's child columns, one by one; the main, tv, find and hot columns among them set
     * RootColumnId.
     */
    public Observable<ChildColumn> getRootColumn() {
        // Turns the single root answer into one emission per child column; an empty child list
        // completes with no items.
        return getColumnContents(0).flatMap(new Func1<ColumnContentsBean, Observable<ChildColumn>>() {
            @Override
            public Observable<ChildColumn> call(ColumnContentsBean bean) {
                List<ChildColumn> columns = bean.getData().getChildColumnList();
                return Observable.from(columns);
            }
        }).doOnNext(new Action1<ChildColumn>() {
            @Override
            public void call(ChildColumn column) {
                // The literal is compared first, so a column whose code is null matches nothing;
                // columns with other codes pass on untouched, and if a code appears twice the
                // later column's values win. The RootColumnId fields are written only as items
                // flow, so they stay unset until something subscribes.
                if ("main".equals(column.getCode())) {
                    RootColumnId.mainId = column.getId();
                    RootColumnId.mainTrysee = column.getTrySee();
                } else if ("tv".equals(column.getCode())) {
                    RootColumnId.tvId = column.getId();
                    RootColumnId.tvTrySee = column.getTrySee();
                } else if ("find".equals(column.getCode())) {
                    RootColumnId.findId = column.getId();
                    RootColumnId.findTrysee = column.getTrySee();
                } else if ("hot".equals(column.getCode())) {
                    RootColumnId.hotId = column.getId();
                    RootColumnId.hotTrysee = column.getTrySee();
                }
            }
        });
    }

    /** The hot column is one of the root's children. */
    public Observable<ChildColumn> getChildColumn() {
        // Emits every root child, not only the hot one, so the caller must pick it out, for
        // example by comparing ids with RootColumnId.hotId once the hot column has passed.
        return getRootColumn();
    }

    public Observable<ColumnRecommendBean> getColumnRecommend(int columnId) {
        // Always asks for the video-on-demand column type.
        return repository.columnRecommendResource(MainActivity.userToken, MainActivity.userName,
                MainActivity.portalCode, columnId, ShelveDataBody.COLUMNTYPE_VOD);
    }

    public Observable<RecommendBean> getRecommend() {
        // Recommendations are fetched by the fixed position key "mobile_carousel".
        return repository.recommends(MainActivity.userToken, MainActivity.userName, MainActivity.portalCode, "mobile_carousel");
    }

    // ----- portal: assets -----

    /** One page of a column's assets: pages count from 1, and 0 asks for the first page too. */
    public Observable<ShelveDataBean> getShelveData(int columnId, int pageIndex, int pageSize) {
        // The page index goes to the repository unchanged, unlike the column paging above, which
        // subtracts one.
        return repository.shelveData(MainActivity.userToken, MainActivity.userName, MainActivity.portalCode,
                columnId, ShelveDataBody.COLUMNTYPE_VOD, pageIndex, pageSize, null);
    }

    public Observable<ShelveDataBean> getColumnAssets(int columnId, int pageIndex, int pageSize) {
        // getColumnAssets and getHotPrograms below send the same request as getShelveData under
        // other names.
        return getShelveData(columnId, pageIndex, pageSize);
    }

    public Observable<ShelveDataBean> getHotPrograms(int columnId, int pageIndex, int pageSize) {
        return getShelveData(columnId, pageIndex, pageSize);
    }

    public Observable<ItemDataBean> getItemData(String contentId, String type, String varietyFlag) {
        return repository.itemData(MainActivity.userToken, MainActivity.userName, MainActivity.portalCode,
                contentId, type, varietyFlag);
    }

    public Observable<SimilarRecommendBean> getSimilarRecommend(String type, String contentId, String programType, int number) {
        return repository.similarRecommends(MainActivity.userToken, MainActivity.userName, MainActivity.portalCode,
                type, contentId, programType, number);
    }

    public Observable<SearchByNameBean> searchByName(String keyword) {
        return repository.searchByName(MainActivity.userToken, MainActivity.userName, MainActivity.portalCode,
                0, keyword, null);
    }

    public Observable<AssociateBean> getAssociate(String keyword) {
        return repository.associate(MainActivity.userToken, MainActivity.userName, MainActivity.portalCode, keyword);
    }

    public Observable<LikeBean> updateLike(String type, String likeFlag, String contentId) {
        return repository.likeClick(MainActivity.userToken, MainActivity.userName, MainActivity.portalCode,
                type, likeFlag, contentId);
    }

    public Observable<LikeBean> like(String type, String likeFlag, String contentId) {
        // Alias of updateLike.
        return updateLike(type, likeFlag, contentId);
    }

    public Observable<TodayProgramBean> getTodayProgram(int columnId, String channelCode) {
        return repository.todayProgram(MainActivity.userToken, MainActivity.userName, MainActivity.portalCode,
                columnId, channelCode, "0");
    }

    // ----- portal: orders and payment -----

    public Observable<PayBean> payOrder(String payType, String payId) {
        // Confirms a payment by its id through the portal's paypalConfirm request under the
        // start-up session.
        return repository.paypalConfirm(MainActivity.userToken, MainActivity.userName, MainActivity.portalCode, payId);
    }

    /** The logged-in member's orders: the member's token and the account the member logged in with. */
    public Observable<OrderTrackResponse> getOrderTrack() {
        // Reads App's token and InfoSet's last user name when called, so it needs a member session
        // saved by loginMember first; the portal session fields are not used here.
        return orderRepository.orderTrack(App.instance.getUserToken(), InfoSet.getLastUserName());
    }

    public Observable<ExchangeResponse> exchangeCode(String code) {
        // Sends the start-up user name both alone and joined with ",0"; e.g. user "tv01" sends
        // "tv01" and "tv01,0".
        return orderRepository.exchange(MainActivity.userName, code, "0", MainActivity.userName + ",0");
    }

    // ----- live -----

    public Observable<GetLiveDataResult> tpLoadChannelList(GetLiveDataBean bean) {
        // The live methods pass their request objects to the service unchanged, leaving their
        // encoding to the service's declarations and the converter set up in the constructor,
        // unlike the member methods, which send Gson-built strings.
        return onMain(cyhdService.tpLoadChannelList(bean));
    }

    public Observable<GetSlbInfoBeanResult> getSlbInfo(GetSlbInfoBean bean) {
        return onMain(cyhdService.getSlbInfo(bean));
    }

    public Observable<SlbDesResult> getLivePlayUrlV2(String tsno, String index) {
        return onMain(cyhdService.getLivePlayUrlV2(tsno, index));
    }

    public Observable<HeartbeatBean> heartBeat(HeartBeatBean bean) {
        return onMain(cyhdService.heartBeat(bean));
    }
}
