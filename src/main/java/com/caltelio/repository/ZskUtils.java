/*
 * Computes which entries of one string list are absent from another.
 */
package com.caltelio.repository;

import java.util.ArrayList;
import java.util.List;

public class ZskUtils {

    /**
     * 找出 required 中存在而 created 中不存在的项
     */
    public static List<String> getAddorDelectItem(List<String> created, List<String> required) {
        // Keeps the order and duplicates of required; with created [a, b] and required [b, c, c],
        // the result is [c, c].
        List<String> addItems = new ArrayList<>();
        for (int i = 0; i < required.size(); i++) {
            if (!created.contains(required.get(i))) {
                addItems.add(required.get(i));
            }
        }
        return addItems;
    }

}
