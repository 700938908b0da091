/*
 * Plain list of task records, each with task and activity ids, a status string and a finish time.
 */
package com.selnenor.app.common.bean;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public class TaskListEntity {
    public List<TaskEntity> taskList;

    @Keep
    public static class TaskEntity {
        public int taskId;
        public long finishTime;
        public String status;
        public int activityId;
    }
}
