/*
 * Hashes a string with MD5 and formats the digest as lowercase hex.
 */
package common;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Names for cached files.
 */
public class CacheUtils {

    /** The md5 of text, as 32 hex digits. */
    public static String md5(String text) {
        try {
            // String.valueOf turns null into the text "null", which is hashed instead of failing.
            byte[] digest = MessageDigest.getInstance("MD5").digest(String.valueOf(text).getBytes(StandardCharsets.UTF_8));
            // The positive sign and %032x zero-padding keep leading zeros: a digest starting 0x0a
            // gives "0a…".
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
