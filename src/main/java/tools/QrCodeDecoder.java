package tools;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

/**
 * The picture an H5 page hands over as base64 text (with or without a "data:image/...;base64,"
 * head).
 */
public class QrCodeDecoder {

    /** The picture, or null when the text is not one. */
    public static Bitmap decode(String base64) {
        try {
            String data = base64.contains(",") ? base64.substring(base64.indexOf(',') + 1) : base64;
            byte[] bytes = Base64.decode(data, Base64.DEFAULT);
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
}
