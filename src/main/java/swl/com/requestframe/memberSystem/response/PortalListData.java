/*
 * Models a reply that wraps a list of portals. The outer object gets the common reply fields from
 * BaseResponse and holds one PortalData, which in turn holds the PortalInfo list. Each PortalInfo
 * carries a name, a code and an alias as strings, plus a boolean selection flag that the sample
 * reply shape does not contain.
 */
package swl.com.requestframe.memberSystem.response;

import java.util.List;

public class PortalListData extends BaseResponse {


    /**
     * data : {"portalList":[{"portalName":"ks","portalAlias":"ks","portalCode":"2019100960"}]}
     */

    private PortalData data;

    public PortalData getData() {
        return data;
    }

    public void setData(PortalData data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "PortalListData{" +
                "data=" + data +
                '}';
    }

    /**
     * Matches the nested data object of the reply. portalList stays null until it is set or filled
     * by the parser, so callers walking data.portalList should check both levels for null.
     */
    public static class PortalData {
        private List<PortalInfo> portalList;

        public List<PortalInfo> getPortalList() {
            return portalList;
        }

        public void setPortalList(List<PortalInfo> portalList) {
            this.portalList = portalList;
        }

        @Override
        public String toString() {
            return "PortalData{" +
                    "portalList=" + portalList +
                    '}';
        }
    }

    public static class PortalInfo {
       /**
        * This flag is not among the sample reply fields, so it keeps its default false unless
        * setSelected is called, and toString leaves it out.
        */
       private boolean isSelected;

        public boolean isSelected() {
            return isSelected;
        }

        public void setSelected(boolean selected) {
            isSelected = selected;
        }

        /**
         * This is the only constructor, so building a PortalInfo by hand always needs all three
         * strings. The argument order is name, code, alias, which differs from the order in the
         * sample shape.
         */
        public PortalInfo(String portalName, String portalCode, String portalAlias) {
            this.portalName = portalName;
            this.portalCode = portalCode;
            this.portalAlias = portalAlias;
        }

        /**
         * portalName : ks
         * portalAlias : ks
         * portalCode : 2019100960
         */


        private String portalName;
        private String portalCode;
        private String portalAlias;

        public String getPortalAlias() {
            return portalAlias;
        }

        public String getPortalCode() {
            return portalCode;
        }

        public String getPortalName() {
            return portalName;
        }

        public void setPortalAlias(String portalAlias) {
            this.portalAlias = portalAlias;
        }

        public void setPortalCode(String portalCode) {
            this.portalCode = portalCode;
        }

        public void setPortalName(String portalName) {
            this.portalName = portalName;
        }

        @Override
        public String toString() {
            return "PortalInfo{" +
                    "portalName='" + portalName + '\'' +
                    ", portalCode='" + portalCode + '\'' +
                    ", portalAlias='" + portalAlias + '\'' +
                    '}';
        }
    }
}
