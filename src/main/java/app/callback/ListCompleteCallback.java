/*
 * Declares a completion callback that receives a list of untyped results.
 */
package app.callback;

import java.util.List;

public interface ListCompleteCallback {
    void onComplete(List<Object> list);
}
