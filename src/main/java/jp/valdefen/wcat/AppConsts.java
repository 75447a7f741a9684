/*
 * Holds the shop product IDs for the app and the lookup that turns one of them into a display
 * name. Each product ID is a constant made by joining SHOPITEM_PREFIX to a suffix. Two parallel
 * arrays, itemCodeId and itemNameId, pair each listed ID with a string resource by sharing an
 * index, and getProductNameById searches the first to read the second. Two further arrays group
 * the promo and point IDs, which have no name resource here. Loading the class also loads a native
 * library that backs getAppLicenseKey, and two mutable static fields hold app-wide context and
 * version text.
 */
package jp.valdefen.wcat;

import android.app.Activity;
import android.content.Context;

import jp.valdefen.util.Util;

/**
 * Every member is static. Reading an ITEM_ID or SHOPITEM_PREFIX string does not initialize this
 * class, because each is a compile-time constant copied into the caller. Touching the arrays, the
 * two mutable fields or either method does initialize it, and that is the moment the native
 * library below gets loaded.
 */
public final class AppConsts
{
	static {
		// Runs once, during class initialization, and always before any static method here can
		// run, so getAppLicenseKey has its native code bound by the time it is callable. If the
		// library cannot be loaded, UnsatisfiedLinkError escapes the initializer and the class
		// stays uninitialized for the rest of the process. Each later use of its arrays or methods
		// then fails with NoClassDefFoundError rather than the first error.
		System.loadLibrary("appconsts");
	}

	/**
	 * Public, mutable and shared across the app. Nothing in this class assigns it, so it holds
	 * null until some caller sets it, and any reader must allow for null.
	 */
	public static Context appContext = null;
	/**
	 * Starts as an empty string rather than null, so it can be concatenated or compared before
	 * anything sets it. Nothing in this class writes it.
	 */
	public static String versionName = "";

	/**
	 * These codes are bare ints rather than an enum, so callers compare them by value. Nothing in
	 * this class uses them, and no other value is defined beside the two.
	 */
	public static final int IAB_STATUS_SUCCESS = 100;				// ショップの処理結果：成功
	public static final int IAB_STATUS_PURCHASED_ALREADY = 101;		// ショップの処理結果：既購入

