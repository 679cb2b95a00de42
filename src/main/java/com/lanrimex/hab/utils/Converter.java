/*
 * Builds a two-level classification tree in two passes over the same list. The first pass collects
 * top-level entries by id, and the second appends children to those entries' child lists.
 */
package com.lanrimex.hab.utils;

import com.lanrimex.hab.database.entry.ClassificationEntry;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Converter {
    // Groups child classifications under their top-level parent, keeping input order
    public static List<ClassificationEntry> SecondaryClassification(List<ClassificationEntry> req) {
        // A LinkedHashMap keeps the position where an id was first inserted. If a top-level id
        // appears twice, the later entry replaces the earlier one but stays in the first slot.
        Map<Long, ClassificationEntry> map = new LinkedHashMap<>();
        for (int i = 0; i < req.size(); i++) {
            if (req.get(i).parentId == 0) {
                map.put(req.get(i).id, req.get(i));
            }
        }
        // For example, A(id 1, parent 0), B(id 2, parent 1) and C(id 3, parent 2) give [A with
        // child B]. C is dropped because its parent is not top-level.
        for (int i = 0; i < req.size(); i++) {
            if (req.get(i).parentId > 0) {
                ClassificationEntry classificationEntry = map.get(req.get(i).parentId);
                if (classificationEntry != null) {
                    // The child list is created lazily and never cleared, so new children are
                    // added to any list already on the entry.
                    if (classificationEntry.child == null) {
                        classificationEntry.child = new ArrayList<>();
                    }
                    classificationEntry.child.add(req.get(i));
                }
            }
        }
        return new ArrayList<>(map.values());
    }
}
