/*
 * Declares arithmetic on big integers held as int arrays, covering bit access, comparison, the
 * four operations, shifts, bitwise logic, gcd, powers, roots, and radix text and byte conversion.
 * The first array parameter of most methods is the operand acted on, and the outcome comes back as
 * the return value. Two-part results, or a value with its sign, are returned as a kotlin Pair of
 * IntArrayBigInt values or of a value and a Sign.
 */
package arithmetic;

import com.ionspin.kotlin.bignum.Endianness;
import com.ionspin.kotlin.bignum.integer.Sign;

import numbers.IntArrayBigInt;

import kotlin.Pair;
import kotlin.UByte;

import org.jetbrains.annotations.NotNull;

public interface IntArrayArithmetic {
    int bitLength__ajY_9A(@NotNull int[] $this$bitLength);

    /**
     * Bit positions take a long index, while the shift methods below take an int amount.
     */
    boolean bitAt_LpG4sQ0(@NotNull int[] $this$bitAt, long index);

    @NotNull
    int[] setBitAt_WiAKJ7k(@NotNull int[] $this$setBitAt, long index, boolean b);

    int trailingZeroBits__ajY_9A(@NotNull int[] $this$trailingZeroBits);

    /**
     * Takes an Endianness to choose byte order; this form yields boxed UByte objects, the next one
     * a raw byte array.
     */
    @NotNull
    UByte[] toUIntArrayRepresentedAsTypedUByteArray_LpG4sQ0(@NotNull int[] $this$toUIntArrayRepresentedAsTypedUByteArray, @NotNull Endianness where);

    @NotNull
    byte[] toUIntArrayRepresentedAsUByteArray_1NjfPbc(@NotNull int[] $this$toUIntArrayRepresentedAsUByteArray, @NotNull Endianness where);

    @NotNull
    String toString_LpG4sQ0(@NotNull int[] $this$toString, int base);

    long numberOfDecimalDigits__ajY_9A(@NotNull int[] $this$numberOfDecimalDigits);

    @NotNull
    Pair<IntArrayBigInt, IntArrayBigInt> reciprocal__ajY_9A(@NotNull int[] $this$reciprocal);

    @NotNull
    Pair<IntArrayBigInt, IntArrayBigInt> sqrt__ajY_9A(@NotNull int[] $this$sqrt);

    int compare_Ynv0uTE(@NotNull int[] $this$compare, @NotNull int[] other);

    @NotNull
    int[] add_0_0sMy4(@NotNull int[] $this$add, @NotNull int[] other);

    @NotNull
    int[] subtract_0_0sMy4(@NotNull int[] $this$subtract, @NotNull int[] other);

    @NotNull
    int[] multiply_0_0sMy4(@NotNull int[] $this$multiply, @NotNull int[] other);

    @NotNull
    Pair<IntArrayBigInt, IntArrayBigInt> divide_Ynv0uTE(@NotNull int[] $this$divide, @NotNull int[] other);

    @NotNull
    int[] shiftLeft_Wj2uyrI(@NotNull int[] $this$shiftLeft, int shiftAmount);

    @NotNull
    int[] shiftRight_Wj2uyrI(@NotNull int[] $this$shiftRight, int shiftAmount);

    /**
     * Decoding from bytes returns the number with a separate Sign, unlike the fromInt-style
     * factories, which return bare arrays.
     */
    @NotNull
    Pair<IntArrayBigInt, Sign> fromByteArray(@NotNull byte[] byteArray);

    @NotNull
    Pair<IntArrayBigInt, Sign> fromUByteArray_GBYM_sE(@NotNull byte[] uByteArray);

    @NotNull
    byte[] toUByteArray_CMMTdXw(@NotNull int[] $this$toUByteArray);

    @NotNull
    byte[] toByteArray__ajY_9A(@NotNull int[] $this$toByteArray);

    @NotNull
    int[] get_emitIntArray();

    @NotNull
    int[] and_0_0sMy4(@NotNull int[] $this$and, @NotNull int[] value);

    @NotNull
    int[] or_0_0sMy4(@NotNull int[] $this$or, @NotNull int[] value);

    @NotNull
    int[] not_hkIa6DI(@NotNull int[] $this$not);

    @NotNull
    int[] xor_0_0sMy4(@NotNull int[] $this$xor, @NotNull int[] value);

    int getBasePowerOfTwo();

    @NotNull
    int[] getZERO__hP7Qyg();

    @NotNull
    int[] getONE__hP7Qyg();

    @NotNull
    int[] getTWO__hP7Qyg();

    @NotNull
    int[] getTEN__hP7Qyg();

    @NotNull
    int[] gcd_0_0sMy4(@NotNull int[] $this$gcd, @NotNull int[] other);

    /**
     * The exponent is a long, so large powers can be requested without narrowing.
     */
    @NotNull
    int[] pow_Wj2uyrI(@NotNull int[] $this$pow, long exponent);

    @NotNull
    int[] fromInt_g_c56RQ(int l);

    @NotNull
    int[] fromLong_g_c56RQ(long l);

    /**
     * Unsigned inputs arrive in the signed Java primitive of the same width.
     */
    @NotNull
    int[] fromUByte_W6sApTE(byte uByte);

    @NotNull
    int[] fromUShort_y3OBVxU(short uShort);

    @NotNull
    int[] fromUInt_Ezf8eIQ(int uInt);

    @NotNull
    int[] fromULong_owt3UmA(long uLong);

    @NotNull
    int[] fromByte_g_c56RQ(byte byteValue);

    @NotNull
    int[] fromShort_g_c56RQ(short shortValue);

    /**
     * Parses text in the given radix into an int array; how bad input is rejected is left to the
     * implementation.
     */
    @NotNull
    int[] parseForBase_g_PCqec(@NotNull String string, int base);

    /**
     * Works on a single int word rather than a whole array.
     */
    int numberOfLeadingZerosInAWord_WZ4Q5Ns(int aWord);
}
