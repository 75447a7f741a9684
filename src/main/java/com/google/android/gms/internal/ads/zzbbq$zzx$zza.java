/*
 * Builder for zzbbq$zzx. It starts from the default instance zzbbq$zzx.K(), and each mutator runs
 * zzbu() before forwarding to one of zzx's package-level static helpers on zza_2, then returns
 * this for chaining; getters read zza_2 directly.
 */
package com.google.android.gms.internal.ads;

import java.util.Collections;
import java.util.List;

public final class zzbbq$zzx$zza extends zzgxl<zzbbq$zzx, zzbbq$zzx$zza> implements zzbbq$zzy {
    zzbbq$zzx$zza() {
        super(zzbbq$zzx.K());
    }

    @Override
    public int zza(int i) {
        return ((zzbbq$zzx) this.zza_2).zza(i);
    }

    @Override
    public int zzb() {
        return ((zzbbq$zzx) this.zza_2).zzb();
    }

    @Override
    public zzbbq$zzq zzc() {
        return ((zzbbq$zzx) this.zza_2).zzc();
    }

    public zzbbq$zzx$zza zzd(Iterable<? extends Integer> iterable) {
        zzbu();
        zzbbq$zzx.L((zzbbq$zzx) this.zza_2, iterable);
        return this;
    }

    public zzbbq$zzx$zza zze(int i) {
        zzbu();
        zzbbq$zzx.M((zzbbq$zzx) this.zza_2, i);
        return this;
    }

    /**
     * Resets the list through N, whereas zzg() goes through A, which clears the enum field and its
     * presence bit.
     */
    public zzbbq$zzx$zza zzf() {
        zzbu();
        zzbbq$zzx.N((zzbbq$zzx) this.zza_2);
        return this;
    }

    public zzbbq$zzx$zza zzg() {
        zzbu();
        zzbbq$zzx.A((zzbbq$zzx) this.zza_2);
        return this;
    }

    public zzbbq$zzx$zza zzh(int index, int value) {
        zzbu();
        zzbbq$zzx.B((zzbbq$zzx) this.zza_2, index, value);
        return this;
    }

    public zzbbq$zzx$zza zzi(zzbbq$zzq enumValue) {
        zzbu();
        zzbbq$zzx.C((zzbbq$zzx) this.zza_2, enumValue);
        return this;
    }

    @Override
    public List<Integer> zzj() {
        // Wraps the message's list in an unmodifiable view before returning it.
        return Collections.unmodifiableList(((zzbbq$zzx) this.zza_2).zzj());
    }

    @Override
    public boolean zzk() {
        return ((zzbbq$zzx) this.zza_2).zzk();
    }
}
