/*
 * Holds one message of client signals: eleven nested-message and scalar fields whose presence is
 * tracked in bitField0_, plus a repeated list of longs with no presence bit. Writers go through
 * the package-level static entry points, which forward to private field methods that set the value
 * and its bit together. Readers use the interface getters, which return type default instances
 * instead of null, and the has-style checks, which test single bits. A single DEFAULT_INSTANCE,
 * registered at class load, serves as the prototype for builders, parsing and the runtime requests
 * answered by zzdc.
 */
package com.google.android.gms.internal.ads;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

public final class ClientSignals extends zzgxr<ClientSignals, Builder> implements zzbbq$zzu {
    public static final int FIELD_NUMBER_10 = 10;
    public static final int FIELD_NUMBER_11 = 11;
    public static final int FIELD_NUMBER_12 = 12;
    public static final int FIELD_NUMBER_13 = 13;
    public static final int FIELD_NUMBER_14 = 14;
    public static final int FIELD_NUMBER_15 = 15;
    public static final int FIELD_NUMBER_16 = 16;
    public static final int FIELD_NUMBER_17 = 17;
    public static final int FIELD_NUMBER_18 = 18;
    public static final int FIELD_NUMBER_19 = 19;
    public static final int FIELD_NUMBER_9 = 9;
    public static final int FIELD_NUMBER_20 = 20;
    public static final int FIELD_NUMBER_21 = 21;
    /**
     * Created lazily by zzdc for ordinal 6 under a lock on ClientSignals.class. The volatile
     * modifier lets the unlocked first read in that double-checked pattern see a fully built
     * parser.
     */
    private static volatile zzgzk<ClientSignals> PARSER;
    /**
     * Built during class initialization and returned by getDefaultInstance, defaultInstance and
     * zzdc ordinal 5. It is also the prototype every parse method and both builder factories start
     * from.
     */
    private static final ClientSignals DEFAULT_INSTANCE = new ClientSignals();
    private zzbbq$zza adInfo_;
    /**
     * One presence bit per field: errorCode 1, text 2, sequence 4, enumType 8, timingInfo 16,
     * deviceInfo 32, appInfo 64, networkInfo 128, adInfo 256, sdkInfo 512, userInfo 1024,
     * consentInfo 2048. Each clear method ANDs with the complement. For example, -257 is ~256, so
     * clearing adInfo drops only bit 256. values_ has no bit.
     */
    private int bitField0_;
    private zzbbq$zzb consentInfo_;
    private zzbbq$zzm deviceInfo_;
    private int errorCode_;
    private zzbbq$zzab networkInfo_;
    private int sequence_;
    private zzbbq$zzaf sdkInfo_;
    private zzbbq$zzar timingInfo_;
    private zzbbq$zzbl userInfo_;
    private zzbbq$zzo appInfo_;
    private String text_ = "";
    /**
     * Stores the enum's number, not the enum object. The value 1000 is both the initial value and
     * what clearEnumTypeField restores. zzi converts it back.
     */
    private int enumType_ = 1000;
    /**
     * Starts as the list from zzbI(). clearValuesField installs a fresh zzbI() list rather than
     * emptying the current one.
     */
    private zzgyc values_ = zzbI();

    static {
        // Registers DEFAULT_INSTANCE with zzgxr under this class at class load, before any static
        // method here can run.
        zzgxr.zzbZ(ClientSignals.class, DEFAULT_INSTANCE);
    }

    private ClientSignals() {
    }

    static ClientSignals getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    // Static entry points through which the builder mutates a message.
    static void addAllValues(ClientSignals message, Iterable iterable) {
        message.addAllValuesToList(iterable);
    }

    /**
     * The value is a long because values_ holds longs, which zzd and zzai return.
     */
    static void addValue(ClientSignals message, long value) {
        message.addValueToList(value);
    }

    static void clearAdInfo(ClientSignals message) {
        message.clearAdInfoField();
    }

    static void clearConsentInfo(ClientSignals message) {
        message.clearConsentInfoField();
    }

    static void clearDeviceInfo(ClientSignals message) {
        message.clearDeviceInfoField();
    }

    static void clearAppInfo(ClientSignals message) {
        message.clearAppInfoField();
    }

