/*
 * Holds one record of sixteen optional values (eight nested messages, seven ints and one long),
 * each paired with a bit in the mask zzw that records whether it was set. Private setters store a
 * value and turn its bit on, clearers turn the bit off and restore null or zero, and merge methods
 * combine a new nested value with the present one. Package-level static methods such as A, Q or a0
 * forward to those private mutators so other classes can change an instance. Getters fall back to
 * default instances, presence methods test the mask, the static zzn to zzy parse input against the
 * shared default zzu, and zzdc answers the zzgxr base class by ordinal.
 */
package com.google.android.gms.internal.ads;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class zzbbq$zzat extends zzgxr<zzbbq$zzat, zzbbq$zzat$zza> implements zzbbq$zzbi {
   public static final int zza = 5;
   public static final int zzb = 6;
   public static final int zzc = 7;
   public static final int zzd = 8;
   public static final int zze = 9;
   public static final int zzf = 10;
   public static final int zzg = 11;
   public static final int zzh = 12;
   public static final int zzi = 13;
   public static final int zzj = 14;
   public static final int zzk = 15;
   public static final int zzl = 16;
   public static final int zzm = 17;
   public static final int zzn = 18;
   public static final int zzo = 19;
   public static final int zzp = 20;
   /**
    * Parser returned by zzdc for ordinal 6. It is created lazily, and it is volatile so that a
    * parser built under the lock is seen fully built by threads that read it without locking.
    */
   private static volatile zzgzk<zzbbq$zzat> zzv;
   /**
    * Shared default instance with every bit of zzw clear. It is returned by c1, zzm and zzdc
    * ordinal 5, and it is the prototype passed to every parse and builder call.
    */
   private static final zzbbq$zzat zzu = new zzbbq$zzat();
   private zzbbq$zzbj zzA;
   private zzbbq$zzau zzB;
   private zzbbq$zzbc zzC;
   private zzbbq$zzay zzD;
   private int zzE;
   private int zzF;
   private zzbbq$zzap zzG;
   private int zzH;
   private int zzI;
   private int zzJ;
   private int zzK;
   private int zzL;
   private long zzM;
   /**
    * Presence mask with one bit per field: 1 zzx, 2 zzy, 4 zzz, 8 zzA, 0x10 zzB, 0x20 zzC, 0x40
    * zzD, 0x80 zzE, 0x100 zzF, 0x200 zzG, 0x400 zzH, 0x800 zzI, 0x1000 zzJ, 0x2000 zzK, 0x4000
    * zzL, 0x8000 zzM. For example, A0(5) then F0(7L) leaves 0x8080, and a later Q0 leaves 0x8000.
    */
   private int zzw;
   private zzbbq$zzba zzx;
   private zzbbq$zzbe zzy;
   private zzbbq$zzbg zzz;

   static {
      // Runs at class load and hands the class and zzu to zzgxr.zzbZ. Static initializers run in
      // textual order, so zzu is already built here; moving this block above the zzu declaration
      // would pass null.
      zzgxr.zzbZ(zzbbq$zzat.class, zzu);
   }

   /**
    * Private, so new instances come only from zzdc ordinal 3 and the static default.
    */
   private zzbbq$zzat() {
   }

   /**
    * Static forwarders A to X and a0 to n0 each pass the message to one private mutator, letting
    * code outside the class change fields while the mutators stay private.
    */
   static void A(zzbbq$zzat message) {
      message.H0();
   }

   /**
    * Int setters set the field's bit and store the value. Zero is stored and marked present like
    * any other value, so presence cannot be inferred from the number alone.
    */
   private void A0(int value) {
      this.zzw |= 0x80;
      this.zzE = value;
   }

   static void B(zzbbq$zzat message) {
      message.I0();
   }

   private void B0(int value) {
      this.zzw |= 0x100;
      this.zzF = value;
   }

   static void C(zzbbq$zzat message) {
      message.J0();
   }

   private void C0(int value) {
      this.zzw |= 0x800;
      this.zzI = value;
   }

   static void D(zzbbq$zzat message) {
      message.K0();
   }

   private void D0(int value) {
      this.zzw |= 0x1000;
      this.zzJ = value;
   }

   static void E(zzbbq$zzat message) {
      message.L0();
   }

   private void E0(zzbbq$zzap value) {
      // Reference setters call getClass on the argument first, so a null value throws
      // NullPointerException before the field or the mask is touched.
      value.getClass();
      this.zzG = value;
      this.zzw |= 0x200;
   }

   static void F(zzbbq$zzat message) {
      message.M0();
   }

   private void F0(long value) {
      this.zzw |= 0x8000;
      this.zzM = value;
   }

   static void G(zzbbq$zzat message) {
      message.N0();
   }

   private void G0(zzbbq$zzbj value) {
      value.getClass();
      this.zzA = value;
      this.zzw |= 8;
   }

   static void H(zzbbq$zzat message) {
      message.O0();
   }

   /**
    * Clearers null the nested field or zero the number and drop its bit. Afterwards the getters
    * fall back to defaults and the presence method reports false.
    */
   private void H0() {
      this.zzB = null;
      this.zzw &= ~0x10;
   }

   static void I(zzbbq$zzat message) {
      message.P0();
   }

   private void I0() {
      this.zzD = null;
      this.zzw &= ~0x40;
   }

   static void J(zzbbq$zzat message) {
      message.Q0();
   }

   private void J0() {
      this.zzx = null;
      this.zzw &= ~1;
   }

   static void K(zzbbq$zzat message) {
      message.R0();
   }

   private void K0() {
      this.zzC = null;
      this.zzw &= ~0x20;
   }

   static void L(zzbbq$zzat message) {
      message.S0();
   }

   private void L0() {
      this.zzy = null;
      this.zzw &= ~2;
   }

   static void M(zzbbq$zzat message) {
      message.T0();
   }

   private void M0() {
      this.zzz = null;
      this.zzw &= ~4;
   }

   static void N(zzbbq$zzat message) {
      message.U0();
   }

   private void N0() {
      this.zzw &= ~0x2000;
      this.zzK = 0;
   }

   static void O(zzbbq$zzat message) {
      message.V0();
   }

   private void O0() {
      this.zzw &= ~0x4000;
      this.zzL = 0;
   }

   static void P(zzbbq$zzat message) {
      message.W0();
   }

   private void P0() {
      this.zzw &= ~0x400;
      this.zzH = 0;
   }

   /**
    * Q merges through X0, whereas Y replaces through r0. The other pairs split the same way: R and
    * Z, S and j0, T and k0, U and l0, V and m0, W and g0, X and i0.
    */
   static void Q(zzbbq$zzat message, zzbbq$zzau value) {
      message.X0(value);
   }

   private void Q0() {
      this.zzw &= ~0x80;
      this.zzE = 0;
   }

   static void R(zzbbq$zzat message, zzbbq$zzay value) {
      message.Y0(value);
   }

   private void R0() {
      this.zzw &= ~0x100;
      this.zzF = 0;
   }

   static void S(zzbbq$zzat message, zzbbq$zzba value) {
      message.Z0(value);
   }

   private void S0() {
      this.zzw &= ~0x800;
      this.zzI = 0;
   }

   static void T(zzbbq$zzat message, zzbbq$zzbc value) {
      message.a1(value);
   }

   private void T0() {
      this.zzw &= ~0x1000;
      this.zzJ = 0;
   }

   static void U(zzbbq$zzat message, zzbbq$zzbe value) {
      message.b1(value);
   }

   private void U0() {
      this.zzG = null;
      this.zzw &= ~0x200;
   }

   static void V(zzbbq$zzat message, zzbbq$zzbg value) {
      message.o0(value);
   }

   private void V0() {
      this.zzw &= ~0x8000;
      this.zzM = 0L;
   }

   static void W(zzbbq$zzat message, zzbbq$zzap value) {
      message.p0(value);
   }

   private void W0() {
      this.zzA = null;
      this.zzw &= ~8;
   }

   static void X(zzbbq$zzat message, zzbbq$zzbj value) {
      message.q0(value);
   }

   // Merges into the current value unless it is unset or the default instance.
   private void X0(zzbbq$zzau value) {
      value.getClass();
      zzbbq$zzau current = this.zzB;
      // The test compares identity with the type's default instance, so a field that holds the
      // default object is overwritten outright.
      if (current != null && current != zzbbq$zzau.zzg()) {
         zzgxl builder = zzbbq$zzau.zzd(current);
         builder.zzbj(value);
         // The built result replaces value, so both branches end by storing value and setting bit
         // 0x10.
         value = (zzbbq$zzau) builder.zzbs();
      }
      this.zzB = value;
      this.zzw |= 0x10;
   }

   static void Y(zzbbq$zzat message, zzbbq$zzau value) {
      message.r0(value);
   }

   /**
    * Same merge rule as X0, applied to zzD and checked against zzay.zzi().
    */
   private void Y0(zzbbq$zzay value) {
      value.getClass();
      zzbbq$zzay current = this.zzD;
      if (current != null && current != zzbbq$zzay.zzi()) {
         zzgxl builder = zzbbq$zzay.zzg(current);
         builder.zzbj(value);
         value = (zzbbq$zzay) builder.zzbs();
      }
      this.zzD = value;
      this.zzw |= 0x40;
   }

   static void Z(zzbbq$zzat message, zzbbq$zzay value) {
      message.s0(value);
   }

   /**
    * Same merge rule for zzx against zzba.zzi(); it sets bit 1.
    */
   private void Z0(zzbbq$zzba value) {
      value.getClass();
      zzbbq$zzba current = this.zzx;
      if (current != null && current != zzbbq$zzba.zzi()) {
         zzgxl builder = zzbbq$zzba.zzg(current);
         builder.zzbj(value);
         value = (zzbbq$zzba) builder.zzbs();
      }
      this.zzx = value;
      this.zzw |= 1;
   }

   static void a0(zzbbq$zzat message, int value) {
      message.y0(value);
   }

   /**
    * Same merge rule for zzC against zzbc.zzh(); it sets bit 0x20.
    */
   private void a1(zzbbq$zzbc value) {
      value.getClass();
      zzbbq$zzbc current = this.zzC;
      if (current != null && current != zzbbq$zzbc.zzh()) {
         zzgxl builder = zzbbq$zzbc.zzf(current);
         builder.zzbj(value);
         value = (zzbbq$zzbc) builder.zzbs();
      }
      this.zzC = value;
      this.zzw |= 0x20;
   }

   static void b0(zzbbq$zzat message, int value) {
      message.z0(value);
   }

   /**
    * Same merge rule for zzy against zzbe.zzj(); it sets bit 2.
    */
   private void b1(zzbbq$zzbe value) {
      value.getClass();
      zzbbq$zzbe current = this.zzy;
      if (current != null && current != zzbbq$zzbe.zzj()) {
         zzgxl builder = zzbbq$zzbe.zzh(current);
         builder.zzbj(value);
         value = (zzbbq$zzbe) builder.zzbs();
      }
      this.zzy = value;
      this.zzw |= 2;
   }

   static void c0(zzbbq$zzat message, int value) {
      message.A0(value);
   }

   /**
    * c1 and zzm both return the shared default zzu, not a copy.
    */
   static zzbbq$zzat c1() {
      return zzu;
   }

   static void d0(zzbbq$zzat message, int value) {
      message.B0(value);
   }

   static void e0(zzbbq$zzat message, int value) {
      message.C0(value);
   }

   static void f0(zzbbq$zzat message, int value) {
      message.D0(value);
   }

   static void g0(zzbbq$zzat message, zzbbq$zzap value) {
      message.E0(value);
   }

   static void h0(zzbbq$zzat message, long value) {
      message.F0(value);
   }

   static void i0(zzbbq$zzat message, zzbbq$zzbj value) {
      message.G0(value);
   }

   static void j0(zzbbq$zzat message, zzbbq$zzba value) {
      message.t0(value);
   }

   static void k0(zzbbq$zzat message, zzbbq$zzbc value) {
      message.u0(value);
   }

   static void l0(zzbbq$zzat message, zzbbq$zzbe value) {
      message.v0(value);
   }

   static void m0(zzbbq$zzat message, zzbbq$zzbg value) {
      message.w0(value);
   }

   static void n0(zzbbq$zzat message, int value) {
      message.x0(value);
   }

   /**
    * Same merge rule for zzz against zzbg.zzh(); it sets bit 4.
    */
   private void o0(zzbbq$zzbg value) {
      value.getClass();
      zzbbq$zzbg current = this.zzz;
      if (current != null && current != zzbbq$zzbg.zzh()) {
         zzgxl builder = zzbbq$zzbg.zzf(current);
         builder.zzbj(value);
         value = (zzbbq$zzbg) builder.zzbs();
      }
      this.zzz = value;
      this.zzw |= 4;
   }

   /**
    * Same merge rule for zzG against zzap.zzi(); it sets bit 0x200.
    */
   private void p0(zzbbq$zzap value) {
      value.getClass();
      zzbbq$zzap current = this.zzG;
      if (current != null && current != zzbbq$zzap.zzi()) {
         zzgxl builder = zzbbq$zzap.zzd(current);
         builder.zzbj(value);
         value = (zzbbq$zzap) builder.zzbs();
      }
      this.zzG = value;
      this.zzw |= 0x200;
   }

   /**
    * Same merge rule for zzA against zzbj.zzg(); it sets bit 8.
    */
   private void q0(zzbbq$zzbj value) {
      value.getClass();
      zzbbq$zzbj current = this.zzA;
      if (current != null && current != zzbbq$zzbj.zzg()) {
         zzgxl builder = zzbbq$zzbj.zzd(current);
         builder.zzbj(value);
         value = (zzbbq$zzbj) builder.zzbs();
      }
      this.zzA = value;
      this.zzw |= 8;
   }

   /**
    * Replace-style setters store the argument as it is, discard any present value without merging,
    * and set the bit.
    */
   private void r0(zzbbq$zzau value) {
      value.getClass();
      this.zzB = value;
      this.zzw |= 0x10;
   }

   private void s0(zzbbq$zzay value) {
      value.getClass();
      this.zzD = value;
      this.zzw |= 0x40;
   }

   private void t0(zzbbq$zzba value) {
      value.getClass();
      this.zzx = value;
      this.zzw |= 1;
   }

   private void u0(zzbbq$zzbc value) {
      value.getClass();
      this.zzC = value;
      this.zzw |= 0x20;
   }

   private void v0(zzbbq$zzbe value) {
      value.getClass();
      this.zzy = value;
      this.zzw |= 2;
   }

   private void w0(zzbbq$zzbg value) {
      value.getClass();
      this.zzz = value;
      this.zzw |= 4;
   }

   private void x0(int value) {
      this.zzw |= 0x2000;
      this.zzK = value;
   }

   private void y0(int value) {
      this.zzw |= 0x4000;
      this.zzL = value;
   }

   private void z0(int value) {
      this.zzw |= 0x400;
      this.zzH = value;
   }

   /**
    * New builder obtained from the default instance through zzaZ.
    */
   public static zzbbq$zzat$zza zzj() {
      return (zzbbq$zzat$zza) zzu.zzaZ();
   }

   /**
    * New builder obtained through zzba with the given prototype as its argument.
    */
   public static zzbbq$zzat$zza zzk(zzbbq$zzat prototype) {
      return (zzbbq$zzat$zza) zzu.zzba(prototype);
   }

   /**
    * Each parse helper passes zzu to the zzgxr method for its input kind, with or without a zzgxb
    * registry, and failures surface as the declared IOException or zzgyg.
    */
   public static zzbbq$zzat zzn(InputStream stream) throws IOException {
      return zzgxr.zzbk(zzu, stream);
   }

   public static zzbbq$zzat zzo(InputStream stream, zzgxb registry) throws IOException {
      return zzgxr.zzbl(zzu, stream, registry);
   }

   public static zzbbq$zzat zzp(zzgwj bytes) throws zzgyg {
      return zzgxr.zzbm(zzu, bytes);
   }

   public static zzbbq$zzat zzq(zzgwp input) throws IOException {
      return zzgxr.zzbn(zzu, input);
   }

   public static zzbbq$zzat zzr(InputStream stream) throws IOException {
      return zzgxr.zzbo(zzu, stream);
   }

   public static zzbbq$zzat zzs(ByteBuffer buffer) throws zzgyg {
      return zzgxr.zzbp(zzu, buffer);
   }

   public static zzbbq$zzat zzt(byte[] bytes) throws zzgyg {
      return zzgxr.zzbq(zzu, bytes);
   }

   public static zzbbq$zzat zzu(zzgwj bytes, zzgxb registry) throws zzgyg {
      return zzgxr.zzbr(zzu, bytes, registry);
   }

   public static zzbbq$zzat zzv(zzgwp input, zzgxb registry) throws IOException {
      return zzgxr.zzbs(zzu, input, registry);
   }

   public static zzbbq$zzat zzw(InputStream stream, zzgxb registry) throws IOException {
      return zzgxr.zzbu(zzu, stream, registry);
   }

   public static zzbbq$zzat zzx(ByteBuffer buffer, zzgxb registry) throws zzgyg {
      return zzgxr.zzbv(zzu, buffer, registry);
   }

   public static zzbbq$zzat zzy(byte[] bytes, zzgxb registry) throws zzgyg {
      return zzgxr.zzbx(zzu, bytes, registry);
   }

   /**
    * Returns the parser that zzu reports through zzbN.
    */
   public static zzgzk<zzbbq$zzat> zzz() {
      return zzu.zzbN();
   }

   @Override
   public zzbbq$zzau zzaf() {
      // Nested getters never return null; an unset field yields its type's default instance. Use
      // the matching presence method to tell an unset field from one explicitly set to the
      // default.
      zzbbq$zzau value = this.zzB;
      return value == null ? zzbbq$zzau.zzg() : value;
   }

   @Override
   public zzbbq$zzay zzag() {
      zzbbq$zzay value = this.zzD;
      return value == null ? zzbbq$zzay.zzi() : value;
   }

   @Override
   public zzbbq$zzba zzah() {
      zzbbq$zzba value = this.zzx;
      return value == null ? zzbbq$zzba.zzi() : value;
   }

   @Override
   public zzbbq$zzbc zzai() {
      zzbbq$zzbc value = this.zzC;
      return value == null ? zzbbq$zzbc.zzh() : value;
   }

   @Override
   public zzbbq$zzbe zzaj() {
      zzbbq$zzbe value = this.zzy;
      return value == null ? zzbbq$zzbe.zzj() : value;
   }

   @Override
   public zzbbq$zzbg zzak() {
      zzbbq$zzbg value = this.zzz;
      return value == null ? zzbbq$zzbg.zzh() : value;
   }

   @Override
   public zzbbq$zzbj zzal() {
      zzbbq$zzbj value = this.zzA;
      return value == null ? zzbbq$zzbj.zzg() : value;
   }

   @Override
   protected final Object zzdc(zzgxq method, Object firstArgument, Object secondArgument) {
      // Dispatch by ordinal: 0 returns byte 1, 2 returns zzgxr.zzbQ over zzu with a string and a
      // seventeen-entry array, 3 a new empty message, 4 a new builder, 5 the default and 6 the
      // parser. Ordinal 1 and any other value reach throw null, which throws NullPointerException.
      int ordinal = method.ordinal();
      if (ordinal != 0) {
         if (ordinal != 2) {
            if (ordinal != 3) {
               if (ordinal != 4) {
                  if (ordinal != 5) {
                     if (ordinal != 6) {
                        throw null;
                     }
                     // Double-checked locking: the second read inside the lock stops two threads
                     // from each creating a parser and overwriting the other's.
                     zzgzk parser = zzbbq$zzat.zzv;
                     if (parser == null) {
                        synchronized (zzbbq$zzat.class) {
                           parser = zzbbq$zzat.zzv;
                           if (parser == null) {
                              // The parser is built around the default instance zzu.
                              parser = new zzgxm(zzu);
                              zzbbq$zzat.zzv = parser;
                           }
                        }
                     }
                     return parser;
                  }
                  return zzu;
               }
               return new zzbbq$zzat$zza();
            }
            return new zzbbq$zzat();
         }
         Object[] objects = {"", "", "", "", "", "", "", "", "", "", "", "", "",
               "", "", "", ""};
         return zzgxr.zzbQ(zzu,
               "",
               objects);
      }
      return (byte) 1;
   }

   /**
    * Getter for zzG, with the same fallback to its type's default instance.
    */
   @Override
   public zzbbq$zzap zzi() {
      zzbbq$zzap value = this.zzG;
      return value == null ? zzbbq$zzap.zzi() : value;
   }

   public static zzbbq$zzat zzm() {
      return zzu;
   }

   /**
    * Number getters return the stored value, which is 0 when the field was never set or was
    * cleared. Pairs: zza with zzas, zzb with zzat, zzc with zzau, zzd with zzav, zze with zzaw,
    * zzf with zzax, zzg with zzay, zzh with zzaA.
    */
   @Override
   public int zza() {
      return this.zzK;
   }

   /**
    * Each presence method tests one bit of zzw. Here zzaA covers zzM and zzaB covers zzA,
    * following the mask layout above.
    */
   @Override
   public boolean zzaA() {
      return (this.zzw & 0x8000) != 0;
   }

   @Override
   public boolean zzaB() {
      return (this.zzw & 8) != 0;
   }

   @Override
   public boolean zzam() {
      return (this.zzw & 0x10) != 0;
   }

   @Override
   public boolean zzan() {
      return (this.zzw & 0x40) != 0;
   }

   @Override
   public boolean zzao() {
      return (this.zzw & 1) != 0;
   }

   @Override
   public boolean zzap() {
      return (this.zzw & 0x20) != 0;
   }

   @Override
   public boolean zzaq() {
      return (this.zzw & 2) != 0;
   }

   @Override
   public boolean zzar() {
      return (this.zzw & 4) != 0;
   }

   @Override
   public boolean zzas() {
      return (this.zzw & 0x2000) != 0;
   }

   @Override
   public boolean zzat() {
      return (this.zzw & 0x4000) != 0;
   }

   @Override
   public boolean zzau() {
      return (this.zzw & 0x400) != 0;
   }

   @Override
   public boolean zzav() {
      return (this.zzw & 0x80) != 0;
   }

   @Override
   public boolean zzaw() {
      return (this.zzw & 0x100) != 0;
   }

   @Override
   public boolean zzax() {
      return (this.zzw & 0x800) != 0;
   }

   @Override
   public boolean zzay() {
      return (this.zzw & 0x1000) != 0;
   }

   @Override
   public boolean zzaz() {
      return (this.zzw & 0x200) != 0;
   }

   @Override
   public int zzb() {
      return this.zzL;
   }

   @Override
   public int zzc() {
      return this.zzH;
   }

   @Override
   public int zzd() {
      return this.zzE;
   }

   @Override
   public int zze() {
      return this.zzF;
   }

   @Override
   public int zzf() {
      return this.zzI;
   }

   @Override
   public int zzg() {
      return this.zzJ;
   }

   @Override
   public long zzh() {
      return this.zzM;
   }
}
