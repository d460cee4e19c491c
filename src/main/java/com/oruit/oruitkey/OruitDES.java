package com.oruit.oruitkey;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * DES as the server uses it for protected replies: Base64 text of DES/ECB/PKCS5 over UTF-8, keyed by the first
 * eight bytes of the key text.
 */
public class OruitDES {

    public static String decryptDES(String data, String key) throws Exception {
        Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
        byte[] keyBytes = new byte[8];
        byte[] given = key.getBytes(StandardCharsets.UTF_8);
        System.arraycopy(given, 0, keyBytes, 0, Math.min(8, given.length));
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(keyBytes, "DES"));
        return new String(cipher.doFinal(Base64.decode(data, Base64.DEFAULT)), StandardCharsets.UTF_8);
    }
}
