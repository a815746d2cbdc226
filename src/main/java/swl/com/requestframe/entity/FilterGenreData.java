/*
 * Carries three string lists: originalCountry, tags and year. Each getter returns the stored list
 * itself, so a caller that modifies it changes this object's state.
 */
package swl.com.requestframe.entity;

import java.util.List;

public class FilterGenreData {

    private List<String> originalCountry;
    private List<String> tags;
    /**
     * Years are kept as strings, not numbers.
     */
    private List<String> year;

    public List<String> getOriginalCountry() {
        return originalCountry;
    }

    public List<String> getTags() {
        return tags;
    }

    public List<String> getYear() {
        return year;
    }

    public void setOriginalCountry(List<String> originalCountry) {
        this.originalCountry = originalCountry;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    public void setYear(List<String> year) {
        this.year = year;
    }

}
