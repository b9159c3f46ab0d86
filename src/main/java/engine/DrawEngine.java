package engine;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import config.DrawConfig;
import event.DrawEvent;
import helper.DrawHelper;
import surface.DrawView;

/**
 * Moves bullet comments across a surface, right to left, each on the next of the configured lines;
 * while animating it asks the surface to draw the next frame.
 */
public class DrawEngine {

    /** A comment on its way: its text, where it is and its line. */
    static class Bullet {
        final String text;
        float x;
        final int line;

        Bullet(String text, float x, int line) {
            this.text = text;
            this.x = x;
            this.line = line;
        }
    }

    private final DrawView view;
    private final List<Bullet> bullets = new ArrayList<>();
    private DrawConfig config = new DrawConfig();
    private DrawHelper helper;
    private int width;
    private int height;
    private int nextLine;
    private boolean animating;

    public DrawEngine(Context context, DrawView view) {
        this.view = view;
    }

    public void setConfig(DrawConfig config) {
        this.config = config;
    }

    public void setSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public void setHelper(DrawHelper helper) {
        this.helper = helper;
    }

    public void start() {
        setAnimating(true);
    }

    public void setAnimating(boolean animating) {
        this.animating = animating;
        if (animating) {
            view.postInvalidateOnAnimation();
        }
    }

    public boolean isAnimating() {
        return animating;
    }

    /** The comments now on their way. */
    public List<String> getTexts() {
        List<String> texts = new ArrayList<>();
        for (Bullet bullet : bullets) {
            texts.add(bullet.text);
        }
        return texts;
    }

    public void handleEvent(int action, DrawEvent event) {
        if (action == DrawEvent.ACTION_ADD) {
            bullets.add(new Bullet(event.getText(), width, nextLine));
            nextLine = (nextLine + 1) % Math.max(1, config.getLines());
        } else if (action == DrawEvent.ACTION_CLEAR) {
            bullets.clear();
        }
        view.postInvalidateOnAnimation();
    }

    /** Draws this frame and, while animating, moves the comments on; gone ones are dropped. */
    public void draw(Canvas canvas) {
        if (helper == null) {
            return;
        }
        Paint paint = helper.getPaint(config.getTextSize());
        float lineHeight = height / (float) Math.max(1, config.getLines());
        for (Iterator<Bullet> it = bullets.iterator(); it.hasNext(); ) {
            Bullet bullet = it.next();
            canvas.drawText(bullet.text, bullet.x, lineHeight * bullet.line + config.getTextSize(), paint);
            if (animating) {
                bullet.x -= config.getSpeed();
                if (bullet.x + paint.measureText(bullet.text) < 0) {
                    it.remove();
                }
            }
        }
        if (animating && !bullets.isEmpty()) {
            view.postInvalidateOnAnimation();
        }
    }

    public void release() {
        animating = false;
        bullets.clear();
    }
}
