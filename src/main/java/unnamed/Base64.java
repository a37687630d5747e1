package unnamed;

/**
 * Base64 coding, taken from Bouncy Castle's lightweight API.
 */
public class Base64 {

    public static byte[] decode(String data) {
        return org.bouncycastle.util.encoders.Base64.decode(data);
    }

    public static String encode(byte[] data) {
        return org.bouncycastle.util.encoders.Base64.toBase64String(data);
    }
}
