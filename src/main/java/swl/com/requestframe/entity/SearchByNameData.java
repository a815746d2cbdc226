/*
 * Wraps the search result entries in one list that the getter hands back unchanged, null if never
 * filled.
 */
package swl.com.requestframe.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Search results, grouped by programme type.
 */
public class SearchByNameData implements Serializable {
    private List<SearchItem> searchItemList;

    public List<SearchItem> getSearchItemList() {
        return searchItemList;
    }
}
