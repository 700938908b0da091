/*
 * Declares a Consumer of Object that re-declares accept unchanged.
 */
package org.jsoup.helper;

import java.util.function.Consumer;

public interface a_2 extends Consumer<Object> {

    @Override
    void accept(Object s);
}