    static void clearText(ClientSignals message) {
        message.clearTextField();
    }

    static void clearValues(ClientSignals message) {
        message.clearValuesField();
    }

    static void clearEnumType(ClientSignals message) {
        message.clearEnumTypeField();
    }

    static void clearErrorCode(ClientSignals message) {
        message.clearErrorCodeField();
    }

    static void clearNetworkInfo(ClientSignals message) {
        message.clearNetworkInfoField();
    }

    static void clearSdkInfo(ClientSignals message) {
        message.clearSdkInfoField();
    }

    static void clearTimingInfo(ClientSignals message) {
        message.clearTimingInfoField();
    }

    static void clearSequence(ClientSignals message) {
        message.clearSequenceField();
    }

    static void clearUserInfo(ClientSignals message) {
        message.clearUserInfoField();
    }

    static void mergeAdInfo(ClientSignals message, zzbbq$zza value) {
        message.mergeAdInfoField(value);
    }

    static void mergeConsentInfo(ClientSignals message, zzbbq$zzb value) {
        message.mergeConsentInfoField(value);
    }

    static void mergeDeviceInfo(ClientSignals message, zzbbq$zzm value) {
        message.mergeDeviceInfoField(value);
    }

    static void mergeAppInfo(ClientSignals message, zzbbq$zzo value) {
        message.mergeAppInfoField(value);
    }

    static void mergeNetworkInfo(ClientSignals message, zzbbq$zzab value) {
        message.mergeNetworkInfoField(value);
    }

    static void mergeSdkInfo(ClientSignals message, zzbbq$zzaf value) {
        message.mergeSdkInfoField(value);
    }

    static void mergeTimingInfo(ClientSignals message, zzbbq$zzar value) {
        message.mergeTimingInfoField(value);
    }

    static void mergeUserInfo(ClientSignals message, zzbbq$zzbl value) {
        message.mergeUserInfoField(value);
    }

    static void setAdInfo(ClientSignals message, zzbbq$zza value) {
        message.setAdInfoField(value);
    }

    static void setConsentInfo(ClientSignals message, zzbbq$zzb value) {
        message.setConsentInfoField(value);
    }

    static void setDeviceInfo(ClientSignals message, zzbbq$zzm value) {
        message.setDeviceInfoField(value);
    }

    static void setSdkInfo(ClientSignals message, zzbbq$zzaf value) {
        message.setSdkInfoField(value);
    }

    static void setTimingInfo(ClientSignals message, zzbbq$zzar value) {
        message.setTimingInfoField(value);
    }

    /**
     * Takes a plain int, so there is no null check on this path. Any value, zero included, sets
     * the presence bit.
     */
    static void setSequence(ClientSignals message, int value) {
        message.setSequenceField(value);
    }

    static void setUserInfo(ClientSignals message, zzbbq$zzbl value) {
        message.setUserInfoField(value);
    }

    static void setAppInfo(ClientSignals message, zzbbq$zzo value) {
        message.setAppInfoField(value);
    }

    static void setText(ClientSignals message, String value) {
        message.setTextField(value);
    }

    /**
     * The bytes are turned into a String by zzx() inside setTextBytesField, so text_ always holds
     * a String.
     */
    static void setTextBytes(ClientSignals message, zzgwj value) {
        message.setTextBytesField(value);
    }

    static void setValue(ClientSignals message, int index, long value) {
        message.setValueField(index, value);
    }

    static void setEnumType(ClientSignals message, zzbbq$zzq value) {
        message.setEnumTypeField(value);
    }

    static void setErrorCode(ClientSignals message, int value) {
        message.setErrorCodeField(value);
    }

    static void setNetworkInfo(ClientSignals message, zzbbq$zzab value) {
        message.setNetworkInfoField(value);
    }

