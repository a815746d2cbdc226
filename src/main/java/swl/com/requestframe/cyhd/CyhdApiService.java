package swl.com.requestframe.cyhd;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

import swl.com.requestframe.cyhd.channel.GetLiveDataBean;
import swl.com.requestframe.cyhd.channel.GetLiveDataResult;
import swl.com.requestframe.cyhd.heartBeat.HeartBeatBean;
import swl.com.requestframe.cyhd.live.SlbDesResult;
import swl.com.requestframe.cyhd.slb.GetSlbInfoBean;
import swl.com.requestframe.cyhd.slb.GetSlbInfoBeanResult;
import swl.com.requestframe.entity.HeartbeatBean;

/**
 * The live service: channel lists, SLB (CDN) info, play URLs, and the heartbeat of a session.
 */
public interface CyhdApiService {

    /**
     * 直播频道列表
     */
    @POST("/cyhd/tpLoadChannelList")
    Observable<GetLiveDataResult> tpLoadChannelList(@Body GetLiveDataBean bean);

    /**
     * 负载均衡信息 (CDN 地址)
     */
    @POST("/cyhd/getSlbInfo")
    Observable<GetSlbInfoBeanResult> getSlbInfo(@Body GetSlbInfoBean bean);

    /**
     * 直播播放地址 (加密); a GET, so its response is parsed as it comes
     */
    @GET("/cyhd/getLivePlayUrlV2")
    Observable<SlbDesResult> getLivePlayUrlV2(@Query("tsno") String tsno, @Query("index") String index);

    /**
     * 心跳, answered with a fresh token
     */
    @POST("/api/portalCore/heartbeat")
    Observable<HeartbeatBean> heartBeat(@Body HeartBeatBean bean);
}
