/*
 * Holds one message record made of twelve optional fields and a repeated list of ad format numbers
 * in zzz. Each optional field has its own bit in zzu. Writes go through private setters and
 * clearers, which package code reaches through static forwarders. Reads go through the interface
 * getters, which decode stored ints into enum constants and fall back to a default constant when a
 * number is unknown. The default instance zzo, registered in the static block, is the prototype
 * for every parse entry point, for the builder factories and for the lazily created parser.
 */
package com.google.android.gms.internal.ads;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

public final class zzbbq$zzaf$zza extends zzgxr<zzbbq$zzaf$zza, zzbbq$zzaf$zza$zza> implements zzbbq$zzaf$zzb {
    public static final int zza_3 = 1;
    public static final int zzb = 2;
    public static final int zzc = 3;
    public static final int zzd_3 = 4;
    public static final int zze = 5;
    public static final int zzf = 6;
    public static final int zzg = 7;
    public static final int zzh = 8;
    public static final int zzi = 9;
    public static final int zzj = 10;
    public static final int zzk = 11;
    public static final int zzl = 12;
    public static final int zzm = 13;
    /**
     * Parser cached for the class and created on first request in zzdc case 6; it is volatile so
     * the double-checked creation there publishes a fully built object.
     */
    private static volatile zzgzk<zzbbq$zzaf$zza> zzp;
    // Maps stored int values to ad format types, falling back to the unspecified type.
    private static final zzgya<zzbbq$zzd$zza> zzn = new zzgya() {
        @Override
        public zzbbq$zzd$zza zzb(int i) {
            zzbbq$zzd$zza format = zzbbq$zzd$zza.zzb(i);
            return format == null ? zzbbq$zzd$zza.AD_FORMAT_TYPE_UNSPECIFIED : format;
        }
    };
    /**
     * Shared default instance; H0, zzq and dispatch case 5 all return this same object.
     */
    private static final zzbbq$zzaf$zza zzo = new zzbbq$zzaf$zza();
    private zzbbq$zzab zzA;
    private int zzB;
    private int zzC;
    private int zzD;
    private int zzE;
    private int zzF;
    private int zzG;
    private long zzH;
    // Bit flags marking which fields are set.
    private int zzu;
    /**
     * Field bits in zzu are: zzv 1, zzw 2, zzx 4, zzy 8, zzA 0x10, zzB 0x20, zzC 0x40, zzD 0x80,
     * zzE 0x100, zzF 0x200, zzG 0x400, zzH 0x800. The list zzz has no bit; its size is the only
     * sign that it holds data.
     */
    private long zzv;
    private int zzw;
    private long zzx;
    private long zzy;
    /**
     * Starts as the list from zzbG(). X swaps it for a mutable copy before the first write, and s0
     * puts a fresh zzbG() list back.
     */
    private zzgxz zzz = zzgxr.zzbG();

    static {
        zzgxr.zzbZ(zzbbq$zzaf$zza.class, zzo);
    }

    private zzbbq$zzaf$zza() {
    }

    /**
     * The static forwarders here and below pass their message and arguments straight to a private
     * mutator of the same instance.
     */
    static void A(zzbbq$zzaf$zza message, Iterable iterable) {
        message.o0(iterable);
    }

    /**
     * Stores the enum's number rather than the enum and then sets bit 0x200. A null value throws
     * at value.zza() before the bit changes.
     */
    private void A0(zzbbq$zzq value) {
        this.zzF = value.zza();
        this.zzu |= 0x200;
    }

    static void B(zzbbq$zzaf$zza message, zzbbq$zzd$zza format) {
        message.p0(format);
    }

    private void B0(long value) {
        this.zzu |= 8;
        this.zzy = value;
    }

    static void C(zzbbq$zzaf$zza message) {
        message.q0();
    }

    private void C0(long value) {
        this.zzu |= 4;
        this.zzx = value;
    }