    /**
     * Both factories cast the result of the default instance's builder methods to Builder.
     * newBuilderFrom passes the given message along as the starting point.
     */
    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.zzaZ();
    }

    public static Builder newBuilderFrom(ClientSignals clientSignals) {
        return (Builder) DEFAULT_INSTANCE.zzba(clientSignals);
    }

    /**
     * Every parse overload delegates to a zzgxr helper with DEFAULT_INSTANCE as the prototype.
     * Overloads taking zzgxb also pass that registry. The stream and zzgwp forms declare
     * IOException, while the in-memory forms declare zzgyg.
     */
    public static ClientSignals parseDelimitedFrom(InputStream inputStream) throws IOException {
        return zzgxr.zzbk(DEFAULT_INSTANCE, inputStream);
    }

    public static ClientSignals parseDelimitedFrom(InputStream inputStream, zzgxb extensionRegistry) throws IOException {
        return zzgxr.zzbl(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static ClientSignals parseFrom(zzgwj bytes) throws zzgyg {
        return zzgxr.zzbm(DEFAULT_INSTANCE, bytes);
    }

    public static ClientSignals parseFrom(zzgwp input) throws IOException {
        return zzgxr.zzbn(DEFAULT_INSTANCE, input);
    }

    public static ClientSignals parseFrom(InputStream inputStream) throws IOException {
        return zzgxr.zzbo(DEFAULT_INSTANCE, inputStream);
    }

    public static ClientSignals parseFrom(ByteBuffer byteBuffer) throws zzgyg {
        return zzgxr.zzbp(DEFAULT_INSTANCE, byteBuffer);
    }

    public static ClientSignals parseFrom(byte[] data) throws zzgyg {
        return zzgxr.zzbq(DEFAULT_INSTANCE, data);
    }

    public static ClientSignals parseFrom(zzgwj bytes, zzgxb extensionRegistry) throws zzgyg {
        return zzgxr.zzbr(DEFAULT_INSTANCE, bytes, extensionRegistry);
    }

    public static ClientSignals parseFrom(zzgwp input, zzgxb extensionRegistry) throws IOException {
        return zzgxr.zzbs(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static ClientSignals parseFrom(InputStream inputStream, zzgxb extensionRegistry) throws IOException {
        return zzgxr.zzbu(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static ClientSignals parseFrom(ByteBuffer byteBuffer, zzgxb extensionRegistry) throws zzgyg {
        return zzgxr.zzbv(DEFAULT_INSTANCE, byteBuffer, extensionRegistry);
    }

    public static ClientSignals parseFrom(byte[] data, zzgxb extensionRegistry) throws zzgyg {
        return zzgxr.zzbx(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    /**
     * Asks the default instance through zzbN(); the lazily created PARSER is handed out by zzdc
     * ordinal 6.
     */
    public static zzgzk<ClientSignals> parser() {
        return DEFAULT_INSTANCE.zzbN();
    }

    private void addAllValuesToList(Iterable values) {
        // Must run before the bulk append so zzgvs.zzaQ writes into a list that
        // ensureValuesMutable has checked and possibly replaced.
        ensureValuesMutable();
        zzgvs.zzaQ(values, this.values_);
    }

    private void addValueToList(long j) {
        ensureValuesMutable();
        this.values_.zzg(j);
    }

    private void clearAdInfoField() {
        this.adInfo_ = null;
        // -257 equals ~256, which clears only the adInfo bit and leaves the other eleven bits
        // alone.
        this.bitField0_ &= -257;
    }

    private void clearConsentInfoField() {
        this.consentInfo_ = null;
        this.bitField0_ &= -2049;
    }

    private void clearDeviceInfoField() {
        this.deviceInfo_ = null;
        this.bitField0_ &= -33;
    }

    private void clearAppInfoField() {
        this.appInfo_ = null;
        this.bitField0_ &= -65;
    }

    private void clearEnumTypeField() {
        // -9 equals ~8. Restoring 1000 makes a cleared message read the same enum through zzi as a
        // freshly built one.
        this.bitField0_ &= -9;
        this.enumType_ = 1000;
    }

    private void clearErrorCodeField() {
        this.bitField0_ &= -2;
        // Resets both the bit and the value, so zzap() turns false and zzb() returns 0.
        this.errorCode_ = 0;
    }

    private void clearNetworkInfoField() {
        this.networkInfo_ = null;
        this.bitField0_ &= -129;
    }

    private void clearSdkInfoField() {
        this.sdkInfo_ = null;
        this.bitField0_ &= -513;
    }

    private void clearSequenceField() {
        this.bitField0_ &= -5;
        this.sequence_ = 0;
    }

    private void clearTextField() {
        this.bitField0_ &= -3;
        // Copies the default instance's text, so a cleared message reads the same as a new one.
        this.text_ = defaultInstance().zzah();
    }

    private void clearTimingInfoField() {
        this.timingInfo_ = null;
        this.bitField0_ &= -17;
    }

    private void clearUserInfoField() {
        this.userInfo_ = null;
        this.bitField0_ &= -1025;
    }

    private void clearValuesField() {
        // Replacing the list also drops any list installed earlier by ensureValuesMutable. There
        // is no presence bit to reset.
        this.values_ = zzbI();
    }

    /**
     * Every write to values_ goes through here first. When zzc() reports false, the list is
     * replaced by zzgxr.zzbJ(values) and the write goes to the replacement.
     */
    private void ensureValuesMutable() {
        zzgyc values = this.values_;
        if (!values.zzc()) {
            this.values_ = zzgxr.zzbJ(values);
        }
    }

    private void mergeAdInfoField(zzbbq$zza value) {
        // getClass() on a null argument throws NullPointerException before adInfo_ or bitField0_
        // change.
        value.getClass();
        zzbbq$zza adInfo = this.adInfo_;
        // The identity check against the shared default means a field that is unset or holds the
        // default takes the argument as is. For example, the first mergeAdInfo on a new message
        // just stores the value and sets bit 256. A later merge runs the current value through
        // zzf, zzbj and zzbs and stores that result.
        if (adInfo != null && adInfo != zzbbq$zza.zzh()) {
            zzgxl builder = zzbbq$zza.zzf(this.adInfo_);
            builder.zzbj(value);
            value = (zzbbq$zza) builder.zzbs();
        }
        this.adInfo_ = value;
        this.bitField0_ |= 256;
    }

    private void mergeConsentInfoField(zzbbq$zzb value) {
        value.getClass();
        zzbbq$zzb consentInfo = this.consentInfo_;
        // Same steps as mergeAdInfoField, using bit 2048 and zzbbq$zzb.zzh() as the default to
        // compare against.
        if (consentInfo != null && consentInfo != zzbbq$zzb.zzh()) {
            zzgxl builder = zzbbq$zzb.zzf(this.consentInfo_);
            builder.zzbj(value);
            value = (zzbbq$zzb) builder.zzbs();
        }
        this.consentInfo_ = value;
        this.bitField0_ |= 2048;
    }

    private void mergeDeviceInfoField(zzbbq$zzm value) {
        value.getClass();
        zzbbq$zzm deviceInfo = this.deviceInfo_;
        // Same steps as mergeAdInfoField, using bit 32 and zzbbq$zzm.zzg() as the default.
        if (deviceInfo != null && deviceInfo != zzbbq$zzm.zzg()) {
            zzgxl builder = zzbbq$zzm.zzd(this.deviceInfo_);
            builder.zzbj(value);
            value = (zzbbq$zzm) builder.zzbs();
        }
        this.deviceInfo_ = value;
        this.bitField0_ |= 32;
    }

    private void mergeAppInfoField(zzbbq$zzo value) {
        value.getClass();
        zzbbq$zzo appInfo = this.appInfo_;
        if (appInfo != null && appInfo != zzbbq$zzo.zzd()) {
            zzgxl builder = zzbbq$zzo.zzb(this.appInfo_);
            builder.zzbj(value);
            value = (zzbbq$zzo) builder.zzbs();
        }
        this.appInfo_ = value;
        this.bitField0_ |= 64;
    }

    private void mergeNetworkInfoField(zzbbq$zzab value) {
        value.getClass();
        zzbbq$zzab networkInfo = this.networkInfo_;
        if (networkInfo != null && networkInfo != zzbbq$zzab.zzd()) {
            zzgxl builder = zzbbq$zzab.zzb(this.networkInfo_);
            builder.zzbj(value);
            value = (zzbbq$zzab) builder.zzbs();
        }
        this.networkInfo_ = value;
        this.bitField0_ |= 128;
    }

    private void mergeSdkInfoField(zzbbq$zzaf value) {
        value.getClass();
        zzbbq$zzaf sdkInfo = this.sdkInfo_;
        // Same steps as mergeAdInfoField, using bit 512 and zzbbq$zzaf.zzl() as the default.
        if (sdkInfo != null && sdkInfo != zzbbq$zzaf.zzl()) {
            zzgxl builder = zzbbq$zzaf.zzj(this.sdkInfo_);
            builder.zzbj(value);
            value = (zzbbq$zzaf) builder.zzbs();
        }
        this.sdkInfo_ = value;
        this.bitField0_ |= 512;
    }

    private void mergeTimingInfoField(zzbbq$zzar value) {
        value.getClass();
        zzbbq$zzar timingInfo = this.timingInfo_;
        if (timingInfo != null && timingInfo != zzbbq$zzar.zzh()) {
            zzgxl builder = zzbbq$zzar.zzf(this.timingInfo_);
            builder.zzbj(value);
            value = (zzbbq$zzar) builder.zzbs();
        }
        this.timingInfo_ = value;
        this.bitField0_ |= 16;
    }

    private void mergeUserInfoField(zzbbq$zzbl value) {
        value.getClass();
        zzbbq$zzbl userInfo = this.userInfo_;
        if (userInfo != null && userInfo != zzbbq$zzbl.zzi()) {
            zzgxl builder = zzbbq$zzbl.zzc(this.userInfo_);
            builder.zzbj(value);
            value = (zzbbq$zzbl) builder.zzbs();
        }
        this.userInfo_ = value;
        this.bitField0_ |= 1024;
    }

    private void setAdInfoField(zzbbq$zza value) {
        value.getClass();
        // Unlike the merge path, this replaces any current value outright without combining.
        this.adInfo_ = value;
        this.bitField0_ |= 256;
    }

    private void setConsentInfoField(zzbbq$zzb value) {
        value.getClass();
        this.consentInfo_ = value;
        this.bitField0_ |= 2048;
    }

    private void setDeviceInfoField(zzbbq$zzm value) {
        value.getClass();
        this.deviceInfo_ = value;
        this.bitField0_ |= 32;
    }

    private void setAppInfoField(zzbbq$zzo value) {
        value.getClass();
        this.appInfo_ = value;
        this.bitField0_ |= 64;
    }

    private void setTextField(String value) {
        // The null check runs before the bit is set, so a null argument leaves bitField0_
        // unchanged.
        value.getClass();
        this.bitField0_ |= 2;
        this.text_ = value;
    }

    private void setTextBytesField(zzgwj value) {
        // There is no getClass() check here. A null value still throws NullPointerException at
        // value.zzx(), before text_ or the bit change.
        this.text_ = value.zzx();
        this.bitField0_ |= 2;
    }

    private void setValueField(int i, long j) {
        ensureValuesMutable();
        // Mutability is checked first, then the value is written at index i through zzd.
        this.values_.zzd(i, j);
    }

    private void setEnumTypeField(zzbbq$zzq value) {
        // Only value.zza() is kept. A null value throws at that call, before bit 8 is set.
        this.enumType_ = value.zza();
        this.bitField0_ |= 8;
    }

    private void setErrorCodeField(int i) {
        // Even a 0 sets bit 1, so zzap() tells an explicit 0 apart from a field that was never
        // set.
        this.bitField0_ |= 1;
        this.errorCode_ = i;
    }

    private void setNetworkInfoField(zzbbq$zzab value) {
        value.getClass();
        this.networkInfo_ = value;
        this.bitField0_ |= 128;
    }

    private void setSdkInfoField(zzbbq$zzaf value) {
        value.getClass();
        this.sdkInfo_ = value;
        this.bitField0_ |= 512;
    }

    private void setTimingInfoField(zzbbq$zzar value) {
        value.getClass();
        this.timingInfo_ = value;
        this.bitField0_ |= 16;
    }

    private void setSequenceField(int i) {
        // As with errorCode, storing 0 still sets bit 4, which zzat() reports.
        this.bitField0_ |= 4;
        this.sequence_ = i;
    }

    private void setUserInfoField(zzbbq$zzbl value) {
        value.getClass();
        this.userInfo_ = value;
        this.bitField0_ |= 1024;
    }

    // Dispatches the message runtime's requests by the ordinal of the requested method.
    @Override // com.google.android.gms.internal.ads.zzgxr
    protected final Object zzdc(zzgxq method, Object firstArg, Object secondArg) {
        // Answers by ordinal: 0 returns byte 1, 2 returns the zzbQ schema object, 3 returns a new
        // ClientSignals, 4 returns a new Builder, 5 returns DEFAULT_INSTANCE and 6 returns the
        // shared parser.
        int ordinal = method.ordinal();
        if (ordinal != 0) {
            if (ordinal != 2) {
                if (ordinal != 3) {
                    if (ordinal != 4) {
                        if (ordinal != 5) {
                            if (ordinal != 6) {
                                // Ordinal 1, and any ordinal above 6, reaches this line, and
                                // throwing null raises NullPointerException.
                                throw null;
                            }
                            // Double-checked locking. The second read inside the lock stops two
                            // threads from each creating a parser.
                            zzgzk<ClientSignals> parser = PARSER;
                            if (parser == null) {
                                synchronized (ClientSignals.class) {
                                    parser = PARSER;
                                    if (parser == null) {
                                        parser = new zzgxm<>(DEFAULT_INSTANCE);
                                        PARSER = parser;
                                    }
                                }
                            }
                            return parser;
                        }
                        return DEFAULT_INSTANCE;
                    }
                    return new Builder();
                }
                return new ClientSignals();
            }
            // zzbbq$zzq.zze() is the one entry in objArr that is not a string literal. The array
            // and the string go to zzbQ together with DEFAULT_INSTANCE.
            Object[] objArr = {"", "", "", "", "", zzbbq$zzq.zze(), "", "", "", "", "", "", "", "", ""};
            return zzgxr.zzbQ(DEFAULT_INSTANCE, "", objArr);
        }
        // Returns the same constant whatever the field values or presence bits are.
        return (byte) 1;
    }

    /**
     * Returns the same object as getDefaultInstance, but is public. clearTextField reads from it.
     */
    public static ClientSignals defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override // com.google.android.gms.internal.ads.zzbbq$zzu
    public zzbbq$zzar zzae() {
        zzbbq$zzar timingInfo = this.timingInfo_;
        // Message getters never return null. An unset field yields its type's default instance, so
        // a read cannot tell unset from default; use zzas() for that.
        return timingInfo == null ? zzbbq$zzar.zzh() : timingInfo;
    }

    @Override // com.google.android.gms.internal.ads.zzbbq$zzu
    public zzbbq$zzbl zzaf() {
        zzbbq$zzbl userInfo = this.userInfo_;
        return userInfo == null ? zzbbq$zzbl.zzi() : userInfo;
    }

    @Override // com.google.android.gms.internal.ads.zzbbq$zzu
    public String zzah() {
        return this.text_;
    }

    @Override // com.google.android.gms.internal.ads.zzbbq$zzu
    public List<Long> zzai() {
        // Returns values_ itself, unlike Builder.zzt, which wraps its list as unmodifiable.
        return this.values_;
    }

    @Override // com.google.android.gms.internal.ads.zzbbq$zzu
    public zzbbq$zza zze() {
        zzbbq$zza adInfo = this.adInfo_;
        return adInfo == null ? zzbbq$zza.zzh() : adInfo;
    }

    @Override // com.google.android.gms.internal.ads.zzbbq$zzu
    public zzbbq$zzb zzf() {
        zzbbq$zzb consentInfo = this.consentInfo_;
        return consentInfo == null ? zzbbq$zzb.zzh() : consentInfo;
    }

    @Override // com.google.android.gms.internal.ads.zzbbq$zzu
    public zzbbq$zzm zzg() {
        zzbbq$zzm deviceInfo = this.deviceInfo_;
        return deviceInfo == null ? zzbbq$zzm.zzg() : deviceInfo;
    }

    @Override // com.google.android.gms.internal.ads.zzbbq$zzu
    public zzbbq$zzo zzh() {
        zzbbq$zzo appInfo = this.appInfo_;
        return appInfo == null ? zzbbq$zzo.zzd() : appInfo;
    }

    @Override // com.google.android.gms.internal.ads.zzbbq$zzu
    public zzbbq$zzq zzi() {
        // zzb can give null for a number it has no constant for, and that case is reported as
        // ENUM_UNKNOWN.
        zzbbq$zzq enumType = zzbbq$zzq.zzb(this.enumType_);
        return enumType == null ? zzbbq$zzq.ENUM_UNKNOWN : enumType;
    }

    @Override // com.google.android.gms.internal.ads.zzbbq$zzu
    public int zzb() {
        return this.errorCode_;
    }

    @Override // com.google.android.gms.internal.ads.zzbbq$zzu
    public zzbbq$zzab zzac() {
        zzbbq$zzab networkInfo = this.networkInfo_;
        return networkInfo == null ? zzbbq$zzab.zzd() : networkInfo;
    }

    @Override // com.google.android.gms.internal.ads.zzbbq$zzu
    public zzbbq$zzaf zzad() {
        zzbbq$zzaf sdkInfo = this.sdkInfo_;
        return sdkInfo == null ? zzbbq$zzaf.zzl() : sdkInfo;
    }

    @Override // com.google.android.gms.internal.ads.zzbbq$zzu
    public int zzc() {
        return this.sequence_;
    }

    @Override // com.google.android.gms.internal.ads.zzbbq$zzu
    public zzgwj zzag() {
        // Builds a new zzgwj from text_ on every call.
        return zzgwj.zzw(this.text_);
    }

    @Override // com.google.android.gms.internal.ads.zzbbq$zzu
    public long zzd(int i) {
        // Reads position i of values_. Range handling is left to zzgyc.
        return this.values_.zza(i);
    }

    @Override // com.google.android.gms.internal.ads.zzbbq$zzu
    public int zza() {
        return this.values_.size();
    }

    @Override // com.google.android.gms.internal.ads.zzbbq$zzu
    public boolean zzaj() {
        // Each has-style check tests one bit of bitField0_. For example, after clearAdInfo this
        // returns false and zze() returns zzbbq$zza.zzh().
        return (this.bitField0_ & 256) != 0;
    }

    @Override // com.google.android.gms.internal.ads.zzbbq$zzu
    public boolean zzak() {
        return (this.bitField0_ & 2048) != 0;
    }

    @Override // com.google.android.gms.internal.ads.zzbbq$zzu
    public boolean zzal() {
        return (this.bitField0_ & 32) != 0;
    }

    @Override // com.google.android.gms.internal.ads.zzbbq$zzu
    public boolean zzam() {
        return (this.bitField0_ & 64) != 0;
    }

    @Override // com.google.android.gms.internal.ads.zzbbq$zzu
    public boolean zzan() {
        return (this.bitField0_ & 2) != 0;
    }

    @Override // com.google.android.gms.internal.ads.zzbbq$zzu
    public boolean zzao() {
        return (this.bitField0_ & 8) != 0;
    }

    @Override // com.google.android.gms.internal.ads.zzbbq$zzu
    public boolean zzap() {
        // Bit 1 is set only by setErrorCodeField, so this stays true after an explicit
        // setErrorCode(0).
        return (this.bitField0_ & 1) != 0;
    }

    @Override // com.google.android.gms.internal.ads.zzbbq$zzu
    public boolean zzaq() {
        return (this.bitField0_ & 128) != 0;
    }

    @Override // com.google.android.gms.internal.ads.zzbbq$zzu
    public boolean zzar() {
        return (this.bitField0_ & 512) != 0;
    }

    @Override // com.google.android.gms.internal.ads.zzbbq$zzu
    public boolean zzas() {
        return (this.bitField0_ & 16) != 0;
    }

    @Override // com.google.android.gms.internal.ads.zzbbq$zzu
    public boolean zzat() {
        return (this.bitField0_ & 4) != 0;
    }

    @Override // com.google.android.gms.internal.ads.zzbbq$zzu
    public boolean zzau() {
        // Bit 1024 is set by both setUserInfoField and mergeUserInfoField and cleared only by
        // clearUserInfoField.
        return (this.bitField0_ & 1024) != 0;
    }
}
