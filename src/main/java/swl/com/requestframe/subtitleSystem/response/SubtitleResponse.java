/*
 * Wraps the subtitle service reply: the fields inherited from BaseResponse plus a data list of
 * SubtitleBean entries. toString shows only data, not the inherited fields.
 */
package swl.com.requestframe.subtitleSystem.response;

import java.util.List;

import swl.com.requestframe.memberSystem.response.BaseResponse;

public class SubtitleResponse extends BaseResponse{

    private List<SubtitleBean> data;

    public List<SubtitleBean> getData() {
        return data;
    }

    public void setData(List<SubtitleBean> data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "SubtitleResponse{" +
                "data=" + data +
                '}';
    }
}
