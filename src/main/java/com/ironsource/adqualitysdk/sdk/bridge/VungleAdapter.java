/*
 * Exposes Vungle SDK classes and a few Vungle model accessors through the hooks it overrides from
 * BridgeBase, keyed by strings that are decoded at run time. classForName resolves a requested
 * name to a Vungle class by switching on the string's hash code and then confirming with equals
 * against a decoded name. buildFactories returns handlers that unpack positional argument lists
 * and call the static accessor wrappers. getSdkId lazily scans static non-final String fields of
 * VungleApiClient and caches the first piece of a matching value; getVersion returns the second
 * piece of that cached id. Two static counters, stateA and stateB, are advanced by most methods,
 * and some branches depend on their parity.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.vungle.warren.AdActivity;
import com.vungle.warren.AdvertisementPresentationFactory;
import com.vungle.warren.PlayAdCallback;
import com.vungle.warren.Vungle;
import com.vungle.warren.VungleApiClient;
import com.vungle.warren.VungleBanner;
import com.vungle.warren.model.Advertisement;
import com.vungle.warren.model.Placement;
import com.vungle.warren.model.Report;
import com.vungle.warren.persistence.Repository;
import com.vungle.warren.ui.VungleActivity;
import com.vungle.warren.ui.VungleWebViewActivity;
import com.vungle.warren.ui.contract.AdContract;
import com.vungle.warren.ui.contract.LocalAdContract;
import com.vungle.warren.ui.contract.WebAdContract;
import com.vungle.warren.ui.presenter.LocalAdPresenter;
import com.vungle.warren.ui.presenter.MRAIDAdPresenter;
import com.vungle.warren.ui.view.LocalAdView;
import com.vungle.warren.ui.view.MRAIDAdView;
import com.vungle.warren.ui.view.VungleBannerView;
import com.vungle.warren.ui.view.VungleNativeView;
import com.vungle.warren.ui.view.VungleWebClient;
import com.vungle.warren.ui.view.WebViewAPI;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Holds one cached SDK id per instance; every other member is static and shared by all instances.
 */
public final class VungleAdapter extends BridgeBase {

  /**
   * Cached result of findSdkId for this instance. It stays null while no matching field has been
   * found, so getSdkId looks it up again on the next call.
   */
  private String sdkId;
  /**
   * Shared counters, each updated as (other counter + constant) % 128. They start at 1 and 0 and
   * only positive constants are added, so both stay within 0..127. Several methods branch on
   * whether an updated sum is even or odd.
   */
  private static int stateA = 1;
  private static int stateB;
  /**
   * Inputs to the two decoding routines at the end of the class: keySeed scales the position in
   * decodeString, keyChars is the table decodeChars reads from, and keyMask scales the index in
   * decodeChars.
   */
  private static long keySeed = 1315756743239271947L;
  private static char[] keyChars = {};
  private static long keyMask = -7661582149445931726L;

  /**
   * Supplies VungleApiClient's Class object to findSdkId and advances the counters as it does so.
   */
  private static Class apiClientClass() {
    int current = stateB;
    int next = current + 69;
    stateA = next % 128;
    if (next % 2 == 0) {
      throw null;
    }
    Class<VungleApiClient> apiClient = VungleApiClient.class;
    stateA = (current + 35) % 128;
    return apiClient;
  }

  /**
   * Passes the identifier straight to BridgeBase. The SDK id is not resolved here; that happens on
   * the first getSdkId call.
   */
  public VungleAdapter(String str) {
    super(str);
  }

  /**
   * Loads the Placement stored under id from the Vungle Repository and reads the result with
   * get(). The repo is dereferenced directly, so a null repo raises NullPointerException.
   */
  private static Placement loadPlacementOf(final Repository repo, final String id) {
    int i = stateA + 87;
    stateB = i % 128;
    if (i % 2 != 0) {
      Placement placement = repo.load(id, Placement.class).get();
      throw null;
    }
    return repo.load(id, Placement.class).get();
  }

  /**
   * Package-level entry point used by the first handler in buildFactories. It moves stateA and
   * stateB around the delegate call and returns the placement unchanged.
   */
  static Placement loadPlacement(final Repository repo, final String id) {
    stateA = (stateB + 57) % 128;
    Placement placement = loadPlacementOf(repo, id);
    stateB = (stateA + 61) % 128;
    return placement;
  }

