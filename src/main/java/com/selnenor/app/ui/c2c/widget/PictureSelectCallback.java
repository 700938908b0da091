/*
 * Receives picker results for one PayPictureInputItem: a pick is stored, previewed from its local
 * path, then uploaded, while a cancel leaves the item unchanged.
 */
package com.selnenor.app.ui.c2c.widget;

import picker.PickResult;
import picker.PictureCallback;

public class PictureSelectCallback implements PictureCallback {
    public final PayPictureInputItem owner;

    public PictureSelectCallback(PayPictureInputItem payPictureInputItem) {
        owner = payPictureInputItem;
    }

    @Override
    public void onResult(PickResult result) {
        // Must come first, because uploadSelected reads selectResult.
        owner.selectResult = result;
        owner.loadImage(result.selectResultPath);
        owner.uploadSelected();
    }

    @Override
    public void onCancel() {
        // no op
    }
}
