/*
 * Keeps shared state for a set of BridgeCall children built from configuration: the application
 * context, storage, logger, session manager and config provider. refreshChildren is the setup
 * path. It stores the provider's ConfigData and persists it when the session manager asks. It
 * registers the session manager under a decoded name and builds one BridgeCall for each enabled
 * child config. If the session is active, it then registers each child with the registry's sink
 * under its scope name. dispatchEvent sends an event to a snapshot of the children, and
 * clearChildren cancels them and empties the list on a later main-thread post.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class PageCache {
    private static int stateIndex;
    private static int stateOffset = 1;
    
    
    /**
     * Round keys read only by the two-char block decodeString.
     */
    private static char keyA = 63495;
    
    
    private static char keyB = 17598;
    
    
    private static char keyC = 52662;
    
    
    private static char keyD = 48327;
    
    
    /**
     * The last non-null ConfigData applied; it is read and written only inside synchronized
     * methods.
     */
    private ConfigData configData;
    
    
    private ConfigProvider configProvider;
    
    
    /**
     * Filled by refreshChildren and emptied from the main-thread queue by clearChildren;
     * dispatchEvent and notifyChildren iterate over copies from copyChildren instead of this list.
     */
    private List<BridgeCall> children;
    
    
    /**
     * Stored as the application context rather than the passed one, so the cache is not tied to a
     * shorter-lived context.
     */
    private Context appContext;
    
    
    private Storage storage;
    
    
    private Logger2 logger;
    
    
    private BridgeBase sessionManager;

    public PageCache(Context context, ConfigProvider configProvider2, Storage storage2, Logger2 logger2, BridgeBase sessionManager2) {
        this.configProvider = configProvider2;
        this.storage = storage2;
        this.logger = logger2;
        this.sessionManager = sessionManager2;
        this.appContext = context.getApplicationContext();
        this.children = new ArrayList();
    }

    /**
     * Returns a new list under the monitor, so callers can iterate while children is added to or
     * cleared; a null list yields an empty copy.
     */
    private synchronized List<BridgeCall> copyChildren() {
        int i = 85 + stateIndex;
        stateOffset = i % 128;
        if (i % 2 != 0) {
            if (this.children != null) {
                List<BridgeCall> arrayList2 = new ArrayList(this.children);
                stateOffset = (stateIndex + 87) % 128;
                return arrayList2;
            }
            return new ArrayList();
        }
        throw null;
    }

    /**
     * Static accessor used by the anonymous task in clearChildren; it returns the live list, not a
     * copy, so clearing it empties the cache.
     */
    static List getChildren(PageCache pageCache) {
        int i = stateOffset;
        stateIndex = (i + 41) % 128;
        List<BridgeCall> list = pageCache.children;
        int i1 = i + 79;
        stateIndex = i1 % 128;
        if (i1 % 2 != 0) {
            throw null;
        }
        return list;
    }

    /**
     * A null argument is ignored, which keeps any earlier config in place.
     */
    private synchronized void setConfigData(ConfigData configData2) {
        int i = stateIndex;
        stateOffset = (i + 31) % 128;
        if (configData2 != null) {
            this.configData = configData2;
        }
        i += 65;
        stateOffset = i % 128;
    }

    public final Storage getStorage() {
        int i = 73 + stateIndex;
        stateOffset = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return this.storage;
    }

    /**
     * Asks the session manager on every call; nothing is cached here.
     */
    public final synchronized boolean isSessionActive() {
        stateOffset = (stateIndex + 3) % 128;
        boolean isActive = this.sessionManager.isActive();
        stateIndex = (stateOffset + 115) % 128;
        return isActive;
    }

    protected final synchronized ConfigData getConfigData() {
        stateIndex = (stateOffset + 13) % 128;
        ConfigData configData3 = this.configData;
        int i = 9 + stateIndex;
        stateOffset = i % 128;
        if (i % 2 == 0) {
            int i2 = 46 / 0;
        }
        return configData3;
    }

    public final Context getAppContext() {
        int i = stateIndex;
        Context context = this.appContext;
        stateOffset = (i + 93) % 128;
        return context;
    }

    /**
     * Forwards to the config provider each time, so a changed session id shows up at once.
     */
    public final String getSessionId() {
        stateIndex = (stateOffset + 25) % 128;
        String sessionId = this.configProvider.getSessionId();
        stateIndex = (stateOffset + 29) % 128;
        return sessionId;
    }

    public final String getAppKey() {
        stateIndex = (stateOffset + 39) % 128;
        String appKey = this.configProvider.getAppKey();
        stateIndex = (stateOffset + 71) % 128;
        return appKey;
    }

    public final String getUserId() {
        stateOffset = (stateIndex + 3) % 128;
        String userId = this.sessionManager.getUserId();
        stateIndex = (stateOffset + 95) % 128;
        return userId;
    }

    /**
     * Returns null when the token is empty or equals either of two decoded sentinel strings;
     * otherwise the config provider decodes the token. The token is fetched a second time for the
     * decode step.
     */
    public final String getValidSessionKey() {
        stateOffset = (stateIndex + 23) % 128;
        String sessionToken = getSessionToken();
        if (!TextUtils.isEmpty(sessionToken)
                && !decodeString("", 6 - TextUtils.indexOf("", '0', 0)).intern().equals(sessionToken)
                && !decodeString("", 8 - Color.alpha(0)).intern().equals(sessionToken)) {
            return this.configProvider.decodeValue(getSessionToken());
        }
        stateOffset = (stateIndex + 99) % 128;
        return null;
    }

    /**
     * Reads the token from the session manager on each call.
     */
    public final String getSessionToken() {
        String token;
        int i = 123 + stateOffset;
        stateIndex = i % 128;
        if (i % 2 != 0) {
            token = this.sessionManager.getToken();
            int i1 = 87 / 0;
        } else {
            token = this.sessionManager.getToken();
        }
        i = 103 + stateIndex;
        stateOffset = i % 128;
        if (i % 2 == 0) {
            int i2 = 56 / 0;
        }
        return token;
    }

    public final String getDeviceId() {
        int i = 51 + stateIndex;
        stateOffset = i % 128;
        if (i % 2 == 0) {
            this.configProvider.getDeviceId();
            throw null;
        }
        return this.configProvider.getDeviceId();
    }

    /**
     * Children are cancelled at once, but the list is emptied only when the task posted with
     * postLater runs, so it stays populated until then.
     */
    public final void clearChildren() {
        for (BridgeCall cancel : this.children) {
            stateIndex = (stateOffset + 105) % 128;
            cancel.cancel();
        }
        MainThreadPoster.postLater(new BaseTask() {
            @Override
            public final void execute() {
                getChildren(PageCache.this).clear();
            }
        });
        stateIndex = (stateOffset + 109) % 128;
    }

    public final void refreshChildren() {
        // A null config skips storing and persisting, but children are still built from the
        // provider's child configs.
        ConfigData configData2 = this.configProvider.getConfigData();
        if (configData2 != null) {
            int i = 61 + stateIndex;
            stateOffset = i % 128;
            if (i % 2 == 0) {
                applyConfig(configData2);
                this.sessionManager.shouldPersist();
                throw null;
            }
            applyConfig(configData2);
            // The config is written through ConfigUtils only when the session manager's
            // shouldPersist says so.
            if (this.sessionManager.shouldPersist()) {
                ConfigUtils.persist(configData2);
            }
        }
        // The session manager is registered before any child is built, so it is in the registry
        // when children are created with that registry.
        this.configProvider.getRegistry()
                .register(decodeString("", TextUtils.lastIndexOf("", '0', 0, 0) + 13).intern(), this.sessionManager);
        Iterator<String> iterator = this.configProvider.getChildConfigs().keySet().iterator();
        while (iterator.hasNext()) {
            int i2 = 71 + stateOffset;
            stateIndex = i2 % 128;
            if (i2 % 2 != 0) {
                String str2 = iterator.next();
                ((ChildConfig) this.configProvider.getChildConfigs().get(str2)).isDisabled();
                throw null;
            }
            String str2 = iterator.next();
            ChildConfig childConfig = (ChildConfig) this.configProvider.getChildConfigs().get(str2);
            // Disabled child configs are skipped and get no BridgeCall.
            if (!childConfig.isDisabled()) {
                ClassScope buildChildNode = buildChildNode(childConfig);
                // Every child shares this cache, the logger, the session manager and the
                // provider's registry; only its scope differs.
                addChild(new BridgeCall(this, this.logger, this.sessionManager, buildChildNode, this.configProvider.getRegistry()));
            }
        }
        // Runs after all children are added, so the sink registration sees the full list.
        notifyChildren(this.configProvider, this.sessionManager);
    }

    public final String getSessionKey() {
        stateIndex = (stateOffset + 27) % 128;
        String sessionKey = this.configProvider.getSessionKey();
        int i = 85 + stateOffset;
        stateIndex = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return sessionKey;
    }

    public final String getBaseUrl() {
        stateOffset = (stateIndex + 59) % 128;
        String baseUrl = this.configProvider.getBaseUrl();
        stateIndex = (stateOffset + 59) % 128;
        return baseUrl;
    }

    /**
     * Stores the config through the synchronized setter, so its null check applies here too.
     */
    private void applyConfig(ConfigData configData2) {
        stateOffset = (stateIndex + 37) % 128;
        setConfigData(configData2);
        stateIndex = (stateOffset + 123) % 128;
    }

    /**
     * Appends without taking the monitor; refreshChildren is its only caller shown.
     */
    private void addChild(BridgeCall bridgeCall) {
        int i = 61 + stateIndex;
        stateOffset = i % 128;
        if (i % 2 == 0) {
            this.children.add(bridgeCall);
            throw null;
        }
        this.children.add(bridgeCall);
    }

    // Decodes an obfuscated string constant in two-char blocks; i is the length of the result.
    private static String decodeString(String str, int i) {
        int d;
        char[] charArray = str != null ? str.toCharArray() : (char[]) null;
        // BlockState's index is shared static state, so decoding holds BlockState.lock for the
        // whole run.
        synchronized (BlockState.lock) {
            char[] cArr = new char[charArray.length];
            BlockState.index = 0;
            char[] cArr2 = new char[2];
            // Input is consumed two chars at a time, each pair going through 16 rounds that mix in
            // the four key fields, with i2 lowered by a fixed step each round; input of odd length
            // would read past the end.
            while (BlockState.index < charArray.length) {
                cArr2[0] = charArray[BlockState.index];
                cArr2[1] = charArray[BlockState.index + 1];
                int i2 = 58224;
                d = 0;
                while (d < 16) {
                    cArr2[1] = (char) (cArr2[1] - ((cArr2[0] << 4) + keyD ^ (i2 + cArr2[0]) ^ (cArr2[0] >>> 5) + keyA));
                    cArr2[0] = (char) (cArr2[0] - ((cArr2[1] << 4) + keyB ^ (i2 + cArr2[1]) ^ (cArr2[1] >>> 5) + keyC));
                    i2 -= 40503;
                    d++;
                }
                cArr[BlockState.index] = cArr2[0];
                cArr[BlockState.index + 1] = cArr2[1];
                BlockState.index += 2;
            }
            // Only the first i chars are returned, dropping any trailing padding left by the
            // pairwise blocks.
            return new String(cArr, 0, i);
        }
    }

    /**
     * Registers children with the registry's sink only while the session is active; otherwise
     * nothing is registered.
     */
    private synchronized void notifyChildren(ConfigProvider configProvider2, BridgeBase bridgeBase) {
        stateIndex = (stateOffset + 119) % 128;
        if (bridgeBase.isActive()) {
            Iterator<BridgeCall> iterator = copyChildren().iterator();
            stateOffset = (stateIndex + 11) % 128;
            while (iterator.hasNext()) {
                BridgeCall bridgeCall = iterator.next();
                // Each child is keyed by the name of its ClassScope.
                configProvider2.getRegistry().getSink().register(bridgeCall.getScope().getName(), bridgeCall);
            }
        }
    }

    /**
     * Builds a ClassScope from the config, nested with the scope built for the map entry stored
     * under the config's name. The recursion ends when that lookup gives null, which returns a
     * null inner scope.
     */
    private ClassScope buildChildNode(ChildConfig childConfig) {
        int i = 55 + stateOffset;
        stateIndex = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        if (childConfig != null) {
            ChildConfig childConfig2 = (ChildConfig) this.configProvider.getChildConfigs().get(childConfig.getName());
            ClassScope classScope = new ClassScope(childConfig, buildChildNode(childConfig2));
            int i1 = 67 + stateIndex;
            stateOffset = i1 % 128;
            if (i1 % 2 == 0) {
                throw null;
            }
            return classScope;
        }
        return null;
    }

    /**
     * Calls invoke on every child with the same name and arguments, iterating a snapshot so
     * changes to the list during dispatch do not affect the loop; with no children nothing
     * happens.
     */
    public final void dispatchEvent(String str, List<Object> list) {
        stateOffset = (stateIndex + 31) % 128;
        for (BridgeCall bridgeCall : copyChildren()) {
            stateIndex = (stateOffset + 51) % 128;
            bridgeCall.invoke(str, list);
        }
    }
}
