/*
 * Declares arithmetic on big integers held as long arrays, covering bit access, comparison, the
 * four operations, shifts, bitwise logic, gcd, powers, roots, and radix text and byte conversion.
 * The first array parameter of most methods is the operand, and results are returned. Division,
 * square root and reciprocal return a kotlin Pair of LongArrayBigInt values, while byte decoding
 * returns a bare long array with no separate sign.
 */
package arithmetic;

import numbers.LongArrayBigInt;

import kotlin.Pair;

import org.jetbrains.annotations.NotNull;

public interface LongArrayArithmetic {
    int bitLength_QwZRm1k(@NotNull long[] $this$bitLength);
    @NotNull
    long[] setBitAt_v3PXmpk(@NotNull long[] $this$setBitAt, long index, boolean b);
    /**
     * Bit positions use a long index, while shifts take an int amount.
     */
    boolean bitAt_tBf0fek(@NotNull long[] $this$bitAt, long index);
    @NotNull
    long[] add_j68ebKY(@NotNull long[] $this$add, @NotNull long[] other);
    @NotNull
    long[] subtract_j68ebKY(@NotNull long[] $this$subtract, @NotNull long[] other);
    @NotNull
    long[] multiply_j68ebKY(@NotNull long[] $this$multiply, @NotNull long[] other);
    @NotNull
    long[] gcd_j68ebKY(@NotNull long[] $this$gcd, @NotNull long[] other);
    /**
     * The exponent is a long, so it is not narrowed to int.
     */
    @NotNull
    long[] pow_GERUpyg(@NotNull long[] $this$pow, long exponent);
    @NotNull
    Pair<LongArrayBigInt, LongArrayBigInt> reciprocal_QwZRm1k(@NotNull long[] $this$reciprocal);
    @NotNull
    Pair<LongArrayBigInt, LongArrayBigInt> sqrt_QwZRm1k(@NotNull long[] $this$sqrt);
    int compare_GR1PJdc(@NotNull long[] $this$compare, @NotNull long[] other);
    @NotNull
    Pair<LongArrayBigInt, LongArrayBigInt> divide_GR1PJdc(@NotNull long[] $this$divide, @NotNull long[] other);
    @NotNull
    long[] shiftLeft_GERUpyg(@NotNull long[] $this$shiftLeft, int shiftAmount);
    @NotNull
    long[] shiftRight_GERUpyg(@NotNull long[] $this$shiftRight, int shiftAmount);
    /**
     * Parses text in the given radix; the string comes first here, with no receiver array.
     */
    @NotNull
    long[] parseForBase__llDaS8(@NotNull String string, int base);
    int trailingZeroBits_QwZRm1k(@NotNull long[] $this$trailingZeroBits);
    /**
     * Digit count is returned as a long, while bit length is an int.
     */
    long numberOfDecimalDigits_QwZRm1k(@NotNull long[] $this$numberOfDecimalDigits);
    @NotNull
    String toString_tBf0fek(@NotNull long[] $this$toString, int base);
    @NotNull
    byte[] toByteArray_QwZRm1k(@NotNull long[] $this$toByteArray);
    @NotNull
    byte[] toUByteArray_cMszsnM(@NotNull long[] $this$toUByteArray);
    /**
     * Unsigned and signed byte arrays both decode to a plain long array.
     */
    @NotNull
    long[] fromUByteArray_S4Jqe_A(@NotNull byte[] uByteArray);
    @NotNull
    long[] fromByteArray_DHQ6RzY(@NotNull byte[] byteArray);
    @NotNull
    long[] get_emitLongArray();
    @NotNull
    long[] and_j68ebKY(@NotNull long[] $this$and, @NotNull long[] value);
    @NotNull
    long[] or_j68ebKY(@NotNull long[] $this$or, @NotNull long[] value);
    @NotNull
    long[] not_JIhQxVY(@NotNull long[] $this$not);
    @NotNull
    long[] xor_j68ebKY(@NotNull long[] $this$xor, @NotNull long[] value);
    int getBasePowerOfTwo();
    @NotNull
    long[] getZERO_Y2RjT0g();
    @NotNull
    long[] getONE_Y2RjT0g();
    @NotNull
    long[] getTWO_Y2RjT0g();
    @NotNull
    long[] getTEN_Y2RjT0g();
    @NotNull
    long[] fromInt_DHQ6RzY(int l);
    @NotNull
    long[] fromLong_DHQ6RzY(long l);
    /**
     * Unsigned inputs arrive in the signed Java primitive of the same width.
     */
    @NotNull
    long[] fromUByte_ab45Ak8(byte uByte);
    @NotNull
    long[] fromUShort_jOPi9CM(short uShort);
    @NotNull
    long[] fromUInt_kOc6_GI(int uInt);
    @NotNull
    long[] fromULong__GCcj4Q(long uLong);
    @NotNull
    long[] fromByte_DHQ6RzY(byte byteValue);
    @NotNull
    long[] fromShort_DHQ6RzY(short shortValue);
    /**
     * Takes a single long word rather than an array.
     */
    int numberOfLeadingZerosInAWord_VKZWuLQ(long aWord);
}
