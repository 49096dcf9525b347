package com.evriren.util.des;

import android.util.Base64;

import java.nio.charset.Charset;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESedeKeySpec;
import javax.crypto.spec.IvParameterSpec;

/**
 * Triple-DES encryption of request and response bodies: DESede/CBC/PKCS5Padding, UTF-8 text,
 * Base64 on the wire. The backend uses the same key and IV.
 */
public class Des3 {

    private static final String SECRET_KEY = "zswl-internal-app-3des-k1";
    private static final String IV = "01234567";
    private static final String ENCODING = "utf-8";

    public static String encode(String plainText) throws Exception {
        Cipher cipher = cipher(Cipher.ENCRYPT_MODE);
        byte[] data = cipher.doFinal(plainText.getBytes(ENCODING));
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }

    public static String decode(String encryptText) throws Exception {
        Cipher cipher = cipher(Cipher.DECRYPT_MODE);
        byte[] data = cipher.doFinal(Base64.decode(encryptText, Base64.DEFAULT));
        return new String(data, Charset.forName(ENCODING));
    }

    private static Cipher cipher(int mode) throws Exception {
        DESedeKeySpec spec = new DESedeKeySpec(SECRET_KEY.getBytes(ENCODING));
        SecretKey key = SecretKeyFactory.getInstance("desede").generateSecret(spec);
        Cipher cipher = Cipher.getInstance("desede/CBC/PKCS5Padding");
        cipher.init(mode, key, new IvParameterSpec(IV.getBytes(ENCODING)));
        return cipher;
    }
}
