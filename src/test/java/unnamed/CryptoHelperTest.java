/*
 * Round-trips text through CryptoHelper's shared instance and undoes the result with Bouncy Castle
 * AES, so the two must agree on key, padding and Base64. The test first checks that encrypt fails
 * with IllegalStateException before any key has been set, so it expects the instance that
 * getInstance returns to have no key yet.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.fail;

import org.bouncycastle.crypto.engines.AESEngine;
import org.bouncycastle.crypto.paddings.PaddedBufferedBlockCipher;
import org.bouncycastle.crypto.params.KeyParameter;
import org.junit.Test;

public class CryptoHelperTest {

    /**
     * Decrypts with bare AES under the default PKCS7 padding and no chaining mode. getOutputSize
     * only gives an upper bound, and doFinal strips the padding, so the copy trims the buffer to
     * the bytes actually produced.
     */
    private static byte[] decrypt(String encrypted, byte[] key) throws Exception {
        byte[] data = org.bouncycastle.util.encoders.Base64.decode(encrypted);
        PaddedBufferedBlockCipher cipher = new PaddedBufferedBlockCipher(AESEngine.newInstance());
        cipher.init(false, new KeyParameter(key));
        byte[] out = new byte[cipher.getOutputSize(data.length)];
        int length = cipher.processBytes(data, 0, data.length, out, 0);
        length += cipher.doFinal(out, length);
        byte[] plain = new byte[length];
        System.arraycopy(out, 0, plain, 0, length);
        return plain;
    }

    @Test
    public void encryptsWhatTheSameCipherDecryptsWithTheKeySetAndRefusesWithoutOne() throws Exception {
        try {
            CryptoHelper.getInstance().encrypt(org.bouncycastle.util.encoders.Base64.toBase64String("short".getBytes()));
            fail("encrypted with no key set");
        } catch (IllegalStateException e) {
        }
        byte[] key = "6543210987654321".getBytes();
        CryptoHelper.getInstance().setKey(key);
        // One input is shorter than a block and one is longer: "short" is 5 bytes and pads to 16,
        // while the 41-byte text pads to 48, three blocks.
        byte[][] inputs = { "short".getBytes(), "a text longer than one sixteen byte block".getBytes() };
        for (int i = 0; i < inputs.length; i++) {
            String encrypted = CryptoHelper.getInstance().encrypt(org.bouncycastle.util.encoders.Base64.toBase64String(inputs[i]));
            assertArrayEquals(inputs[i], decrypt(encrypted, key));
        }
    }
}
