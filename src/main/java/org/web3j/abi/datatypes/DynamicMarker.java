package org.web3j.abi.datatypes;

/**
 * <p>
 * Marker interface. Inside a {@link StructType}, a member whose class implements it contributes the type string
 * of its instance rather than the one derived from its class.
 * </p>
 *
 */
public interface DynamicMarker {
}
