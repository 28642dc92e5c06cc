package com.selrarel.framework;

import java.util.List;

/**
 * Touch and key events that arrived since the previous call of each getter.
 */
public interface Input {
    /**
     * type is KEY_DOWN or KEY_UP; keyCode is the platform key code as it was received.
     */
    public static class KeyEvent {
        public static final int KEY_DOWN = 0;
        public static final int KEY_UP = 1;

        public int type;
        public int keyCode;
    }

    public static class TouchEvent {
        public static final int TOUCH_DOWN = 0;
        public static final int TOUCH_UP = 1;
        public static final int TOUCH_DRAGGED = 2;

        public int type;
        /**
         * Screen pixels as AndroidInput receives them, not design pixels.
         */
        public int x, y;
    }

    /**
     * Each call takes the events away, so a second call in the same frame gets an empty list.
     */
    public List<KeyEvent> getKeyEvents();

    public List<TouchEvent> getTouchEvents();
}
