/*
 * Payload under HomeContentsBean.data: a return code and an error message next to the module list
 * and the column list. Both lists start null and stay null when their keys are missing, so check
 * them before iterating. The setters replace the list reference without copying it.
 */
package swl.com.requestframe.entity.home;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Data {
    @SerializedName("errorMessage")
    @Expose
    private String errorMessage;
    @SerializedName("returnCode")
    @Expose
    private String returnCode;
    /**
     * Gson keeps the JSON array order, so modules appear in the order the reply lists them.
     */
    @SerializedName("modules")
    @Expose
    private List<Module> modules = null;
    @SerializedName("columns")
    @Expose
    private List<Column_> columns = null;

    public List<Column_> getColumns() {
        return columns;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public List<Module> getModules() {
        return modules;
    }

    public String getReturnCode() {
        return returnCode;
    }

    public void setColumns(List<Column_> columns) {
        this.columns = columns;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public void setModules(List<Module> modules) {
        this.modules = modules;
    }

    public void setReturnCode(String returnCode) {
        this.returnCode = returnCode;
    }
}
