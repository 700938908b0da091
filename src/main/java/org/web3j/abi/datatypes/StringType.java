package org.web3j.abi.datatypes;

import java.nio.charset.StandardCharsets;

/**
 * String type.
 */
public class StringType implements AbiType {

    public static final String TYPE_NAME = "string";

    public static final StringType DEFAULT = new StringType("");

    public String value;

    public StringType(String value) {
        this.value = value;
    }

    /**
     * Padded byte length of string: data-length + data
     */
    @Override
    public int bytes32PaddedLength() {
        // An empty string takes one 32-byte word for its length. A non-empty value adds its data
        // bytes rounded up to whole 32-byte words. A null value throws here.
        int dataLength = value.getBytes(StandardCharsets.UTF_8).length;
        int dataWords = (dataLength + MAX_BYTE_LENGTH - 1) / MAX_BYTE_LENGTH;
        return MAX_BYTE_LENGTH * (1 + dataWords);
    }

    @Override
    public String getTypeAsString() {
        return TYPE_NAME;
    }

    @Override
    public String getValue() {
        return value;
    }

    @Override
    public String toString() {
        return value;
    }

    @Override
    public int hashCode() {
        // A null value hashes to 0, which matches equals() treating two null values as equal.
        return (null != value) ? value.hashCode() : 0;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        // The classes must match exactly, so a subclass instance never equals a StringType.
        if ((null == obj) || (this.getClass() != obj.getClass())) {
            return false;
        }

        StringType other = (StringType) obj;
        return (this.value != null) ? this.value.equals(other.value) : (other.value == null);
    }
}
