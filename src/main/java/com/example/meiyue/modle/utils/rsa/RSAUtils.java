package com.example.meiyue.modle.utils.rsa;

import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.spec.PKCS8EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * RSA decryption of data the server encrypted with the app's public key (PKCS#1 padding).
 */
public class RSAUtils {

    private static final String TRANSFORMATION = "RSA/ECB/PKCS1Padding";

    private RSAUtils() {
    }

    /**
     * The private key from its Base64 PKCS#8 text (PEM header lines and white space are
     * ignored). Throws when the text is not such a key.
     */
    public static PrivateKey loadPrivateKey(String privateKeyStr) throws Exception {
        String base64 = privateKeyStr
                .replaceAll("-----(BEGIN|END)[A-Z ]*-----", "")
                .replaceAll("\\s", "");
        byte[] keyBytes = Base64.decode(base64, Base64.DEFAULT);
        return KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(keyBytes));
    }

    /**
     * Decrypts data block by block (one key-size block at a time, as a long value is encrypted in
     * several blocks). Throws when the key does not fit the data.
     */
    public static byte[] decryptData(byte[] data, PrivateKey privateKey) throws Exception {
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.DECRYPT_MODE, privateKey);
        int blockSize = ((java.security.interfaces.RSAKey) privateKey).getModulus().bitLength() / 8;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int offset = 0; offset < data.length; offset += blockSize) {
            int length = Math.min(blockSize, data.length - offset);
            out.write(cipher.doFinal(data, offset, length));
        }
        return out.toByteArray();
    }
}
