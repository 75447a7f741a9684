/*
 * Builder for zzbbq$zzaf that keeps the message under construction in the inherited field zza_2,
 * starting from the default instance given by zzbbq$zzaf.t0(). Each mutator calls zzbu() first,
 * passes zza_2 and its arguments to a static forwarder on zzbbq$zzaf, and returns this so calls
 * can chain. The interface getters skip zzbu() and read zza_2 directly. Overloads that take a
 * nested builder call its zzbn() to get a zzbbq$zzaf$zza before forwarding.
 */
package com.google.android.gms.internal.ads;

import java.util.Collections;
import java.util.List;

public final class zzbbq$zzaf$zzc extends zzgxl<zzbbq$zzaf, zzbbq$zzaf$zzc> implements zzbbq$zzag {
    zzbbq$zzaf$zzc() {
        super(zzbbq$zzaf.t0());
    }

    public zzbbq$zzaf$zzc zzA(int i) {
        zzbu();
        zzbbq$zzaf.W((zzbbq$zzaf) this.zza_2, i);
        return this;
    }

    public zzbbq$zzaf$zzc zzB(long value) {
        zzbu();
        zzbbq$zzaf.X((zzbbq$zzaf) this.zza_2, value);
        return this;
    }

    public zzbbq$zzaf$zzc zzC(int i, zzbbq$zzaf$zza$zza builder) {
        zzbu();
        // zzC and zzD both reach forwarder Y and differ only in whether the entry arrives as a
        // builder; zzk and zzl pair on C, and zzi and zzj on B, in the same way.
        zzbbq$zzaf.Y((zzbbq$zzaf) this.zza_2, i, (zzbbq$zzaf$zza) builder.zzbn());
        return this;
    }

    public zzbbq$zzaf$zzc zzD(int i, zzbbq$zzaf$zza entry) {
        zzbu();
        zzbbq$zzaf.Y((zzbbq$zzaf) this.zza_2, i, entry);
        return this;
    }

    public zzbbq$zzaf$zzc zzE(int i) {
        zzbu();
        zzbbq$zzaf.Z((zzbbq$zzaf) this.zza_2, i);
        return this;
    }

    public zzbbq$zzaf$zzc zzF(long value) {
        zzbu();
        zzbbq$zzaf.a0((zzbbq$zzaf) this.zza_2, value);
        return this;
    }

    @Override
    public zzgwj zzG() {
        return ((zzbbq$zzaf) this.zza_2).zzG();
    }

    @Override
    public zzgwj zzH() {
        return ((zzbbq$zzaf) this.zza_2).zzH();
    }

    @Override
    public String zzI() {
        return ((zzbbq$zzaf) this.zza_2).zzI();
    }

    @Override
    public String zzJ() {
        return ((zzbbq$zzaf) this.zza_2).zzJ();
    }

    @Override
    public List<zzbbq$zzaf$zza> zzK() {
        // The unmodifiable wrapper stops callers from changing the held list without going through
        // zzbu(). Any add or remove through the returned list throws
        // UnsupportedOperationException.
        return Collections.unmodifiableList(((zzbbq$zzaf) this.zza_2).zzK());
    }

    @Override
    public boolean zzL() {
        return ((zzbbq$zzaf) this.zza_2).zzL();
    }

    @Override
    public boolean zzM() {
        return ((zzbbq$zzaf) this.zza_2).zzM();
    }

    @Override
    public boolean zzN() {
        return ((zzbbq$zzaf) this.zza_2).zzN();
    }

    @Override
    public boolean zzO() {
        return ((zzbbq$zzaf) this.zza_2).zzO();
    }

    @Override
    public boolean zzP() {
        return ((zzbbq$zzaf) this.zza_2).zzP();
    }

    @Override
    public boolean zzQ() {
        return ((zzbbq$zzaf) this.zza_2).zzQ();
    }

    @Override
    public boolean zzR() {
        return ((zzbbq$zzaf) this.zza_2).zzR();
    }

    @Override
    public int zza() {
        return ((zzbbq$zzaf) this.zza_2).zza();
    }

    @Override
    public int zzb() {
        return ((zzbbq$zzaf) this.zza_2).zzb();
    }

    @Override
    public int zzc() {
        return ((zzbbq$zzaf) this.zza_2).zzc();
    }

    @Override
    public int zzd() {
        return ((zzbbq$zzaf) this.zza_2).zzd();
    }

    @Override
    public long zze() {
        return ((zzbbq$zzaf) this.zza_2).zze();
    }