	/**
	 * Each ITEM_ID below is this prefix plus a suffix; for example, the prefix plus "crystal5"
	 * gives "jp.valdefen.wcat.crystal5". The joins are constant expressions, so the compiler folds
	 * each one into a literal. Changing the prefix therefore changes every ID, but classes
	 * compiled against the old value keep the old strings until they are rebuilt.
	 */
	public static final String SHOPITEM_PREFIX = "jp.valdefen.wcat.";			// プロダクトIDのプレフィックス
	/**
	 * Each ID is sent as a product identifier and must match the shop side character for
	 * character, and the compiler cannot catch a typo. The order of these declarations has no
	 * effect on lookups; only an ID's position in itemCodeId decides which name resource it maps
	 * to.
	 */
	public static final String ITEM_ID_CRYSTAL5 = SHOPITEM_PREFIX + "crystal5";
	public static final String ITEM_ID_CRYSTAL25 = SHOPITEM_PREFIX + "crystal25";
	public static final String ITEM_ID_CRYSTAL50 = SHOPITEM_PREFIX + "crystal50";
	public static final String ITEM_ID_CRYSTAL125 = SHOPITEM_PREFIX + "crystal125";
	public static final String ITEM_ID_CRYSTAL180 = SHOPITEM_PREFIX + "crystal180";
	public static final String ITEM_ID_CRYSTAL250 = SHOPITEM_PREFIX + "crystal250";
	public static final String ITEM_ID_CRYSTAL360 = SHOPITEM_PREFIX + "crystal360";
	public static final String ITEM_ID_CRYSTAL660 = SHOPITEM_PREFIX + "crystal660";
	/**
	 * The groups below repeat the same crystal amounts under different suffix tags, and each
	 * tagged ID is a separate product. Because the name lookup matches by substring, a partial ID
	 * such as "crystal5" is contained in many of these entries. It resolves to the first one
	 * listed, the plain crystal5 entry at index 0.
	 */
	public static final String ITEM_ID_D_CRYSTAL5 = SHOPITEM_PREFIX + "d_crystal5";
	public static final String ITEM_ID_D_CRYSTAL25 = SHOPITEM_PREFIX + "d_crystal25";
	public static final String ITEM_ID_D_CRYSTAL50 = SHOPITEM_PREFIX + "d_crystal50";
	public static final String ITEM_ID_D_CRYSTAL125 = SHOPITEM_PREFIX + "d_crystal125";
	public static final String ITEM_ID_D_CRYSTAL250 = SHOPITEM_PREFIX + "d_crystal250";
	public static final String ITEM_ID_D_CRYSTAL360 = SHOPITEM_PREFIX + "d_crystal360";
	public static final String ITEM_ID_CB1_CRYSTAL5 = SHOPITEM_PREFIX + "cb1_crystal5";
	public static final String ITEM_ID_CB1_CRYSTAL25 = SHOPITEM_PREFIX + "cb1_crystal25";
	public static final String ITEM_ID_CB1_CRYSTAL50 = SHOPITEM_PREFIX + "cb1_crystal50";
	public static final String ITEM_ID_CB1_CRYSTAL125 = SHOPITEM_PREFIX + "cb1_crystal125";
	public static final String ITEM_ID_CB1_CRYSTAL250 = SHOPITEM_PREFIX + "cb1_crystal250";
	public static final String ITEM_ID_CB1_CRYSTAL360 = SHOPITEM_PREFIX + "cb1_crystal360";
	public static final String ITEM_ID_CB2_CRYSTAL5 = SHOPITEM_PREFIX + "cb2_crystal5";
	public static final String ITEM_ID_CB2_CRYSTAL25 = SHOPITEM_PREFIX + "cb2_crystal25";
	public static final String ITEM_ID_CB2_CRYSTAL50 = SHOPITEM_PREFIX + "cb2_crystal50";
	public static final String ITEM_ID_CB2_CRYSTAL125 = SHOPITEM_PREFIX + "cb2_crystal125";
	public static final String ITEM_ID_CB2_CRYSTAL250 = SHOPITEM_PREFIX + "cb2_crystal250";
	public static final String ITEM_ID_CB2_CRYSTAL360 = SHOPITEM_PREFIX + "cb2_crystal360";
	public static final String ITEM_ID_DB1_CRYSTAL5 = SHOPITEM_PREFIX + "db1_crystal5";
	public static final String ITEM_ID_DB1_CRYSTAL25 = SHOPITEM_PREFIX + "db1_crystal25";
	public static final String ITEM_ID_DB1_CRYSTAL50 = SHOPITEM_PREFIX + "db1_crystal50";
	public static final String ITEM_ID_DB1_CRYSTAL125 = SHOPITEM_PREFIX + "db1_crystal125";
	public static final String ITEM_ID_DB1_CRYSTAL250 = SHOPITEM_PREFIX + "db1_crystal250";
	public static final String ITEM_ID_DB1_CRYSTAL360 = SHOPITEM_PREFIX + "db1_crystal360";
	public static final String ITEM_ID_DB2_CRYSTAL5 = SHOPITEM_PREFIX + "db2_crystal5";
	public static final String ITEM_ID_DB2_CRYSTAL25 = SHOPITEM_PREFIX + "db2_crystal25";
	public static final String ITEM_ID_DB2_CRYSTAL50 = SHOPITEM_PREFIX + "db2_crystal50";
	public static final String ITEM_ID_DB2_CRYSTAL125 = SHOPITEM_PREFIX + "db2_crystal125";
	public static final String ITEM_ID_DB2_CRYSTAL250 = SHOPITEM_PREFIX + "db2_crystal250";
	public static final String ITEM_ID_DB2_CRYSTAL360 = SHOPITEM_PREFIX + "db2_crystal360";
	/**
	 * Like every crystal group, these entries appear in both parallel arrays at matching
	 * positions. Adding a product to a group means inserting it at the same index in both arrays,
	 * not only declaring it here.
	 */
	public static final String ITEM_ID_CRYSTAL360_B1 = SHOPITEM_PREFIX + "crystal360_b1";
	public static final String ITEM_ID_CRYSTAL360_B2 = SHOPITEM_PREFIX + "crystal360_b2";
	public static final String ITEM_ID_CRYSTAL360_B3 = SHOPITEM_PREFIX + "crystal360_b3";
	public static final String ITEM_ID_CRYSTAL360_B4 = SHOPITEM_PREFIX + "crystal360_b4";
	public static final String ITEM_ID_CRYSTAL5_P1 = SHOPITEM_PREFIX + "crystal5_p1";
	public static final String ITEM_ID_CRYSTAL180_P1 = SHOPITEM_PREFIX + "crystal180_p1";
	public static final String ITEM_ID_CRYSTAL360_P1 = SHOPITEM_PREFIX + "crystal360_p1";
	public static final String ITEM_ID_CRYSTAL660_P1 = SHOPITEM_PREFIX + "crystal660_p1";
	/**
	 * Unlike the crystal IDs, this one is listed in none of the arrays below. getProductNameById
	 * therefore finds no match for it and returns an empty string.
	 */
	public static final String ITEM_ID_ADS_REMOVER = SHOPITEM_PREFIX + "removeads";
	/**
	 * These promo IDs are listed only in promoItemId, not in itemCodeId. They have no name
	 * resource in this class, and looking up any of their full IDs by name returns an empty
	 * string.
	 */
	public static final String ITEM_ID_FCRYSTAL_GC3000 = SHOPITEM_PREFIX + "fcrystal_gc3000";
	public static final String ITEM_ID_FCRYSTAL_GC5000 = SHOPITEM_PREFIX + "fcrystal_gc5000";
	public static final String ITEM_ID_FCRYSTAL_GC10000 = SHOPITEM_PREFIX + "fcrystal_gc10000";
	public static final String ITEM_ID_FCRYSTAL_GC15000 = SHOPITEM_PREFIX + "fcrystal_gc15000";
	public static final String ITEM_ID_FCRYSTAL_GC20000 = SHOPITEM_PREFIX + "fcrystal_gc20000";
	/**
	 * These IDs are listed only in pointItemId, so, like the promo IDs, they have no name resource
	 * here and their full IDs give an empty string from getProductNameById.
	 */
	public static final String ITEM_ID_PCRYSTAL5 = SHOPITEM_PREFIX + "pcrystal5";
	public static final String ITEM_ID_PCRYSTAL25 = SHOPITEM_PREFIX + "pcrystal25";
	public static final String ITEM_ID_PCRYSTAL50 = SHOPITEM_PREFIX + "pcrystal50";
	public static final String ITEM_ID_PCRYSTAL125 = SHOPITEM_PREFIX + "pcrystal125";
	public static final String ITEM_ID_PCRYSTAL250 = SHOPITEM_PREFIX + "pcrystal250";
	public static final String ITEM_ID_PCRYSTAL360 = SHOPITEM_PREFIX + "pcrystal360";
	public static final String ITEM_ID_PCRYSTAL660 = SHOPITEM_PREFIX + "pcrystal660";
	/**
	 * From here on, each ID carries a dotted tag as well as the crystal part. In this group and
	 * the next, the tag comes before the crystal part; later groups put it after. Substring
	 * matching still works the same way, since the lookup only compares characters.
	 */
	public static final String ITEM_ID_201909_CRYSTAL8 = SHOPITEM_PREFIX + "201909.crystal8";
	public static final String ITEM_ID_201909_CRYSTAL40 = SHOPITEM_PREFIX + "201909.crystal40";
	public static final String ITEM_ID_201909_CRYSTAL64 = SHOPITEM_PREFIX + "201909.crystal64";
	public static final String ITEM_ID_201909_CRYSTAL120 = SHOPITEM_PREFIX + "201909.crystal120";
	public static final String ITEM_ID_201909_CRYSTAL200 = SHOPITEM_PREFIX + "201909.crystal200";
	public static final String ITEM_ID_201909_CRYSTAL280 = SHOPITEM_PREFIX + "201909.crystal280";
	public static final String ITEM_ID_201909_CRYSTAL375 = SHOPITEM_PREFIX + "201909.crystal375";
	public static final String ITEM_ID_201909_CRYSTAL390 = SHOPITEM_PREFIX + "201909.crystal390";
	public static final String ITEM_ID_201909_CRYSTAL660 = SHOPITEM_PREFIX + "201909.crystal660";
	public static final String ITEM_ID_201909_CRYSTAL8_P1 = SHOPITEM_PREFIX + "201909.crystal8_p1";
	public static final String ITEM_ID_201909_CRYSTAL200_P1 = SHOPITEM_PREFIX + "201909.crystal200_p1";
	public static final String ITEM_ID_201909_CRYSTAL375_P1 = SHOPITEM_PREFIX + "201909.crystal375_p1";
	public static final String ITEM_ID_201909_CRYSTAL390_P1 = SHOPITEM_PREFIX + "201909.crystal390_p1";
	public static final String ITEM_ID_201909_CRYSTAL660_P1 = SHOPITEM_PREFIX + "201909.crystal660_p1";
	/**
	 * This group reuses the amounts of the group above, and its tag begins with that group's tag.
	 * A partial productId that stops inside the shared part of the tag is therefore contained in
	 * entries of both groups. It resolves to the group above, because that group comes first in
	 * itemCodeId.
	 */
	public static final String ITEM_ID_20190930_CRYSTAL8 = SHOPITEM_PREFIX + "20190930.crystal8";
	public static final String ITEM_ID_20190930_CRYSTAL40 = SHOPITEM_PREFIX + "20190930.crystal40";
	public static final String ITEM_ID_20190930_CRYSTAL64 = SHOPITEM_PREFIX + "20190930.crystal64";
	public static final String ITEM_ID_20190930_CRYSTAL120 = SHOPITEM_PREFIX + "20190930.crystal120";
	public static final String ITEM_ID_20190930_CRYSTAL200 = SHOPITEM_PREFIX + "20190930.crystal200";
	public static final String ITEM_ID_20190930_CRYSTAL280 = SHOPITEM_PREFIX + "20190930.crystal280";
	public static final String ITEM_ID_20190930_CRYSTAL375 = SHOPITEM_PREFIX + "20190930.crystal375";
	public static final String ITEM_ID_20190930_CRYSTAL390 = SHOPITEM_PREFIX + "20190930.crystal390";
	public static final String ITEM_ID_20190930_CRYSTAL660 = SHOPITEM_PREFIX + "20190930.crystal660";
	public static final String ITEM_ID_20190930_CRYSTAL8_P1 = SHOPITEM_PREFIX + "20190930.crystal8_p1";
	public static final String ITEM_ID_20190930_CRYSTAL200_P1 = SHOPITEM_PREFIX + "20190930.crystal200_p1";
	public static final String ITEM_ID_20190930_CRYSTAL375_P1 = SHOPITEM_PREFIX + "20190930.crystal375_p1";
	public static final String ITEM_ID_20190930_CRYSTAL390_P1 = SHOPITEM_PREFIX + "20190930.crystal390_p1";
	public static final String ITEM_ID_20190930_CRYSTAL660_P1 = SHOPITEM_PREFIX + "20190930.crystal660_p1";
	/**
	 * From this group on, the dotted tag follows the crystal part. A productId ending in the
	 * crystal part and its underscore suffix can therefore also match the longer tagged entry, as
	 * long as no earlier entry contains it first.
	 */
	public static final String ITEM_ID_201910_CRYSTAL8 = SHOPITEM_PREFIX + "crystal8.201910";
	public static final String ITEM_ID_201910_CRYSTAL49 = SHOPITEM_PREFIX + "crystal49.201910";
	public static final String ITEM_ID_201910_CRYSTAL99 = SHOPITEM_PREFIX + "crystal99.201910";
	public static final String ITEM_ID_201910_CRYSTAL220 = SHOPITEM_PREFIX + "crystal220.201910";
	public static final String ITEM_ID_201910_CRYSTAL280 = SHOPITEM_PREFIX + "crystal280.201910";
	public static final String ITEM_ID_201910_CRYSTAL395 = SHOPITEM_PREFIX + "crystal395.201910";
	public static final String ITEM_ID_201910_CRYSTAL675 = SHOPITEM_PREFIX + "crystal675.201910";
	public static final String ITEM_ID_201910_CRYSTAL8_P1 = SHOPITEM_PREFIX + "crystal8_p1.201910";
	public static final String ITEM_ID_201910_CRYSTAL220_P1 = SHOPITEM_PREFIX + "crystal220_p1.201910";
	public static final String ITEM_ID_201910_CRYSTAL395_P1 = SHOPITEM_PREFIX + "crystal395_p1.201910";
	public static final String ITEM_ID_201910_CRYSTAL675_P1 = SHOPITEM_PREFIX + "crystal675_p1.201910";
	public static final String ITEM_ID_202004_CRYSTAL49_P1 = SHOPITEM_PREFIX + "crystal49_p1.202004";
	public static final String ITEM_ID_202004_CRYSTAL220_P1 = SHOPITEM_PREFIX + "crystal220_p1.202004";
	public static final String ITEM_ID_202004_CRYSTAL220_P2 = SHOPITEM_PREFIX + "crystal220_p2.202004";
	public static final String ITEM_ID_202004_CRYSTAL220_P3 = SHOPITEM_PREFIX + "crystal220_p3.202004";
	public static final String ITEM_ID_202004_CRYSTAL220_P4 = SHOPITEM_PREFIX + "crystal220_p4.202004";
	public static final String ITEM_ID_202004_CRYSTAL220_P5 = SHOPITEM_PREFIX + "crystal220_p5.202004";
	public static final String ITEM_ID_202007_CRYSTAL49_P1 = SHOPITEM_PREFIX + "crystal49_p1.202007";
	public static final String ITEM_ID_202007_CRYSTAL49_P2 = SHOPITEM_PREFIX + "crystal49_p2.202007";
	public static final String ITEM_ID_202007_CRYSTAL49_P3 = SHOPITEM_PREFIX + "crystal49_p3.202007";
	public static final String ITEM_ID_202007_CRYSTAL49_P4 = SHOPITEM_PREFIX + "crystal49_p4.202007";
	public static final String ITEM_ID_202007_CRYSTAL49_P5 = SHOPITEM_PREFIX + "crystal49_p5.202007";
	public static final String ITEM_ID_202007_CRYSTAL49_P6 = SHOPITEM_PREFIX + "crystal49_p6.202007";
	public static final String ITEM_ID_202012_CRYSTAL675_P1 = SHOPITEM_PREFIX + "crystal675_p1.202012";
	public static final String ITEM_ID_202102_CRYSTAL600 = SHOPITEM_PREFIX + "crystal600.202102";
	public static final String ITEM_ID_202102_CRYSTAL600_P1 = SHOPITEM_PREFIX + "crystal600_p1.202102";
	public static final String ITEM_ID_202109_CRYSTAL395_P1 = SHOPITEM_PREFIX + "crystal395_p1.202109";
	public static final String ITEM_ID_202109_CRYSTAL395_P2 = SHOPITEM_PREFIX + "crystal395_p2.202109";
	public static final String ITEM_ID_202204_CRYSTAL675_P1 = SHOPITEM_PREFIX + "crystal675_p1.202204";
	public static final String ITEM_ID_202209_CRYSTAL395_P3 = SHOPITEM_PREFIX + "crystal395_p3.202209";
	public static final String ITEM_ID_202209_CRYSTAL395_P4 = SHOPITEM_PREFIX + "crystal395_p4.202209";
	public static final String ITEM_ID_202210_CRYSTAL32 = SHOPITEM_PREFIX + "crystal32.202210";
	public static final String ITEM_ID_202210_CRYSTAL54 = SHOPITEM_PREFIX + "crystal54.202210";
	public static final String ITEM_ID_202210_CRYSTAL100 = SHOPITEM_PREFIX + "crystal100.202210";
	public static final String ITEM_ID_202210_CRYSTAL240 = SHOPITEM_PREFIX + "crystal240.202210";
	public static final String ITEM_ID_202210_CRYSTAL400 = SHOPITEM_PREFIX + "crystal400.202210";
	public static final String ITEM_ID_202210_CRYSTAL675 = SHOPITEM_PREFIX + "crystal675.202210";
	public static final String ITEM_ID_202210_CRYSTAL54_P1 = SHOPITEM_PREFIX + "crystal54_p1.202210";
	public static final String ITEM_ID_202210_CRYSTAL54_P2 = SHOPITEM_PREFIX + "crystal54_p2.202210";
	public static final String ITEM_ID_202210_CRYSTAL54_P3 = SHOPITEM_PREFIX + "crystal54_p3.202210";
	public static final String ITEM_ID_202210_CRYSTAL54_P4 = SHOPITEM_PREFIX + "crystal54_p4.202210";
	/**
	 * These entries sit, in the declarations and in both arrays, between groups that share a
	 * different tag. An entry's index follows its listed position, not its tag. Keep any insertion
	 * at the same spot in itemNameId and itemCodeId, or every later name shifts onto the wrong
	 * product.
	 */
	public static final String ITEM_ID_202504_CRYSTAL100_P1 = SHOPITEM_PREFIX + "crystal100_p1.202504";
	public static final String ITEM_ID_202504_CRYSTAL100_P2 = SHOPITEM_PREFIX + "crystal100_p2.202504";
	public static final String ITEM_ID_202504_CRYSTAL100_P3 = SHOPITEM_PREFIX + "crystal100_p3.202504";
	public static final String ITEM_ID_202504_CRYSTAL100_P4 = SHOPITEM_PREFIX + "crystal100_p4.202504";
	public static final String ITEM_ID_202210_CRYSTAL240_P1 = SHOPITEM_PREFIX + "crystal240_p1.202210";
	public static final String ITEM_ID_202210_CRYSTAL240_P2 = SHOPITEM_PREFIX + "crystal240_p2.202210";
	public static final String ITEM_ID_202210_CRYSTAL240_P3 = SHOPITEM_PREFIX + "crystal240_p3.202210";
	public static final String ITEM_ID_202210_CRYSTAL400_P1 = SHOPITEM_PREFIX + "crystal400_p1.202210";
	public static final String ITEM_ID_202210_CRYSTAL400_P2 = SHOPITEM_PREFIX + "crystal400_p2.202210";
	public static final String ITEM_ID_202210_CRYSTAL400_P3 = SHOPITEM_PREFIX + "crystal400_p3.202210";
	public static final String ITEM_ID_202210_CRYSTAL400_P4 = SHOPITEM_PREFIX + "crystal400_p4.202210";
	public static final String ITEM_ID_202210_CRYSTAL400_P5 = SHOPITEM_PREFIX + "crystal400_p5.202210";
	public static final String ITEM_ID_202210_CRYSTAL675_P1 = SHOPITEM_PREFIX + "crystal675_p1.202210";
	public static final String ITEM_ID_202210_CRYSTAL675_P2 = SHOPITEM_PREFIX + "crystal675_p2.202210";
	public static final String ITEM_ID_202210_CRYSTAL675_P3 = SHOPITEM_PREFIX + "crystal675_p3.202210";
	public static final String ITEM_ID_202311_CRYSTAL655 = SHOPITEM_PREFIX + "crystal655.202311";
	public static final String ITEM_ID_202311_CRYSTAL655_P1 = SHOPITEM_PREFIX + "crystal655_p1.202311";
	public static final String ITEM_ID_202311_CRYSTAL655_P2 = SHOPITEM_PREFIX + "crystal655_p2.202311";
	/**
	 * New IDs added after this point must also be appended at the same index to both itemNameId
	 * and itemCodeId. Otherwise the name lookup pairs them with the wrong resource or reads past
	 * the end of itemNameId.
	 */
	public static final String ITEM_ID_202412_CRYSTAL675_P4 = SHOPITEM_PREFIX + "crystal675_p4.202412";
	public static final String ITEM_ID_202412_CRYSTAL675_P5 = SHOPITEM_PREFIX + "crystal675_p5.202412";
	public static final String ITEM_ID_202412_CRYSTAL675_P6 = SHOPITEM_PREFIX + "crystal675_p6.202412";

