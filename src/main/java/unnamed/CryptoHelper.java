/*
 * Holds one process-wide byte key and encrypts Base64 text with BlockEncryptor. Callers fetch the
 * lazily created instance, call setKey and then encrypt, which decodes the input to raw bytes,
 * encrypts them and returns the result Base64-encoded.
 */
package unnamed;

public class CryptoHelper {

    // No built-in key: setKey must be called before encrypt.
    private byte[] key = null;
    private static CryptoHelper instance = null;

    private CryptoHelper() {     
    }

    public static CryptoHelper getInstance() {
        if (instance == null) {
            instance = new CryptoHelper();
        }
        return instance;
    }

    /**
     * Keeps the caller's array itself, so later changes to that array change the key used.
     */
    public void setKey(byte[] aKey) {
        this.key = aKey;
    }

    public String encrypt(String toEncryptBase64) {
        if (key == null) {
            throw new IllegalStateException("No key set");
        }
        String dataEncoded = null;
        BlockEncryptor en = new BlockEncryptor();
        byte[] rawData = Base64.decode(toEncryptBase64);
        byte[] encryptedData = en.encrypt(rawData, this.key);
        dataEncoded = Base64.encode(encryptedData);
        return (dataEncoded);
    }
}
