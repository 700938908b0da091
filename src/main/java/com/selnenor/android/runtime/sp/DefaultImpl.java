/*
 * Typed key-value storage over one named SharedPreferences file, with list values kept as JSON
 * strings. The preferences object and a single shared editor are both created lazily with
 * double-checked locking on the volatile fields, so the first getter or save call from any thread
 * opens the file. Every save method puts its value and applies it at once through that one editor,
 * so apply() and commit() only flush whatever is still pending. Instances are normally obtained
 * through PreferenceCache.get, which keeps one per file name.
 */
package com.selnenor.android.runtime.sp;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import app.context.AppGlobals;
import app.util.JsonUtil;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class DefaultImpl extends PreferenceCache implements PrefStore {
    public final String prefName;
    /**
     * Null until first use, so always read it through getPrefs().
     */
    public volatile SharedPreferences prefs;
    /**
     * One editor is reused for every write. Because it is created from getPrefs(), creating it
     * also opens the file.
     */
    public volatile SharedPreferences.Editor editor;

    public DefaultImpl(String name) {
        prefName = name;
    }

    public final SharedPreferences.Editor getEditor() {
        if (editor == null) {
            synchronized (this) {
                // The second null check inside the lock stops two threads that both saw null from
                // creating two editors.
                if (editor == null) editor = getPrefs().edit();
            }
        }
        return editor;
    }

    @Override
    public void apply() {
        getEditor().apply();
    }

    public final SharedPreferences getPrefs() {
        if (prefs == null) {
            synchronized (this) {
                if (prefs == null)
                    prefs = AppGlobals.getAppContext().getSharedPreferences(prefName, Context.MODE_PRIVATE);
            }
        }
        return prefs;
    }

    @Override
    public void commit() {
        getEditor().commit();
    }

    @Override
    public boolean getBoolean(String key, Boolean defaultValue) {
        return getPrefs().getBoolean(key, defaultValue);
    }

    @Override
    public float getFloat(String key, float defaultValue) {
        return getPrefs().getFloat(key, defaultValue);
    }

    @Override
    public int getInt(String key, int defaultValue) {
        return getPrefs().getInt(key, defaultValue);
    }

    @Override
    public List<Integer> getIntegerList(String key, List<Integer> defaultValue) {
        String jsonValue = getPrefs().getString(key, null);
        // A missing key and a stored empty string both fall back to defaultValue. This is how an
        // empty list reads back: saving [] stores "" and getIntegerList(key, null) returns null.
        if (!TextUtils.isEmpty(jsonValue)) {
            try {
                return JsonUtil.fromJson(jsonValue, new TypeToken<List<Integer>>() {
                });
            } catch (Exception e) {
                return defaultValue;
            }
        } else {
            return defaultValue;
        }
    }

    @Override
    public Set<String> getKeySet() {
        // Returns the keys of every entry in the file, whatever its type, including list entries
        // stored as JSON.
        return getPrefs().getAll().keySet();
    }

    @Override
    public long getLong(String key, long defaultValue) {
        return getPrefs().getLong(key, defaultValue);
    }

    @Override
    public String getString(String key, String defaultValue) {
        return getPrefs().getString(key, defaultValue);
    }

    @Override
    public List<String> getStringList(String key, List<String> defaultValue) {
        String jsonValue = getPrefs().getString(key, null);
        if (!TextUtils.isEmpty(jsonValue)) {
            try {
                return JsonUtil.fromJson(jsonValue, new TypeToken<List<String>>() {
                });
            } catch (Exception e) {
                return defaultValue;
            }
        } else {
            return defaultValue;
        }
    }

    @Override
    public PrefStore saveBoolean(String key, Boolean value) {
        // The in-memory value is updated now and the disk write is queued asynchronously by apply.
        // The store is returned so calls can be chained.
        getEditor().putBoolean(key, value);
        getEditor().apply();
        return this;
    }

    @Override
    public PrefStore saveFloat(String key, float value) {
        getEditor().putFloat(key, value);
        getEditor().apply();
        return this;
    }

    @Override
    public PrefStore saveInt(String key, int value) {
        getEditor().putInt(key, value);
        getEditor().apply();
        return this;
    }

    @Override
    public PrefStore saveIntegerList(String key, List<Integer> value) {
        // Null and empty lists are both stored as an empty string, so both read back as the
        // caller's default.
        if (value == null || value.size() == 0) {
            return saveString(key, "");
        } else {
            // Copies the list into an ArrayList before serializing, e.g. [1, 2] is stored as a
            // JSON array string that getIntegerList parses back.
            return saveString(key, JsonUtil.toJson(new ArrayList<>(value)));
        }
    }

    @Override
    public PrefStore saveLong(String key, long value) {
        getEditor().putLong(key, value);
        getEditor().apply();
        return this;
    }

    @Override
    public PrefStore saveString(String key, String value) {
        getEditor().putString(key, value);
        getEditor().apply();
        return this;
    }

    @Override
    public PrefStore saveStringList(String key, List<String> value) {
        // Same empty-list handling as saveIntegerList; pairs with getStringList.
        if (value == null || value.size() == 0) {
            return saveString(key, "");
        } else {
            return saveString(key, JsonUtil.toJson(new ArrayList<>(value)));
        }
    }
}
