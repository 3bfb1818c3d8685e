/*
 * Maps a key hash and a PEM text from serialized fields. getKey turns the PEM into an RSA
 * PublicKey in three steps: it strips the PEM header, footer and newlines, Base64-decodes what
 * remains, and reads the bytes as an X.509 key spec.
 */
package com.callevik.ngapi.objects;

import android.util.Base64;

import com.google.gson.annotations.SerializedName;

import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;

public class EncryptionKey {

    private static final String TAG = "EncryptionKey";

    @SerializedName("hash")
    private String hash;
    @SerializedName("pem")
    private String pem;

    public EncryptionKey() {
    }

    public EncryptionKey(String hash, String pem) {
        this.hash = hash;
        this.pem = pem;
    }

    /**
     * Returns null when the RSA KeyFactory is unavailable or the decoded bytes are not a valid
     * X.509 key; the exception is printed, not rethrown.
     */
    public PublicKey getKey() {
        String publicKeyString = pem;
        publicKeyString = publicKeyString.replace("-----BEGIN PUBLIC KEY-----", "");
        publicKeyString = publicKeyString.replace("-----END PUBLIC KEY-----", "");
        publicKeyString = publicKeyString.replace("\n", "");
        // Android's Base64.decode throws IllegalArgumentException on malformed input, and this
        // method does not catch it.
        byte[] publicKeyBytes = Base64.decode(publicKeyString, Base64.DEFAULT);
        X509EncodedKeySpec keySpec = new X509EncodedKeySpec(publicKeyBytes);
        PublicKey key = null;
        try {
            KeyFactory kf = KeyFactory.getInstance("RSA");
            key = kf.generatePublic(keySpec);
        } catch (NoSuchAlgorithmException | InvalidKeySpecException e) {
            e.printStackTrace();
        }
        return key;
    }

    public String getHash() {
        return hash;
    }

    public String getPem() {
        return pem;
    }
}
