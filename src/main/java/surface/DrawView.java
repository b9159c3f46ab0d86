package surface;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import app.view.ViewDelegate;
import event.DrawEvent;

/**
 * The bullet-comment layer over a video: its drawing is done by a ViewDelegate, started when the
 * layer is shown on screen and released when it leaves.
 */
public class DrawView extends View {

    private final ViewDelegate delegate = new ViewDelegate(this);

    public DrawView(Context context) {
        this(context, null);
    }

    public DrawView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ViewDelegate getDelegate() {
        return delegate;
    }

    /** Sends a comment across. */
    public void addDanmu(String text) {
        if (delegate.drawer == null) {
            delegate.init();
        }
        delegate.handleEvent(DrawEvent.ACTION_ADD, new DrawEvent(text));
    }

    /** Shows the comments and lets them move, or hides and stops them. */
    public void setOpen(boolean open) {
        setVisibility(open ? VISIBLE : GONE);
        delegate.setAnimating(open);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        delegate.init();
    }

    @Override
    protected void onDetachedFromWindow() {
        delegate.release();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!delegate.isInitialized()) {
            delegate.onFirstDraw(canvas);
        }
        delegate.draw(canvas);
    }
}
