/*
 * Null-tolerant collection helpers: emptiness checks, matcher-driven search and filtering over
 * lists, a set intersection, and a guarded append.
 */
package app.util;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.function.ItemMatcher;

public class CollectionUtils {

    /**
     * A null collection counts as empty, so callers need no separate null check.
     */
    public static boolean isEmpty(Collection<?> list) {
        if (list == null) {
            return true;
        }

        return list.isEmpty();
    }

    public static boolean isEmpty(Map<?, ?> map) {
        if (map == null) {
            return true;
        }

        return map.isEmpty();
    }

    /**
     * Stops at the first item the matcher accepts. A null list gives false.
     */
    public static <T> boolean find(List<T> list, ItemMatcher<T> matcher) {
        if (list == null) {
            return false;
        }

        for (T item : list) {
            if (matcher.test(item)) {
                return true;
            }
        }

        return false;
    }

    /**
     * Returns a new ArrayList in input order, empty when the list is null, so the caller may
     * change it without touching the source.
     */
    public static <T> List<T> filterList(List<T> list, ItemMatcher<T> matcher) {
        ArrayList<T> result = new ArrayList<>();
        if (list != null) {
            for (T item : list) {
                if (matcher.test(item)) {
                    result.add(item);
                }
            }
        }
        return result;
    }

    /**
     * Walks the requested set and keeps the names that are also in the granted set, e.g. {A,B} and
     * {B,C} give {B}. Neither set may be null.
     */
    public static Set<String> calculateIntersect(Set<String> requestPermission, Set<String> grantedPermission) {
        Set<String> permission = new HashSet<>();

        for (String permissionName : requestPermission) {
            if (grantedPermission.contains(permissionName)) {
                permission.add(permissionName);
            }
        }

        return permission;
    }

    /**
     * Does nothing when either the list or the item is null.
     */
    public static <T> void appendListNonNull(List<T> list, T item) {
        if (list == null || item == null) {
            return;
        }
        list.add(item);
    }
}
