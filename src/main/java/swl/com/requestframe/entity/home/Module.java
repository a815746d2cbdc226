/*
 * One home module, read from an element of Data.modules: an id string, a view type string and a
 * Body. viewType is stored raw with no validation, so any value the JSON sends is kept. toString
 * quotes the two strings and uses Body's own toString for the rest.
 */
package swl.com.requestframe.entity.home;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Module {

    @SerializedName("modulesId")
    @Expose
    private String modulesId;
    @SerializedName("viewType")
    @Expose
    private String viewType;
    @SerializedName("body")
    @Expose
    private Body body;

    public Body getBody() {
        return body;
    }

    public String getModulesId() {
        return modulesId;
    }

    public String getViewType() {
        return viewType;
    }

    public void setBody(Body body) {
        this.body = body;
    }

    public void setModulesId(String modulesId) {
        this.modulesId = modulesId;
    }

    public void setViewType(String viewType) {
        this.viewType = viewType;
    }

    @Override
    public String toString() {
        return "Module{" +
                "modulesId='" + modulesId + '\'' +
                ", viewType='" + viewType + '\'' +
                ", body=" + body +
                '}';
    }
}
