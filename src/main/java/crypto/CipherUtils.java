/*
 * Turns strings into Base64 tokens and back with a passphrase. decrypt relies on encrypt's
 * IV-first layout and on the same key derivation, so the two must change together. Nothing is kept
 * between calls: each call derives the key again and gets its own Cipher.
 */
package crypto;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES/CBC text encryption: the key is the first 16 bytes of SHA-256(key), the result is Base64 of
 * a random 16-byte IV followed by the cipher text.
 */
public final class CipherUtils {
    /**
     * Only static methods; the private constructor stops instances.
     */
    private CipherUtils() {
    }

    private static SecretKeySpec keyOf(String key) throws Exception {
        // The same passphrase gives the same key on every call; UTF-8 keeps it independent of the
        // platform charset.
        byte[] hash = MessageDigest.getInstance("SHA-256").digest(key.getBytes(StandardCharsets.UTF_8));
        // Keeping 16 of the 32 digest bytes gives an AES-128 key.
        return new SecretKeySpec(Arrays.copyOf(hash, 16), "AES");
    }

    public static String encrypt(String plain, String key) throws Exception {
        byte[] iv = new byte[16];
        // A new IV on each call makes the same text encrypt differently each time.
        new SecureRandom().nextBytes(iv);
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, keyOf(key), new IvParameterSpec(iv));
        byte[] body = cipher.doFinal(plain.getBytes(StandardCharsets.UTF_8));
        // The IV fills bytes 0 to 15 and the cipher text follows; e.g. a 5-byte text pads to 16
        // bytes, so out is 32 bytes and its Base64 is 44 characters.
        byte[] out = Arrays.copyOf(iv, iv.length + body.length);
        System.arraycopy(body, 0, out, iv.length, body.length);
        return Base64.getEncoder().encodeToString(out);
    }

    public static String decrypt(String encoded, String key) throws Exception {
        byte[] in = Base64.getDecoder().decode(encoded);
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        // The IV is read from the first 16 bytes; input shorter than that throws here.
        cipher.init(Cipher.DECRYPT_MODE, keyOf(key), new IvParameterSpec(in, 0, 16));
        // The cipher text starts at offset 16; a wrong key or altered data usually fails the
        // padding check in doFinal and throws.
        return new String(cipher.doFinal(in, 16, in.length - 16), StandardCharsets.UTF_8);
    }
}
