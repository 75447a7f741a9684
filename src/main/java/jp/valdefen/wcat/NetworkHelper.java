/*
 * Builds shop endpoint URLs by appending a fixed path name to one shared base URL.
 */
package jp.valdefen.wcat;

/**
 * The shop server's endpoints.
 */
public class NetworkHelper {
	private static final String SHOP_URL = "https://shop.example/shop/";

	public static String getUrlForDepositWithAck() {
		return SHOP_URL + "deposit_ack";
	}

	public static String getUrlForPromotion() {
		return SHOP_URL + "promotion";
	}

	public static String getUrlForPoint() {
		return SHOP_URL + "point";
	}
}
