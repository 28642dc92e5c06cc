/*
 * Registers itself as the view's touch and key listener and takes focus so that keys reach the
 * view. Callbacks append converted events under the object lock. Each getter, under the same lock,
 * hands back the whole buffer and starts a fresh one, so each event is returned by exactly one
 * getter call, in arrival order.
 */
package com.selrarel.framework.impl;

import android.view.MotionEvent;
import android.view.View;

import com.selrarel.framework.Input;

import java.util.ArrayList;
import java.util.List;

/**
 * Touches and keys arrive on the UI thread and are buffered until the render thread asks for them.
 */
public class AndroidInput implements Input, View.OnTouchListener, View.OnKeyListener {
    List<TouchEvent> touchEventsBuffer = new ArrayList<TouchEvent>();
    List<KeyEvent> keyEventsBuffer = new ArrayList<KeyEvent>();

    public AndroidInput(View view) {
        view.setOnTouchListener(this);
        view.setOnKeyListener(this);
        view.setFocusableInTouchMode(true);
        view.requestFocus();
    }

    public boolean onTouch(View v, MotionEvent event) {
        TouchEvent touchEvent = new TouchEvent();
        // Only the primary pointer's down, move and up are recorded. CANCEL counts as up, so a
        // touch cannot stay pressed, and other actions such as a second finger are consumed with
        // no event.
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                touchEvent.type = TouchEvent.TOUCH_DOWN;
                break;
            case MotionEvent.ACTION_MOVE:
                touchEvent.type = TouchEvent.TOUCH_DRAGGED;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                touchEvent.type = TouchEvent.TOUCH_UP;
                break;
            default:
                return true;
        }
        touchEvent.x = (int) event.getX();
        touchEvent.y = (int) event.getY();
        synchronized (this) {
            touchEventsBuffer.add(touchEvent);
        }
        return true;
    }

    public boolean onKey(View v, int keyCode, android.view.KeyEvent event) {
        // Batched repeat events are skipped, and any action that is not a press is recorded as a
        // release.
        if (event.getAction() == android.view.KeyEvent.ACTION_MULTIPLE)
            return false;
        KeyEvent keyEvent = new KeyEvent();
        keyEvent.keyCode = keyCode;
        keyEvent.type = event.getAction() == android.view.KeyEvent.ACTION_DOWN ? KeyEvent.KEY_DOWN : KeyEvent.KEY_UP;
        synchronized (this) {
            keyEventsBuffer.add(keyEvent);
        }
        // Returning false leaves the key to normal handling as well.
        return false;
    }

    public synchronized List<TouchEvent> getTouchEvents() {
        List<TouchEvent> touchEvents = touchEventsBuffer;
        touchEventsBuffer = new ArrayList<TouchEvent>();
        return touchEvents;
    }

    public synchronized List<KeyEvent> getKeyEvents() {
        List<KeyEvent> keyEvents = keyEventsBuffer;
        keyEventsBuffer = new ArrayList<KeyEvent>();
        return keyEvents;
    }
}
