/*
 * Formats log calls and sends them to logcat, to the upload file through SocketLogWriter, or to
 * both. The chained modifiers t, withThread and setUpload store per-thread flags in ThreadLocals.
 * The next log call on that thread that passes the filter reads and clears them. A call dropped by
 * the level check returns before reading them, so they carry over to the next call. log is
 * synchronized, so only one thread at a time uses the shared date format and level inside it.
 */
package com.selnenor.android.runtime.log;

import android.util.Log;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DefaultLogger implements Logger2
{

    /**
     * SimpleDateFormat is not thread safe. Here buildLine uses it when log calls it while holding
     * the lock.
     */
    public final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
    public final boolean debugEnabled;

    /**
     * Defaults to VERBOSE (2), the lowest priority, so every call reaches logcat until setLevel
     * raises it.
     */
    public int level = Log.VERBOSE;

    /**
     * One-shot per-thread options set by t, withThread and setUpload.
     */
    public final ThreadLocal<String> threadTag = new ThreadLocal<>();
    public final ThreadLocal<Boolean> threadWithThread = new ThreadLocal<>();
    public final ThreadLocal<Boolean> uploadFlag = new ThreadLocal<>();

    public final SocketLogWriter socketWriter;

    public DefaultLogger()
    {
        debugEnabled = SelnenorLog.isDebug();
        socketWriter = new SocketLogWriter();
    }

    public final String formatMessage(String format, Object... args) {
        // Formats only when arguments are given, so a message with a literal % and no args is
        // printed unchanged.
        if (format != null && args != null && args.length != 0) {
            try {
                // On a bad pattern, such as "%d" with a String argument, the exception is
                // swallowed and the raw format text is logged.
                format = String.format(format, args);
            } catch (Exception e) {
                // ignore
            }
        }
        return format;
    }

    public final String buildLine(int priority, String tag, String msg, Throwable ex) {
        StringBuilder builder = new StringBuilder();
        // SelnenorLog.ERROR is 6, the same value as Log.ERROR, so error calls get the marker.
        if (priority == SelnenorLog.ERROR) {
            builder.append("ERROR >> ");
        }
        builder.append(dateFormat.format(new Date()));
        builder.append(", ");
        if (tag != null) {
            builder.append(tag);
            builder.append(", ");
        }
        // Each file line carries the optional tag and the thread name after the timestamp.
        builder.append("thread=" + Thread.currentThread().getName());
        builder.append(", ");

        if (msg != null) {
            builder.append(msg);
        }

        if (ex != null) {
            String exString = Log.getStackTraceString(ex);
            // A newline goes in only between a message and a trace, so a trace-only line starts
            // directly with it.
            if (msg != null) {
                builder.append("\n");
            }
            builder.append(exString);
        }

        // The trailing newline keeps file entries apart, because SocketLogWriter appends lines
        // with no separator of its own.
        builder.append("\n");

        return builder.toString();
    }

    public final synchronized void log(int priority, Throwable ex, String msg, Object... arg)
    {

        // The upload flag bypasses the level filter, so a flagged message is written to the file
        // even when logcat would drop it.
        boolean upload = uploadFlag.get() != null;
        boolean debug = priority >= level;
        if (!debug && !upload) return;

        if (upload) {
            uploadFlag.remove();
        }

        String tag = threadTag.get();
        if(tag != null){
            threadTag.remove();
        }

        boolean thread = threadWithThread.get() != null;
        if (thread) {
            threadWithThread.remove();
        }

        msg = formatMessage(msg, arg);

        if (debug) {
            // Uploaded messages show in logcat under Selnenor_Upload instead of the global tag.
            String localTag = upload ? "Selnenor_Upload" : SelnenorLog.GLOBAL_TAG;
            printLines(priority, localTag, tag, thread, msg, ex);
        }

        if (upload) {
            String line = buildLine(priority, tag, msg, ex);
            socketWriter.write(line);
        }
    }

    @Override
    public void d(String message, Object... arg)
    {
        log(Log.DEBUG, null, message, arg);
    }

    @Override
    public void e(String message, Object... arg)
    {
        log(Log.ERROR, null, message, arg);
    }

    @Override
    public void e(Throwable e) {
        log(Log.ERROR, e, null);
    }

    @Override
    public void e(Throwable cause, String message, Object... arg) {
        log(Log.ERROR, cause, message, arg);
    }

    /**
     * Prints to logcat, splitting long messages into chunks of 2000 characters.
     */
    public final void printLines(int priority, String tag, String logTag, boolean thread, String msg, Throwable ex) {
        StringBuilder builder = new StringBuilder();
        if (logTag != null) {
            builder.append(logTag);
            builder.append(", ");
        }
        if (thread) {
            builder.append("thread=" + Thread.currentThread().getName());
            builder.append(", ");
        }

        // The prefix goes before every printed chunk, so each line of a long message keeps its tag
        // and thread.
        String prefix = builder.toString();
        // The logcat tag joins the global or upload tag to the caller's tag, e.g. Selnenor and Net
        // give Selnenor_Net.
        if (logTag != null) {
            tag += "_" + logTag;
        }

        builder = new StringBuilder();
        if (msg != null) {
            // Example: a 4500-character message prints three lines covering 0–2000, 2000–4000 and
            // 4000–4500 between the start and end markers. The markers use the bare global tag.
            if (msg.length() > 2000) {
                Log.println(priority, SelnenorLog.GLOBAL_TAG, "--- start ---------------------------------------------------------------------------");

                int length = msg.length();
                int start = 0;
                int end = 0;
                while (start < length) {
                    end = Math.min(start + 2000, length);
                    Log.println(priority, tag, prefix + msg.substring(start, end));
                    start = end;
                }

                Log.println(priority, SelnenorLog.GLOBAL_TAG, "--- end --------------------------------------------------------------------------");
            } else {
                builder.append(msg);
            }
        }

        if (ex != null) {
            String exString = Log.getStackTraceString(ex);
            if (builder.length() > 0) {
                builder.append("\n");
            }
            builder.append(exString);
        }

        // After chunking, builder is still empty, so this line carries only the prefix plus any
        // stack trace.
        Log.println(priority, tag, prefix + builder.toString());
    }

    @Override
    public void i(String message, Object... arg)
    {
        log(Log.INFO, null, message, arg);
    }

    /**
     * For example, NONE (8) is above ASSERT (7), so no priority reaches logcat. Flagged uploads
     * still reach the file.
     */
    public void setLevel(int level)
    {
        this.level = level;
    }

    /**
     * Marks only the calling thread's next log call for upload.
     */
    public Logger2 setUpload() {
        uploadFlag.set(true);
        return this;
    }

    public Logger2 t(String tag)
    {
        // A null tag leaves any earlier tag for this thread in place.
        if (tag != null) {
            threadTag.set(tag);
        }
        return this;
    }

    @Override
    public void v(String message, Object... arg)
    {
        log(Log.VERBOSE, null, message, arg);
    }

    @Override
    public void w(String message, Object... arg)
    {
        log(Log.WARN, null, message, arg);
    }

    @Override
    public Logger2 withThread()
    {
        threadWithThread.set(true);
        return this;
    }
}
