package com.oruit.oruitkey;

/**
 * Reads a sign-in link's two parameters: "a" is the account token encrypted with OruitDES under the key "b".
 */
public class OruitKey {

    public static String decrypt(String a, String b) throws Exception {
        return OruitDES.decryptDES(a, b);
    }
}