	/**
	 * A fixed literal that is not computed from the length of any array here, and nothing in this
	 * class reads it. Adding or removing products does not change it.
	 */
	public static final int PURCHASE_ITEM_COUNT = 11;
	
	/**
	 * Android string resource IDs; entry i is the display name of the product at itemCodeId[i].
	 * The two arrays have no key field, only shared order. If this array is shorter than
	 * itemCodeId, a match near the end throws ArrayIndexOutOfBoundsException. If it is longer, its
	 * extra entries are never read.
	 */
	public static final int itemNameId[] = {
		// プロダクトIDと表示文字の分類順が同じ
		R.string.item_name_crystal5,	// ITEM_ID_CRYSTAL5
		R.string.item_name_crystal25,	// ITEM_ID_CRYSTAL25
		R.string.item_name_crystal50,	// ITEM_ID_CRYSTAL50
		R.string.item_name_crystal125,	// ITEM_ID_CRYSTAL125
		R.string.item_name_crystal180,	// ITEM_ID_CRYSTAL180
		R.string.item_name_crystal250,	// ITEM_ID_CRYSTAL250
		R.string.item_name_crystal360,	// ITEM_ID_CRYSTAL360
		R.string.item_name_crystal660,	// ITEM_ID_CRYSTAL660
		R.string.item_name_d_crystal5,	// ITEM_ID_D_CRYSTAL5
		R.string.item_name_d_crystal25,	// ITEM_ID_D_CRYSTAL25
		R.string.item_name_d_crystal50,	// ITEM_ID_D_CRYSTAL50
		R.string.item_name_d_crystal125,	// ITEM_ID_D_CRYSTAL125
		R.string.item_name_d_crystal250,	// ITEM_ID_D_CRYSTAL250
		R.string.item_name_d_crystal360,	// ITEM_ID_D_CRYSTAL360
		R.string.item_name_cb1_crystal5,	// ITEM_ID_CB1_CRYSTAL5
		R.string.item_name_cb1_crystal25,	// ITEM_ID_CB1_CRYSTAL25
		R.string.item_name_cb1_crystal50,	// ITEM_ID_CB1_CRYSTAL50
		R.string.item_name_cb1_crystal125,	// ITEM_ID_CB1_CRYSTAL125
		R.string.item_name_cb1_crystal250,	// ITEM_ID_CB1_CRYSTAL250
		R.string.item_name_cb1_crystal360,	// ITEM_ID_CB1_CRYSTAL360
		R.string.item_name_cb2_crystal5,	// ITEM_ID_CB2_CRYSTAL5
		R.string.item_name_cb2_crystal25,	// ITEM_ID_CB2_CRYSTAL25
		R.string.item_name_cb2_crystal50,	// ITEM_ID_CB2_CRYSTAL50
		R.string.item_name_cb2_crystal125,	// ITEM_ID_CB2_CRYSTAL125
		R.string.item_name_cb2_crystal250,	// ITEM_ID_CB2_CRYSTAL250
		R.string.item_name_cb2_crystal360,	// ITEM_ID_CB2_CRYSTAL360
		R.string.item_name_db1_crystal5,	// ITEM_ID_DB1_CRYSTAL5
		R.string.item_name_db1_crystal25,	// ITEM_ID_DB1_CRYSTAL25
		R.string.item_name_db1_crystal50,	// ITEM_ID_DB1_CRYSTAL50
		R.string.item_name_db1_crystal125,	// ITEM_ID_DB1_CRYSTAL125
		R.string.item_name_db1_crystal250,	// ITEM_ID_DB1_CRYSTAL250
		R.string.item_name_db1_crystal360,	// ITEM_ID_DB1_CRYSTAL360
		R.string.item_name_db2_crystal5,	// ITEM_ID_DB2_CRYSTAL5
		R.string.item_name_db2_crystal25,	// ITEM_ID_DB2_CRYSTAL25
		R.string.item_name_db2_crystal50,	// ITEM_ID_DB2_CRYSTAL50
		R.string.item_name_db2_crystal125,	// ITEM_ID_DB2_CRYSTAL125
		R.string.item_name_db2_crystal250,	// ITEM_ID_DB2_CRYSTAL250
		R.string.item_name_db2_crystal360,	// ITEM_ID_DB2_CRYSTAL360
		R.string.item_name_crystal360_b1,	// ITEM_ID_CRYSTAL360_B1
		R.string.item_name_crystal360_b2,	// ITEM_ID_CRYSTAL360_B2
		R.string.item_name_crystal360_b3,	// ITEM_ID_CRYSTAL360_B3
		R.string.item_name_crystal360_b4,	// ITEM_ID_CRYSTAL360_B4
		R.string.item_name_crystal5_p1,	// ITEM_ID_CRYSTAL5_P1
		R.string.item_name_crystal180_p1,	// ITEM_ID_CRYSTAL180_P1
		R.string.item_name_crystal360_p1,	// ITEM_ID_CRYSTAL360_P1
		R.string.item_name_crystal660_p1,	// ITEM_ID_CRYSTAL660_P1
		R.string.item_name_201909_crystal8,	// ITEM_ID_201909_CRYSTAL8
		R.string.item_name_201909_crystal40,	// ITEM_ID_201909_CRYSTAL40
		R.string.item_name_201909_crystal64,	// ITEM_ID_201909_CRYSTAL64
		R.string.item_name_201909_crystal120,	// ITEM_ID_201909_CRYSTAL120
		R.string.item_name_201909_crystal200,	// ITEM_ID_201909_CRYSTAL200
		R.string.item_name_201909_crystal280,	// ITEM_ID_201909_CRYSTAL280
		R.string.item_name_201909_crystal375,	// ITEM_ID_201909_CRYSTAL375
		R.string.item_name_201909_crystal390,	// ITEM_ID_201909_CRYSTAL390
		R.string.item_name_201909_crystal660,	// ITEM_ID_201909_CRYSTAL660
		R.string.item_name_201909_crystal8_p1,	// ITEM_ID_201909_CRYSTAL8_P1
		R.string.item_name_201909_crystal200_p1,	// ITEM_ID_201909_CRYSTAL200_P1
		R.string.item_name_201909_crystal375_p1,	// ITEM_ID_201909_CRYSTAL375_P1
		R.string.item_name_201909_crystal390_p1,	// ITEM_ID_201909_CRYSTAL390_P1
		R.string.item_name_201909_crystal660_p1,	// ITEM_ID_201909_CRYSTAL660_P1
		R.string.item_name_20190930_crystal8,	// ITEM_ID_20190930_CRYSTAL8
		R.string.item_name_20190930_crystal40,	// ITEM_ID_20190930_CRYSTAL40
		R.string.item_name_20190930_crystal64,	// ITEM_ID_20190930_CRYSTAL64
		R.string.item_name_20190930_crystal120,	// ITEM_ID_20190930_CRYSTAL120
		R.string.item_name_20190930_crystal200,	// ITEM_ID_20190930_CRYSTAL200
		R.string.item_name_20190930_crystal280,	// ITEM_ID_20190930_CRYSTAL280
		R.string.item_name_20190930_crystal375,	// ITEM_ID_20190930_CRYSTAL375
		R.string.item_name_20190930_crystal390,	// ITEM_ID_20190930_CRYSTAL390
		R.string.item_name_20190930_crystal660,	// ITEM_ID_20190930_CRYSTAL660
		R.string.item_name_20190930_crystal8_p1,	// ITEM_ID_20190930_CRYSTAL8_P1
		R.string.item_name_20190930_crystal200_p1,	// ITEM_ID_20190930_CRYSTAL200_P1
		R.string.item_name_20190930_crystal375_p1,	// ITEM_ID_20190930_CRYSTAL375_P1
		R.string.item_name_20190930_crystal390_p1,	// ITEM_ID_20190930_CRYSTAL390_P1
		R.string.item_name_20190930_crystal660_p1,	// ITEM_ID_20190930_CRYSTAL660_P1
		R.string.item_name_201910_crystal8,	// ITEM_ID_201910_CRYSTAL8
		R.string.item_name_201910_crystal49,	// ITEM_ID_201910_CRYSTAL49
		R.string.item_name_201910_crystal99,	// ITEM_ID_201910_CRYSTAL99
		R.string.item_name_201910_crystal220,	// ITEM_ID_201910_CRYSTAL220
		R.string.item_name_201910_crystal280,	// ITEM_ID_201910_CRYSTAL280
		R.string.item_name_201910_crystal395,	// ITEM_ID_201910_CRYSTAL395
		R.string.item_name_201910_crystal675,	// ITEM_ID_201910_CRYSTAL675
		R.string.item_name_201910_crystal8_p1,	// ITEM_ID_201910_CRYSTAL8_P1
		R.string.item_name_201910_crystal220_p1,	// ITEM_ID_201910_CRYSTAL220_P1
		R.string.item_name_201910_crystal395_p1,	// ITEM_ID_201910_CRYSTAL395_P1
		R.string.item_name_201910_crystal675_p1,	// ITEM_ID_201910_CRYSTAL675_P1
		R.string.item_name_202004_crystal49_p1,	// ITEM_ID_202004_CRYSTAL49_P1
		R.string.item_name_202004_crystal220_p1,	// ITEM_ID_202004_CRYSTAL220_P1
		R.string.item_name_202004_crystal220_p2,	// ITEM_ID_202004_CRYSTAL220_P2
		R.string.item_name_202004_crystal220_p3,	// ITEM_ID_202004_CRYSTAL220_P3
		R.string.item_name_202004_crystal220_p4,	// ITEM_ID_202004_CRYSTAL220_P4
		R.string.item_name_202004_crystal220_p5,	// ITEM_ID_202004_CRYSTAL220_P5
		R.string.item_name_202007_crystal49_p1,	// ITEM_ID_202007_CRYSTAL49_P1
		R.string.item_name_202007_crystal49_p2,	// ITEM_ID_202007_CRYSTAL49_P2
		R.string.item_name_202007_crystal49_p3,	// ITEM_ID_202007_CRYSTAL49_P3
		R.string.item_name_202007_crystal49_p4,	// ITEM_ID_202007_CRYSTAL49_P4
		R.string.item_name_202007_crystal49_p5,	// ITEM_ID_202007_CRYSTAL49_P5
		R.string.item_name_202007_crystal49_p6,	// ITEM_ID_202007_CRYSTAL49_P6
		R.string.item_name_202012_crystal675_p1,	// ITEM_ID_202012_CRYSTAL675_P1
		R.string.item_name_202102_crystal600,	// ITEM_ID_202102_CRYSTAL600
		R.string.item_name_202102_crystal600_p1,// ITEM_ID_202102_CRYSTAL600_P1
		R.string.item_name_202109_crystal395_p1,// ITEM_ID_202109_CRYSTAL395_P1
		R.string.item_name_202109_crystal395_p2,// ITEM_ID_202109_CRYSTAL395_P2
		R.string.item_name_202204_crystal675_p1,// ITEM_ID_202204_CRYSTAL675_P1
		R.string.item_name_202209_crystal395_p3,// ITEM_ID_202209_CRYSTAL395_P3
		R.string.item_name_202209_crystal395_p4,// ITEM_ID_202209_CRYSTAL395_P4
		R.string.item_name_202210_crystal32,// ITEM_ID_202210_CRYSTAL32
		R.string.item_name_202210_crystal54,// ITEM_ID_202210_CRYSTAL54
		R.string.item_name_202210_crystal100,// ITEM_ID_202210_CRYSTAL100
		R.string.item_name_202210_crystal240,// ITEM_ID_202210_CRYSTAL240
		R.string.item_name_202210_crystal400,// ITEM_ID_202210_CRYSTAL400
		R.string.item_name_202210_crystal675,// ITEM_ID_202210_CRYSTAL675
		R.string.item_name_202210_crystal54_p1,// ITEM_ID_202210_CRYSTAL54_P1
		R.string.item_name_202210_crystal54_p2,// ITEM_ID_202210_CRYSTAL54_P2
		R.string.item_name_202210_crystal54_p3,// ITEM_ID_202210_CRYSTAL54_P3
		R.string.item_name_202210_crystal54_p4,// ITEM_ID_202210_CRYSTAL54_P4
		R.string.item_name_202504_crystal100_p1,// ITEM_ID_202504_CRYSTAL100_P1
		R.string.item_name_202504_crystal100_p2,// ITEM_ID_202504_CRYSTAL100_P2
		R.string.item_name_202504_crystal100_p3,// ITEM_ID_202504_CRYSTAL100_P3
		R.string.item_name_202504_crystal100_p4,// ITEM_ID_202504_CRYSTAL100_P4
		R.string.item_name_202210_crystal240_p1,// ITEM_ID_202210_CRYSTAL240_P1
		R.string.item_name_202210_crystal240_p2,// ITEM_ID_202210_CRYSTAL240_P2
		R.string.item_name_202210_crystal240_p3,// ITEM_ID_202210_CRYSTAL240_P3
		R.string.item_name_202210_crystal400_p1,// ITEM_ID_202210_CRYSTAL400_P1
		R.string.item_name_202210_crystal400_p2,// ITEM_ID_202210_CRYSTAL400_P2
		R.string.item_name_202210_crystal400_p3,// ITEM_ID_202210_CRYSTAL400_P3
		R.string.item_name_202210_crystal400_p4,// ITEM_ID_202210_CRYSTAL400_P4
		R.string.item_name_202210_crystal400_p5,// ITEM_ID_202210_CRYSTAL400_P5
		R.string.item_name_202210_crystal675_p1,// ITEM_ID_202210_CRYSTAL675_P1
		R.string.item_name_202210_crystal675_p2,// ITEM_ID_202210_CRYSTAL675_P2
		R.string.item_name_202210_crystal675_p3,// ITEM_ID_202210_CRYSTAL675_P3
		R.string.item_name_202311_crystal655,// ITEM_ID_202311_CRYSTAL655
		R.string.item_name_202311_crystal655_p1,// ITEM_ID_202311_CRYSTAL655_P1
		R.string.item_name_202311_crystal655_p2,// ITEM_ID_202311_CRYSTAL655_P2
		R.string.item_name_202412_crystal675_p4,// ITEM_ID_202412_CRYSTAL675_P4
		R.string.item_name_202412_crystal675_p5,// ITEM_ID_202412_CRYSTAL675_P5
		R.string.item_name_202412_crystal675_p6,// ITEM_ID_202412_CRYSTAL675_P6
	};
	/**
	 * Searched front to back by getProductNameById, and the first entry that contains the given
	 * productId wins, so the order here also decides ties between overlapping IDs. For example,
	 * "jp.valdefen.wcat.crystal5" is contained in "jp.valdefen.wcat.crystal50" and in
	 * "jp.valdefen.wcat.crystal5" itself. Index 0 wins because it is checked first.
	 */
	public static final String itemCodeId[] = {
			// プロダクトIDと表示文字の分類順が同じ
			ITEM_ID_CRYSTAL5,		// R.string.item_name_crystal5
			ITEM_ID_CRYSTAL25,		// R.string.item_name_crystal25
			ITEM_ID_CRYSTAL50,		// R.string.item_name_crystal50
			ITEM_ID_CRYSTAL125,		// R.string.item_name_crystal125
			ITEM_ID_CRYSTAL180,		// R.string.item_name_crystal180
			ITEM_ID_CRYSTAL250,		// R.string.item_name_crystal250
			ITEM_ID_CRYSTAL360,		// R.string.item_name_crystal360
			ITEM_ID_CRYSTAL660,		// R.string.item_name_crystal660
			ITEM_ID_D_CRYSTAL5,		// R.string.item_name_d_crystal5
			ITEM_ID_D_CRYSTAL25,	// R.string.item_name_d_crystal25
			ITEM_ID_D_CRYSTAL50,	// R.string.item_name_d_crystal50
			ITEM_ID_D_CRYSTAL125,	// R.string.item_name_d_crystal125
			ITEM_ID_D_CRYSTAL250,	// R.string.item_name_d_crystal250
			ITEM_ID_D_CRYSTAL360,	// R.string.item_name_d_crystal360
			ITEM_ID_CB1_CRYSTAL5,	// R.string.item_name_cb1_crystal5
			ITEM_ID_CB1_CRYSTAL25,	// R.string.item_name_cb1_crystal25
			ITEM_ID_CB1_CRYSTAL50,	// R.string.item_name_cb1_crystal50
			ITEM_ID_CB1_CRYSTAL125,	// R.string.item_name_cb1_crystal125
			ITEM_ID_CB1_CRYSTAL250,	// R.string.item_name_cb1_crystal250
			ITEM_ID_CB1_CRYSTAL360,	// R.string.item_name_cb1_crystal360
			ITEM_ID_CB2_CRYSTAL5,	// R.string.item_name_cb2_crystal5
			ITEM_ID_CB2_CRYSTAL25,	// R.string.item_name_cb2_crystal25
			ITEM_ID_CB2_CRYSTAL50,	// R.string.item_name_cb2_crystal50
			ITEM_ID_CB2_CRYSTAL125,	// R.string.item_name_cb2_crystal125
			ITEM_ID_CB2_CRYSTAL250,	// R.string.item_name_cb2_crystal250
			ITEM_ID_CB2_CRYSTAL360,	// R.string.item_name_cb2_crystal360
			ITEM_ID_DB1_CRYSTAL5,	// R.string.item_name_db1_crystal5
			ITEM_ID_DB1_CRYSTAL25,	// R.string.item_name_db1_crystal25
			ITEM_ID_DB1_CRYSTAL50,	// R.string.item_name_db1_crystal50
			ITEM_ID_DB1_CRYSTAL125,	// R.string.item_name_db1_crystal125
			ITEM_ID_DB1_CRYSTAL250,	// R.string.item_name_db1_crystal250
			ITEM_ID_DB1_CRYSTAL360,	// R.string.item_name_db1_crystal360
			ITEM_ID_DB2_CRYSTAL5,	// R.string.item_name_db2_crystal5
			ITEM_ID_DB2_CRYSTAL25,	// R.string.item_name_db2_crystal25
			ITEM_ID_DB2_CRYSTAL50,	// R.string.item_name_db2_crystal50
			ITEM_ID_DB2_CRYSTAL125,	// R.string.item_name_db2_crystal125
			ITEM_ID_DB2_CRYSTAL250,	// R.string.item_name_db2_crystal250
			ITEM_ID_DB2_CRYSTAL360,	// R.string.item_name_db2_crystal360
			ITEM_ID_CRYSTAL360_B1,	// R.string.item_name_crystal360_b1
			ITEM_ID_CRYSTAL360_B2,	// R.string.item_name_crystal360_b2
			ITEM_ID_CRYSTAL360_B3,	// R.string.item_name_crystal360_b3
			ITEM_ID_CRYSTAL360_B4,	// R.string.item_name_crystal360_b4
			ITEM_ID_CRYSTAL5_P1,	// R.string.item_name_crystal5_p1
			ITEM_ID_CRYSTAL180_P1,	// R.string.item_name_crystal180_p1
			ITEM_ID_CRYSTAL360_P1,	// R.string.item_name_crystal360_p1
			ITEM_ID_CRYSTAL660_P1,	// R.string.item_name_crystal660_p1
			ITEM_ID_201909_CRYSTAL8,	// R.string.item_name_201909_crystal8
			ITEM_ID_201909_CRYSTAL40,	// R.string.item_name_201909_crystal40
			ITEM_ID_201909_CRYSTAL64,	// R.string.item_name_201909_crystal64
			ITEM_ID_201909_CRYSTAL120,	// R.string.item_name_201909_crystal120
			ITEM_ID_201909_CRYSTAL200,	// R.string.item_name_201909_crystal200
			ITEM_ID_201909_CRYSTAL280,	// R.string.item_name_201909_crystal280
			ITEM_ID_201909_CRYSTAL375,	// R.string.item_name_201909_crystal375
			ITEM_ID_201909_CRYSTAL390,	// R.string.item_name_201909_crystal390
			ITEM_ID_201909_CRYSTAL660,	// R.string.item_name_201909_crystal660
			ITEM_ID_201909_CRYSTAL8_P1,	// R.string.item_name_201909_crystal8_p1
			ITEM_ID_201909_CRYSTAL200_P1,	// R.string.item_name_201909_crystal200_p1
			ITEM_ID_201909_CRYSTAL375_P1,	// R.string.item_name_201909_crystal375_p1
			ITEM_ID_201909_CRYSTAL390_P1,	// R.string.item_name_201909_crystal390_p1
			ITEM_ID_201909_CRYSTAL660_P1,	// R.string.item_name_201909_crystal660_p1
			ITEM_ID_20190930_CRYSTAL8,	// R.string.item_name_20190930_crystal8
			ITEM_ID_20190930_CRYSTAL40,	// R.string.item_name_20190930_crystal40
			ITEM_ID_20190930_CRYSTAL64,	// R.string.item_name_20190930_crystal64
			ITEM_ID_20190930_CRYSTAL120,	// R.string.item_name_20190930_crystal120
			ITEM_ID_20190930_CRYSTAL200,	// R.string.item_name_20190930_crystal200
			ITEM_ID_20190930_CRYSTAL280,	// R.string.item_name_20190930_crystal280
			ITEM_ID_20190930_CRYSTAL375,	// R.string.item_name_20190930_crystal375
			ITEM_ID_20190930_CRYSTAL390,	// R.string.item_name_20190930_crystal390
			ITEM_ID_20190930_CRYSTAL660,	// R.string.item_name_20190930_crystal660
			ITEM_ID_20190930_CRYSTAL8_P1,	// R.string.item_name_20190930_crystal8_p1
			ITEM_ID_20190930_CRYSTAL200_P1,	// R.string.item_name_20190930_crystal200_p1
			ITEM_ID_20190930_CRYSTAL375_P1,	// R.string.item_name_20190930_crystal375_p1
			ITEM_ID_20190930_CRYSTAL390_P1,	// R.string.item_name_20190930_crystal390_p1
			ITEM_ID_20190930_CRYSTAL660_P1,	// R.string.item_name_20190930_crystal660_p1
			ITEM_ID_201910_CRYSTAL8,	// R.string.item_name_201910_crystal8
			ITEM_ID_201910_CRYSTAL49,	// R.string.item_name_201910_crystal49
			ITEM_ID_201910_CRYSTAL99,	// R.string.item_name_201910_crystal99
			ITEM_ID_201910_CRYSTAL220,	// R.string.item_name_201910_crystal220
			ITEM_ID_201910_CRYSTAL280,	// R.string.item_name_201910_crystal280
			ITEM_ID_201910_CRYSTAL395,	// R.string.item_name_201910_crystal395
			ITEM_ID_201910_CRYSTAL675,	// R.string.item_name_201910_crystal675
			ITEM_ID_201910_CRYSTAL8_P1,	// R.string.item_name_201910_crystal8_p1
			ITEM_ID_201910_CRYSTAL220_P1,	// R.string.item_name_201910_crystal220_p1
			ITEM_ID_201910_CRYSTAL395_P1,	// R.string.item_name_201910_crystal395_p1
			ITEM_ID_201910_CRYSTAL675_P1,	// R.string.item_name_201910_crystal675_p1
			ITEM_ID_202004_CRYSTAL49_P1,	// R.string.item_name_202004_crystal49_p1
			ITEM_ID_202004_CRYSTAL220_P1,	// R.string.item_name_202004_crystal220_p1
			ITEM_ID_202004_CRYSTAL220_P2,	// R.string.item_name_202004_crystal220_p2
			ITEM_ID_202004_CRYSTAL220_P3,	// R.string.item_name_202004_crystal220_p3
			ITEM_ID_202004_CRYSTAL220_P4,	// R.string.item_name_202004_crystal220_p4
			ITEM_ID_202004_CRYSTAL220_P5,	// R.string.item_name_202004_crystal220_p5
			ITEM_ID_202007_CRYSTAL49_P1,	// R.string.item_name_202007_crystal49_p1
			ITEM_ID_202007_CRYSTAL49_P2,	// R.string.item_name_202007_crystal49_p2
			ITEM_ID_202007_CRYSTAL49_P3,	// R.string.item_name_202007_crystal49_p3
			ITEM_ID_202007_CRYSTAL49_P4,	// R.string.item_name_202007_crystal49_p4
			ITEM_ID_202007_CRYSTAL49_P5,	// R.string.item_name_202007_crystal49_p5
			ITEM_ID_202007_CRYSTAL49_P6,	// R.string.item_name_202007_crystal49_p6
			ITEM_ID_202012_CRYSTAL675_P1,	// R.string.item_name_202012_crystal675_p1
			ITEM_ID_202102_CRYSTAL600,	// R.string.item_name_202102_crystal600
			ITEM_ID_202102_CRYSTAL600_P1,// R.string.item_name_202102_crystal600_p1
			ITEM_ID_202109_CRYSTAL395_P1,// R.string.item_name_202109_crystal395_p1
			ITEM_ID_202109_CRYSTAL395_P2,// R.string.item_name_202109_crystal395_p2
			ITEM_ID_202204_CRYSTAL675_P1,// R.string.item_name_202204_crystal675_p1
			ITEM_ID_202209_CRYSTAL395_P3,// R.string.item_name_202209_crystal395_p3
			ITEM_ID_202209_CRYSTAL395_P4,// R.string.item_name_202209_crystal395_p4
			ITEM_ID_202210_CRYSTAL32,	// R.string.item_name_202210_crystal32
			ITEM_ID_202210_CRYSTAL54,	// R.string.item_name_202210_crystal54
			ITEM_ID_202210_CRYSTAL100,	// R.string.item_name_202210_crystal100
			ITEM_ID_202210_CRYSTAL240,	// R.string.item_name_202210_crystal240
			ITEM_ID_202210_CRYSTAL400,	// R.string.item_name_202210_crystal400
			ITEM_ID_202210_CRYSTAL675,	// R.string.item_name_202210_crystal675
			ITEM_ID_202210_CRYSTAL54_P1,	// R.string.item_name_202210_crystal54_p1
			ITEM_ID_202210_CRYSTAL54_P2,	// R.string.item_name_202210_crystal54_p2
			ITEM_ID_202210_CRYSTAL54_P3,	// R.string.item_name_202210_crystal54_p3
			ITEM_ID_202210_CRYSTAL54_P4,	// R.string.item_name_202210_crystal54_p4
			ITEM_ID_202504_CRYSTAL100_P1,	// R.string.item_name_202504_crystal100_p1
			ITEM_ID_202504_CRYSTAL100_P2,	// R.string.item_name_202504_crystal100_p2
			ITEM_ID_202504_CRYSTAL100_P3,	// R.string.item_name_202504_crystal100_p3
			ITEM_ID_202504_CRYSTAL100_P4,	// R.string.item_name_202504_crystal100_p4
			ITEM_ID_202210_CRYSTAL240_P1,	// R.string.item_name_202210_crystal240_p1
			ITEM_ID_202210_CRYSTAL240_P2,// R.string.item_name_202210_crystal240_p2
			ITEM_ID_202210_CRYSTAL240_P3,// R.string.item_name_202210_crystal240_p3
			ITEM_ID_202210_CRYSTAL400_P1,	// R.string.item_name_202210_crystal400_p1
			ITEM_ID_202210_CRYSTAL400_P2,	// R.string.item_name_202210_crystal400_p2
			ITEM_ID_202210_CRYSTAL400_P3,	// R.string.item_name_202210_crystal400_p3
			ITEM_ID_202210_CRYSTAL400_P4,	// R.string.item_name_202210_crystal400_p4
			ITEM_ID_202210_CRYSTAL400_P5,	// R.string.item_name_202210_crystal400_p5
			ITEM_ID_202210_CRYSTAL675_P1,	// R.string.item_name_202210_crystal675_p1
			ITEM_ID_202210_CRYSTAL675_P2,	// R.string.item_name_202210_crystal675_p2
			ITEM_ID_202210_CRYSTAL675_P3,	// R.string.item_name_202210_crystal675_p3
			ITEM_ID_202311_CRYSTAL655,	// R.string.item_name_202311_crystal655
			ITEM_ID_202311_CRYSTAL655_P1,	// R.string.item_name_202311_crystal655_p1
			ITEM_ID_202311_CRYSTAL655_P2,// R.string.item_name_202311_crystal655_p2
			ITEM_ID_202412_CRYSTAL675_P4, // R.string.item_name_202412_crystal675_p4
			ITEM_ID_202412_CRYSTAL675_P5, // R.string.item_name_202412_crystal675_p5
			ITEM_ID_202412_CRYSTAL675_P6, // R.string.item_name_202412_crystal675_p6
	};
	/**
	 * Holds the promo IDs as a separate group. None of them is in itemCodeId, so code that needs
	 * their display text cannot get it from getProductNameById.
	 */
	public static final String[] promoItemId = {
		ITEM_ID_FCRYSTAL_GC3000,
		ITEM_ID_FCRYSTAL_GC5000,
		ITEM_ID_FCRYSTAL_GC10000,
		ITEM_ID_FCRYSTAL_GC15000,
		ITEM_ID_FCRYSTAL_GC20000,
	};

