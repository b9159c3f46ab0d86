package helper;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;

/**
 * The paint bullet comments are drawn with: white text with a dark outline.
 */
public class DrawHelper {

    private Paint paint;

    public DrawHelper(Context context) {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.WHITE);
        paint.setShadowLayer(2f, 1f, 1f, Color.BLACK);
    }

    public Paint getPaint(float textSize) {
        paint.setTextSize(textSize);
        return paint;
    }

    public void release() {
        paint = null;
    }
}
