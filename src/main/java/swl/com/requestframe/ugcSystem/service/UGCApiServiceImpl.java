package swl.com.requestframe.ugcSystem.service;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

import rx.Observable;

import swl.com.requestframe.memberSystem.response.BaseResponse;
import swl.com.requestframe.ugcSystem.response.GetUpListResponse;
import swl.com.requestframe.ugcSystem.response.GetUpTagsResponse;
import swl.com.requestframe.ugcSystem.response.GetUpTokenResponse;
import swl.com.requestframe.ugcSystem.response.UgcAttentionListResponse;
import swl.com.requestframe.ugcSystem.response.UgcCheckAttentionResponse;
import swl.com.requestframe.ugcSystem.response.UgcCheckLikeResponse;
import swl.com.requestframe.ugcSystem.response.UgcCommentResponse;
import swl.com.requestframe.ugcSystem.response.UgcGetBgMusicListResponse;
import swl.com.requestframe.ugcSystem.response.UgcGetColumnAllResponse;
import swl.com.requestframe.ugcSystem.response.UgcGetColumnListResponse;
import swl.com.requestframe.ugcSystem.response.UgcGetOneProgramResponse;
import swl.com.requestframe.ugcSystem.response.UgcGetTopicInfoResponse;
import swl.com.requestframe.ugcSystem.response.UgcGetTopicListResponse;
import swl.com.requestframe.ugcSystem.response.UgcGetUserInfoResponse;
import swl.com.requestframe.ugcSystem.response.UgcProgramListResponse;
import swl.com.requestframe.ugcSystem.response.UgcSearchUserResponse;

/**
 * ====================================================================
 * UGC 系统的接口，请求体均为 JSON 字符串
 * ====================================================================
 */

public interface UGCApiServiceImpl {

    //1.获取我点赞的节目列表
    @Headers("Content-type:application/json;charset=utf-8")
    @POST("/api/UGC/getLikeProgramList")
    Observable<UgcProgramListResponse> getLikeProgramList(@Body String userId);

    //2.获取标签
    @Headers("Content-type:application/json;charset=utf-8")
    @POST("/api/UGC/getTag")
    Observable<GetUpTagsResponse> getTag(@Body String dmy);

    //3.获取上传token
    @Headers("Content-type:application/json;charset=utf-8")
    @POST("/api/UGC/getUpToken")
    Observable<GetUpTokenResponse> getUpToken(@Body String userId);

    //4.获取上传的视频列表
    @Headers("Content-type:application/json;charset=utf-8")
    @POST("/api/UGC/getUploadVideoList")
    Observable<GetUpListResponse> getUploadVideoList(@Body String userId);

    //5.删除视频
    @Headers("Content-type:application/json;charset=utf-8")
    @POST("/api/UGC/delVideo")
    Observable<BaseResponse> delVideo(@Body String id);

    //6.查询一个节目的详细信息
    @Headers("Content-type:application/json;charset=utf-8")
    @POST("/api/UGC/getOneProgram")
    Observable<UgcGetOneProgramResponse> getOneProgram(@Body String programId);

    //查询话题
    @Headers("Content-type:application/json;charset=utf-8")
    @POST("/api/UGC/getTopic")
    Observable<UgcGetTopicListResponse> getTopic(@Body String k);

    //增加话题
    @Headers("Content-type:application/json;charset=utf-8")
    @POST("/api/UGC/addTopic")
    Observable<BaseResponse> addTopic(@Body String topic);

    //搜索视频
    @Headers("Content-type:application/json;charset=utf-8")
    @POST("/api/UGC/searchVideo")
    Observable<UgcProgramListResponse> searchVideo(@Body String key);

    //获取专栏列表
    @Headers("Content-type:application/json;charset=utf-8")
    @POST("/api/UGC/getColumnList")
    Observable<UgcGetColumnListResponse> getColumnList(@Body String dmy);

    //获取用户信息
    @Headers("Content-type:application/json;charset=utf-8")
    @POST("/api/UGC/getUserInfo")
    Observable<UgcGetUserInfoResponse> getUserInfo(@Body String userId);

    //查询评论
    @Headers("Content-type:application/json;charset=utf-8")
    @POST("/api/UGC/getCommentList")
    Observable<UgcCommentResponse> getCommentList(@Body String programId);

    //搜索用户
    @Headers("Content-type:application/json;charset=utf-8")
    @POST("/api/UGC/searchUser")
    Observable<UgcSearchUserResponse> searchUser(@Body String paramter);

