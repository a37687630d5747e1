/*
 * Turns key indexes into characters for numeric entry.
 */
package unnamed;

public class NumericKeyMapper {

    /**
     * Indexes 0 to 9 give the matching digit and 10 gives a decimal point. Any other value,
     * negatives included, gives a space.
     */
    public char digitChar(int i) {
        switch(i) {
            case 0: return '0';
            
            case 1: return '1';
            
            case 2: return '2';
            
            case 3: return '3';
            
            case 4: return '4';
            
            case 5: return '5';
            
            case 6: return '6';
            
            case 7: return '7';
            
            case 8: return '8';
            
            case 9: return '9';
            
            case 10: return '.';
        }
        
        return ' ';
    }

    public void release() {}
}
