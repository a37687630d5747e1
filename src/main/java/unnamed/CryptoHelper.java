package unnamed;

public class CryptoHelper {

    private byte[] key = "1234567890123456".getBytes();
    private static CryptoHelper instance = null;

    private CryptoHelper() {     
    }

    public static CryptoHelper getInstance() {
        if (instance == null) {
            instance = new CryptoHelper();
        }
        return instance;
    }

    public void setKey(byte[] aKey) {
        this.key = aKey;
    }

    public String encrypt(String toEncryptBase64) {
        String dataEncoded = null;
        BlockEncryptor en = new BlockEncryptor();
        byte[] rawData = Base64.decode(toEncryptBase64);
        byte[] encryptedData = en.encrypt(rawData, this.key);
        dataEncoded = Base64.encode(encryptedData);
        return (dataEncoded);
    }
}
