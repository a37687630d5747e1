/*
 * Encrypts a byte array with AES under the given key and PKCS7 padding, returning a new array.
 */
package unnamed;

import org.bouncycastle.crypto.InvalidCipherTextException;
import org.bouncycastle.crypto.engines.AESEngine;
import org.bouncycastle.crypto.paddings.PaddedBufferedBlockCipher;
import org.bouncycastle.crypto.params.KeyParameter;

/**
 * AES encryption with PKCS7 padding, taken from Bouncy Castle's lightweight API.
 */
public class BlockEncryptor {

    public byte[] encrypt(byte[] data, byte[] key) {
        PaddedBufferedBlockCipher cipher = new PaddedBufferedBlockCipher(AESEngine.newInstance());
        cipher.init(true, new KeyParameter(key));
        // getOutputSize counts the padding, so 20 input bytes give a 32-byte array.
        byte[] out = new byte[cipher.getOutputSize(data.length)];
        int length = cipher.processBytes(data, 0, data.length, out, 0);
        try {
            // doFinal writes the padded last block after the bytes that processBytes already
            // wrote.
            cipher.doFinal(out, length);
        } catch (InvalidCipherTextException e) {
            throw new IllegalStateException(e.getMessage());
        }
        return out;
    }
}
