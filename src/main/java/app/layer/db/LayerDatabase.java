/*
 * Stores layer beans in one SQLite table reached through the given SQLiteOpenHelper, and as a
 * DbCallback its onCreate creates that table. Each row keeps the plan and template config as JSON
 * plus a few plain columns, keyed by planId, so writes use replace and overwrite any row with the
 * same planId. resetLayerBean rewrites the whole table and updateLayerBean upserts one row.
 * deleteInvalidLanguage prunes by language, and getLayerList reads every row back through
 * readLayers. Errors are logged, not thrown.
 */
package app.layer.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import app.util.IoUtils;
import app.util.JsonUtil;

import com.selnenor.android.runtime.log.SelnenorLog;
import com.selnenor.app.manager.operation.layer.bean.LayerBean;
import com.selnenor.app.manager.operation.layer.bean.PlanBean;
import com.selnenor.app.manager.operation.layer.bean.TemplateConfigBean;

import java.util.ArrayList;
import java.util.List;

import app.db.DbCallback;

public class LayerDatabase implements DbCallback {
    public final SQLiteOpenHelper helper;

    public LayerDatabase(SQLiteOpenHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // planId is the primary key; start_time, end_time and language sit beside the JSON, and
        // only language is used in a query here.
        db.execSQL("create table tableLayer (planId double primary key, start_time double, end_time double, language string, plan_json string,template_json string,all_show_time string)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

    public void resetLayerBean(List<LayerBean> list) {
        SQLiteDatabase database = null;
        try {
            database = helper.getWritableDatabase();
            database.beginTransaction();
            // "1 = 1" matches every row, so the table is emptied before the new list is written,
            // inside the same transaction.
            database.delete("tableLayer", "1 = 1", null);
            for (LayerBean layerBean : list) {
                // Beans lacking a plan or a config are skipped; a bean without a plan would have
                // no planId for the key.
                if (layerBean.getPlan() == null || layerBean.getConfig() == null) {
                    continue;
                }
                database.replace("tableLayer", null, toContentValues(layerBean));
            }
            // If any step above throws, this is not reached and endTransaction rolls back, leaving
            // the previous rows in place.
            database.setTransactionSuccessful();
        } catch (Exception e) {
            SelnenorLog.t("LayerDatabase").e(e, "updateLayerListException");
        } finally {
            if (null != database) {
                database.endTransaction();
            }
        }
    }

    public void updateLayerBean(LayerBean layerBean) {
        try {
            SQLiteDatabase writableDatabase = helper.getWritableDatabase();
            writableDatabase.replace("tableLayer", null, toContentValues(layerBean));
        } catch (Exception e) {
            SelnenorLog.t("LayerDatabase").e(e, "updateLayerListException");
        }
    }

    public void deleteInvalidLanguage(String currentLang){
        SQLiteDatabase writableDatabase = helper.getWritableDatabase();
        try {
            // Keeps only rows whose language equals currentLang.
            writableDatabase.delete("tableLayer","language != ?", new String[]{currentLang});
        } catch (Exception e) {
            SelnenorLog.t("LayerDatabase").e(e, "deleteInvalidLanguage");
        }
    }

    public final ContentValues toContentValues(LayerBean layerBean) {
        ContentValues contentValues = new ContentValues();
        PlanBean plan = layerBean.getPlan();
        // A missing plan or config simply leaves those columns out of the values.
        if (null != plan) {
            contentValues.put("planId", plan.getPlanId());
            contentValues.put("start_time", plan.getStartTime());
            contentValues.put("end_time", plan.getEndTime());
            contentValues.put("plan_json", JsonUtil.toJson(plan));
        }
        TemplateConfigBean config = layerBean.getConfig();
        if (null != config) {
            contentValues.put("language", config.getLanguage());
            contentValues.put("template_json", JsonUtil.toJson(config));
        }
        contentValues.put("all_show_time", layerBean.getAllShowTimes());
        return contentValues;
    }

    public List<LayerBean> getLayerList() {
        Cursor cursor = null;
        List<LayerBean> result = new ArrayList<>();
        try {
            SQLiteDatabase database = helper.getReadableDatabase();
            // On an exception, result holds whatever rows were read before it, possibly none.
            cursor = database.query("tableLayer", new String[]{"*"}, null, null, null, null, null);
            readLayers(cursor, result);
        } catch (Exception e) {
            SelnenorLog.t("LayerDatabase").e(e, "getLayerList");
        } finally {
            IoUtils.closeSilently(cursor);
        }
        // newest first
        result.sort((o1, o2) -> Long.compare(o2.getCreateTime(), o1.getCreateTime()));
        return result;
    }

    /**
     * Rebuilds each bean from plan_json, template_json and all_show_time only; the other columns
     * are not read back. getColumnIndex returns -1 for an absent column, which skips that field.
     */
    public final void readLayers(Cursor cursor, List<LayerBean> result) {
        while (cursor.moveToNext()) {
            LayerBean bean = new LayerBean();
            int index = cursor.getColumnIndex("plan_json");
            if (index > -1) {
                String value = cursor.getString(index);
                bean.setPlan(JsonUtil.fromJson(value, PlanBean.class));
            }
            index = cursor.getColumnIndex("template_json");
            if (index > -1) {
                String value = cursor.getString(index);
                bean.setConfig(JsonUtil.fromJson(value, TemplateConfigBean.class));
            }
            index = cursor.getColumnIndex("all_show_time");
            if (index > -1) {
                bean.setAllShowTimes(cursor.getString(index));
            }
            result.add(bean);
        }
    }
}
