/*
 * Premium task progress: an overall status plus one record per task.
 */
package com.selnenor.app.manager.user.item;

import androidx.annotation.Keep;

import java.util.ArrayList;

@Keep
public class TPremiumTasks {

    @Keep
    public static class Task {
        public int recordId;
        public int userId;
        public int taskId;
        public int status;
        public long createTime;
        public long completeTime;
    }

    public int status;
    public ArrayList<Task> taskList = new ArrayList<>();

    /**
     * Counts only tasks whose status is exactly 200; an empty list gives 0.
     */
    public int getCompleteTaskCount() {
        int count = 0;
        for (Task task : taskList) {
            if (task.status == 200) {
                count++;
            }
        }
        return count;
    }
}
