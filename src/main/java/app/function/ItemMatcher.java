package app.function;

/**
 * Tells whether one list item matches; CollectionUtils' find and filterList keep or look for the
 * items it accepts.
 */
public interface ItemMatcher<T> {
    boolean test(T item);
}
