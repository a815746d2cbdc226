/*
 * Holds a list of Column entries, each a tagId and tagName string pair, inside a nested data
 * holder on the response. Column is an inner class of UgcGetColumnListData, which is an inner
 * class of the response, so each level needs an instance of the level above. toString at every
 * level prints its fields, so printing the response shows every tag.
 */
package swl.com.requestframe.ugcSystem.response;

import java.util.List;

import swl.com.requestframe.memberSystem.response.BaseResponse;

public class UgcGetColumnListResponse extends BaseResponse {

    private UgcGetColumnListData data;

    public UgcGetColumnListData getData() {
        return data;
    }

    public void setData(UgcGetColumnListData data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "UgcGetColumnListResponse{" +
                "data=" + data +
                '}';
    }

    public class UgcGetColumnListData {
        private List<Column> columnList;

        /**
         * The getter and setter are named getReturnList and setReturnList yet read and write the
         * columnList field, so JavaBeans-style property lookup sees a property named returnList
         * while the field is columnList.
         */
        public List<Column> getReturnList() {
            return columnList;
        }

        public void setReturnList(List<Column> columnList) {
            this.columnList = columnList;
        }

        @Override
        public String toString() {
            return "UgcGetColumnListData{" +
                    "columnList=" + columnList +
                    '}';
        }

        public class Column {
            private String tagId;
            private String tagName;

            public String getTagId() {
                return tagId;
            }

            public String getTagName() {
                return tagName;
            }

            public void setTagId(String tagId) {
                this.tagId = tagId;
            }

            public void setTagName(String tagName) {
                this.tagName = tagName;
            }

            @Override
            public String toString() {
                return "Column{" +
                        "tagId='" + tagId + '\'' +
                        ", tagName='" + tagName + '\'' +
                        '}';
            }
        }
    }
}
