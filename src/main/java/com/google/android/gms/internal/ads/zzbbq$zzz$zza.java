/*
 * Builder for zzbbq$zzz, seeded from zzbbq$zzz.d0(). Every mutator first runs zzbu(), then passes
 * zza_2 to one static helper of zzbbq$zzz and returns this for chaining; getters read zza_2
 * directly. Many setters come in pairs: one takes a finished value, and the other takes a builder,
 * which it turns into a value with zzbn() before calling the same helper.
 */
package com.google.android.gms.internal.ads;

import java.util.Collections;
import java.util.List;

public final class zzbbq$zzz$zza extends zzgxl<zzbbq$zzz, zzbbq$zzz$zza> implements zzbbq$zzaa {
    zzbbq$zzz$zza() {
        super(zzbbq$zzz.d0());
    }

    @Override
    public boolean zzA() {
        return ((zzbbq$zzz) this.zza_2).zzA();
    }

    @Override
    public boolean zzB() {
        return ((zzbbq$zzz) this.zza_2).zzB();
    }

    @Override
    public int zza() {
        return ((zzbbq$zzz) this.zza_2).zza();
    }

    @Override
    public zzbbq$zzq zzb() {
        return ((zzbbq$zzz) this.zza_2).zzb();
    }

    @Override
    public zzbbq$zzv zzc() {
        return ((zzbbq$zzz) this.zza_2).zzc();
    }

    /**
     * Adds each zzbbq$zzan in the iterable through helper A.
     */
    public zzbbq$zzz$zza zzd(Iterable<? extends zzbbq$zzan> iterable) {
        zzbu();
        zzbbq$zzz.A((zzbbq$zzz) this.zza_2, iterable);
        return this;
    }

    /**
     * zze and zzf share helper B; zze passes the builder's zzbn() result.
     */
    public zzbbq$zzz$zza zze(zzbbq$zzan$zza builder) {
        zzbu();
        zzbbq$zzz.B((zzbbq$zzz) this.zza_2, (zzbbq$zzan) builder.zzbn());
        return this;
    }

    public zzbbq$zzz$zza zzf(zzbbq$zzan item) {
        zzbu();
        zzbbq$zzz.B((zzbbq$zzz) this.zza_2, item);
        return this;
    }

    /**
     * This index-taking pair goes to helper C, while zzu and zzv use a different helper, N, with
     * the same kind of arguments.
     */
    public zzbbq$zzz$zza zzg(int index, zzbbq$zzan$zza builder) {
        zzbu();
        zzbbq$zzz.C((zzbbq$zzz) this.zza_2, index, (zzbbq$zzan) builder.zzbn());
        return this;
    }

    public zzbbq$zzz$zza zzh(int index, zzbbq$zzan item) {
        zzbu();
        zzbbq$zzz.C((zzbbq$zzz) this.zza_2, index, item);
        return this;
    }

    /**
     * zzi, zzj, zzk and zzl take no arguments and call D, E, F and G in turn.
     */
    public zzbbq$zzz$zza zzi() {
        zzbu();
        zzbbq$zzz.D((zzbbq$zzz) this.zza_2);
        return this;
    }

    public zzbbq$zzz$zza zzj() {
        zzbu();
        zzbbq$zzz.E((zzbbq$zzz) this.zza_2);
        return this;
    }

    public zzbbq$zzz$zza zzk() {
        zzbu();
        zzbbq$zzz.F((zzbbq$zzz) this.zza_2);
        return this;
    }

    public zzbbq$zzz$zza zzl() {
        zzbu();
        zzbbq$zzz.G((zzbbq$zzz) this.zza_2);
        return this;
    }

    /**
     * zzm hands the zzbbq$zzv message to H, while zzp and zzq pass theirs to K.
     */
    public zzbbq$zzz$zza zzm(zzbbq$zzv message) {
        zzbu();
        zzbbq$zzz.H((zzbbq$zzz) this.zza_2, message);
        return this;
    }

    public zzbbq$zzz$zza zzn(zzbbq$zzap label) {
        zzbu();
        zzbbq$zzz.I((zzbbq$zzz) this.zza_2, label);
        return this;
    }

    public zzbbq$zzz$zza zzo(int value) {
        zzbu();
        zzbbq$zzz.J((zzbbq$zzz) this.zza_2, value);
        return this;
    }

    public zzbbq$zzz$zza zzp(zzbbq$zzv$zza builder) {
        zzbu();
        zzbbq$zzz.K((zzbbq$zzz) this.zza_2, (zzbbq$zzv) builder.zzbn());
        return this;
    }

    public zzbbq$zzz$zza zzq(zzbbq$zzv message) {
        zzbu();
        zzbbq$zzz.K((zzbbq$zzz) this.zza_2, message);
        return this;
    }

    /**
     * Both zzr and zzs go to L, while zzn sends its label to I.
     */
    public zzbbq$zzz$zza zzr(zzbbq$zzap$zza builder) {
        zzbu();
        zzbbq$zzz.L((zzbbq$zzz) this.zza_2, (zzbbq$zzap) builder.zzbn());
        return this;
    }

    public zzbbq$zzz$zza zzs(zzbbq$zzap label) {
        zzbu();
        zzbbq$zzz.L((zzbbq$zzz) this.zza_2, label);
        return this;
    }

    public zzbbq$zzz$zza zzt(zzbbq$zzq enumValue) {
        zzbu();
        zzbbq$zzz.M((zzbbq$zzz) this.zza_2, enumValue);
        return this;
    }

    public zzbbq$zzz$zza zzu(int index, zzbbq$zzan$zza builder) {
        zzbu();
        zzbbq$zzz.N((zzbbq$zzz) this.zza_2, index, (zzbbq$zzan) builder.zzbn());
        return this;
    }

    public zzbbq$zzz$zza zzv(int index, zzbbq$zzan item) {
        zzbu();
        zzbbq$zzz.N((zzbbq$zzz) this.zza_2, index, item);
        return this;
    }

    @Override
    public zzbbq$zzan zzw(int i) {
        // Reads item i through the message's own zzw.
        return ((zzbbq$zzz) this.zza_2).zzw(i);
    }

    @Override
    public zzbbq$zzap zzx() {
        return ((zzbbq$zzz) this.zza_2).zzx();
    }

    @Override
    public List<zzbbq$zzan> zzy() {
        // Exposes the message's zzy() list read-only through Collections.unmodifiableList.
        return Collections.unmodifiableList(((zzbbq$zzz) this.zza_2).zzy());
    }

    @Override
    public boolean zzz() {
        return ((zzbbq$zzz) this.zza_2).zzz();
    }
}
