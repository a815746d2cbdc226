/*
 * Reply of a country code lookup: the return code and error message from BaseResponse plus a
 * CountryCodeData with the country's Chinese name, English name and code. toString prints the bean
 * and the nested data.
 */
package swl.com.requestframe.entity;

import swl.com.requestframe.memberSystem.response.BaseResponse;

public class CountryCodeBean extends BaseResponse {

    private CountryCodeData data;

    public CountryCodeData getData() {
        return data;
    }

    public void setData(CountryCodeData data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "CountryCodeBean{" +
                "returnCode='" + returnCode + '\'' +
                ", errorMessage='" + errorMessage + '\'' +
                ", data=" + data +
                '}';
    }

    /**
     * Non-static inner class, so every CountryCodeData keeps a reference to a CountryCodeBean and
     * is created as bean.new CountryCodeData().
     */
    public class CountryCodeData {
        /**
         * The two name fields start with a capital letter, so their setters can assign them
         * without this. countryCode needs this to get past the parameter of the same name.
         */
        private String ChineseName;
        private String EnglishName;
        /**
         * 国家代号
         */
        private String countryCode;

        public String getChineseName() {
            return ChineseName;
        }

        public String getCountryCode() {
            return countryCode;
        }

        public String getEnglishName() {
            return EnglishName;
        }

        public void setChineseName(String chineseName) {
            ChineseName = chineseName;
        }

        public void setCountryCode(String countryCode) {
            this.countryCode = countryCode;
        }

        public void setEnglishName(String englishName) {
            EnglishName = englishName;
        }

        @Override
        public String toString() {
            return "CountryCodeData{" +
                    "ChineseName='" + ChineseName + '\'' +
                    ", EnglishName='" + EnglishName + '\'' +
                    ", countryCode='" + countryCode + '\'' +
                    '}';
        }
    }
}
