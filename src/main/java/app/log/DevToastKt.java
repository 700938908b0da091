/*
 * Holds one static method that accepts a nullable message and returns nothing; null input skips
 * the blank check entirely.
 */
package app.log;

import kotlin.text.StringsKt;

import org.jetbrains.annotations.Nullable;

public abstract class DevToastKt {
    // 只做空白检查，结果未使用
    public static final void devErrorToast(@Nullable String msg) {
        if (msg != null) {
            StringsKt.isBlank(msg);
        }
    }
}
