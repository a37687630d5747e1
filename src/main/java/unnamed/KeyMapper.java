/*
 * Translates device key codes into the program's own key numbers: digit keys become 0 to 9, star
 * 10 and pound 11, navigation game actions 12 to 16, and five negative device codes 17, 18, 19, 20
 * and 22. Keys that match none of these give -1.
 */
package unnamed;

public class KeyMapper {
    public static char blankChar = ' ';

    public KeyMapper() {
    }

    /**
     * Number keys use the standard MIDP codes 48 to 57, so 53 maps to 5; star is 42 and pound is
     * 35.
     */
    public static int mapKey(int index) {
        int keycode = -1;
        switch (index) {
            case -11:
                keycode = 22;
                break;
            case -10:
                keycode = 20;
                break;
            case -8:
                keycode = 19;
                break;
            case -7:
                keycode = 18;
                break;
            case -6:
                keycode = 17;
                break;
            case 35:
                keycode = 11;
                break;
            case 42:
                keycode = 10;
                break;
            case 48:
                keycode = 0;
                break;
            case 49:
                keycode = 1;
                break;
            case 50:
                keycode = 2;
                break;
            case 51:
                keycode = 3;
                break;
            case 52:
                keycode = 4;
                break;
            case 53:
                keycode = 5;
                break;
            case 54:
                keycode = 6;
                break;
            case 55:
                keycode = 7;
                break;
            case 56:
                keycode = 8;
                break;
            case 57:
                keycode = 9;
                break;
            default:
                // other keys fall back to the canvas game action
                switch (ScreenManager.canvas.getGameAction(index)) {
                    // Game actions follow the MIDP Canvas values: up (1) gives 14, left (2) gives
                    // 12, right (5) gives 13, down (6) gives 15 and fire (8) gives 16; any other
                    // action leaves -1.
                    case 1:
                        keycode = 14;
                        break;
                    case 2:
                        keycode = 12;
                        break;
                    case 5:
                        keycode = 13;
                        break;
                    case 6:
                        keycode = 15;
                        break;
                    case 8:
                        keycode = 16;
                        break;
                    default:
                        break;
                }
                break;
        }

        return keycode;
    }

    /**
     * Tests a mapped key number from mapKey, not a raw key code, against the digit range.
     */
    public static boolean isDigit(int index) {
        return index >= 0 && index <= 9;
    }

    /**
     * True only for 22, which mapKey produces only from device code -11.
     */
    public static boolean isBackAction(int index) {
        switch (index) {
            case 22:
                return true;
            default:
                return false;
        }
    }
}
