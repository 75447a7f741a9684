/*
 * Defines a message with one enum field, kept as its number in zzf with presence bit 1 in zze, and
 * one int list zzg. Its builder, zzbbq$zzx$zza, changes it only through the package-level static
 * helpers here, which forward to private mutators; every list write passes through H() first.
 * Parsers and builders start from the default instance zzc, which is created and registered with
 * zzgxr.zzbZ when the class loads.
 */
package com.google.android.gms.internal.ads;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

public final class zzbbq$zzx extends zzgxr<zzbbq$zzx, zzbbq$zzx$zza> implements zzbbq$zzy {
    private static final zzbbq$zzx zzc;
    public static final int zza = 1;
    private static volatile zzgzk<zzbbq$zzx> zzd = null;
    public static final int zzb = 2;
    // Presence bit 1 marks zzf as set.
    private int zze;
    /**
     * Holds the raw enum number; G() sets it to 0, and zzc() maps it back through zzbbq$zzq.zzb.
     */
    private int zzf;
    /**
     * Starts as the zzbG() list; F() swaps in a fresh one rather than clearing it in place.
     */
    private zzgxz zzg = zzbG();

    static {
        zzbbq$zzx defaultInstance = new zzbbq$zzx();
        zzc = defaultInstance;
        zzgxr.zzbZ(zzbbq$zzx.class, defaultInstance);
    }

    private zzbbq$zzx() {
    }

    static void A(zzbbq$zzx message) {
        message.G();
    }

    static void B(zzbbq$zzx message, int index, int value) {
        message.I(index, value);
    }

    static void C(zzbbq$zzx message, zzbbq$zzq enumValue) {
        message.J(enumValue);
    }

    private void D(Iterable iterable) {
        H();
        zzgvs.zzaQ(iterable, this.zzg);
    }

    private void E(int i) {
        H();
        this.zzg.zzi(i);
    }

    /**
     * Resets the list without touching zze, because the list has no presence bit.
     */
    private void F() {
        this.zzg = zzbG();
    }

    private void G() {
        // -2 equals ~1, so bit 1 goes off and the other bits stay. Example: zze = 1 becomes 0, and
        // zzk() turns false.
        this.zze &= -2;
        this.zzf = 0;
    }

    private void H() {
        // Runs before every list write (D, E, I). If zzc() on the list reports false, zzg becomes
        // zzgxr.zzbH(list), and the write then targets that list.
        zzgxz list = this.zzg;
        if (!list.zzc()) {
            this.zzg = zzgxr.zzbH(list);
        }
    }

    private void I(int index, int value) {
        H();
        this.zzg.zze(index, value);
    }

    private void J(zzbbq$zzq enumValue) {
        // Keeps only the number from zza(); bit 1 marks the field as set even when that number is
        // 0.
        this.zzf = enumValue.zza();
        this.zze |= 1;
    }

    /**
     * The builder's constructor seeds itself from this default instance.
     */
    static zzbbq$zzx K() {
        return zzc;
    }

    static void L(zzbbq$zzx message, Iterable iterable) {
        message.D(iterable);
    }

    static void M(zzbbq$zzx message, int i) {
        message.E(i);
    }

    static void N(zzbbq$zzx message) {
        message.F();
    }

    public static zzbbq$zzx$zza zzd() {
        return (zzbbq$zzx$zza) zzc.zzaZ();
    }

    public static zzbbq$zzx$zza zzf(zzbbq$zzx message) {
        return (zzbbq$zzx$zza) zzc.zzba(message);
    }

    public static zzbbq$zzx zzi(InputStream inputStream) throws IOException {
        return zzgxr.zzbk(zzc, inputStream);
    }

    public static zzbbq$zzx zzl(InputStream inputStream, zzgxb registry) throws IOException {
        return zzgxr.zzbl(zzc, inputStream, registry);
    }

    public static zzbbq$zzx zzm(zzgwj bytes) throws zzgyg {
        return zzgxr.zzbm(zzc, bytes);
    }

    public static zzbbq$zzx zzn(zzgwp input) throws IOException {
        return zzgxr.zzbn(zzc, input);
    }

    public static zzbbq$zzx zzo(InputStream inputStream) throws IOException {
        return zzgxr.zzbo(zzc, inputStream);
    }

    public static zzbbq$zzx zzp(ByteBuffer byteBuffer) throws zzgyg {
        return zzgxr.zzbp(zzc, byteBuffer);
    }

    public static zzbbq$zzx zzq(byte[] data) throws zzgyg {
        return zzgxr.zzbq(zzc, data);
    }

    public static zzbbq$zzx zzr(zzgwj bytes, zzgxb registry) throws zzgyg {
        return zzgxr.zzbr(zzc, bytes, registry);
    }

    public static zzbbq$zzx zzs(zzgwp input, zzgxb registry) throws IOException {
        return zzgxr.zzbs(zzc, input, registry);
    }

    public static zzbbq$zzx zzt(InputStream inputStream, zzgxb registry) throws IOException {
        return zzgxr.zzbu(zzc, inputStream, registry);
    }

    public static zzbbq$zzx zzu(ByteBuffer byteBuffer, zzgxb registry) throws zzgyg {
        return zzgxr.zzbv(zzc, byteBuffer, registry);
    }

    public static zzbbq$zzx zzv(byte[] data, zzgxb registry) throws zzgyg {
        return zzgxr.zzbx(zzc, data, registry);
    }

    public static zzgzk<zzbbq$zzx> zzw() {
        return zzc.zzbN();
    }

    @Override
    public int zza(int i) {
        return this.zzg.zzd(i);
    }

    @Override
    public int zzb() {
        return this.zzg.size();
    }

    @Override
    public zzbbq$zzq zzc() {
        // A number that zzbbq$zzq.zzb cannot map comes back as ENUM_FALSE rather than null.
        zzbbq$zzq forNumber = zzbbq$zzq.zzb(this.zzf);
        return forNumber == null ? zzbbq$zzq.ENUM_FALSE : forNumber;
    }

    // Answers the generated-message operation selected by the ordinal.
    @Override
    protected final Object zzdc(zzgxq method, Object obj, Object obj2) {
        // Ordinal 0 gives byte 1, and 2 builds info from zzc and an array holding zzbbq$zzq.zze().
        // Ordinals 3 and 4 make new instances, 5 returns zzc, and 6 returns the shared parser; any
        // other ordinal throws.
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] os = {"", "", zzbbq$zzq.zze(), ""};
                return zzgxr.zzbQ(zzc, "", os);
            case 3:
                return new zzbbq$zzx();
            case 4:
                return new zzbbq$zzx$zza();
            case 5:
                return zzc;
            case 6:
                // The volatile zzd is checked, the class lock is taken, and zzd is checked again,
                // so concurrent first calls still store a single zzgxm.
                zzgzk<zzbbq$zzx> parser = zzd;
                if (parser == null) {
                    synchronized (zzbbq$zzx.class) {
                        parser = zzd;
                        if (parser == null) {
                            parser = new zzgxm(zzc);
                            zzd = parser;
                        }
                    }
                }
                return parser;
            default:
                throw null;
        }
    }

    public static zzbbq$zzx zzh() {
        return zzc;
    }

    @Override
    public List<Integer> zzj() {
        // Returns the list object itself; the builder wraps it with Collections.unmodifiableList.
        return this.zzg;
    }

    @Override
    public boolean zzk() {
        return (this.zze & 1) != 0;
    }
}
