/*
 * Contract for typed preference storage. Getters return the stored value or the given default,
 * save methods return the store itself so writes can be chained, and apply/commit flush pending
 * edits.
 */
package com.selnenor.android.runtime.sp;

import java.util.List;
import java.util.Set;

public interface PrefStore {
    void apply();

    void commit();

    boolean getBoolean(String key, Boolean defaultValue);

    float getFloat(String key, float defaultValue);

    int getInt(String key, int defaultValue);

    /**
     * List getters and savers work in pairs; DefaultImpl stores lists as JSON strings.
     */
    List<Integer> getIntegerList(String key, List<Integer> defaultValue);

    Set<String> getKeySet();

    long getLong(String key, long defaultValue);

    String getString(String key, String defaultValue);

    List<String> getStringList(String key, List<String> defaultValue);

    PrefStore saveBoolean(String key, Boolean value);

    PrefStore saveFloat(String key, float value);

    PrefStore saveInt(String key, int value);

    PrefStore saveIntegerList(String key, List<Integer> value);

    PrefStore saveLong(String key, long value);

    PrefStore saveString(String key, String value);

    PrefStore saveStringList(String key, List<String> value);
}
