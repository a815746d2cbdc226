/*
 * Pairs the return code and error message inherited from BaseResponse with a BookMark payload, and
 * prints all three in toString.
 */
package swl.com.requestframe.entity;

import swl.com.requestframe.memberSystem.response.BaseResponse;

public class BookMarkData extends BaseResponse {


    private BookMark data;

    public BookMark getData() {
        return data;
    }

    public void setData(BookMark data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "BookMarkData{" +
                "returnCode='" + returnCode + '\'' +
                ", errorMessage='" + errorMessage + '\'' +
                ", data=" + data +
                '}';
    }
}
