/*
 * Describes an ABI value; MAX_BYTE_LENGTH is 256 / 8 = 32 bytes per word.
 */
package org.web3j.abi.datatypes;

public interface AbiType {
    int MAX_BIT_LENGTH = 256;

    int MAX_BYTE_LENGTH = MAX_BIT_LENGTH / Byte.SIZE;

    String getTypeAsString();

    Object getValue();

    default int bytes32PaddedLength() {
        return MAX_BYTE_LENGTH;
    }
}