    static void D(zzbbq$zzaf$zza message) {
        message.r0();
    }

    private void D0(zzbbq$zzq value) {
        this.zzw = value.zza();
        this.zzu |= 2;
    }

    static void E(zzbbq$zzaf$zza message) {
        message.s0();
    }

    private void E0(long value) {
        this.zzu |= 1;
        this.zzv = value;
    }

    /**
     * Forwarder names don't match their targets: F clears zzE through N, G clears zzG through O, H
     * clears zzA through P, and Y and Z clear zzH and zzB.
     */
    static void F(zzbbq$zzaf$zza message) {
        message.N();
    }

    private void F0(long value) {
        this.zzu |= 0x800;
        this.zzH = value;
    }

    static void G(zzbbq$zzaf$zza message) {
        message.O();
    }

    private void G0(zzbbq$zzq value) {
        this.zzB = value.zza();
        this.zzu |= 0x20;
    }

    static void H(zzbbq$zzaf$zza message) {
        message.P();
    }

    static zzbbq$zzaf$zza H0() {
        return zzo;
    }

    static void I(zzbbq$zzaf$zza message) {
        message.Q();
    }

    static void J(zzbbq$zzaf$zza message) {
        message.R();
    }

    static void K(zzbbq$zzaf$zza message) {
        message.S();
    }

    static void L(zzbbq$zzaf$zza message) {
        message.T();
    }

    static void M(zzbbq$zzaf$zza message) {
        message.U();
    }

    /**
     * Each clearer drops the bit and also resets the field to zero, so after N runs zzb returns 0,
     * not the old value.
     */
    private void N() {
        this.zzu &= ~0x100;
        this.zzE = 0;
    }

    private void O() {
        this.zzu &= ~0x400;
        this.zzG = 0;
    }

    /**
     * With zzA null, zzm returns zzbbq$zzab.zzd() instead of null.
     */
    private void P() {
        this.zzA = null;
        this.zzu &= ~0x10;
    }

    private void Q() {
        this.zzu &= ~0x200;
        this.zzF = 0;
    }

    private void R() {
        this.zzu &= ~8;
        this.zzy = 0L;
    }

    private void S() {
        this.zzu &= ~4;
        this.zzx = 0L;
    }

    private void T() {
        this.zzu &= ~2;
        this.zzw = 0;
    }

    private void U() {
        this.zzu &= ~1;
        this.zzv = 0L;
    }

    private void V() {
        this.zzu &= ~0x800;
        this.zzH = 0L;
    }

    private void W() {
        this.zzu &= ~0x20;
        this.zzB = 0;
    }

    // Replaces the format list with a mutable copy if it is not mutable yet.
    private void X() {
        zzgxz list = this.zzz;
        if (!list.zzc()) {
            this.zzz = zzgxr.zzbH(list);
        }
    }

    static void Y(zzbbq$zzaf$zza message) {
        message.V();
    }

    static void Z(zzbbq$zzaf$zza message) {
        message.W();
    }

    static void a0(zzbbq$zzaf$zza message, zzbbq$zzab value) {
        message.t0(value);
    }

    static void b0(zzbbq$zzaf$zza message, zzbbq$zzq value) {
        message.u0(value);
    }

    static void c0(zzbbq$zzaf$zza message, zzbbq$zzq value) {
        message.v0(value);
    }

    static void d0(zzbbq$zzaf$zza message, int i, zzbbq$zzd$zza format) {
        message.w0(i, format);
    }

    static void e0(zzbbq$zzaf$zza message, int i) {
        message.x0(i);
    }

    static void f0(zzbbq$zzaf$zza message, zzbbq$zzaf$zzd value) {
        message.y0(value);
    }

    static void g0(zzbbq$zzaf$zza message, zzbbq$zzab value) {
        message.z0(value);
    }

    static void h0(zzbbq$zzaf$zza message, zzbbq$zzq value) {
        message.A0(value);
    }

