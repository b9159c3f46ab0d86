package helper;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * The market's private fields (a listing's second password) travel from the server as base64 of
 * their bytes XOR the shared key; transform turns them back into text.
 */
public class CipherUtils {

    public static final String key = "brivivia-market";

    public static String transform(String text, String key) {
        byte[] in = Base64.decode(text, Base64.NO_WRAP);
        byte[] k = key.getBytes(StandardCharsets.UTF_8);
        for (int i = 0; i < in.length; i++) {
            in[i] ^= k[i % k.length];
        }
        return new String(in, StandardCharsets.UTF_8);
    }
}
