/*
 * Groups per-classification sums under their top-level classification. Tree first indexes the
 * classifications by id, then walks the sums once. Each sum goes to its direct parent, or to
 * itself when its parentId is 0 or below, and is collected into one node per root in dataMap. Sums
 * whose id or parent has no classification are skipped, and the returned order follows the
 * HashMap, not the input.
 */
package com.lanrimex.hab.ui.chart;

import com.lanrimex.hab.database.entry.ClassificationEntry;
import com.lanrimex.hab.database.entry.SumAmountWithIdEntry;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class Process {
    /**
     * 树形排列数据的方法，按根分类汇总金额
     */
    public static List<SumAmountWithIdEntry> Tree(List<SumAmountWithIdEntry> data, List<ClassificationEntry> formTypes) {
        //存储根目录的分类ID
        List<Long> rootIds = new ArrayList<>();
        //存储分类ID和对应的分类实体
        Map<Long, ClassificationEntry> formMap = new HashMap<>();
        //存储根目录的ID及汇总数据
        Map<Long, SumAmountWithIdEntry> dataMap = new HashMap<>();

        for (ClassificationEntry form : formTypes) {
            if (form.parentId == 0) {
                rootIds.add(form.id);
            }
        }
        //存储分类条目所有信息
        for (ClassificationEntry form : formTypes) {
            // A later classification with a repeated id replaces the earlier one.
            formMap.put(form.id, form);
        }
        for (SumAmountWithIdEntry entry : data) {
            if (formMap.containsKey(entry.id)) {
                long rootId = Objects.requireNonNull(formMap.get(entry.id)).parentId;

                // Only one level is climbed: the root is the direct parent, or the entry itself
                // when parentId is 0 or below.
                rootId = rootId > 0 ? rootId : formMap.get(entry.id).id;
                SumAmountWithIdEntry entry2;
                if (dataMap.containsKey(rootId)) {
                    //已有根条目：存入子类并累加父类金额
                    entry2 = dataMap.get(rootId);
                    if (!formMap.containsKey(entry.id)) {
                        continue;
                    }
                    // Children are appended here and added to the node's total, and so is a root's
                    // own sum when it arrives after one of its children. Example: root A (id 1)
                    // and child B (parent 1) with sums B 30 then A 20 give one node for id 1 with
                    // children B and A and a total of 50.
                    entry2.child.add(entry);
                    entry2.sumAmount = entry2.sumAmount.add(entry.sumAmount);
                } else {
                    // An entry whose parent id has no classification in formTypes is dropped.
                    if (!formMap.containsKey(rootId)) {
                        continue;
                    }
                    //新建对应结点存入dataMap中
                    if (entry.id == rootId) {
                        //若此时就是根条目自己
                        entry2 = entry;
                        // When the root's own entry arrives first it becomes the node, so the
                        // input object gets a fresh child list and its sumAmount grows as children
                        // are added.
                        entry2.child = new ArrayList<>();
                    } else {
                        // Otherwise a node is built from the root classification's name, icon and
                        // type, starting at this child's amount.
                        entry2 = new SumAmountWithIdEntry(rootId, formMap.get(rootId).name, formMap.get(rootId).icon, formMap.get(rootId).type, entry.sumAmount);
                        entry2.child.add(entry);
                    }
                    dataMap.put(rootId, entry2);
                }
            }
        }
        //将Map转变为集合List并返回
        return new ArrayList<>(dataMap.values());
    }
}
