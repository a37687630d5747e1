/*
 * Turns repeated presses of keys 0 to 9 into characters: each key has a fixed string of
 * characters, and one press counter picks the next of them, wrapping around at the end. nextChar
 * reads the counter, may shift case, then increments it. reset zeroes the counter, and toggleCase
 * flips the shift flag that later calls read.
 */
package unnamed;

/**
 * Class for input text: each key cycles through its characters on repeated presses.
 */


public class MultiTapInput {
    
    // number of presses since the last reset
    private int pressedCount = 0;
    
    // is shift selected
    private boolean shiftOn = false;

    /**
     * Default constructor
     */
    public MultiTapInput() {
    }

    /**
     * Select letters and numbers by pressing same buttons
     * 
     * @param keyCode
     *            number of the pressed key
     * 
     * @return <code>Character</code> which should be displayed on screen
     */
    public char nextChar(int keyCode) {
        // Key codes outside 0 to 9 match no case, so content stays empty and charAt(0) below
        // throws StringIndexOutOfBoundsException.
        int index = 0;
        String content = "";

        switch (keyCode) {
            case 0:

                // The counter modulo the string length cycles through the key's characters: " 0"
                // has length 2, so presses 0, 1 and 2 give space, '0', space.
                index = pressedCount % " 0".length();
                content = " 0";

                break;
            case 1:

                index = pressedCount % ".,?!1'\"-()@/\\:_;+&%*=<>[]{}~#\u20ac".length();
                content = ".,?!1'\"-()@/\\:_;+&%*=<>[]{}~#\u20ac";

                break;
            case 2:

                index = pressedCount % "abc2\u00e4\u00e0\u00e1\u00e2\u00e3\u00e5\u00e6\u00e7".length();
                content = "abc2\u00e4\u00e0\u00e1\u00e2\u00e3\u00e5\u00e6\u00e7";

                break;
            case 3:

                index = pressedCount % "def3\u00eb\u00e8\u00e9\u00ea\u00f0".length();
                content = "def3\u00eb\u00e8\u00e9\u00ea\u00f0";

                break;
            case 4:

                index = pressedCount % "ghi4\u00ef\u00ec\u00ed\u00ee".length();
                content = "ghi4\u00ef\u00ec\u00ed\u00ee";

                break;
            case 5:

                index = pressedCount % "jkl5\u00a3".length();
                content = "jkl5\u00a3";

                break;
            case 6:

                index = pressedCount % "mno6\u00f6\u00f2\u00f3\u00f4\u00f5\u00f8\u00f1".length();
                content = "mno6\u00f6\u00f2\u00f3\u00f4\u00f5\u00f8\u00f1";

                break;
            case 7:

                index = pressedCount % "pqrs7\u00df$".length();
                content = "pqrs7\u00df$";

                break;
            case 8:

                index = pressedCount % "tuv8\u00fc\u00f9\u00fa\u00fb".length();
                content = "tuv8\u00fc\u00f9\u00fa\u00fb";

                break;
            case 9:

                index = pressedCount % "wxyz9\u00fd\u00fe".length();
                content = "wxyz9\u00fd\u00fe";

                break;
        }
        
        char out = content.charAt( index);

        // Subtracting 32 moves the character 32 code points down, e.g. 'a' (97) to 'A' (65); it is
        // applied only when UiLabels.isAllowedChar accepts the character.
        if (shiftOn && UiLabels.isAllowedChar( out)) {
            out -= 32;
        }
        
        // The counter is not tied to a key, so pressing another key without reset starts that key
        // at pressedCount modulo its string length: after three presses, key 0 gives '0' (3 mod 2
        // = 1).
        pressedCount++;

        return out;
    }

    /**
     * After this, the next nextChar returns the first character of its key's string; the shift
     * flag is left as it is.
     */
    public void reset() {
        pressedCount = 0;
    }
    
    public void toggleCase() {
        if (shiftOn) {
            shiftOn = false;
        } else {
            shiftOn = true;
        }
    }
}