    //查询用户的关注列表
    @Headers("Content-type:application/json;charset=utf-8")
    @POST("/api/UGC/getAttentionList")
    Observable<UgcAttentionListResponse> getAttentionList(@Body String paramter);

    //查询用户的粉丝列表
    @Headers("Content-type:application/json;charset=utf-8")
    @POST("/api/UGC/getFansList")
    Observable<UgcAttentionListResponse> getFansList(@Body String paramter);

    //查询检查用户是否点赞
    @Headers("Content-type:application/json;charset=utf-8")
    @POST("/api/UGC/checkLike")
    Observable<UgcCheckLikeResponse> checkLike(@Body String paramter);

    //查询检查用户是否关注
    @Headers("Content-type:application/json;charset=utf-8")
    @POST("/api/UGC/checkAttention")
    Observable<UgcCheckAttentionResponse> checkAttention(@Body String paramter);

    //更改节目的计数
    @Headers("Content-type:application/json;charset=utf-8")
    @POST("/api/UGC/changeProgramCount")
    Observable<BaseResponse> changeProgramCount(@Body String paramter);

    //点赞
    @Headers("Content-type:application/json;charset=utf-8")
    @POST("/api/UGC/addLike")
    Observable<BaseResponse> addLike(@Body String paramter);

    //取消点赞
    @Headers("Content-type:application/json;charset=utf-8")
    @POST("/api/UGC/delLike")
    Observable<BaseResponse> delLike(@Body String paramter);

    //添加关注
    @Headers("Content-type:application/json;charset=utf-8")
    @POST("/api/UGC/addAttention")
    Observable<BaseResponse> addAttention(@Body String paramter);

    //取消关注
    @Headers("Content-type:application/json;charset=utf-8")
    @POST("/api/UGC/delAttention")
    Observable<BaseResponse> delAttention(@Body String paramter);

    //添加举报
    @Headers("Content-type:application/json;charset=utf-8")
    @POST("/api/UGC/addComplain")
    Observable<BaseResponse> addComplain(@Body String paramter);

    //取消举报
    @Headers("Content-type:application/json;charset=utf-8")
    @POST("/api/UGC/delComplain")
    Observable<BaseResponse> delComplain(@Body String paramter);

    //添加评论
    @Headers("Content-type:application/json;charset=utf-8")
    @POST("/api/UGC/addComment")
    Observable<BaseResponse> addComment(@Body String paramter);

    //查询主评论
    @Headers("Content-type:application/json;charset=utf-8")
    @POST("/api/UGC/getMainCommentList")
    Observable<UgcCommentResponse> getMainCommentList(@Body String paramter);

    //查询推荐列表
    @Headers("Content-type:application/json;charset=utf-8")
    @POST("/api/UGC/getRecommendList")
    Observable<UgcProgramListResponse> getRecommendList(@Body String paramter);

    //查询话题节目列表
    @Headers("Content-type:application/json;charset=utf-8")
    @POST("/api/UGC/getTopicProgramList")
    Observable<UgcProgramListResponse> getTopicProgramList(@Body String paramter);

    //查询关联视频
    @Headers("Content-type:application/json;charset=utf-8")
    @POST("/api/UGC/getRelatedRecommendList")
    Observable<UgcProgramListResponse> getRelatedRecommendList(@Body String paramter);

    //删除
    @Headers("Content-type:application/json;charset=utf-8")
    @POST("/api/UGC/delete")
    Observable<BaseResponse> delete(@Body String reqs);

    //查询所有专栏
    @Headers("Content-type:application/json;charset=utf-8")
    @POST("/api/UGC/getColumnAll")
    Observable<UgcGetColumnAllResponse> getColumnAll(@Body String reqs);

    //查询背景音乐
    @Headers("Content-type:application/json;charset=utf-8")
    @POST("/api/UGC/getBgMusicList")
    Observable<UgcGetBgMusicListResponse> getBgMusicList(@Body String reqs);


    //查询用户节目列表
    @Headers("Content-type:application/json;charset=utf-8")
    @POST("/api/UGC/getPersonProgramList")
    Observable<UgcProgramListResponse> getPersonProgramList(@Body String reqs);

    //查询话题信息
    @Headers("Content-type:application/json;charset=utf-8")
    @POST("/api/UGC/getTopicInfo")
    Observable<UgcGetTopicInfoResponse> getTopicInfo(@Body String reqs);

}