    static void i0(zzbbq$zzaf$zza message, long value) {
        message.B0(value);
    }

    static void j0(zzbbq$zzaf$zza message, long value) {
        message.C0(value);
    }

    static void k0(zzbbq$zzaf$zza message, zzbbq$zzq value) {
        message.D0(value);
    }

    static void l0(zzbbq$zzaf$zza message, long value) {
        message.E0(value);
    }

    static void m0(zzbbq$zzaf$zza message, long value) {
        message.F0(value);
    }

    static void n0(zzbbq$zzaf$zza message, zzbbq$zzq value) {
        message.G0(value);
    }

    /**
     * Makes the list mutable once and then appends each element's number. There is no per-element
     * null check, so a null element throws partway through and the elements before it stay
     * appended.
     */
    private void o0(Iterable iterable) {
        X();
        for (zzbbq$zzd$zza format : (Iterable<zzbbq$zzd$zza>) iterable) {
            this.zzz.zzi(format.zza());
        }
    }

    private void p0(zzbbq$zzd$zza format) {
        // getClass() serves as a null check and throws NullPointerException before X or the list
        // is touched.
        format.getClass();
        X();
        this.zzz.zzi(format.zza());
    }

    private void q0() {
        this.zzu &= ~0x40;
        this.zzC = 0;
    }

    private void r0() {
        this.zzu &= ~0x80;
        this.zzD = 0;
    }

    private void s0() {
        // Replaces the list instead of emptying it in place, so the next write goes through X's
        // copy step again.
        this.zzz = zzgxr.zzbG();
    }

    // Merges the given value into the current one unless the current one is unset or the default.
    private void t0(zzbbq$zzab value) {
        value.getClass();
        zzbbq$zzab current = this.zzA;
        // The comparison with zzd() is by reference, so a distinct but equal empty value is still
        // merged into rather than replaced.
        if (current != null && current != zzbbq$zzab.zzd()) {
            zzgxl builder = zzbbq$zzab.zzb(current);
            builder.zzbj(value);
            value = (zzbbq$zzab) builder.zzbs();
        }
        this.zzA = value;
        this.zzu |= 0x10;
    }

    private void u0(zzbbq$zzq value) {
        this.zzC = value.zza();
        this.zzu |= 0x40;
    }

    private void v0(zzbbq$zzq value) {
        this.zzD = value.zza();
        this.zzu |= 0x80;
    }

    private void w0(int i, zzbbq$zzd$zza format) {
        format.getClass();
        X();
        this.zzz.zze(i, format.zza());
    }

    private void x0(int value) {
        this.zzu |= 0x100;
        this.zzE = value;
    }

    private void y0(zzbbq$zzaf$zzd value) {
        this.zzG = value.zza();
        this.zzu |= 0x400;
    }

    /**
     * Unlike t0, this replaces zzA outright and merges nothing.
     */
    private void z0(zzbbq$zzab value) {
        value.getClass();
        this.zzA = value;
        this.zzu |= 0x10;
    }

    /**
     * The parse entry points all pass zzo to a zzgxr helper as the prototype. They differ in input
     * type and in whether a registry is passed. zzA and zzs take identical arguments but call
     * different helpers (zzbu, zzbl), and so do zzr and zzv (zzbk, zzbo).
     */
    public static zzbbq$zzaf$zza zzA(InputStream stream, zzgxb registry) throws IOException {
        return zzgxr.zzbu(zzo, stream, registry);
    }

    public static zzbbq$zzaf$zza zzB(ByteBuffer buffer, zzgxb registry) throws zzgyg {
        return zzgxr.zzbv(zzo, buffer, registry);
    }

    public static zzbbq$zzaf$zza zzC(byte[] bytes, zzgxb registry) throws zzgyg {
        return zzgxr.zzbx(zzo, bytes, registry);
    }

