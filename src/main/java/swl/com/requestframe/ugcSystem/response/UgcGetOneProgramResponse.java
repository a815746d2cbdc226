/*
 * Wraps a single UgcProgram bean in UgcGetOneProgramData inside the response; both toString
 * methods nest, so printing the response also prints the program through its own toString.
 */
package swl.com.requestframe.ugcSystem.response;

import swl.com.requestframe.memberSystem.response.BaseResponse;
import swl.com.requestframe.ugcSystem.bean.UgcProgram;

public class UgcGetOneProgramResponse extends BaseResponse {

    private UgcGetOneProgramData data;

    public UgcGetOneProgramData getData() {
        return data;
    }

    public void setData(UgcGetOneProgramData data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "UgcGetOneProgramResponse{" +
                "data=" + data +
                '}';
    }

    /**
     * Non-static inner class, so it needs an enclosing response instance.
     */
    public class UgcGetOneProgramData {
        /**
         * Null until setProgram runs; the data toString then shows program=null.
         */
        private UgcProgram program;

        public UgcProgram getProgram() {
            return program;
        }

        public void setProgram(UgcProgram program) {
            this.program = program;
        }

        @Override
        public String toString() {
            return "UgcGetOneProgramData{" +
                    "program=" + program +
                    '}';
        }
    }
}
