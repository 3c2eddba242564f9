/*
 * Holds a Base64 public key and turns such strings into PublicKey objects via KeyFactory.
 */
package com.syrovel.jjy.utils;

import android.util.Base64;

import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

/**
 * RSA 公钥 (X.509, Base64).
 */
public class RsaKeys {
    public static final String PUBLIC_KEY = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCa5Eni61+ULfYeHXg++yNR9njGu6FtWTAv2yN48LUbOLLTl+Ht2niJFnUgaV452h0geS5nl2loj2SxxDYaHE22JjkK64Csa6CTAOsvhYUkoN/SG+8C6BIccctJb4JVvzn5aQRncARnaIfpqoOYjTyvcTjIjrGsNBE1pvAWSc1mhwIDAQAB";

    public static PublicKey decodePublicKey(String key) throws Exception {
        byte[] bytes = Base64.decode(key, Base64.DEFAULT);
        // X509EncodedKeySpec expects a DER SubjectPublicKeyInfo; bad Base64 or a malformed key
        // surfaces as an exception through throws Exception.
        return KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(bytes));
    }
}
