/*
 * Carries one language's subtitle entry: the language string and the list of FileBean items for
 * it. Both fields stay null until the setters fill them, and toString prints both, using the
 * list's own toString for the files.
 */
package swl.com.requestframe.subtitleSystem.response;

import java.util.List;

public class SubtitleBean {

    private List<FileBean> file;

    private String language;

    public List<FileBean> getFile() {
        return file;
    }

    public String getLanguage() {
        return language;
    }

    public void setFile(List<FileBean> file) {
        this.file = file;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    @Override
    public String toString() {
        return "SubtitleBean{" +
                "file=" + file +
                ", language='" + language + '\'' +
                '}';
    }
}
