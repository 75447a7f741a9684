/*
 * Builder for zzau that wraps an instance held in zza. Each mutator calls zzbu, applies its change
 * through one of zzau's static methods and returns this for chaining, while the read methods
 * delegate to the wrapped instance.
 */
package com.google.android.gms.internal.ads;

public final class zzbbq$zzau$zza extends zzgxl<zzbbq$zzau, zzbbq$zzau$zza> implements zzbbq$zzav {
   @Override
   public zzbbq$zzq zza() {
      return ((zzbbq$zzau) this.zza).zza();
   }

   @Override
   public zzbbq$zzap zzb() {
      return ((zzbbq$zzau) this.zza).zzb();
   }

   /**
    * zzc, zzd and zze take no value; they call zzau.P, Q and A on the wrapped instance.
    */
   public zzbbq$zzau$zza zzc() {
      this.zzbu();
      zzbbq$zzau.P((zzbbq$zzau) this.zza);
      return this;
   }

   public zzbbq$zzau$zza zzd() {
      this.zzbu();
      zzbbq$zzau.Q((zzbbq$zzau) this.zza);
      return this;
   }

   public zzbbq$zzau$zza zze() {
      this.zzbu();
      zzbbq$zzau.A((zzbbq$zzau) this.zza);
      return this;
   }

   public zzbbq$zzau$zza zzf(zzbbq$zzaw value) {
      this.zzbu();
      zzbbq$zzau.B((zzbbq$zzau) this.zza, value);
      return this;
   }

   public zzbbq$zzau$zza zzg(zzbbq$zzap value) {
      this.zzbu();
      zzbbq$zzau.C((zzbbq$zzau) this.zza, value);
      return this;
   }

   /**
    * Accepts a builder and passes the message obtained from its zzbn to D, the same call zzi
    * makes. zzj does the same for E.
    */
   public zzbbq$zzau$zza zzh(zzbbq$zzaw$zza builder) {
      this.zzbu();
      zzbbq$zzau.D((zzbbq$zzau) this.zza, (zzbbq$zzaw) builder.zzbn());
      return this;
   }

   public zzbbq$zzau$zza zzi(zzbbq$zzaw value) {
      this.zzbu();
      zzbbq$zzau.D((zzbbq$zzau) this.zza, value);
      return this;
   }

   public zzbbq$zzau$zza zzj(zzbbq$zzap$zza builder) {
      this.zzbu();
      zzbbq$zzau.E((zzbbq$zzau) this.zza, (zzbbq$zzap) builder.zzbn());
      return this;
   }

   public zzbbq$zzau$zza zzk(zzbbq$zzap value) {
      this.zzbu();
      zzbbq$zzau.E((zzbbq$zzau) this.zza, value);
      return this;
   }

   public zzbbq$zzau$zza zzl(zzbbq$zzq value) {
      this.zzbu();
      zzbbq$zzau.F((zzbbq$zzau) this.zza, value);
      return this;
   }

   @Override
   public zzbbq$zzaw zzm() {
      return ((zzbbq$zzau) this.zza).zzm();
   }

   @Override
   public boolean zzn() {
      return ((zzbbq$zzau) this.zza).zzn();
   }

   @Override
   public boolean zzo() {
      return ((zzbbq$zzau) this.zza).zzo();
   }

   @Override
   public boolean zzp() {
      return ((zzbbq$zzau) this.zza).zzp();
   }

   /**
    * Starts from the instance returned by zzau.O(), passed to the zzgxl constructor.
    */
   zzbbq$zzau$zza() {
      super(zzbbq$zzau.O());
   }
}
