/*
 * Verifies a SHA1withRSA signature over the UTF-8 bytes of a string, with the key and the
 * signature both given as Base64 text.
 */
package com._65.sdk;

import android.util.Base64;

import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;

/** RSA 验签 */
public class RsaSign {

	/** SHA1withRSA 验签, 任何错误返回 false */
	public static boolean doCheck(String content, String sign, String publicKey) {
		try {
			// The key must be Base64 of an X.509 public key; bad Base64 or a malformed key throws
			// here and ends as false.
			PublicKey key = KeyFactory.getInstance("RSA").generatePublic(
					new X509EncodedKeySpec(Base64.decode(publicKey,
							Base64.DEFAULT)));
			Signature signature = Signature.getInstance("SHA1withRSA");
			signature.initVerify(key);
			signature.update(content.getBytes("UTF-8"));
			return signature.verify(Base64.decode(sign, Base64.DEFAULT));
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}
}
