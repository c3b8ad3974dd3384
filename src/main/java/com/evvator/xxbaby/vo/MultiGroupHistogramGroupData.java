/*
 * Named group of histogram child values; the list is stored and returned by reference, not copied,
 * so later changes to it show through this object.
 */
package com.evvator.xxbaby.vo;

import java.util.List;

public class MultiGroupHistogramGroupData {
    private List<MultiGroupHistogramChildData> childDataList;
    private String groupName;


    /**
     * Returns null until setChildDataList has been called.
     */
    public List<MultiGroupHistogramChildData> getChildDataList() {
        return childDataList;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setChildDataList(List<MultiGroupHistogramChildData> childDataList) {
        this.childDataList = childDataList;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }
}
