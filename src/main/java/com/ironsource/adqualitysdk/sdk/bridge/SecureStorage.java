package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;
import android.text.TextUtils;

import java.util.AbstractMap;
import java.util.HashMap;

/**
 * Stores values in preferences, encrypting strings with a cipher built from the SDK key, the
 * package name, the device id and a secret key.
 */
public final class SecureStorage {

    private PreferencesStore prefs;
    private StringCipher cipher;

    private Context context;
    private String secretKey;

    /**
     * Instantiate storage object using encryption key.
     *
     * @param context application context object that is need to access application files
     * @param prefix name of the preferences store
     * @param secretKey key to encrypt data using it, and further get encrypted values from
     * preferences - using same encryption key
     */
    public SecureStorage (Context context, String prefix, String secretKey) {
        this.context = context.getApplicationContext();
        this.secretKey = secretKey;
        prefs = new PreferencesStore(this.context, prefix);
        cipher = new StringCipher(SdkConfig.key, this.context.getPackageName(), DeviceIdHelper.getDeviceId(this.context), this.secretKey);
    }

    /** Removes value from preferences by given key. */
    public final void remove(String key) {
        try {
            prefs.remove(key);
        } catch (Throwable error) {
        }
    }

    /**
     * Obtains string value for provided preference key. If obtained value is not null and not
     * empty - obtained value is being decrypted using provided encryption key from constructor.
     * @param key key for which need obtain value
     * @return Decrypted string value, empty string if decryption fails, or null on error.
     */
    public final String getString(String key) {
        try {
            String encrypted = prefs.getString(key);
            if (encrypted != null && !TextUtils.isEmpty(encrypted)) {
                try {
                    encrypted = cipher.decrypt(encrypted);
                } catch (StringCipher.DecryptionException e) {
                    encrypted = "";
                }
            }
            return encrypted;
        } catch (Throwable error) {
            return null;
        }
    }

    /**
     * Obtains int value for provided preference key.
     *
     * @param key key for which need obtain value
     * @return Stored value or 0 on error.
     */
    public final int getInt(String key) {
        try {
            return prefs.getInt(key);
        } catch (Throwable error) {
            return 0;
        }
    }

    /**
     * Obtains map values for provided preference key. Values that are not null and not
     * empty are being decrypted using provided encryption key from constructor.
     *
     * @param key key for which need obtain value
     * @param count count from which need obtain values.
     * @return Decrypted map values, without entries that fail to decrypt, or null on error.
     */
    public final HashMap<String, String> getMap(String key, int count) {
        try {
            AbstractMap<String, String> encrypted = prefs.getMap(key, count);
            HashMap<String, String> decrypted = new HashMap<>();
            for (String partKey : encrypted.keySet()) {
                String partEncrypted = encrypted.get(partKey);
                if (partEncrypted != null && !TextUtils.isEmpty(partEncrypted)) {
                    try {
                        partEncrypted = cipher.decrypt(partEncrypted);
                        decrypted.put(partKey, partEncrypted);
                    } catch (StringCipher.DecryptionException ignore) {
                    }
                }
            }
            return decrypted;
        } catch (Throwable error) {
            return null;
        }
    }

    /**
     * Encrypts provided value using encryption key provided in Constructor and puts it into
     * preferences.
     *
     * @param key key under which the value is stored
     * @param value value need to be put into preferences
     */
    public final void putString(String key, String value) {
        try {
            value = cipher.encrypt(value);
            prefs.putString(key, value);
        } catch (Throwable error) {
        }
    }
}
