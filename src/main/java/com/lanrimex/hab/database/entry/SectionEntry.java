package com.lanrimex.hab.database.entry;

import com.chad.library.adapter.base.entity.SectionEntity;

/**
 * One row of a sectioned list: a header or an item, wrapping the object the row shows.
 */
public class SectionEntry implements SectionEntity {
    private final boolean isHeader;
    private final Object object;

    public SectionEntry(boolean isHeader, Object object) {
        this.isHeader = isHeader;
        this.object = object;
    }

    @Override
    public boolean isHeader() {
        return isHeader;
    }

    // Typed by the caller, e.g. SumAmountWithTypeEntry header = entry.getObject();
    @SuppressWarnings("unchecked")
    public <T> T getObject() {
        // The cast is unchecked. A wrong T fails with ClassCastException where the caller assigns
        // the result, not here.
        return (T) object;
    }
}
