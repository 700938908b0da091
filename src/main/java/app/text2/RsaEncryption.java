/*
 * Encrypts text with an RSA public key supplied as Base64-encoded X.509 bytes. encryptByPublicKey
 * turns the text into UTF-8 bytes and cuts them into slices with copyRange. It encrypts each slice
 * through encryptWithKey, which parses the key with loadPublicKey on every call, joins the
 * ciphertext blocks with concat and returns the result as one Base64 string. The byte helpers
 * accept null arrays and build new arrays rather than writing into their inputs.
 */
package app.text2;

import android.util.Base64;


import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

public class RsaEncryption {

    /**
     * Decodes the key text with the Android Base64 decoder and parses the bytes as an X.509 RSA
     * public key. A missing algorithm, an invalid key spec or a NullPointerException each becomes
     * a plain Exception with its own message.
     */
    public static PublicKey loadPublicKey(String publicKeyStr) throws Exception {
        try {
            byte[] buffer= Base64.decode(publicKeyStr,Base64.DEFAULT);
            KeyFactory keyFactory = KeyFactory.getInstance("RSA");
            X509EncodedKeySpec keySpec = new X509EncodedKeySpec(buffer);
            return keyFactory.generatePublic(keySpec);
        } catch (NoSuchAlgorithmException e) {
            throw new Exception("无此算法");
        } catch (InvalidKeySpecException e) {
            throw new Exception("公钥非法");
        } catch (NullPointerException e) {
            throw new Exception("公钥数据为空");
        }
    }


    /**
     * Returns a new array with first followed by second. If either is null, a copy of the other is
     * returned, and null when both are null.
     */
    public static byte[] concat(byte[]  first, byte...second) {
        if (first == null) {
            return copyOf(second);
        } else if (second == null) {
            return copyOf(first);
        } else {
            byte[] newArray = new byte[first.length + second.length];
            System.arraycopy(first, 0, newArray, 0, first.length);
            System.arraycopy(second, 0, newArray, first.length, second.length);
            return newArray;
        }
    }
    public static byte [] copyOf(byte []  array) {
        if (array == null) {
            return null;
        }
        return array.clone();
    }

    /**
     * Clamps from to 0 and to to the array length, so out-of-range bounds shrink the slice instead
     * of throwing. For example, length 250, from 220, to 330 copies 30 bytes. A slice that ends up
     * empty or reversed yields a new zero-length array.
     */
    public static byte[] copyRange(byte[] array, int  from, int to) {
        if (array == null) {
            return null;
        } else {
            from = Math.max(from, 0);
            to = Math.min(to, array.length);
            final int length = to - from;

            if (length <= 0) {
                return new byte[0];
            } else {
                byte[] result = new byte[length];
                System.arraycopy(array, from, result, 0, length);
                return result;
            }
        }
    }

    /**
     * 明文加密
     */
    public static byte[] encryptWithKey(byte[] data,String rsaKey) throws Exception {
        if (data == null) {
            throw new IllegalArgumentException("Input data is null");
        }

        PublicKey publicKey =
                loadPublicKey(rsaKey);

        // PKCS#1 v1.5 padding limits each input to the modulus size minus 11 bytes, and each
        // output block is exactly the modulus size.
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.ENCRYPT_MODE, publicKey);
        return cipher.doFinal(data);
    }

    /**
     * 公钥加密
     */
    public static String encryptByPublicKey(String data, String publicKeyText) {
        try {
            byte[] bytes = data.getBytes(StandardCharsets.UTF_8);
            // Starts empty rather than null. For empty text the loop never runs, so only the
            // encoding of an empty array is returned.
            byte[] encryptDataArray = new byte[0];
//            数据超过长度分段加密
            int key_len = 110;
            // With 250 bytes, the slices are 0-110, 110-220 and 220-250, the last one clamped by
            // copyRange. Three ciphertext blocks are appended in that order.
            for (int i = 0; i < bytes.length; i += key_len) {
                byte[] encryptData = encryptWithKey(copyRange(bytes, i, i + key_len), publicKeyText);
                encryptDataArray = concat(encryptDataArray, encryptData);
            }
            // Uses the java.util basic encoder, which inserts no line breaks.
            byte[] bytex=java.util.Base64.getEncoder().encodeToString(encryptDataArray).getBytes(StandardCharsets.UTF_8);
            return new String(bytex,StandardCharsets.UTF_8);
        } catch (Exception e) {
            // Any failure, including the NullPointerException from a null data argument, surfaces
            // as an unchecked IllegalStateException that carries the cause.
            throw new IllegalStateException(e.getMessage(), e);
        }
    }
}
