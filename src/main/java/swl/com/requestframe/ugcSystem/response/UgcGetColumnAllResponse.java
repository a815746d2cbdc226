/*
 * Carries a list of UgcColumn beans directly on the response, with no nested data holder, and
 * prints that list through toString; the list is null until setColumnList runs.
 */
package swl.com.requestframe.ugcSystem.response;

import java.util.List;

import swl.com.requestframe.memberSystem.response.BaseResponse;
import swl.com.requestframe.ugcSystem.bean.UgcColumn;

public class UgcGetColumnAllResponse extends BaseResponse {

    private List<UgcColumn> columnList;

    public List<UgcColumn> getColumnList() {
        return columnList;
    }

    public void setColumnList(List<UgcColumn> columnList) {
        this.columnList = columnList;
    }

    @Override
    public String toString() {
        return "UgcGetColumnAllResponse{" +
                "columnList=" + columnList +
                '}';
    }
}
