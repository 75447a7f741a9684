/*
 * Holds a message with a string zzh, an enum kept as its number in zzi, an int list zzj and a
 * nested zzbbq$zzap value zzk, with bits in zzg recording which of zzh, zzi and zzk were set.
 * Package-level static wrappers forward to private mutators, and the getters fill in defaults when
 * a field is unset. The parse entry points and the builders all start from the default instance
 * zze, which the static initializer creates and registers with zzgxr.zzbZ. Every write to a list
 * element first passes through S(), so the write lands on whatever list S() leaves in zzj.
 */
package com.google.android.gms.internal.ads;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

public final class zzbbq$zzv extends zzgxr<zzbbq$zzv, zzbbq$zzv$zza> implements zzbbq$zzw {
    private static final zzbbq$zzv zze;
    public static final int zza = 1;
    public static final int zzb = 2;
    public static final int zzc = 3;
    public static final int zzd = 4;
    private static volatile zzgzk<zzbbq$zzv> zzf = null;
    // Presence bits: 1 for zzh, 2 for zzi, 4 for zzk.
    private int zzg;
    /**
     * Only the enum's number is kept, so a number that zzbbq$zzq.zzb cannot map still stays here,
     * and zzc() reports it as ENUM_FALSE.
     */
    private int zzi;
    private zzbbq$zzap zzk;
    private String zzh = "";
    /**
     * Starts as the zzbG() list; R() installs a fresh one, and S() may swap it before a write.
     */
    private zzgxz zzj = zzbG();

    static {
        zzbbq$zzv defaultInstance = new zzbbq$zzv();
        zze = defaultInstance;
        zzgxr.zzbZ(zzbbq$zzv.class, defaultInstance);
    }

    private zzbbq$zzv() {
    }

    /**
     * Wrappers A through L each forward to one private mutator with the same arguments, since the
     * mutators themselves are private.
     */
    static void A(zzbbq$zzv message, Iterable iterable) {
        message.M(iterable);
    }

    static void B(zzbbq$zzv message, int i) {
        message.N(i);
    }

    static void C(zzbbq$zzv message) {
        message.O();
    }

    static void D(zzbbq$zzv message) {
        message.P();
    }

    static void E(zzbbq$zzv message) {
        message.Q();
    }

    static void F(zzbbq$zzv message) {
        message.R();
    }

    static void G(zzbbq$zzv message, zzbbq$zzap label) {
        message.T(label);
    }

    static void H(zzbbq$zzv message, String str) {
        message.U(str);
    }

    static void I(zzbbq$zzv message, zzgwj bytes) {
        message.V(bytes);
    }

    static void J(zzbbq$zzv message, zzbbq$zzap label) {
        message.W(label);
    }

    static void K(zzbbq$zzv message, zzbbq$zzq enumValue) {
        message.X(enumValue);
    }

    static void L(zzbbq$zzv message, int index, int value) {
        message.Y(index, value);
    }

    /**
     * Adds each element of the iterable to zzj through zzgvs.zzaQ, after S() has prepared the
     * list.
     */
    private void M(Iterable iterable) {
        S();
        zzgvs.zzaQ(iterable, this.zzj);
    }

    private void N(int i) {
        S();
        this.zzj.zzi(i);
    }

    private void O() {
        // -2 is ~1, so only the bit for zzh is cleared; the string is then reset to the default
        // instance's zzs() value.
        this.zzg &= -2;
        this.zzh = zzh().zzs();
    }

    private void P() {
        // -5 is ~4, so only the bit for zzk goes off; zzq() then falls back to zzbbq$zzap.zzi().
        this.zzk = null;
        this.zzg &= -5;
    }

    private void Q() {
        // -3 is ~2, which clears the enum bit, and the number becomes 0. Example: with zzg = 7, Q
        // leaves 5, so zzw() turns false while zzu() and zzv() stay true.
        this.zzg &= -3;
        this.zzi = 0;
    }

    private void R() {
        // Empties the list by installing a fresh zzbG() list; no presence bit tracks the list.
        this.zzj = zzbG();
    }

    private void S() {
        // Runs before every element write (M, N, Y). When zzc() on the current list reports false,
        // zzj is replaced by zzgxr.zzbH(list), and the write then goes to that replacement.
        zzgxz list = this.zzj;
        if (!list.zzc()) {
            this.zzj = zzgxr.zzbH(list);
        }
    }

    private void T(zzbbq$zzap label) {
        // A null label fails here via getClass(), before any field changes.
        label.getClass();
        zzbbq$zzap current = this.zzk;
        // With no current value, or one that is the same reference as the zzap default, the label
        // is stored as given. Otherwise a builder seeded from the current value takes the label
        // through zzbj, and its zzbs() result replaces zzk. Bit 4 is set in both branches.
        if (current == null || current == zzbbq$zzap.zzi()) {
            this.zzk = label;
        } else {
            zzgxl builder = zzbbq$zzap.zzd(this.zzk);
            builder.zzbj(label);
            this.zzk = (zzbbq$zzap) builder.zzbs();
        }
        this.zzg |= 4;
    }

    private void U(String str) {
        str.getClass();
        this.zzg |= 1;
        this.zzh = str;
    }

    private void V(zzgwj bytes) {
        // Sets zzh from the bytes' zzx() string and marks bit 1, the same flag U sets when given a
        // String.
        this.zzh = bytes.zzx();
        this.zzg |= 1;
    }

    private void W(zzbbq$zzap label) {
        label.getClass();
        this.zzk = label;
        this.zzg |= 4;
    }

    private void X(zzbbq$zzq enumValue) {
        // Stores the enum's number from zza() and marks bit 2, even when that number is 0.
        this.zzi = enumValue.zza();
        this.zzg |= 2;
    }

