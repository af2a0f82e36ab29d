/*
 * Keeps the mall search words as one JSON array string in private SharedPreferences. Each call
 * reads the array again, and each save rewrites the whole array.
 */
package com.tordero.grj.sosoliuda.ui.mall;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

/**
 * description 商城搜索历史：存在本地，最新的在最前，同一个词只留一条
 */
public class SearchHistoryRecordUtil {

    /**
     * Preferences file name and the single key that holds the JSON array.
     */
    private static final String PREFS = "search_history";
    private static final String KEY = "records";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** The stored words, newest first. */
    public static List<String> getSearchHistory(Context context) {
        List<String> records = new ArrayList<>();
        try {
            // A missing key reads as an empty array; if the JSON cannot be read, the words parsed
            // up to that point are still returned.
            JSONArray array = new JSONArray(prefs(context).getString(KEY, "[]"));
            for (int i = 0; i < array.length(); i++) {
                records.add(array.getString(i));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return records;
    }

    /** Puts the word first, removing an earlier copy of it; blank words are not kept. */
    public static void saveSearchHistory(Context context, String word) {
        if (TextUtils.isEmpty(word) || TextUtils.isEmpty(word.trim())) {
            return;
        }
        List<String> records = getSearchHistory(context);
        // Words are compared exactly, so "a" and "a " count as different; for example, saving "a"
        // over ["b","a"] gives ["a","b"].
        records.remove(word);
        records.add(0, word);
        // apply updates the in-memory preferences at once, so the next read already sees the new
        // list.
        prefs(context).edit().putString(KEY, new JSONArray(records).toString()).apply();
    }

    public static boolean haveHistory(Context context) {
        return !getSearchHistory(context).isEmpty();
    }

    public static void clearSearchHistory(Context context) {
        // Once the key is removed, getSearchHistory falls back to "[]" and haveHistory returns
        // false.
        prefs(context).edit().remove(KEY).apply();
    }
}
