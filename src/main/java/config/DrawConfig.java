package config;

/**
 * How bullet comments are drawn: the width they cross, their text size (px), how many lines they
 * run in and how fast they move (px a frame).
 */
public class DrawConfig {

    private int width;
    private float textSize = 36f;
    private int lines = 3;
    private float speed = 4f;

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public float getTextSize() {
        return textSize;
    }

    public void setTextSize(float textSize) {
        this.textSize = textSize;
    }

    public int getLines() {
        return lines;
    }

    public void setLines(int lines) {
        this.lines = lines;
    }

    public float getSpeed() {
        return speed;
    }

    public void setSpeed(float speed) {
        this.speed = speed;
    }
}
