/*
 * Declares a reader that returns every barcode found in one binarized image, with an optional
 * hints map passed through to decoding.
 */
package app.barcode2;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.NotFoundException;
import com.google.zxing.Result;

import java.util.Map;

public interface MultiBarcodeReader {

    Result[] decodeMultiple(BinaryBitmap image) throws NotFoundException;
    Result[] decodeMultiple(BinaryBitmap image, Map<DecodeHintType,?> hints) throws NotFoundException;

}
