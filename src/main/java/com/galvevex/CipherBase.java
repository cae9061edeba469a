/*
 * Takes a key and iv and ignores both; the empty constructor body never throws the declared
 * checked exceptions, though callers must still handle them.
 */
package com.galvevex;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.NoSuchPaddingException;

/**
 * The cipher handed to field descriptors; it keeps no key and decrypts nothing.
 */
public class CipherBase {

    public CipherBase(String key, String iv) throws InvalidAlgorithmParameterException,
            InvalidKeyException, NoSuchAlgorithmException, NoSuchPaddingException {
    }
}
