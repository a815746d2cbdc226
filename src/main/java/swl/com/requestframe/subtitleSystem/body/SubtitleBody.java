/*
 * Holds the request fields for a subtitle query: a program id plus a list of language strings. The
 * one-argument constructor leaves languages null, and the setters can replace either field.
 */
package swl.com.requestframe.subtitleSystem.body;

import java.util.List;

public class SubtitleBody {
    private List<String> languages;

    private String programId;

    public SubtitleBody(String programId) {
        this.programId = programId;
    }

    public SubtitleBody(String programId,List<String> languages) {
        this.programId = programId;
        this.languages = languages;
    }

    public List<String> getLanguages() {
        return languages;
    }

    public String getProgramId() {
        return programId;
    }

    public void setLanguages(List<String> languages) {
        this.languages = languages;
    }

    public void setProgramId(String programId) {
        this.programId = programId;
    }

}
