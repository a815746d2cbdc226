package swl.com.requestframe.cyhd.live;

/**
 * Receives the play URL of a live channel, or the error of its request.
 */
public interface IGetLivePlayUrlV2View {
    /**
     * The index goes back with the result, so a reply can be matched to the request that asked for
     * it.
     */
    void requestPlayUrlV2Success(GetLivePlayUrlV2Result result, String index);

    void requestPlayUrlV2Error(Throwable e);
}
