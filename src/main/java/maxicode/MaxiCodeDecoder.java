/*
 * Turns a MaxiCode bit matrix into decoded data. CodewordReader pulls the codeword bytes, and
 * correctErrors repairs them in place with Reed-Solomon over the 64-element MaxiCode field.
 * BitStreamDecoder then interprets the assembled data words. The primary message, the first 20
 * codewords, is corrected first because its first codeword carries the mode that sizes the
 * secondary message.
 */
package maxicode;

import com.google.zxing.ChecksumException;
import com.google.zxing.DecodeHintType;
import com.google.zxing.FormatException;
import com.google.zxing.common.reedsolomon.ReedSolomonException;

import java.util.Map;

import barcode.BitMatrixImage;
import barcode.DecodedData;

import reedsolomon.GaloisField;
import reedsolomon.ReedSolomonDecoder;

/**
 * This class decodes MaxiCode matrices
 */
public final class MaxiCodeDecoder {
    public final ReedSolomonDecoder decoder;

    public MaxiCodeDecoder() {
        this.decoder = new ReedSolomonDecoder(GaloisField.MAXICODE_FIELD_64);
    }

    /**
     * Mode 0 corrects every codeword in the range as one block. Mode 1 takes only even offsets and
     * mode 2 only odd ones, which halves both the block and the EC count. For example, 84 data and
     * 40 EC codewords in mode 1 give a 62-entry block from offsets 0, 2, ... 122, decoded with 20
     * EC symbols. Only data positions are written back.
     */
    public final void correctErrors(byte[] codewordBytes, int start, int dataCodewords, int ecCodewords, int mode)
            throws ChecksumException {
        int codewords = dataCodewords + ecCodewords;

        // in EEC mode only alternate codewords are EC
        int divisor = mode == 0 ? 1 : 2;

        // First read into an array of ints
        int[] codewordsInts = new int[codewords / divisor];
        for (int i = 0; i < codewords; i++) {
            if ((mode == 0) || (i % 2 == (mode - 1))) {
                codewordsInts[i / divisor] = codewordBytes[i + start] & 0xFF;
            }
        }
        try {
            decoder.decode(codewordsInts, ecCodewords / divisor);
        } catch (ReedSolomonException ignored) {
            // An uncorrectable block is reported as a ZXing ChecksumException.
            throw ChecksumException.getChecksumInstance();
        }
        // Copy back into array of bytes -- only need to worry about the bytes that were data
        // We don't care about errors in the error-correction codewords
        for (int i = 0; i < dataCodewords; i++) {
            if ((mode == 0) || (i % 2 == (mode - 1))) {
                codewordBytes[i + start] = (byte) codewordsInts[i / divisor];
            }
        }
    }

    public DecodedData decode(BitMatrixImage image) throws ChecksumException, FormatException {
        return decode(image, null);
    }

    public DecodedData decode(BitMatrixImage image,
                                 Map<DecodeHintType, ?> hints)
            throws FormatException, ChecksumException {

        CodewordReader parser = new CodewordReader(image);
        byte[] codewords = parser.readCodewords();

        correctErrors(codewords, 0, 10, 10, 0);
        // The low four bits of the corrected first codeword give the mode; only 2 to 5 are
        // accepted.
        int mode = codewords[0] & 0x0F;
        byte[] datawords;
        switch (mode) {
            case 2:
            case 3:
            case 4:
                correctErrors(codewords, 20, 84, 40, 1);
                correctErrors(codewords, 20, 84, 40, 2);
                datawords = new byte[94];
                break;
            case 5:
                correctErrors(codewords, 20, 68, 56, 1);
                correctErrors(codewords, 20, 68, 56, 2);
                datawords = new byte[78];
                break;
            default:
                throw FormatException.getFormatInstance();
        }

        // The data words are the 10 primary data codewords followed by the secondary data
        // codewords from offset 20, skipping the 10 primary EC codewords. That gives 10 + 84 = 94
        // for modes 2-4 and 10 + 68 = 78 for mode 5.
        System.arraycopy(codewords, 0, datawords, 0, 10);
        System.arraycopy(codewords, 20, datawords, 10, datawords.length - 10);

        return BitStreamDecoder.decode(datawords, mode);
    }

}
