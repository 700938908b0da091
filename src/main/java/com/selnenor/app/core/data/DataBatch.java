/*
 * Carries one batch of stored JSON events for upload, plus a flag that lets DataReporter send it
 * at once.
 */
package com.selnenor.app.core.data;

import org.json.JSONArray;

public class DataBatch {
    public JSONArray jsonArray;
    public boolean reachLimit;

    public static final int MAX_EVENT_COUNT = 30;
    public static final int MAX_DATA_LENGTH = 80000;

}