	/**
	 * Holds the point IDs as a separate group, apart from itemCodeId, so getProductNameById
	 * returns an empty string for each of them.
	 */
	public static final String[] pointItemId = {
		ITEM_ID_PCRYSTAL5,
		ITEM_ID_PCRYSTAL25,
		ITEM_ID_PCRYSTAL50,
		ITEM_ID_PCRYSTAL125,
		ITEM_ID_PCRYSTAL250,
		ITEM_ID_PCRYSTAL360,
		ITEM_ID_PCRYSTAL660,
	};

	/**
	 * Resolves a product ID to its localized display name. It scans itemCodeId for the first entry
	 * that contains productId as a substring and reads the string resource at the same index of
	 * itemNameId through the activity's resources. With no match, it returns an empty string and
	 * never touches activity. A match requires a non-null activity, because the resource lookup
	 * dereferences it. Passing a full ID from itemCodeId returns exactly that product's name,
	 * since no earlier entry can contain a longer or different full ID.
	 */
	public static String getProductNameById(String productId, Activity activity)
	{
		// This is a linear scan over every listed ID, so the cost grows with itemCodeId and the
		// scan stops at the first hit. It only reads the arrays, so calls from several threads do
		// not disturb one another.
		for (int i = 0; i < itemCodeId.length; i++) {
			// The match is a containment test, not equality: itemCodeId[i] must include productId
			// somewhere. Tracing "jp.valdefen.wcat.crystal50": index 0 ("…crystal5") is shorter
			// and fails, index 1 ("…crystal25") fails, and index 2 matches, giving
			// item_name_crystal50. An empty productId is contained in every string, so index 0
			// matches. A null productId makes String.contains throw NullPointerException.
			if (itemCodeId[i].contains(productId)) {

				// The message is "true" or "false" for whether activity is null, then two spaces,
				// then the productId; for example, "false  jp.valdefen.wcat.crystal5". The text is
				// built before Util.dLog is called, so the concatenation happens on every match.
				Util.dLog(null, (activity == null) + "  " + productId);

				// Reads the resource from the activity's current configuration, so the returned
				// text follows its locale. Resources.getString throws Resources.NotFoundException
				// if the stored ID has no string in the built resources.
				return activity.getResources().getString(itemNameId[i]);
			}
		}
		// An empty string, not null, signals "not found", so callers can display the result
		// directly. The same empty value comes back for the ad-removal, promo and point IDs and
		// for any unknown ID.
		return "";
	}

	/**
	 * Implemented in the library loaded by the static block, which always runs before this can be
	 * called. Its return value is produced in native code and is not visible from Java. If the
	 * library lacks a matching native symbol, the call throws UnsatisfiedLinkError at that point
	 * rather than at load time.
	 */
	public static native String getAppLicenseKey();
}
