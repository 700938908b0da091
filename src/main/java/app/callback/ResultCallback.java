/*
 * Declares a callback pair: one method receives a result list, the other signals cancellation.
 */
package app.callback;

import java.util.ArrayList;

/**
 * 结果或取消回调
 */
public interface ResultCallback {
    void onResult(ArrayList<Object> data);

    void onCancel();
}
