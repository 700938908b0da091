/*
 * Sorts a list with the stored comparator and returns that same list, as one ThrowingFunction
 * step.
 */
package io.reactivex.internal.util;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import functions.ThrowingFunction;

public final class p implements ThrowingFunction<List<Object>, List<Object>> {

    public final Comparator<Object> a;

    public p(Comparator<Object> comparator) {
        this.a = comparator;
    }

    @Override
    public List<Object> apply(List<Object> list) throws Exception {
        // Sorts the passed list in place.
        Collections.sort(list, a);
        return list;
    }

}