    public static zzgzk<zzbbq$zzaf$zza> zzD() {
        return zzo.zzbN();
    }

    /**
     * zzn starts a builder from the default instance; zzo starts one from the given message.
     */
    public static zzbbq$zzaf$zza$zza zzn() {
        return (zzbbq$zzaf$zza$zza) zzo.zzaZ();
    }

    public static zzbbq$zzaf$zza$zza zzo(zzbbq$zzaf$zza message) {
        return (zzbbq$zzaf$zza$zza) zzo.zzba(message);
    }

    public static zzbbq$zzaf$zza zzr(InputStream stream) throws IOException {
        return zzgxr.zzbk(zzo, stream);
    }

    public static zzbbq$zzaf$zza zzs(InputStream stream, zzgxb registry) throws IOException {
        return zzgxr.zzbl(zzo, stream, registry);
    }

    public static zzbbq$zzaf$zza zzt(zzgwj bytes) throws zzgyg {
        return zzgxr.zzbm(zzo, bytes);
    }

    public static zzbbq$zzaf$zza zzu(zzgwp input) throws IOException {
        return zzgxr.zzbn(zzo, input);
    }

    public static zzbbq$zzaf$zza zzv(InputStream stream) throws IOException {
        return zzgxr.zzbo(zzo, stream);
    }

    public static zzbbq$zzaf$zza zzw(ByteBuffer buffer) throws zzgyg {
        return zzgxr.zzbp(zzo, buffer);
    }

    public static zzbbq$zzaf$zza zzx(byte[] bytes) throws zzgyg {
        return zzgxr.zzbq(zzo, bytes);
    }

    public static zzbbq$zzaf$zza zzy(zzgwj bytes, zzgxb registry) throws zzgyg {
        return zzgxr.zzbr(zzo, bytes, registry);
    }

    public static zzbbq$zzaf$zza zzz(zzgwp input, zzgxb registry) throws IOException {
        return zzgxr.zzbs(zzo, input, registry);
    }

    @Override
    public zzbbq$zzaf$zzd zzR() {
        zzbbq$zzaf$zzd kind = zzbbq$zzaf$zzd.zzb(this.zzG);
        return kind == null ? zzbbq$zzaf$zzd.UNSPECIFIED : kind;
    }

    @Override
    public List<zzbbq$zzd$zza> zzS() {
        // Wraps the raw int list with the converter zzn instead of building a list of enums here.
        // Numbers with no format constant read as AD_FORMAT_TYPE_UNSPECIFIED.
        return new zzgyb(this.zzz, zzn);
    }

    @Override
    public int zza() {
        // Counts raw entries, including any whose number maps to no format constant.
        return this.zzz.size();
    }

