/*
 * Derives an eight-character activation code from a random-number string and an app code using
 * String.hashCode. The constructor does the whole computation once and stores the result for
 * getCode. normalizeCode turns the signed decimal hash into exactly eight digits, and padOrTrim
 * does the reversing, trimming and zero-padding for each length case.
 */
package unnamed;

public class ActivationCodeGenerator {
    private String code;

    public ActivationCodeGenerator(String aRandomNumber, String aAppCode) {
        generateCode (aRandomNumber, aAppCode);
    }

    private void generateCode(String aRandomNumber, String aAppCode) {
        System.out.println ("aRandomNumber " + aRandomNumber);
        System.out.println ("aAppCode " + aAppCode);
        // Example: random number "b" hashes to 98 and app code "a" to 97, so the concatenation is
        // "9798", whose hash is 1752765; normalizeCode then gives "56725710".
        String randomHashCode = String.valueOf(aRandomNumber.hashCode());
        code = String.valueOf(String.valueOf(aAppCode.hashCode()).concat(randomHashCode).hashCode());
        code = normalizeCode(code);
        System.out.println("code " + code);
    }
    
    /**
     * Assumes a non-empty string, because charAt(0) throws on an empty one. A negative value
     * carries one extra character for the minus sign, so its length thresholds are one higher than
     * for a positive value.
     */
    public String normalizeCode (String aCode) {
        if (aCode.charAt(0) == '-') {
            if (aCode.length() > 9) {
                return padOrTrim(aCode, 1);
            } else if (aCode.length() == 9) {
                return padOrTrim(aCode, 2);
            } else {
                return padOrTrim(aCode, 3);
            }
        } else {
            if (aCode.length() > 8) {
                return padOrTrim(aCode, 4);
            } else if (aCode.length() == 8) {
                return padOrTrim(aCode, 5);
            } else {
                return padOrTrim(aCode, 6);
            }
        }
    }

    /**
     * Reads aCode backwards. Cases 1, 2, 4 and 5 keep the last eight characters in reverse order,
     * so "-123456789" becomes "98765432". Case 3 reverses every character except the leading '-'
     * and case 6 reverses all of them; both then right-pad with '0' to eight, so "-12345" becomes
     * "54321000". Any other case number yields an empty string.
     */
    private String padOrTrim(String aCode, int aCase) {
        String tempCode = "";
        switch (aCase) {
            case 1:
                for (int i = aCode.length(); i > aCode.length() - 8; i--) {
                    tempCode = tempCode.concat(String.valueOf(aCode.charAt(i - 1)));
                }
                break;
            case 2:
                for (int i = aCode.length(); i > aCode.length() - 8; i--) {
                    tempCode = tempCode.concat(String.valueOf(aCode.charAt(i - 1)));
                }
                break;
            case 3:
                // Stopping at i > 1 leaves out index 0, which holds the minus sign.
                for (int i = aCode.length(); i > 1; i--) {
                    tempCode = tempCode.concat(String.valueOf(aCode.charAt(i - 1)));
                }
                while (tempCode.length() < 8) {
                    tempCode = tempCode.concat("0");
                }
                break;
            case 4:
                for (int i = aCode.length(); i > aCode.length() - 8; i--) {
                    tempCode = tempCode.concat(String.valueOf(aCode.charAt(i - 1)));
                }
                break;
            case 5:
                for (int i = aCode.length(); i > aCode.length() - 8; i--) {
                    tempCode = tempCode.concat(String.valueOf(aCode.charAt(i - 1)));
                }
                break;
            case 6:
                for (int i = aCode.length(); i > 0; i--) {
                    tempCode = tempCode.concat(String.valueOf(aCode.charAt(i - 1)));
                }
                while (tempCode.length() < 8) {
                    tempCode = tempCode.concat("0");
                }
                break;
        }
        return tempCode;
    }

    public String getCode(){
        return code;
    }

}
