/*
 * Computes a request signature from a field map and an app key, hashing twice with the private md5
 * helper, which returns lowercase hex.
 */
package com.cydanex;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.TreeMap;

/**
 * vivo's MD5 signature of the fields of a pay server request.
 */
public class VivoSignUtils {

	/**
	 * Leaves out signature, signMethod and empty fields, joins the rest sorted by key as
	 * key=value with "&", appends "&" and the MD5 of the app key, and returns the MD5 of the whole.
	 */
	public static String getVivoSign(Map<String, String> params, String appKey) {
		StringBuilder content = new StringBuilder();
		// A TreeMap copy sorts keys case-sensitively and leaves the caller's map as it is.
		for (Map.Entry<String, String> entry : new TreeMap<String, String>(params).entrySet()) {
			String key = entry.getKey();
			if (key.equals("signature") || key.equals("signMethod") || entry.getValue() == null || entry.getValue().isEmpty()) {
				continue;
			}
			content.append(key).append('=').append(entry.getValue()).append('&');
		}
		// Each kept field ends with &, so the key hash follows the last one directly, as in
		// appId=A&version=1.0& followed by md5(appKey).
		content.append(md5(appKey));
		return md5(content.toString());
	}

	private static String md5(String text) {
		try {
			byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
			StringBuilder hex = new StringBuilder();
			for (byte b : digest) {
				// Masking with 0xff gives 0 to 255, and %02x pads to two digits, so 16 bytes
				// become 32 characters.
				hex.append(String.format("%02x", b & 0xff));
			}
			return hex.toString();
		} catch (NoSuchAlgorithmException e) {
			throw new IllegalStateException(e);
		}
	}
}