    private void Y(int index, int value) {
        // Writes the value at the given index in the list that S() leaves in zzj.
        S();
        this.zzj.zze(index, value);
    }

    static zzbbq$zzv Z() {
        return zze;
    }

    /**
     * Each static parser from here through zzz passes the default instance zze and the input to a
     * zzgxr helper. They differ only in the input type and in whether a zzgxb registry is passed.
     */
    public static zzbbq$zzv zzA(byte[] data, zzgxb registry) throws zzgyg {
        return zzgxr.zzbx(zze, data, registry);
    }

    public static zzgzk<zzbbq$zzv> zzB() {
        return zze.zzbN();
    }

    /**
     * New builders come from zze: zzd() uses zzaZ(), zzf(message) uses zzba(message), and each
     * result is cast to zzbbq$zzv$zza.
     */
    public static zzbbq$zzv$zza zzd() {
        return (zzbbq$zzv$zza) zze.zzaZ();
    }

    public static zzbbq$zzv$zza zzf(zzbbq$zzv message) {
        return (zzbbq$zzv$zza) zze.zzba(message);
    }

    public static zzbbq$zzv zzi(InputStream inputStream) throws IOException {
        return zzgxr.zzbk(zze, inputStream);
    }

    public static zzbbq$zzv zzj(InputStream inputStream, zzgxb registry) throws IOException {
        return zzgxr.zzbl(zze, inputStream, registry);
    }

    public static zzbbq$zzv zzk(zzgwj bytes) throws zzgyg {
        return zzgxr.zzbm(zze, bytes);
    }

    public static zzbbq$zzv zzl(zzgwp input) throws IOException {
        return zzgxr.zzbn(zze, input);
    }

    public static zzbbq$zzv zzm(InputStream inputStream) throws IOException {
        return zzgxr.zzbo(zze, inputStream);
    }

    public static zzbbq$zzv zzn(ByteBuffer byteBuffer) throws zzgyg {
        return zzgxr.zzbp(zze, byteBuffer);
    }

    public static zzbbq$zzv zzo(byte[] data) throws zzgyg {
        return zzgxr.zzbq(zze, data);
    }

    public static zzbbq$zzv zzp(zzgwj bytes, zzgxb registry) throws zzgyg {
        return zzgxr.zzbr(zze, bytes, registry);
    }

    public static zzbbq$zzv zzx(zzgwp input, zzgxb registry) throws IOException {
        return zzgxr.zzbs(zze, input, registry);
    }

    public static zzbbq$zzv zzy(InputStream inputStream, zzgxb registry) throws IOException {
        return zzgxr.zzbu(zze, inputStream, registry);
    }

    public static zzbbq$zzv zzz(ByteBuffer byteBuffer, zzgxb registry) throws zzgyg {
        return zzgxr.zzbv(zze, byteBuffer, registry);
    }

    @Override
    public int zza(int i) {
        return this.zzj.zzd(i);
    }

    @Override
    public int zzb() {
        return this.zzj.size();
    }

    @Override
    public zzbbq$zzq zzc() {
        // Example: a stored number that zzbbq$zzq.zzb maps to null comes back as ENUM_FALSE, so
        // this getter never returns null.
        zzbbq$zzq forNumber = zzbbq$zzq.zzb(this.zzi);
        return forNumber == null ? zzbbq$zzq.ENUM_FALSE : forNumber;
    }

    // Answers the generated-message operation selected by the ordinal.
    @Override
    protected final Object zzdc(zzgxq method, Object obj, Object obj2) {
        // Ordinal 0 returns byte 1. Ordinal 2 passes zze to zzbQ together with an array whose only
        // non-string entry is zzbbq$zzq.zze(). Ordinals 3 and 4 create a new message and a new
        // builder, 5 returns zze, and 6 returns the cached parser. Any other ordinal, 1 included,
        // reaches throw null.
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] os = {"", "", "", zzbbq$zzq.zze(), "", ""};
                return zzgxr.zzbQ(zze, "", os);
            case 3:
                return new zzbbq$zzv();
            case 4:
                return new zzbbq$zzv$zza();
            case 5:
                return zze;
            case 6:
                // Double-checked creation: the volatile zzf is read, then read again under the
                // class lock, so at most one zzgxm is ever stored, and later calls skip the lock.
                zzgzk<zzbbq$zzv> parser = zzf;
                if (parser == null) {
                    synchronized (zzbbq$zzv.class) {
                        parser = zzf;
                        if (parser == null) {
                            parser = new zzgxm(zze);
                            zzf = parser;
                        }
                    }
                }
                return parser;
            default:
                throw null;
        }
    }

    @Override
    public zzbbq$zzap zzq() {
        zzbbq$zzap label = this.zzk;
        // When zzk is unset this returns zzbbq$zzap.zzi(), never null.
        return label == null ? zzbbq$zzap.zzi() : label;
    }

    @Override
    public zzgwj zzr() {
        // Wraps the stored string with zzgwj.zzw on each call.
        return zzgwj.zzw(this.zzh);
    }

    public static zzbbq$zzv zzh() {
        return zze;
    }

    @Override
    public String zzs() {
        return this.zzh;
    }

    @Override
    public List<Integer> zzt() {
        // Returns the zzj list object itself, without wrapping.
        return this.zzj;
    }

    @Override
    public boolean zzu() {
        // Example: after U and then X, zzg holds 3, so zzu() and zzw() are true and zzv() is
        // false.
        return (this.zzg & 1) != 0;
    }

    @Override
    public boolean zzv() {
        return (this.zzg & 4) != 0;
    }

    @Override
    public boolean zzw() {
        return (this.zzg & 2) != 0;
    }
}