  /**
   * Reads the placement's incentivized flag. When this is returned through a Handler2, the boolean
   * is boxed to Boolean.
   */
  private static boolean isIncentivizedOf(final Placement pl) {
    stateA = (stateB + 93) % 128;
    boolean incentivized = pl.isIncentivized();
    int i = stateA + 125;
    stateB = i % 128;
    if (i % 2 != 0) {
      int unused = 77 / 0;
    }
    return incentivized;
  }

  /**
   * Wrapper used by the second handler in buildFactories; it only shifts the counters before and
   * after delegating.
   */
  static boolean isIncentivized(final Placement pl) {
    stateB = (stateA + 97) % 128;
    boolean isIncentivizedOf = isIncentivizedOf(pl);
    stateA = (stateB + 117) % 128;
    return isIncentivizedOf;
  }

  /**
   * Returns the advertisement's market id as given by getAdMarketId, with no processing here.
   */
  private static String adMarketIdOf(final Advertisement ad) {
    int i = stateB + 125;
    stateA = i % 128;
    if (i % 2 == 0) {
      ad.getAdMarketId();
      throw null;
    }
    String adMarketId = ad.getAdMarketId();
    stateB = (stateA + 59) % 128;
    return adMarketId;
  }

  /**
   * Wrapper used by the third handler in buildFactories; the parity of stateA + 19 selects which
   * of its two paths runs.
   */
  static String adMarketId(final Advertisement ad) {
    int i = stateA + 19;
    stateB = i % 128;
    if (i % 2 != 0) {
      adMarketIdOf(ad);
      throw null;
    }
    String adMarketIdOf2 = adMarketIdOf(ad);
    stateB = (stateA + 3) % 128;
    return adMarketIdOf2;
  }

  /**
   * Fetches the campaign string before the parity check, so getCampaign is always called once per
   * invocation.
   */
  private static String campaignOf(final Advertisement ad) {
    stateA = (stateB + 9) % 128;
    String campaign = ad.getCampaign();
    int i = stateB + 5;
    stateA = i % 128;
    if (i % 2 == 0) {
      throw null;
    }
    return campaign;
  }

  /**
   * Wrapper used by the fourth handler. The parity of stateB + 29 is computed before the delegate
   * call, which itself changes stateA.
   */
  static String campaign(final Advertisement ad) {
    int i = stateB + 29;
    stateA = i % 128;
    int parity = i % 2;
    String campaign = campaignOf(ad);
    if (parity == 0) {
      int unused = 98 / 0;
    }
    return campaign;
  }

  /**
   * Returns the map from getDownloadableUrls exactly as received; this method makes no copy of it.
   */
  private static Map<String, String> downloadUrls(final Advertisement ad) {
    stateB = (stateA + 83) % 128;
    Map<String, String> downloadUrls = ad.getDownloadableUrls();
    int i = stateB + 45;
    stateA = i % 128;
    if (i % 2 == 0) {
      int unused = 0 / 0;
    }
    return downloadUrls;
  }

  /**
   * Wrapper used by the fifth handler in buildFactories.
   */
  static Map<String, String> downloadableUrls(final Advertisement ad) {
    int i = stateA + 63;
    stateB = i % 128;
    if (i % 2 != 0) {
      downloadUrls(ad);
      throw null;
    }
    return downloadUrls(ad);
  }

