/*
 * Provides an onComplete hook for a result list and an encryption flag, whose default body does
 * nothing.
 */
package app.callback;

import java.util.ArrayList;

/**
 * 完成监听
 */
public class CompleteListener {

    public void onComplete(ArrayList<Object> result, boolean isEncrypt) {

    }

}