    @Override
    protected final Object zzdc(zzgxq method, Object first, Object second) {
        // Dispatches on the ordinal. Case 0 returns the byte 1, case 2 returns a descriptor built
        // from zzo that includes the enum value maps, 3 a new empty message, 4 a new builder, 5
        // the default instance and 6 the parser. Any other ordinal, 1 included, reaches throw null
        // and raises NullPointerException.
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 2:
                return zzgxr.zzbQ(zzo, "", new Object[]{"", "", "", zzbbq$zzq.zze(), "", "", "", zzbbq$zzd$zza.zze(), "", "",
                        zzbbq$zzq.zze(), "", zzbbq$zzq.zze(), "", zzbbq$zzq.zze(), "", "", zzbbq$zzq.zze(),
                        "", zzbbq$zzaf$zzd.zze(), ""});
            case 3:
                return new zzbbq$zzaf$zza();
            case 4:
                return new zzbbq$zzaf$zza$zza();
            case 5:
                return zzo;
            case 6:
                // The volatile field is read once without the lock and checked again inside it, so
                // racing threads create and publish only one zzgxm.
                zzgzk parser = zzp;
                if (parser == null) {
                    synchronized (zzbbq$zzaf$zza.class) {
                        parser = zzp;
                        if (parser == null) {
                            parser = new zzgxm(zzo);
                            zzp = parser;
                        }
                    }
                }
                return parser;
            default:
                throw null;
        }
    }

    @Override
    public zzbbq$zzd$zza zzg(int i) {
        // Decodes entry i on each call; an unknown number becomes AD_FORMAT_TYPE_UNSPECIFIED.
        zzbbq$zzd$zza format = zzbbq$zzd$zza.zzb(this.zzz.zzd(i));
        return format == null ? zzbbq$zzd$zza.AD_FORMAT_TYPE_UNSPECIFIED : format;
    }

    @Override
    public zzbbq$zzq zzh() {
        // A number with no zzbbq$zzq constant reads as ENUM_FALSE. zzi, zzj, zzk and zzl decode
        // zzD, zzF, zzw and zzB the same way.
        zzbbq$zzq value = zzbbq$zzq.zzb(this.zzC);
        return value == null ? zzbbq$zzq.ENUM_FALSE : value;
    }

    @Override
    public zzbbq$zzq zzi() {
        zzbbq$zzq value = zzbbq$zzq.zzb(this.zzD);
        return value == null ? zzbbq$zzq.ENUM_FALSE : value;
    }

    @Override
    public zzbbq$zzq zzj() {
        zzbbq$zzq value = zzbbq$zzq.zzb(this.zzF);
        return value == null ? zzbbq$zzq.ENUM_FALSE : value;
    }

    @Override
    public zzbbq$zzq zzk() {
        zzbbq$zzq value = zzbbq$zzq.zzb(this.zzw);
        return value == null ? zzbbq$zzq.ENUM_FALSE : value;
    }

    @Override
    public zzbbq$zzq zzl() {
        zzbbq$zzq value = zzbbq$zzq.zzb(this.zzB);
        return value == null ? zzbbq$zzq.ENUM_FALSE : value;
    }

    @Override
    public zzbbq$zzab zzm() {
        zzbbq$zzab value = this.zzA;
        return value == null ? zzbbq$zzab.zzd() : value;
    }

    public static zzbbq$zzaf$zza zzq() {
        return zzo;
    }

    @Override
    public boolean zzT() {
        // The presence checks test single bits of zzu only. A field set explicitly to 0 still
        // reports present, and a cleared one reports absent.
        return (this.zzu & 0x40) != 0;
    }

    @Override
    public boolean zzU() {
        return (this.zzu & 0x80) != 0;
    }

    @Override
    public boolean zzV() {
        return (this.zzu & 0x100) != 0;
    }

    @Override
    public boolean zzW() {
        return (this.zzu & 0x400) != 0;
    }

    @Override
    public boolean zzX() {
        return (this.zzu & 0x10) != 0;
    }

    @Override
    public boolean zzY() {
        return (this.zzu & 0x200) != 0;
    }

    @Override
    public boolean zzZ() {
        return (this.zzu & 8) != 0;
    }

    @Override
    public boolean zzaa() {
        return (this.zzu & 4) != 0;
    }

    @Override
    public boolean zzab() {
        return (this.zzu & 2) != 0;
    }

    @Override
    public boolean zzac() {
        return (this.zzu & 1) != 0;
    }

    @Override
    public boolean zzad() {
        return (this.zzu & 0x800) != 0;
    }

    @Override
    public boolean zzae() {
        return (this.zzu & 0x20) != 0;
    }

    @Override
    public int zzb() {
        // The plain getters return the raw field without checking its bit, so an unset or cleared
        // field reads as 0.
        return this.zzE;
    }

    @Override
    public long zzc() {
        return this.zzy;
    }

    @Override
    public long zzd() {
        return this.zzx;
    }

    @Override
    public long zze() {
        return this.zzv;
    }

    @Override
    public long zzf() {
        return this.zzH;
    }
}
