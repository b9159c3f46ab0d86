/*
 * Lets a DrawView hand its drawing to a DrawEngine: init creates the engine and its DrawHelper and
 * starts the engine, the first draw passes canvas size and config to it, and later draws and
 * events are forwarded. release stops animation and frees both objects so a later init starts
 * afresh.
 */
package app.view;

import android.graphics.Canvas;
import android.view.View;

import helper.DrawHelper;

import config.DefaultDrawConfig;
import config.DrawConfig;

import event.DrawEvent;

import engine.DrawEngine;

import surface.DrawView;

public final class ViewDelegate {
    public View view;
    public DrawEngine drawer;
    public DrawHelper helper;
    public DrawConfig config;
    public boolean initialized = false;

    public ViewDelegate(View view) {
        this.view = view;
        // Starts with the default config; setConfig ignores null, so config is never null.
        if (config == null) {
            config = new DefaultDrawConfig();
        }
    }

    // 渲染当前帧
    public void draw(Canvas canvas) {
        if (drawer != null) {
            drawer.draw(canvas);
        }
    }

    // 释放所有资源
    public void release() {
        // Stops the animation while the drawer still exists; after destroy() this call would do
        // nothing.
        setAnimating(false);
        destroy();
        initialized = false;
    }

    // 转发事件
    public void handleEvent(int action, DrawEvent data) {
        if (drawer != null) {
            drawer.handleEvent(action, data);
        }
    }

    // 首次绘制时调用
    public void onFirstDraw(Canvas canvas) {
        // Runs once per init cycle; a config set afterwards reaches the engine only after release
        // clears initialized and the next first draw.
        if (drawer != null && !initialized) {
            config.setWidth(canvas.getWidth());
            drawer.setConfig(config);
            drawer.setSize(canvas.getWidth(), canvas.getHeight());
            initialized = true;
        }
    }

    // 初始化渲染器和资源
    public void init() {
        if (drawer == null) {
            // The view must be a DrawView, or this cast throws ClassCastException.
            drawer = new DrawEngine(view.getContext(), (DrawView) view);
        }
        if (helper == null) {
            helper = new DrawHelper(view.getContext());
        }

        drawer.setHelper(helper);
        drawer.start();
    }

    // 销毁资源
    public void destroy() {
        // Leaves initialized unchanged; release is the call that also resets it.
        if (drawer != null) {
            drawer.release();
            drawer = null;
        }
        if (helper != null) {
            helper.release();
            helper = null;
        }
    }

    public boolean isInitialized() {
        return initialized;
    }

    // 设置配置
    public void setConfig(DrawConfig config) {
        if (config != null) {
            this.config = config;
        }
    }

    public void setAnimating(boolean animating) {
        if (drawer != null) {
            drawer.setAnimating(animating);
        }
    }
}
