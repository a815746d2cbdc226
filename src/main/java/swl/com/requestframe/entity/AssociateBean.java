/*
 * Wraps the reply of the associated-words lookup: a return code, an error message and an
 * AssociateData with two string lists, name and alias.
 */
package swl.com.requestframe.entity;

import java.util.List;

/**
 * 关联词语api
 */
public class AssociateBean {

    private String returnCode;
    private String errorMessage;
    private AssociateData data;

    public AssociateData getData() {
        return data;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public String getReturnCode() {
        return returnCode;
    }

    public void setData(AssociateData data) {
        this.data = data;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public void setReturnCode(String returnCode) {
        this.returnCode = returnCode;
    }

    /**
     * Static nested class holding two independent lists. Nothing here ties name[i] to alias[i],
     * and each list is null until its setter runs.
     */
    public static class AssociateData {
        private List<String> name;
        private List<String> alias;

        public List<String> getAlias() {
            return alias;
        }

        public List<String> getName() {
            return name;
        }

        public void setAlias(List<String> alias) {
            this.alias = alias;
        }

        public void setName(List<String> name) {
            this.name = name;
        }
    }
}
