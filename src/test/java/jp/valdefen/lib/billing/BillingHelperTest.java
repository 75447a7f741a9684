package jp.valdefen.lib.billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Context;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import jp.valdefen.EngineHost;
import jp.valdefen.libs.Cookie;
import jp.valdefen.wcat.AppConsts;
import jp.valdefen.wcat.StartActivity;
import stubserver.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class BillingHelperTest {
	private static final String CRYSTAL5 = "jp.valdefen.wcat.crystal5";
	private static final String CRYSTAL25 = "jp.valdefen.wcat.crystal25";
	private final EngineHost host = new EngineHost();
	private StartActivity activity;

	@Before
	public void setUp() throws Exception {
		StandInServer.start();
		StandInServer.requests.clear();
		// The store double is static, so its paid flag and purchase list are reset both here and
		// in tearDown; a purchase left by one test would otherwise turn up as a restorable
		// purchase in the next.
		BillingClient.Store.paid = false;
		BillingClient.Store.purchases.clear();
		// The token set here is what the deposit request carries as mainToken, as the
		// paid-purchase test asserts.
		Cookie.setCookieToken("sid-1");
		activity = host.start();
	}

	@After
	public void tearDown() {
		BillingClient.Store.paid = false;
		BillingClient.Store.purchases.clear();
		host.close();
	}

	/**
	 * Builds a store purchase from JSON in the shape the client parses. The nanoTime suffix gives
	 * each call its own order id, which keeps several purchases in one test apart, along with the
	 * depohelper keys made from their order ids.
	 */
	private static Purchase purchase(String productId, int state) throws Exception {
		String orderId = "GPA." + productId + "." + System.nanoTime();
		JSONObject json = new JSONObject().put("orderId", orderId).put("productIds", new JSONArray().put(productId))
				.put("purchaseToken", "token-" + orderId).put("purchaseState", state);
		return new Purchase(json.toString(), "sig-" + orderId);
	}

	private void awaitSent(String message) {
		host.awaitPrinted("UnitySendMessage ShopReceiver." + message);
	}

	private void awaitDialog(String description) {
		EngineHost.await(() -> description.equals(EngineHost.describeDialog()));
	}

	/**
	 * Reduces each logged request to its path plus the product suffix from signedData: a deposit
	 * of jp.valdefen.wcat.crystal5 gives "/shop/deposit_ack crystal5". Every logged request must
	 * carry signedData.
	 */
	private List<String> postedPaths() {
		List<String> paths = new ArrayList<String>();
		// Reads a copy of the log, so requests logged meanwhile don't disturb the loop.
		for (StandInServer.Request request : new ArrayList<StandInServer.Request>(StandInServer.requests)) {
			paths.add(request.path + " " + request.form.get("signedData").replaceAll(".*productIds\":\\[\"jp.valdefen.wcat.([^\"]+).*", "$1"));
		}
		return paths;
	}

	/**
	 * Counts entries in depohelper, where a receipt stays until the shop takes its deposit: 1
	 * after a refused deposit, 0 once it is posted again.
	 */
	private int kept() {
		return activity.getSharedPreferences("depohelper", Context.MODE_PRIVATE).getAll().size();
	}

	@Test
	public void unpaidPurchaseEndsWithAnEmptyBuyItem() {
		BillingHelper.StartBilling(CRYSTAL5, "");
		awaitDialog("購入の確認 / 利用規約に同意のうえ購入を続けてください。");
		EngineHost.tap("positive");

		awaitSent("buyItem()");
		assertTrue(StandInServer.requests.isEmpty());
	}

	@Test
	public void paidPurchaseIsDepositedConsumedAndGiven() {
		BillingClient.Store.paid = true;
		BillingHelper.StartBilling(CRYSTAL5, "");
		awaitDialog("購入の確認 / 利用規約に同意のうえ購入を続けてください。");
		EngineHost.tap("positive");

		awaitDialog("購入完了 / crystal5を購入しました");
		assertEquals(List.of("/shop/deposit_ack crystal5"), postedPaths());
		assertEquals("sid-1", StandInServer.requests.get(0).form.get("mainToken"));
		assertEquals("520", StandInServer.requests.get(0).form.get("apv"));
		// Consumption and clearing of the kept receipt are awaited separately, as they may still
		// be under way when the completion dialog appears.
		EngineHost.await(() -> BillingClient.Store.purchases.isEmpty() && kept() == 0);
		EngineHost.tap("positive");
		awaitSent("buyItem(" + CRYSTAL5 + ")");
	}

	@Test
	public void failedDepositIsKeptAndPostedAgainByTheNextStart() {
		BillingClient.Store.paid = true;
		Cookie.setCookieToken(""); // no session: the shop refuses the receipt
		BillingHelper.StartBilling(CRYSTAL5, "");
		awaitDialog("購入の確認 / 利用規約に同意のうえ購入を続けてください。");
		EngineHost.tap("positive");
		awaitSent("buyItem()");
		assertEquals(1, kept());

		Cookie.setCookieToken("sid-1");
		BillingHelper.StartBilling(CRYSTAL25, "");
		awaitDialog("購入の復旧 / 反映されていない購入があります。復旧しますか？");
		EngineHost.tap("positive");
		awaitDialog("復旧 / アイテムは付与済みです");
		assertEquals(0, kept());
		EngineHost.tap("positive");
		awaitSent("OnRestoreGoogleItem(" + CRYSTAL5 + ")");
	}

	@Test
	public void restoreDepositsStorePurchasesAfterTheRecoveryDialog() throws Exception {
		BillingClient.Store.purchases.add(purchase(CRYSTAL25, Purchase.PurchaseState.PURCHASED));
		BillingClient.Store.purchases.add(purchase(AppConsts.ITEM_ID_FCRYSTAL_GC3000, Purchase.PurchaseState.PURCHASED));
		BillingHelper.CheckInventory(false);
		awaitDialog("購入の復旧 / 反映されていない購入があります。復旧しますか？");
		EngineHost.tap("positive");

		awaitDialog("復旧 / アイテムは付与済みです");
		assertEquals(List.of("/shop/deposit_ack crystal25"), postedPaths());
		EngineHost.tap("positive");
		awaitSent("OnRestoreGoogleItem(" + CRYSTAL25 + ")");
	}

	@Test
	public void restoreWithNothingShowsTheNoRestoredDialogUnlessAuto() {
		BillingHelper.CheckInventory(false);
		awaitDialog("復旧 / 復旧するアイテムはありません");
		EngineHost.tap("back");
		awaitSent("OnRestoreGoogleItem()");

		host.clearPrinted();
		BillingHelper.CheckInventoryAuto();
		awaitSent("OnRestoreGoogleItem()");
		assertNull(EngineHost.dialog());
	}

	@Test
	public void promotionAndPointItemsAreGivenOthersAreLeft() throws Exception {
		BillingClient.Store.purchases.add(purchase(CRYSTAL25, Purchase.PurchaseState.PURCHASED));
		BillingClient.Store.purchases.add(purchase(AppConsts.ITEM_ID_FCRYSTAL_GC3000, Purchase.PurchaseState.PURCHASED));
		BillingClient.Store.purchases.add(purchase(AppConsts.ITEM_ID_PCRYSTAL50, Purchase.PurchaseState.PURCHASED));
		BillingClient.Store.purchases.add(purchase("jp.valdefen.wcat.fcrystal_unlisted", Purchase.PurchaseState.PURCHASED));
		BillingHelper.CheckAndGivePromotionItems();

		EngineHost.await(() -> ShadowDialog.getShownDialogs().stream().filter(Dialog::isShowing).count() == 2);
		List<String> posted = postedPaths();
		// Sorted because the two posts are not checked for order.
		Collections.sort(posted);
		assertEquals(List.of("/shop/point pcrystal50", "/shop/promotion fcrystal_gc3000"), posted);
		List<String> shown = new ArrayList<String>();
		// Taps positive on every dialog shown so far; the list is copied first so tapping cannot
		// change it during the loop.
		for (Dialog dialog : new ArrayList<Dialog>(ShadowDialog.getShownDialogs())) {
			shown.add(EngineHost.describe(dialog));
			EngineHost.tap(dialog, "positive");
		}
		assertTrue(shown.contains("プレゼント / プロモーションアイテムを受け取りました"));
		assertTrue(shown.contains("復旧 / アイテムは付与済みです"));
		awaitSent("OnCompleteGooglePromoAndPoint(" + AppConsts.ITEM_ID_FCRYSTAL_GC3000 + ")");
		awaitSent("OnCompleteGooglePromoAndPoint(" + AppConsts.ITEM_ID_PCRYSTAL50 + ")");
	}

	@Test
	public void pendingPurchaseIsReported() throws Exception {
		BillingHelper.CheckPending();
		awaitSent("HasGooglePendingItem(false)");
		BillingClient.Store.purchases.add(purchase(CRYSTAL5, Purchase.PurchaseState.PENDING));
		BillingHelper.CheckPending();
		awaitSent("HasGooglePendingItem(true)");
	}

	@Test
	public void productNamesAndPurchaseType() {
		assertEquals("crystal5", BillingHelper.GetProductNameById(CRYSTAL5));
		assertEquals("", BillingHelper.GetProductNameById("other.app.item"));
		assertEquals("クリスタル5個", AppConsts.getProductNameById(CRYSTAL5, activity));
		assertEquals("", AppConsts.getProductNameById("jp.valdefen.wcat.unknown", activity));
		assertEquals("android", BillingHelper.GetPurchaseType());
	}

	@Test
	public void errorMessagePerResultType() {
		assertNull(BillingHelper.GetErrorMessage(BillingController.ResultType.USER_CANCELLED, 0));
		assertEquals("エラーが発生しました(-8)", BillingHelper.GetErrorMessage(BillingController.ResultType.ANOTHER_ERROR, 6).message);
		assertEquals("エラーが発生しました(-4)", BillingHelper.GetErrorMessage(BillingController.ResultType.ALREADY_RUNNING, 6).message);
		assertEquals("エラーが発生しました(-2)", BillingHelper.GetErrorMessage(BillingController.ResultType.CALL_QUERY_PRODUCT_DETAILS, 6).message);
		BillingHelper.ErrorMessage notFound = BillingHelper.GetErrorMessage(BillingController.ResultType.ITEM_NOT_FOUND, 6);
		assertEquals("アイテムを購入できません", notFound.title);
		assertEquals("エラーが発生しました(api:6)", BillingHelper.GetErrorMessage(BillingController.ResultType.API_ERROR, 6).message);
	}

	@Test
	public void depositCodesOtherThan100EndWithoutTheProduct() throws Exception {
		Purchase seen = purchase(CRYSTAL25, Purchase.PurchaseState.PURCHASED);
		JSONObject receipt = new JSONObject().put("signature", seen.getSignature()).put("orgjson", seen.getOriginalJson());
		for (String expected : new String[] {"OnRestoreGoogleItem(" + CRYSTAL25 + ")", "OnRestoreGoogleItem()"}) {
			host.clearPrinted();
			activity.getSharedPreferences("depohelper", Context.MODE_PRIVATE).edit().putString(seen.getOrderId(), receipt.toString()).commit();
			BillingHelper.CheckInventory(false);
			awaitDialog("購入の復旧 / 反映されていない購入があります。復旧しますか？");
			EngineHost.tap("positive");
			awaitDialog("復旧 / アイテムは付与済みです");
			EngineHost.tap("positive");
			awaitSent(expected); // 100 the first time, 101 (already deposited) the second
		}

		host.clearPrinted();
		Cookie.setCookieToken(""); // refused: no dialog, the flow ends at once
		BillingClient.Store.paid = true;
		BillingHelper.StartBilling(CRYSTAL5, "");
		awaitDialog("購入の確認 / 利用規約に同意のうえ購入を続けてください。");
		EngineHost.tap("positive");
		awaitSent("buyItem()");
		// The failure message carries the dialog's description, so a failing run shows which
		// dialog was left open.
		assertFalse(EngineHost.describeDialog(), EngineHost.dialog() != null && EngineHost.dialog().isShowing());
	}

	@Test
	public void secondStartWhileRunningShowsAnErrorThatOkOrCancelEnds() {
		for (String button : new String[] {"positive", "back"}) {
			host.clearPrinted();
			BillingHelper.StartBilling(CRYSTAL5, "");
			awaitDialog("購入の確認 / 利用規約に同意のうえ購入を続けてください。");
			BillingHelper.StartBilling(CRYSTAL5, "");
			awaitDialog("エラー / エラーが発生しました(-4)");
			EngineHost.tap(button);
			awaitSent("buyItem()");
			assertNull(EngineHost.dialog()); // the terms dialog is gone with the reset
		}
	}
}
