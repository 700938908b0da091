/*
 * Holds one shared LongArrayArithmetic, LongArrayArithmeticImpl.INSTANCE, readable through a
 * static final field or its getter.
 */
package arithmetic;

import org.jetbrains.annotations.NotNull;

import longarithmetic.LongArrayArithmeticImpl;

public abstract class ArithmeticProvider {

    public static final LongArrayArithmetic chosenArithmetic;

    @SuppressWarnings("unused")
    public static void getChosenArithmetic$annotations() {
    }

    @NotNull
    public static final LongArrayArithmetic getChosenArithmetic() {
        return chosenArithmetic;
    }

    static {
        chosenArithmetic = LongArrayArithmeticImpl.INSTANCE;
    }
}
