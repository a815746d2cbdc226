/*
 * Reply of a city name lookup: the return code and error message from BaseResponse plus a CityData
 * with the name in Chinese and English.
 */
package swl.com.requestframe.entity;

import swl.com.requestframe.memberSystem.response.BaseResponse;

public class CityBean extends BaseResponse {
    /**
     * 城市名称
     */
    private CityData data;

    public CityData getData() {
        return data;
    }

    public void setData(CityData data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "CityBean{" +
                "returnCode='" + returnCode + '\'' +
                ", errorMessage='" + errorMessage + '\'' +
                ", data=" + data +
                '}';
    }

    /**
     * Non-static inner class, so each CityData keeps a reference to a CityBean and can only be
     * built with one, as in bean.new CityData().
     */
    public class CityData{
        /**
         * These fields start with a capital letter. The setters can assign them without this
         * because the lowercase parameter names don't shadow them.
         */
        private String ChineseName;
        private String EnglishName;

        public String getChineseName() {
            return ChineseName;
        }

        public String getEnglishName() {
            return EnglishName;
        }

        public void setChineseName(String chineseName) {
            ChineseName = chineseName;
        }

        public void setEnglishName(String englishName) {
            EnglishName = englishName;
        }

        @Override
        public String toString() {
            return "CityData{" +
                    "ChineseName='" + ChineseName + '\'' +
                    ", EnglishName='" + EnglishName + '\'' +
                    '}';
        }
    }
}
