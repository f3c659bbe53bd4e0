/*
 * Integer codes grouped into state, status, key and attribute sets; implementers inherit them
 * without qualification.
 */
package unnamed;

public interface EventCodes {


    int STATE_IDLE = 0;
    int STATE_PAUSED = 51;
    int STATE_RUNNING = 55;

    /**
     * Status values 52 to 54 sit between the paused (51) and running (55) states. Across all four
     * sets every value is distinct, and 0 to 57 are all used except 12 and 27 to 32. A new code
     * that reuses a taken value would make the sets ambiguous.
     */
    interface StatusCodes {
        int STATUS_NONE = 52;
        int STATUS_OK = 53;
        int STATUS_WARN = 54;
    }

    /**
     * Key codes are not listed in numeric order, so check every existing value before adding one.
     */
    interface KeyCodes {
        int KEY_COUNT = 7;
        int KEY_WIDTH = 26;
        int KEY_TIMEOUT = 50;
        int KEY_RETRY = 20;
        int KEY_LABEL = 17;
        int KEY_ORDER = 16;
        int KEY_LIMIT = 25;
        int KEY_SIZE = 9;
        int KEY_DEPTH = 8;
        int KEY_MODE = 6;
        int KEY_NAME = 5;
        int KEY_SCALE = 33;
        int KEY_HEIGHT = 19;
        int KEY_OFFSET = 18;
    }

    /**
     * Attribute ids fill gaps left by the other sets, such as 1 to 4, 10, 11, 13 to 15, and 34 to
     * 49.
     */
    interface AttrIds {
        int ATTR_LEVEL = 13;
        int ATTR_SCOPE = 14;
        int ATTR_TAG = 38;
        int ATTR_ORIGIN = 39;
        int ATTR_VISIBLE = 40;
        int ATTR_COLOR = 41;
        int ATTR_DELAY = 42;
        int ATTR_ICON = 43;
        int ATTR_FONT = 44;
        int ATTR_ALIGN = 45;
        int ATTR_RADIUS = 46;
        int ATTR_BORDER = 47;
        int ATTR_SPACING = 48;
        int ATTR_SHADOW = 49;
        int ATTR_KIND = 1;
        int ATTR_TARGET = 3;
        int ATTR_INDEX = 2;
        int ATTR_MIN = 4;
        int ATTR_MAX = 24;
        int ATTR_FILTER = 23;
        int ATTR_MARGIN = 22;
        int ATTR_STYLE = 21;
        int ATTR_SPEED = 34;
        int ATTR_LAYOUT = 35;
        int ATTR_SOURCE = 36;
        int ATTR_PADDING = 37;
        int ATTR_ANCHOR = 11;
        int ATTR_WEIGHT = 10;
        int ATTR_TRACK = 57;
        int ATTR_HINT = 15;
        int ATTR_GRAVITY = 56;
    }
}
