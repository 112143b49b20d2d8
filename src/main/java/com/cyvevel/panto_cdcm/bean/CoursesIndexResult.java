/*
 * Groups index items under a group name and builds a display string from their names on demand.
 */
package com.cyvevel.panto_cdcm.bean;

import java.io.Serializable;
import java.util.List;

public class CoursesIndexResult implements Serializable {
    // 类型名字
    private String GroupName;
    // 类型项
    private List<IndexResult> Items;
    // 项名字
    private String index;

    /**
     * Joins each item's name with single spaces and no trailing space, so names A, B, C give "A B
     * C" and an empty list gives "". Every call rebuilds the string and caches it in index. A null
     * Items returns null and leaves the cached value untouched.
     */
    public String getIndex() {
        if (Items != null) {
            StringBuffer sb = new StringBuffer();
            for (int i = 0; i < Items.size(); i++) {
                if (i == Items.size() - 1) {
                    sb.append(Items.get(i).getName());
                } else {
                    sb.append(Items.get(i).getName() + " ");
                }
            }
            this.index = sb.toString();
            return index;
        }
        return null;
    }

    public String getGroupName() {
        return GroupName;
    }

    public void setGroupName(String groupName) {
        this.GroupName = groupName;
    }

    public List<IndexResult> getItems() {
        return Items;
    }

    public void setItems(List<IndexResult> indexs) {
        this.Items = indexs;
    }

}
