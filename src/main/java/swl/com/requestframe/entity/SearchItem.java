/*
 * Groups search results under one programType string, with the matching SearchShelveItem entries
 * in itemList. The list is stored and returned by reference and is null until set.
 */
package swl.com.requestframe.entity;

import java.io.Serializable;
import java.util.List;

public class SearchItem implements Serializable {
    private String programType;
    private List<SearchShelveItem> itemList;

    public List<SearchShelveItem> getItemList() {
        return itemList;
    }

    public String getProgramType() {
        return programType;
    }

    public void setItemList(List<SearchShelveItem> itemList) {
        this.itemList = itemList;
    }

    public void setProgramType(String programType) {
        this.programType = programType;
    }
}
