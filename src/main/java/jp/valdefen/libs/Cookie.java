/*
 * Holds one static token string shared across the process, replaced without checks.
 */
package jp.valdefen.libs;

public class Cookie {
    private static String cookieToken = "";

    public static String getCookieToken() {
        return cookieToken;
    }

    public static void setCookieToken(String token) {
        cookieToken = token;
    }
}
