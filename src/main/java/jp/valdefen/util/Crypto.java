/*
 * Produces three strings: a random hex seed, a hex MD5 digest, and an AES/CBC/PKCS5 ciphertext
 * under the class's fixed key and IV, Base64-encoded. Text goes in as UTF-8, and both hex outputs
 * come from toHex as lowercase two-digit pairs.
 */
package jp.valdefen.util;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Encodings of the invitation protocol: the guest seed, the MD5 of the device id and the encrypted id body.
 */
public class Crypto {
	private static final byte[] KEY = "valdefen-invite!".getBytes(StandardCharsets.UTF_8);
	private static final byte[] IV = "kuma-api-invite!".getBytes(StandardCharsets.UTF_8);

	public static String getGuestSeed() {
		// Eight random bytes give a 16-character hex string.
		byte[] seed = new byte[8];
		new SecureRandom().nextBytes(seed);
		return toHex(seed);
	}

	public static String encryptMD5(String text) throws Exception {
		// MD5 yields 16 bytes, so the result is 32 hex characters.
		return toHex(MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8)));
	}

	public static String encrypt(String text) throws Exception {
		Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
		cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(KEY, "AES"), new IvParameterSpec(IV));
		// NO_WRAP keeps the Base64 text on one line with no trailing newline.
		return Base64.encodeToString(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
	}

	private static String toHex(byte[] bytes) {
		StringBuilder sb = new StringBuilder();
		for (byte b : bytes) {
			// Masking with 0xff stops negative bytes from sign-extending, so byte -1 prints as
			// "ff" and 10 as "0a".
			sb.append(String.format("%02x", b & 0xff));
		}
		return sb.toString();
	}
}
