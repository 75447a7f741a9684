/*
 * Pairs a JSONObject with a string id, which is a random UUID unless one is supplied. toJson
 * places both in a new JSONObject. The wrapped object is stored by reference, so later changes to
 * it show up in every result built from it.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.drawable.Drawable;
import android.text.AndroidCharacter;

import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public final class JsonResult {

	private JSONObject jsonObject;

	private String id;

	JsonResult(JSONObject jsonObject) {
		// A random UUID gives each result its own id when the caller has none to reuse.
		this(jsonObject, UUID.randomUUID().toString());
	}

	JsonResult(JSONObject jsonObject, String id) {
		this.jsonObject = jsonObject;
		this.id = id;
	}

	public final String getId() {
		return id;
	}

	public final JSONObject getJsonObject() {
		return jsonObject;
	}

	/**
	 * Builds a fresh wrapper on each call, holding the wrapped JSONObject and the id under two
	 * fixed keys. A JSONException from put propagates to the caller.
	 */
	public final JSONObject toJson() throws JSONException {
		JSONObject res = new JSONObject();
		res.put(decodeString("", 5041 - AndroidCharacter.getMirror('0')).intern(), jsonObject);
		res.put(decodeString("", 2237 - Drawable.resolveOpacity(0,0)).intern(), id);
		return res;
	}

	private static long key = 3208627777465565195L;

	/**
	 * Holds CipherState2.lock because the per-call key and the loop index are kept in shared
	 * static fields.
	 */
	private static String decodeString(String encodedString, int tempSize) {
		char[] temp = encodedString != null ?encodedString.toCharArray():null;

		synchronized (CipherState2.lock){

			CipherState2.key = tempSize;
			char[] decodedChars = new char[temp.length];
			CipherState2.index = 0;

			while (CipherState2.index < temp.length) {
				decodedChars[CipherState2.index] = (char) (temp[CipherState2.index]^CipherState2.key*CipherState2.index^key);
				CipherState2.index++;
			}

			return new String(decodedChars);
		}
	}
}
