/*
 * Unsigned integer ABI value named uint, 256 bits unless a size is given.
 */
package org.web3j.abi.datatypes;

import java.math.BigInteger;

/**
 * Unsigned integer type, maps to Java's {@link BigInteger}.
 */
public class UintType extends IntegerBase {

    public static final String TYPE_NAME = "uint";

    public static final UintType DEFAULT = new UintType(BigInteger.ZERO);

    public UintType(BigInteger value) {
        this(MAX_BIT_LENGTH, value);
    }

    public UintType(int bitSize, BigInteger value) {
        super(TYPE_NAME, bitSize, value);
    }

    @Override
    public boolean valid() {
        // Adds a non-negative check to the base rules, so zero passes and any negative value
        // fails.
        return super.valid() && (value.signum() >= 0);
    }
}
