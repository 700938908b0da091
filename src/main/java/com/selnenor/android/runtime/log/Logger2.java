package com.selnenor.android.runtime.log;

/**
 * A logging facade. Every default method forwards to one of the abstract level methods, so an
 * implementation provides only the abstract ones. withThread returns the logger so that a level
 * call can be chained after it.
 */
public interface Logger2 {
    void d(String message, Object... arg);

    void e(String message, Object... arg);

    void e(Throwable e);

    void e(Throwable cause,String message, Object... arg);

    void i(String message, Object... arg);

    void v(String message, Object... arg);

    void w(String message, Object... arg);

    Logger2 withThread();

    /** Same as d. */
    default void debug(String message, Object... arg) {
        d(message, arg);
    }

    /** Same as e. */
    default void error(String message, Object... arg) {
        e(message, arg);
    }

    /**
     * Forwards to e(Throwable), which logs the stack trace with no message.
     */
    default void logThrowable(Throwable cause) {
        e(cause);
    }

    /**
     * Forwards to e(cause, message, arg), the same as errorWithCause.
     */
    default void logThrowableWithMessage(Throwable cause, String message, Object... arg) {
        e(cause, message, arg);
    }

    /** Same as e(cause, message, arg). */
    default void errorWithCause(Throwable cause, String message, Object... arg) {
        e(cause, message, arg);
    }
}