    @Override
    public long zzf() {
        return ((zzbbq$zzaf) this.zza_2).zzf();
    }

    @Override
    public zzbbq$zzaf$zza zzg(int i) {
        // Returns entry i of the held message directly, with no zzbu() call.
        return ((zzbbq$zzaf) this.zza_2).zzg(i);
    }

    public zzbbq$zzaf$zzc zzh(Iterable<? extends zzbbq$zzaf$zza> iterable) {
        zzbu();
        // Passes the iterable through untouched; checking its elements is left to forwarder A.
        zzbbq$zzaf.A((zzbbq$zzaf) this.zza_2, iterable);
        return this;
    }

    public zzbbq$zzaf$zzc zzi(zzbbq$zzaf$zza$zza builder) {
        zzbu();
        zzbbq$zzaf.B((zzbbq$zzaf) this.zza_2, (zzbbq$zzaf$zza) builder.zzbn());
        return this;
    }

    public zzbbq$zzaf$zzc zzj(zzbbq$zzaf$zza entry) {
        zzbu();
        zzbbq$zzaf.B((zzbbq$zzaf) this.zza_2, entry);
        return this;
    }

    public zzbbq$zzaf$zzc zzk(int i, zzbbq$zzaf$zza$zza builder) {
        zzbu();
        zzbbq$zzaf.C((zzbbq$zzaf) this.zza_2, i, (zzbbq$zzaf$zza) builder.zzbn());
        return this;
    }

    public zzbbq$zzaf$zzc zzl(int i, zzbbq$zzaf$zza entry) {
        zzbu();
        zzbbq$zzaf.C((zzbbq$zzaf) this.zza_2, i, entry);
        return this;
    }

    public zzbbq$zzaf$zzc zzm() {
        zzbu();
        zzbbq$zzaf.D((zzbbq$zzaf) this.zza_2);
        return this;
    }

    public zzbbq$zzaf$zzc zzn() {
        zzbu();
        zzbbq$zzaf.E((zzbbq$zzaf) this.zza_2);
        return this;
    }

    public zzbbq$zzaf$zzc zzo() {
        zzbu();
        zzbbq$zzaf.F((zzbbq$zzaf) this.zza_2);
        return this;
    }

    public zzbbq$zzaf$zzc zzp() {
        zzbu();
        zzbbq$zzaf.G((zzbbq$zzaf) this.zza_2);
        return this;
    }

    public zzbbq$zzaf$zzc zzq() {
        zzbu();
        zzbbq$zzaf.H((zzbbq$zzaf) this.zza_2);
        return this;
    }

    public zzbbq$zzaf$zzc zzr() {
        zzbu();
        zzbbq$zzaf.I((zzbbq$zzaf) this.zza_2);
        return this;
    }

    public zzbbq$zzaf$zzc zzs() {
        zzbu();
        zzbbq$zzaf.J((zzbbq$zzaf) this.zza_2);
        return this;
    }

    public zzbbq$zzaf$zzc zzt() {
        zzbu();
        zzbbq$zzaf.K((zzbbq$zzaf) this.zza_2);
        return this;
    }

    public zzbbq$zzaf$zzc zzu(int i) {
        zzbu();
        zzbbq$zzaf.L((zzbbq$zzaf) this.zza_2, i);
        return this;
    }

    public zzbbq$zzaf$zzc zzv(String value) {
        zzbu();
        // No null check is made here; the String goes straight to forwarder M, as it does in zzy
        // with U.
        zzbbq$zzaf.M((zzbbq$zzaf) this.zza_2, value);
        return this;
    }

    public zzbbq$zzaf$zzc zzw(zzgwj bytes) {
        zzbu();
        zzbbq$zzaf.N((zzbbq$zzaf) this.zza_2, bytes);
        return this;
    }

    public zzbbq$zzaf$zzc zzx(int i) {
        zzbu();
        zzbbq$zzaf.T((zzbbq$zzaf) this.zza_2, i);
        return this;
    }

    public zzbbq$zzaf$zzc zzy(String value) {
        zzbu();
        zzbbq$zzaf.U((zzbbq$zzaf) this.zza_2, value);
        return this;
    }

    public zzbbq$zzaf$zzc zzz(zzgwj bytes) {
        zzbu();
        // Byte-string variant; like zzw with N, it forwards zzgwj data unchanged to V.
        zzbbq$zzaf.V((zzbbq$zzaf) this.zza_2, bytes);
        return this;
    }
}
