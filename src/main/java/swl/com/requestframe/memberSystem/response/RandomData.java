/*
 * Wraps a reply whose data object holds a list of AssetList entries, alongside the common reply
 * fields inherited from BaseResponse.
 */
package swl.com.requestframe.memberSystem.response;

import java.util.List;

import swl.com.requestframe.entity.home.AssetList;

public class RandomData extends BaseResponse {

    private RandomDataBean data;

    public RandomDataBean getData() {
        return data;
    }

    public void setData(RandomDataBean data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "RandomData{" +
                "data=" + data +
                '}';
    }

    /**
     * Mirrors the nested data object. assetList is null until it is set or parsed, and toString
     * prints it through each AssetList's own toString.
     */
    public static class RandomDataBean {
        private List<AssetList> assetList;

        public List<AssetList> getAssetList() {
            return assetList;
        }

        public void setAssetList(List<AssetList> assetList) {
            this.assetList = assetList;
        }

        @Override
        public String toString() {
            return "RandomDataBean{" +
                    "assetList=" + assetList +
                    '}';
        }
    }
}