  // Reads the static final-less String fields of the API client and picks the one carrying the SDK id.
  private static String findSdkId() {
    // The class is fetched first because the field lookup below needs it as the search target.
    Class apiClient = apiClientClass();
    CacheRegistry.getInstance().getMethodCache();
    // In java.lang.reflect.Modifier, bit 8 is STATIC and bit 16 is FINAL. The spec therefore
    // accepts static String members and rejects final ones.
    MethodSignature spec = FieldFinder.newSpecBuilder().setReturnType(String.class).requireModifiers(8).excludeModifiers(16).build();
    List<Field> fields = CacheRegistry.getInstance().getMethodCache().getFields(apiClient, spec);
    try {
      Iterator<Field> it = fields.iterator();
      stateA = (stateB + 69) % 128;
      while (it.hasNext()) {
        stateB = (stateA + 99) % 128;
        // Calling get(null) works because only static fields pass the spec. If a field holds null,
        // startsWith throws; the catch below then ends the whole search with null instead of
        // moving on to the next field.
        String fieldValue = (String) it.next().get(null);
        char c = (char) (13724 - View.resolveSizeAndState(0, 0, 0));
        int keyRepeatDelay = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 12;
        float complexToFloat = TypedValue.complexToFloat(0);
        // A field qualifies if its value starts with either of two decoded prefixes. The second
        // prefix is checked only when the first does not match.
        if (!fieldValue.startsWith(decodeChars(c, keyRepeatDelay, complexToFloat > 0.0f ? 1 : (complexToFloat == 0.0f ? 0 : -1)).intern())) {
          stateA = (stateB + 29) % 128;
          if (!fieldValue.startsWith(decodeChars((char) (ViewConfiguration.getKeyRepeatTimeout() >> 16), 11 - Color.blue(0), 11 - TextUtils.indexOf("", '0', 0)).intern())) {
            continue;
          }
        }
        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        // String.split treats the decoded separator as a regular expression, and only the piece
        // before the first match is kept. If the value consists only of separators, split returns
        // an empty array, indexing [0] throws, and the catch turns that into null.
        return fieldValue.split(decodeString("", elapsedCpuTime < 0L ? -1 : (elapsedCpuTime == 0L ? 0 : 1)).intern())[0];
      }
    } catch (Exception unused) {
    }
    // Reached when no field qualifies or when any step above throws.
    return null;
  }

  /**
   * Splits the cached SDK id on a decoded separator and returns the second piece; a null id gives
   * null. If the id contains no separator, split returns a single element and indexing [1] throws
   * ArrayIndexOutOfBoundsException, which nothing here catches.
   */
  @Override
  public final String getVersion() {
    int i = stateA + 113;
    stateB = i % 128;
    String id;
    if (i % 2 != 0) {
      id = getSdkId();
      int unused = 12 / 0;
      if (id != null) {
        return id.split(decodeString("", Color.rgb(0, 0, 0) + 16777217).intern())[1];
      }
    } else {
      id = getSdkId();
      if (id != null) {
        return id.split(decodeString("", Color.rgb(0, 0, 0) + 16777217).intern())[1];
      }
    }
    int next = stateB + 45;
    stateA = next % 128;
    if (next % 2 == 0) {
      throw null;
    }
    return null;
  }

  /**
   * Fills sdkId lazily. The scan runs only while the field is null, so a failed lookup is retried
   * on every call and a found id is reused. Each time the scan runs, its result, including null,
   * is also passed to BridgeBase through setSdkId.
   */
  @Override
  public final String getSdkId() {
    int i = stateB + 125;
    stateA = i % 128;
    if (i % 2 == 0) {
      throw null;
    }
    if (this.sdkId == null) {
      String findSdkId = findSdkId();
      this.sdkId = findSdkId;
      setSdkId(findSdkId);
      stateB = (stateA + 91) % 128;
    }
    return this.sdkId;
  }

