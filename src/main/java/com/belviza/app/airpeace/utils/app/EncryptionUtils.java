/*
 * Provides an HMAC-SHA1 hex digest of a string, and AES in CTR mode for encrypting strings to
 * Base64 text and decrypting them back. encrypt and decrypt take their key from generateKey and
 * use the same fixed IV, so decrypt returns the original text only for output from encrypt. The
 * methods keep no state.
 */
package com.belviza.app.airpeace.utils.app;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.NoSuchAlgorithmException;
import java.util.Formatter;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class EncryptionUtils {

    // region AES implementation
    private static final String ALGORITHM = "AES/CTR/NoPadding";
    private static final String KEY_ALGORITHM = "AES";

    private static final String HMAC_SHA1_ALGORITHM = "HmacSHA1";

    /**
     * Apply the HMAC-SHA1 algorithm to the given data using the provided key, returning the
     * hex digest of the result.
     */
    public static String encryptToHmacSha1(String data, String key) throws NoSuchAlgorithmException, InvalidKeyException {
        // getBytes() without a charset uses the platform default encoding for both the key and the
        // data.
        SecretKeySpec signingKey = new SecretKeySpec(key.getBytes(), HMAC_SHA1_ALGORITHM);
        Mac mac = Mac.getInstance(HMAC_SHA1_ALGORITHM);
        mac.init(signingKey);

        return toHexString(mac.doFinal(data.getBytes()));
    }

    /**
     * Each byte prints as two lowercase hex digits, and Formatter treats a negative byte as
     * unsigned, so -1 gives "ff"; a 20-byte SHA-1 result gives 40 characters.
     */
    private static String toHexString(byte[] bytes) {
        Formatter formatter = new Formatter();

        for (byte b : bytes) {
            formatter.format("%02x", b);
        }

        return formatter.toString();
    }

    /**
     * Uses DEFAULT flags, which decrypt also uses when decoding, so the two convert back and
     * forth.
     */
    public static String doBase64UrlEncoding(byte[] encryptedString) {
        return android.util.Base64.encodeToString(encryptedString, android.util.Base64.DEFAULT);
    }

    public static String encrypt(String toEncrypt) throws Exception {
        Key key = generateKey();

        Cipher cipher = Cipher.getInstance(ALGORITHM);
        cipher.init(Cipher.ENCRYPT_MODE, key, new IvParameterSpec("acf30ad32b693450".getBytes()));

        // CTR needs no padding, so the ciphertext has the same byte length as the UTF-8 input.
        byte[] encrypted = cipher.doFinal(toEncrypt.getBytes(StandardCharsets.UTF_8));

        return doBase64UrlEncoding(encrypted);
    }

    public static String decrypt(String toDecrypt) throws Exception {
        Key key = generateKey();

        Cipher cipher = Cipher.getInstance(ALGORITHM);
        cipher.init(Cipher.DECRYPT_MODE, key, new IvParameterSpec("acf30ad32b693450".getBytes()));

        byte[] decrypted = cipher.doFinal(android.util.Base64.decode(toDecrypt, android.util.Base64.DEFAULT));

        return new String(decrypted, StandardCharsets.UTF_8);
    }

    /**
     * AES accepts only 16-, 24- or 32-byte keys, and init throws for any other length.
     */
    private static Key generateKey() {
        return new javax.crypto.spec.SecretKeySpec("YOUR_AES_KEY_16B".getBytes(), KEY_ALGORITHM);
    }
    // endregion

}
