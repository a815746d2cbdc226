package swl.com.requestframe.entity;

import java.io.Serializable;

/**
 * A poster of an asset or column: the image file and its type (size).
 */
public class ShelvePoster implements Serializable {
    /**
     * name has no setter. Only fileUrl and fileType can be changed after parsing. fileType says
     * which size this poster is, so select posters by it, not by list position.
     */
    private String name;
    private String fileUrl;
    private String fileType;

    public String getName() {
        return name;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public String getFileType() {
        return fileType;
    }

    public void setFileType(String fileType) {
        this.fileType = fileType;
    }
}