  /**
   * Resolves a requested name to a Vungle class in two stages. The first switch picks a case by
   * str.hashCode() and confirms it with equals against a decoded name, recording a target index.
   * The second switch turns that index into a class and returns null for any index it does not
   * list. A null str throws NullPointerException at hashCode.
   */
  @Override
  final Class classForName(final String str) {
    // Starts at 21 because one case breaks out without assigning a target: hash 1230133745 with an
    // odd counter sum. That case therefore resolves to WebAdContract.WebAdPresenter.
    int target = 21;
    matched:
    {
      // Leaving through "break matched" skips the reset to -1 below. A plain break, taken when the
      // hash matches but equals fails or when no case matches, runs into that reset.
      switch (str.hashCode()) {
        case -2075872274:
          // Matching the hash alone is not enough, since different strings can share a hash code;
          // equals makes the final decision.
          if (str.equals(decodeChars((char) (ViewConfiguration.getEdgeSlop() >> 16), 16 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24), 111 - View.MeasureSpec.makeMeasureSpec(0, 0)).intern())) {
            target = 17;
            break matched;
          }
          break;
        case -2012803321:
          if (str.equals(decodeString("", Color.rgb(0, 0, 0) + 16777217).intern())) {
            target = 32;
            break matched;
          }
          break;
        case -1853707364: {
          float scrollFriction = ViewConfiguration.getScrollFriction();
          if (str.equals(decodeChars((char) (40571 - (scrollFriction > 0.0f ? 1 : (scrollFriction == 0.0f ? 0 : -1))), TextUtils.lastIndexOf("", '0') + 43, 237 - TextUtils.indexOf("", "", 0, 0)).intern())) {
            stateA = (stateB + 19) % 128;
            target = 30;
            break matched;
          }
          break;
        }
        case -1850654380: {
          long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
          if (str.equals(decodeChars((char) (packedPositionForGroup < 0L ? -1 : (packedPositionForGroup == 0L ? 0 : 1)), View.resolveSizeAndState(0, 0, 0) + 6, TextUtils.getTrimmedLength("") + 66).intern())) {
            target = 8;
            break matched;
          }
          break;
        }
        case -1836618638:
          if (str.equals(decodeChars((char) (TextUtils.indexOf("", '0', 0) + 1), (android.os.Process.myPid() >> 22) + 10, 185 - (ViewConfiguration.getScrollBarFadeDuration() >> 16)).intern())) {
            target = 26;
            break matched;
          }
          break;
        case -1740904301:
          if (str.equals(decodeString("", 1 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)).intern())) {
            target = 13;
            break matched;
          }
          break;
        case -1721428911:
          if (str.equals(decodeString("", TextUtils.getTrimmedLength("") + 1).intern())) {
            target = 0;
            break matched;
          }
          break;
        case -1057659822:
          if (str.equals(decodeString("", -TextUtils.lastIndexOf("", '0', 0)).intern())) {
            target = 25;
            break matched;
          }
          break;
        case -965507231:
          if (str.equals(decodeString("", 1 - View.resolveSize(0, 0)).intern())) {
            target = 22;
            break matched;
          }
          break;
        case -899612152:
          if (str.equals(decodeString("", 1 - Color.green(0)).intern())) {
            target = 4;
            break matched;
          }
          break;
        case -828205665: {
          char c2 = (char) (6901 - TextUtils.getCapsMode("", 0, 0));
          int length = ExpandableListView.getPackedPositionChild(0L) + 12;
          long elapsedRealtime = SystemClock.elapsedRealtime();
          if (str.equals(decodeChars(c2, length, (elapsedRealtime < 0L ? -1 : (elapsedRealtime == 0L ? 0 : 1)) + 173).intern())) {
            target = 23;
            break matched;
          }
          break;
        }
        case -747599243:
          if (str.equals(decodeString("", (ViewConfiguration.getFadingEdgeLength() >> 16) + 1).intern())) {
            target = 11;
            break matched;
          }
          break;
        case -498060603:
          if (str.equals(decodeChars((char) (-1 - ImageFormat.getBitsPerPixel(0)), 9 - (ViewConfiguration.getWindowTouchSlop() >> 8), 57 - (ViewConfiguration.getKeyRepeatTimeout() >> 16)).intern())) {
            // In this case and a few others, counter parity chooses between two targets. Indices
            // such as 89, 98 and 108 have no case in the second switch, so they give null. For
            // example, stateA = 20 gives 129, which is odd, so the target is 89 and the result
            // null; stateA = 21 gives 130, even, so the target is 6 and Placement.class is
            // returned.
            int next = stateA + 109;
            stateB = next % 128;
            if (next % 2 != 0) {
              target = 89;
              break matched;
            }
            target = 6;
            break matched;
          }
          break;
        case -350701718:
          if (str.equals(decodeString("", -ExpandableListView.getPackedPositionChild(0L)).intern())) {
            target = 10;
            break matched;
          }
          break;
        case -92732536:
          if (str.equals(decodeChars((char) (android.os.Process.myPid() >> 22), 30 - (ViewConfiguration.getJumpTapTimeout() >> 16), 207 - KeyEvent.getDeadChar(0, 0)).intern())) {
            target = 28;
            break matched;
          }
          break;
        case 156342925:
          if (str.equals(decodeString("", 1 - (ViewConfiguration.getKeyRepeatDelay() >> 16)).intern())) {
            target = 31;
            break matched;
          }
          break;
        case 315438882:
          if (str.equals(decodeString("", TextUtils.getTrimmedLength("") + 1).intern())) {
            int next = stateB + 33;
            stateA = next % 128;
            if (next % 2 == 0) {
              target = 6;
              break matched;
            }
            target = 29;
            break matched;
          }
          break;
        case 332396988: {
          long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
          if (str.equals(decodeString("", zoomControlsTimeout < 0L ? -1 : (zoomControlsTimeout == 0L ? 0 : 1)).intern())) {
            target = 20;
            break matched;
          }
          break;
        }
        case 505165239:
          if (str.equals(decodeChars((char) (ImageFormat.getBitsPerPixel(0) + 1), 21 - TextUtils.getOffsetAfter("", 0), 23 - View.resolveSize(0, 0)).intern())) {
            target = 3;
            break matched;
          }
          break;
        case 670892517: {
          char resolveSize = (char) View.resolveSize(0, 0);
          float minVolume = AudioTrack.getMinVolume();
          if (str.equals(decodeChars(resolveSize, 13 - (minVolume > 0.0f ? 1 : (minVolume == 0.0f ? 0 : -1)), TextUtils.indexOf("", "", 0, 0) + 44).intern())) {
            int next = stateB + 105;
            stateA = next % 128;
            if (next % 2 == 0) {
              target = 2;
              break matched;
            }
            target = 5;
            break matched;
          }
          break;
        }
        case 746354589: {
          float complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f);
          char c3 = (char) (12990 - (complexToFraction > 0.0f ? 1 : (complexToFraction == 0.0f ? 0 : -1)));
          int length = 62 - AndroidCharacter.getMirror('0');
          long packedPositionForGroup2 = ExpandableListView.getPackedPositionForGroup(0);
          if (str.equals(decodeChars(c3, length, (packedPositionForGroup2 < 0L ? -1 : (packedPositionForGroup2 == 0L ? 0 : 1)) + 81).intern())) {
            target = 15;
            break matched;
          }
          break;
        }
        case 798818448:
          if (str.equals(decodeChars((char) (28251 - (ViewConfiguration.getMaximumFlingVelocity() >> 16)), Color.rgb(0, 0, 0) + 16777225, Color.red(0) + 72).intern())) {
            target = 14;
            break matched;
          }
          break;
        case 1033471823:
          if (str.equals(decodeString("", 1 - TextUtils.indexOf("", "", 0, 0)).intern())) {
            target = 2;
            break matched;
          }
          break;
        case 1110462460:
          if (str.equals(decodeString("", View.combineMeasuredStates(0, 0) + 1).intern())) {
            int next = stateA + 75;
            stateB = next % 128;
            target = next % 2 != 0 ? 108 : 24;
            break matched;
          }
          break;
        case 1205766784:
          if (str.equals(decodeString("", AndroidCharacter.getMirror('0') - 47).intern())) {
            target = 1;
            break matched;
          }
          break;
        case 1208038126: {
          float complexToFraction2 = TypedValue.complexToFraction(0, 0.0f, 0.0f);
          if (str.equals(decodeString("", 1 - (complexToFraction2 > 0.0f ? 1 : (complexToFraction2 == 0.0f ? 0 : -1))).intern())) {
            target = 7;
            break matched;
          }
          break;
        }
        case 1230133745:
          if (str.equals(decodeChars((char) ((ViewConfiguration.getPressedStateDuration() >> 16) + 2919), 14 - (ViewConfiguration.getLongPressTimeout() >> 16), 160 - (ViewConfiguration.getFadingEdgeLength() >> 16)).intern())) {
            // With stateB = 1, the sum 94 is even, so the target becomes 5 and Advertisement.class
            // is returned. With stateB = 0, the sum 93 is odd, the target keeps its initial 21,
            // and WebAdPresenter is returned.
            int next = stateB + 93;
            stateA = next % 128;
            if (next % 2 == 0) {
              target = 5;
            }
            break matched;
          }
          break;
        case 1461477995: {
          float minVolume2 = AudioTrack.getMinVolume();
          if (str.equals(decodeString("", 1 - (minVolume2 > 0.0f ? 1 : (minVolume2 == 0.0f ? 0 : -1))).intern())) {
            stateA = (stateB + 9) % 128;
            target = 19;
            break matched;
          }
          break;
        }
        case 1611471226:
          if (str.equals(decodeChars((char) (-1 - TextUtils.indexOf("", '0', 0)), (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 16, (android.os.Process.getThreadPriority(0) + 20 >> 6) + 95).intern())) {
            target = 16;
            break matched;
          }
          break;
        case 1731532800:
          if (str.equals(decodeString("", -TextUtils.indexOf("", '0', 0, 0)).intern())) {
            target = 12;
            break matched;
          }
          break;
        case 1766407901: {
          float scrollFriction2 = ViewConfiguration.getScrollFriction();
          if (str.equals(decodeChars((char) (6758 - (scrollFriction2 > 0.0f ? 1 : (scrollFriction2 == 0.0f ? 0 : -1))), 12 - (ViewConfiguration.getScrollDefaultDelay() >> 16), ExpandableListView.getPackedPositionChild(0L) + 196).intern())) {
            int next = stateB + 31;
            stateA = next % 128;
            target = next % 2 == 0 ? 98 : 27;
            break matched;
          }
          break;
        }
        case 1777696764: {
          long zoomControlsTimeout2 = ViewConfiguration.getZoomControlsTimeout();
          if (str.equals(decodeString("", zoomControlsTimeout2 < 0L ? -1 : (zoomControlsTimeout2 == 0L ? 0 : 1)).intern())) {
            stateA = (stateB + 107) % 128;
            target = 9;
            break matched;
          }
          break;
        }
        case 1861686093:
          if (str.equals(decodeChars((char) ((byte) KeyEvent.getModifierMetaStateMask() + 5728), 32 - TextUtils.indexOf("", '0', 0, 0), 127 - ExpandableListView.getPackedPositionGroup(0L)).intern())) {
            target = 18;
            break matched;
          }
          break;
        default:
          break;
      }
      // Reached only through a plain break, so every unmatched or unconfirmed name ends as -1 and
      // returns null.
      target = -1;
    }
    // Several indices share one class; for example, 1 and 2 both give VungleActivity, so different
    // requested names can resolve to the same type.
    switch (target) {
      case 0:
        return Vungle.class;
      case 1:
      case 2:
        return VungleActivity.class;
      case 3:
      case 4:
        return VungleWebViewActivity.class;
      case 5:
        return Advertisement.class;
      case 6:
        return Placement.class;
      case 7:
        return VungleWebClient.class;
      case 8:
        return Report.class;
      case 9:
        return PlayAdCallback.class;
      case 10:
        return Repository.class;
      case 11: {
        Class<AdContract> contract = AdContract.class;
        int next = stateA + 7;
        stateB = next % 128;
        // Whether AdContract.class comes back depends on the parity of stateA + 7.
        if (next % 2 != 0) {
          throw null;
        }
        return contract;
      }
      case 12:
        return LocalAdContract.class;
      case 13:
        return LocalAdView.class;
      case 14:
        return LocalAdContract.LocalView.class;
      case 15:
        return LocalAdContract.LocalPresenter.class;
      case 16:
        return LocalAdPresenter.class;
      case 17:
        return MRAIDAdPresenter.class;
      case 18:
        return AdContract.AdvertisementPresenter.class;
      case 19:
        return AdvertisementPresentationFactory.class;
      case 20:
        return WebAdContract.WebAdView.class;
      case 21:
        return WebAdContract.WebAdPresenter.class;
      case 22:
        return WebViewAPI.class;
      case 23:
        return MRAIDAdView.class;
      case 24:
        return WebViewAPI.MRAIDDelegate.class;
      case 25:
        return AdContract.AdvertisementPresenter.EventListener.class;
      case 26:
        return AdActivity.class;
      case 27:
      case 28:
        return VungleBanner.class;
      case 29:
      case 30:
        return VungleBannerView.class;
      case 31:
      case 32:
        return VungleNativeView.class;
      default:
        return null;
    }
  }

  /**
   * Builds a new map on each call, mapping five decoded names to handlers. Each handler reads its
   * arguments by position from the list, casts them to the Vungle type its wrapper expects, and
   * ignores the CallContext. A list that is too short or holds a wrong type makes handle throw
   * IndexOutOfBoundsException or ClassCastException.
   */
  @Override
  final Map<String, Handler2> buildFactories() {
    HashMap<String, Handler2> factories = new HashMap<String, Handler2>();
    char c = (char) (34983 - ExpandableListView.getPackedPositionType(0L));
    int packedPositionType = ExpandableListView.getPackedPositionType(0L);
    // Expects the Repository at index 0 and the placement id String at index 1.
    factories.put(decodeChars(c, packedPositionType + 12, 279 - Color.blue(0)).intern(), new Handler2() {

      @Override
      public final Object handle(List<Object> list, CallContext ctx) {
        return loadPlacement((Repository) list.get(0), (String) list.get(1));
      }
    });
    char c2 = (char) (android.os.Process.getGidForName("") + 1);
    int doubleTapTimeout = 14 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
    // Expects a single Placement at index 0.
    factories.put(decodeChars(c2, doubleTapTimeout, 292 - (zoomControlsTimeout < 0L ? -1 : (zoomControlsTimeout == 0L ? 0 : 1))).intern(), new Handler2() {

      @Override
      public final Object handle(List<Object> list, CallContext ctx) {
        return isIncentivized((Placement) list.get(0));
      }
    });
    String intern = decodeString("", -TextUtils.indexOf("", '0')).intern();
    // Expects an Advertisement at index 0 and returns its market id.
    factories.put(intern, new Handler2() {

      @Override
      public final Object handle(List<Object> list, CallContext ctx) {
        return adMarketId((Advertisement) list.get(0));
      }
    });
    char c3 = (char) (63254 - Gravity.getAbsoluteGravity(0, 0));
    int longPressTimeout = 11 - (ViewConfiguration.getLongPressTimeout() >> 16);
    float minVolume = AudioTrack.getMinVolume();
    // Expects an Advertisement at index 0 and returns its campaign string.
    factories.put(decodeChars(c3, longPressTimeout, 305 - (minVolume > 0.0f ? 1 : (minVolume == 0.0f ? 0 : -1))).intern(), new Handler2() {

      @Override
      public final Object handle(List<Object> list, CallContext ctx) {
        return campaign((Advertisement) list.get(0));
      }
    });
    char c4 = (char) (40975 - (ViewConfiguration.getKeyRepeatTimeout() >> 16));
    int keyRepeatDelay = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 19;
    int offset = TextUtils.getTrimmedLength("") + 316;
    // Expects an Advertisement at index 0 and returns its downloadable-URL map as received.
    factories.put(decodeChars(c4, keyRepeatDelay, offset).intern(), new Handler2() {

      @Override
      public final Object handle(List<Object> list, CallContext ctx) {
        return downloadableUrls((Advertisement) list.get(0));
      }
    });
    int i = stateA + 25;
    stateB = i % 128;
    if (i % 2 != 0) {
      throw null;
    }
    // The map is a HashMap, so lookups by the same decoded names must match them exactly.
    return factories;

  }

  // Decodes a string from the shared character table.
  private static String decodeChars(char key, int length, int offset) {
    // Holds CharCipher.lock for the whole loop because the running index is the shared static
    // CharCipher.index, which all callers use. Each output char i is keyChars[offset + i] XOR (i *
    // keyMask) XOR key; the char cast keeps only the low 16 bits of that long. At i = 0 the middle
    // term is 0, so the first char is just keyChars[offset] ^ key. Indices offset through offset +
    // length - 1 must lie inside keyChars.
    synchronized (CharCipher.lock) {
      char[] chars = new char[length];
      CharCipher.index = 0;
      while (true) {
        int index = CharCipher.index;
        if (index >= length) {
          return new String(chars);
        }
        chars[index] = (char) (keyChars[offset + index] ^ index * keyMask ^ key);
        index++;
        CharCipher.index = index;
      }
    }
  }

  // Decodes a string whose first four characters hold its key.
  private static String decodeString(String encoded, int flag) {
    // A null string reaches StringCipher.expand as a null array. The lock guards the shared static
    // position and offset fields that the loop advances.
    char[] chars = encoded != null ? encoded.toCharArray() : null;
    synchronized (StringCipher.lock) {
      // The first four chars of the expanded buffer act as the key; only the chars after them are
      // decoded and returned.
      char[] buffer = StringCipher.expand(keySeed, chars, flag);
      StringCipher.position = 4;
      while (true) {
        int position = StringCipher.position;
        if (position >= buffer.length) {
          return new String(buffer, 4, buffer.length - 4);
        }
        StringCipher.offset = position - 4;
        int at = StringCipher.position;
        // Each char is XORed with one of the four key chars, chosen by position % 4, and with
        // (position - 4) * keySeed, then narrowed to char. At position 4 the offset is 0 and
        // position % 4 is 0, so the char is XORed only with buffer[0].
        buffer[at] = (char) (buffer[at] ^ buffer[at % 4] ^ StringCipher.offset * keySeed);
        StringCipher.position++;
      }
    }
  }

}
