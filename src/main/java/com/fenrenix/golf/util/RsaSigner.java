/*
 * Signs a message with an RSA private key given as Base64 PKCS#8 text, using SHA1withRSA over the
 * message's UTF-8 bytes, and returns the signature in Base64.
 */
package com.fenrenix.golf.util;

import app.common.util.CacheManager;

import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;

public class RsaSigner {

	public static String signWithRsa(String message,String prikey){
		try {
			PKCS8EncodedKeySpec keySpec = new PKCS8EncodedKeySpec(CacheManager.decodeBase64(prikey));
			KeyFactory keyFactory = KeyFactory.getInstance("RSA");
			PrivateKey priKey = keyFactory.generatePrivate(keySpec);

			Signature signature = Signature.getInstance("SHA1WithRSA");
			signature.initSign(priKey);
			signature.update(message.getBytes("UTF-8"));

			byte[] sign = signature.sign();
			return CacheManager.encodeBase64(sign);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}
}
