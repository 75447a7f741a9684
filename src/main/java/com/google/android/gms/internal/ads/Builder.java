/*
 * Builds a zzbbq$zzv message around the instance held in the inherited zza_2 field. The
 * constructor seeds the superclass with zzbbq$zzv.Z(). The read methods cast zza_2 and return its
 * values. Each write method calls zzbu() and then forwards to a static mutator on zzbbq$zzv,
 * returning this so calls can be chained. This class keeps no state of its own beyond what the
 * superclass holds, and any new setter should keep the same zzbu()-first order.
 */
package com.google.android.gms.internal.ads;

import java.util.Collections;
import java.util.List;

public final class Builder extends zzgxl<zzbbq$zzv, Builder> implements zzbbq$zzw {
    Builder() {
        // The starting message comes from zzbbq$zzv.Z(), so reads made before any write report
        // that instance's values.
        super(zzbbq$zzv.Z());
    }

    @Override // com.google.android.gms.internal.ads.zzbbq$zzw
    public zzbbq$zzq zzc() {
        return ((zzbbq$zzv) this.zza_2).zzc();
    }

    @Override // com.google.android.gms.internal.ads.zzbbq$zzw
    public zzbbq$zzap zzq() {
        return ((zzbbq$zzv) this.zza_2).zzq();
    }

    @Override // com.google.android.gms.internal.ads.zzbbq$zzw
    public zzgwj zzr() {
        return ((zzbbq$zzv) this.zza_2).zzr();
    }

    @Override // com.google.android.gms.internal.ads.zzbbq$zzw
    public int zza(int i) {
        return ((zzbbq$zzv) this.zza_2).zza(i);
    }

    @Override // com.google.android.gms.internal.ads.zzbbq$zzw
    public int zzb() {
        return ((zzbbq$zzv) this.zza_2).zzb();
    }

    @Override // com.google.android.gms.internal.ads.zzbbq$zzw
    public String zzs() {
        return ((zzbbq$zzv) this.zza_2).zzs();
    }

    @Override // com.google.android.gms.internal.ads.zzbbq$zzw
    public List<Integer> zzt() {
        // Collections.unmodifiableList returns a read-only view, not a copy, of the list zzt()
        // returns at call time. Calling add or set on it throws UnsupportedOperationException.
        return Collections.unmodifiableList(((zzbbq$zzv) this.zza_2).zzt());
    }

    @Override // com.google.android.gms.internal.ads.zzbbq$zzw
    public boolean zzu() {
        return ((zzbbq$zzv) this.zza_2).zzu();
    }

    @Override // com.google.android.gms.internal.ads.zzbbq$zzw
    public boolean zzv() {
        return ((zzbbq$zzv) this.zza_2).zzv();
    }

    @Override // com.google.android.gms.internal.ads.zzbbq$zzw
    public boolean zzw() {
        return ((zzbbq$zzv) this.zza_2).zzw();
    }

    /**
     * Hands the whole iterable to zzbbq$zzv.A in one call rather than looping over addValue.
     */
    public Builder addAllValues(Iterable<? extends Integer> iterable) {
        zzbu();
        zzbbq$zzv.A((zzbbq$zzv) this.zza_2, iterable);
        return this;
    }

    public Builder addValue(int value) {
        zzbu();
        zzbbq$zzv.B((zzbbq$zzv) this.zza_2, value);
        return this;
    }

    public Builder clearEnumType() {
        zzbu();
        zzbbq$zzv.C((zzbbq$zzv) this.zza_2);
        return this;
    }

    public Builder clearMessage() {
        zzbu();
        zzbbq$zzv.D((zzbbq$zzv) this.zza_2);
        return this;
    }

    public Builder clearText() {
        zzbu();
        zzbbq$zzv.E((zzbbq$zzv) this.zza_2);
        return this;
    }

    public Builder clearValues() {
        zzbu();
        zzbbq$zzv.F((zzbbq$zzv) this.zza_2);
        return this;
    }

    /**
     * Goes through zzbbq$zzv.G, while both setMessage overloads go through J.
     */
    public Builder mergeMessage(zzbbq$zzap value) {
        zzbu();
        zzbbq$zzv.G((zzbbq$zzv) this.zza_2, value);
        return this;
    }

    public Builder setText(String value) {
        zzbu();
        zzbbq$zzv.H((zzbbq$zzv) this.zza_2, value);
        return this;
    }

    public Builder setTextBytes(zzgwj value) {
        zzbu();
        zzbbq$zzv.I((zzbbq$zzv) this.zza_2, value);
        return this;
    }

    /**
     * Accepts a builder instead of a finished message. messageBuilder.zzbn() is called once here,
     * and its result, cast to zzbbq$zzap, goes to the same J mutator as the overload below.
     */
    public Builder setMessage(zzbbq$zzap$zza messageBuilder) {
        zzbu();
        zzbbq$zzv.J((zzbbq$zzv) this.zza_2, (zzbbq$zzap) messageBuilder.zzbn());
        return this;
    }

    public Builder setMessage(zzbbq$zzap value) {
        zzbu();
        zzbbq$zzv.J((zzbbq$zzv) this.zza_2, value);
        return this;
    }

    public Builder setEnumType(zzbbq$zzq value) {
        zzbu();
        zzbbq$zzv.K((zzbbq$zzv) this.zza_2, value);
        return this;
    }

    /**
     * The index picks a position in the values list. This method does no range check of its own
     * and leaves index handling to zzbbq$zzv.L.
     */
    public Builder setValue(int index, int value) {
        zzbu();
        zzbbq$zzv.L((zzbbq$zzv) this.zza_2, index, value);
        return this;
    }
}
