/*
 * Wraps a single upToken string in a GetUpTokenData inside the response, and both levels override
 * toString, so logging the response prints the token text.
 */
package swl.com.requestframe.ugcSystem.response;

import swl.com.requestframe.memberSystem.response.BaseResponse;

public class GetUpTokenResponse extends BaseResponse {

    private GetUpTokenData data;

    public GetUpTokenData getData() {
        return data;
    }

    public void setData(GetUpTokenData data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "GetUpTokenResponse{" +
                "data=" + data +
                '}';
    }

    public class GetUpTokenData {
        private String upToken;

        public String getUpToken() {
            return upToken;
        }

        public void setUpToken(String upToken) {
            this.upToken = upToken;
        }

        @Override
        public String toString() {
            // A null upToken, like a null data one level up, is printed as the word null by string
            // concatenation rather than throwing.
            return "GetUpTokenData{" +
                    "upToken='" + upToken + '\'' +
                    '}';
        }
    }
}
