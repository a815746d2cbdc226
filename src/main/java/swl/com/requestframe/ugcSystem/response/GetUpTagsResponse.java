/*
 * Carries a list of tag entries, each with a tagCn and a tagEn string, as the data of a response;
 * the list stays null until setData runs.
 */
package swl.com.requestframe.ugcSystem.response;

import java.util.List;

import swl.com.requestframe.memberSystem.response.BaseResponse;

public class GetUpTagsResponse extends BaseResponse {

    private List<GetUpTagsData> data;

    public List<GetUpTagsData> getData() {
        return data;
    }

    public void setData(List<GetUpTagsData> data) {
        this.data = data;
    }

    /**
     * Non-static inner class, so constructing one needs a GetUpTagsResponse instance.
     */
    public class GetUpTagsData {
        private String tagCn;
        private String tagEn;

        public String getTagCn() {
            return tagCn;
        }

        public String getTagEn() {
            return tagEn;
        }

        public void setTagCn(String tagCn) {
            this.tagCn = tagCn;
        }

        public void setTagEn(String tagEn) {
            this.tagEn = tagEn;
        }
    }
}
