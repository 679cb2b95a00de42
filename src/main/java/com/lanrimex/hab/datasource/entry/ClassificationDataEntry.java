/*
 * Groups one parent classification with its list of child classifications, and can copy a parent
 * id onto every child after the parent's id is known.
 */
package com.lanrimex.hab.datasource.entry;

import com.lanrimex.hab.database.entry.ClassificationEntry;

import java.util.List;

public class ClassificationDataEntry {
    private ClassificationEntry data;
    private List<ClassificationEntry> child;

    public ClassificationDataEntry(ClassificationEntry data, List<ClassificationEntry> child) {
        this.data = data;
        this.child = child;
    }

    public List<ClassificationEntry> getChild() {
        return child;
    }

    public ClassificationEntry getData() {
        return data;
    }

    public void setChild(List<ClassificationEntry> child) {
        this.child = child;
    }

    public void setData(ClassificationEntry data) {
        this.data = data;
    }

    /**
     * Sets parentId on each child object in place, so the change is seen through any other
     * reference to those entries; an empty list changes nothing, and data itself is not touched.
     */
    public void setParentId(long id) {
        if (child.size() > 0) {
            for (int i = 0; i < child.size(); i++) {
                child.get(i).parentId = id;
            }
        }
    }
}
