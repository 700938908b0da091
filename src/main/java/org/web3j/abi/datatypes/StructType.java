/*
 * Wraps an ABI struct as an array of member values and renders its tuple type string. The
 * constructor records each member's runtime class, and getTypeAsString walks those classes in
 * order. Members that are DynamicMarker types, such as nested structs, or dynamic arrays are asked
 * for their own type string; the rest come from a lookup by class.
 */
package org.web3j.abi.datatypes;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * <p>
 * Struct type wrapper. Keeps the runtime class of every member to build the struct's type string.
 * </p>
 *
 */
public class StructType extends ArrayBase<AbiType> implements DynamicMarker {
    /**
     * Filled once in the constructor in member order, so index i matches getValue().get(i).
     */
    public final List<Class<AbiType>> types = new ArrayList<>();

    @SafeVarargs
    public StructType(AbiType... dataValues) {
        this(Arrays.asList(dataValues));
    }

    public StructType(List<AbiType> dataValues) {
        super(AbiType.class, dataValues.size(), dataValues);
        dataValues.forEach(elem -> {
            @SuppressWarnings("unchecked")
            final Class<AbiType> type = (Class<AbiType>) elem.getClass();
            types.add(type);
        });
    }

    @Override
    public String getTypeAsString() {
        final StringBuilder builder = new StringBuilder("(");

        for (int i = 0; i < types.size(); i++) {
            Class<?> type = types.get(i);

            if (DynamicMarker.class.isAssignableFrom(type) || DynamicArray.class.isAssignableFrom(type)) {
                builder.append(getValue().get(i).getTypeAsString());
            } else {
                builder.append(TypeNames.getTypeAString(type));
            }

            // No separator after the last member, so an empty struct renders as ().
            if (i < types.size() - 1) {
                builder.append(",");
            }
        }

        return builder.append(")").toString();
    }
}
