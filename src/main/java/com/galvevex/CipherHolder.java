/*
 * Holds one lazily built CipherBase, made from two fixed strings, which the field descriptors of
 * the record classes here share.
 */
package com.galvevex;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.NoSuchPaddingException;

public class CipherHolder extends CipherBase {

    private static volatile CipherHolder instance = null;

    public CipherHolder() throws InvalidAlgorithmParameterException, InvalidKeyException,
            NoSuchAlgorithmException, NoSuchPaddingException {
        super("CIPHER_KEY_PLACEHOLDER","CIPHER_IV_PLACEHOLDER");
    }

    public static CipherHolder getInstance(){
        if (instance != null) {
            return instance;
        }
        // The second check inside the lock stops two racing threads from both constructing; if
        // construction throws, null is returned and the next call tries again.
        synchronized (CipherHolder.class) {
            if (instance != null) {
                return instance;
            }
            try {
                instance = new CipherHolder();
            } catch (Exception e){
                e.printStackTrace();
            }


            return instance;
        }

    }
}
