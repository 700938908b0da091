/*
 * Sends the two mock-trading task requests to the activity service. queryTask fetches the task
 * list with GET and parses it into a TaskListEntity. submitTask posts a task id as JSON and hands
 * back the raw response body. Both send the same fixed channel, scene and activityId values and
 * forward success and error to the caller's ResultCallback, and one shared instance is reached
 * through getInstance.
 */
package com.selnenor.app.ui.mocktrading;

import app.net.callback.CommonResponseCallback;
import app.net.callback.ResultCallback;
import app.url.ApiUrls;
import app.util.JsonUtil;

import com.selnenor.android.net.http.HttpUtils;
import com.selnenor.app.common.bean.TaskListEntity;
import com.selnenor.app.common.exception.SelnenorException;

import java.util.HashMap;
import java.util.Map;

public class MockTradingTaskApi {
    public static volatile MockTradingTaskApi instance;
    /**
     * Double-checked locking: the volatile field lets the unlocked first check see a fully built
     * instance, and the second check inside the lock stops two threads from each creating one.
     */
    public static MockTradingTaskApi getInstance() {
        if (instance == null) {
            synchronized (MockTradingTaskApi.class) {
                if (instance == null) {
                    instance = new MockTradingTaskApi();
                }
            }
        }
        return instance;
    }
    /*
     *@Description 取回活动任务
     *@methodName: queryTask
     *@params: [callback]
     *@return: void
     */
    public void queryTask(ResultCallback<TaskListEntity> callback) {
        Map<String, String> params = new HashMap<>(4);
        params.put("channel", "ANDROID");
        params.put("scene", "MOCK_TRADE");
        params.put("activityId","102");

        // The rowCount given to onSuccess is dropped; callers receive only the parsed entity.
        HttpUtils.get(ApiUrls.getRealUrl("selnenor-activity/operation/task/list"), params, new CommonResponseCallback<TaskListEntity>() {
            @Override
            public TaskListEntity parseResponse(String responseBody) {
                return JsonUtil.fromJson(responseBody,TaskListEntity.class);
            }

            @Override
            public void onSuccess(TaskListEntity entity, int rowCount) {
                callback.onSuccess(entity);
            }

            @Override
            public void onError(SelnenorException e) {
                callback.onError(e);
            }
        });
    }

    /*
     *@Description 提交任务
     *@methodName: submitTask
     *@params: [taskId, callback02]
     *@return: void
     */
    public void submitTask(String taskId, ResultCallback<String> callback02){
        // Same fixed values as queryTask plus taskId, sent as a JSON body.
        Map<String, Object> params = new HashMap<>(4);
        params.put("channel", "ANDROID");
        params.put("scene", "MOCK_TRADE");
        params.put("activityId","102");
        params.put("taskId",taskId);
        HttpUtils.postJson(ApiUrls.getRealUrl("selnenor-activity/operation/task/submit"), params, new CommonResponseCallback<String>() {
            @Override
            public String parseResponse(String responseBody) {
                // No parsing happens: the body string is passed on unchanged.
                return responseBody;
            }
            @Override
            public void onSuccess(String data, int rowCount) {
                // A null callback is accepted, and the result is then discarded.
                if(callback02!=null) {
                    callback02.onSuccess(data);
                }
            }
            @Override
            public void onError(SelnenorException e) {
                if(callback02!=null) {
                    callback02.onError(e);
                }
            }
        });
    }
}
