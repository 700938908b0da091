/*
 * Holds a page of per-user task rows and answers whether any row is the deposit task.
 */
package com.selnenor.app.common.bean;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public class UserStatusEntity {
    public int total;
    public List<RowEntity> rows;

    /**
     * Returns true as soon as any row has taskId 10, whatever its status; null or empty rows give
     * false.
     */
    public boolean checkIsDeposit() {
        if (rows == null || rows.isEmpty()) {
            return false;
        }
        //taskId == 10 充值
        for (RowEntity entity : rows) {
            if (entity.taskId == 10) {
                return true;
            }
        }
        return false;
    }


    @Keep
    public static class RowEntity {
        public long userId;
        public int taskId;
        public int status;
    }
}
