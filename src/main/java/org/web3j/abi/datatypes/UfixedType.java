/*
 * Unsigned fixed-point ABI value built on FixedBase under the type name ufixed. The one-argument
 * constructor passes 128 (256 / 2) for both mBitSize and NBitSize, and isValid adds a non-negative
 * check to the base rules.
 */
package org.web3j.abi.datatypes;

import java.math.BigInteger;

/**
 * Unsigned fixed point numbers of various sizes.
 */
public class UfixedType extends FixedBase {

    public static final String TYPE_NAME = "ufixed";

    public static final UfixedType DEFAULT = new UfixedType(BigInteger.ZERO);

    public UfixedType(BigInteger value) {
        this(MAX_BIT_LENGTH / 2, MAX_BIT_LENGTH / 2, value);
    }

    public UfixedType(int mBitSize, int NBitSize, BigInteger value, BigInteger divisor) {
        // encodeValue combines value and divisor into the stored value before delegating.
        this(mBitSize, NBitSize, encodeValue(mBitSize, NBitSize, value, divisor));
    }

    public UfixedType(BigInteger value, BigInteger divisor) {
        this(encodeValue(value, divisor));
    }

    public UfixedType(int mBitSize, int NBitSize, BigInteger value) {
        super(TYPE_NAME, mBitSize, NBitSize, value);
    }

    @Override
    public boolean isValid(int mBitSize, int NBitSize, BigInteger value) {
        return super.isValid(mBitSize, NBitSize, value) && (value.signum() != -1);
    }
}
