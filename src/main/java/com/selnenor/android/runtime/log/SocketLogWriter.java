/*
 * Appends upload log lines to one file per day on a background HandlerThread. write only posts a
 * message. WriterHandler then queues the line in pending on that thread, and a flush that reposts
 * itself every 2000 ms moves the queue into the file. The init message is sent in the constructor,
 * before any write can be posted. It deletes every file not named for today and then starts the
 * flush loop. In the shown code, pending is read and changed only in handleMessage, which runs on
 * that thread.
 */
package com.selnenor.android.runtime.log;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

import app.context.AppGlobals;

/**
 * Buffers lines on its own HandlerThread and appends them to one file per day under
 * selnenor_log/upload. All file work runs on that thread.
 */
public class SocketLogWriter {

    private static final int MSG_WRITE = 1;

    private static final int MSG_FLUSH = 2;

    private static final int MSG_INIT_CACHE = 3;

    /**
     * A plain LinkedList without locking, used from the handler thread.
     */
    public List<String> pending = new LinkedList<>();

    /**
     * The file name is today's date in this pattern, so a new file starts each day.
     */
    public SimpleDateFormat fileDateFormat = new SimpleDateFormat("yyyy_MM_dd");

    /**
     * 200 × 1024 × 1024 = 209,715,200 bytes, which fits in an int before widening.
     */
    private static final long fileMaxSize = 200 * 1024 * 1024;

    /**
     * Placed under the app's data directory, the parent of filesDir.
     */
    public final File logDir = new File(AppGlobals.getAppContext().getFilesDir().getParentFile(), "selnenor_log/upload");

    public final Handler handler;

    public SocketLogWriter() {
        HandlerThread t = new HandlerThread("SocketLogWriter");
        t.start();
        // Binding the handler to the new thread's looper makes every message run on that thread.
        handler = new WriterHandler(t.getLooper());
        //do init async
        handler.sendEmptyMessage(MSG_INIT_CACHE);
    }

    public final void deleteStaleFiles() {
        if (!logDir.exists()) {
            return;
        }
        File[] files = logDir.listFiles();
        if (files == null || files.length == 0) {
            return;
        }
        String currentName = fileDateFormat.format(new Date());
        for (File file : files) {
            String name = file.getName();
            // Any entry whose name differs from today's file name is deleted, including older
            // days.
            if (!TextUtils.equals(name, currentName)) {
                //remove stale files
                file.delete();

            }
        }
    }

    public final void writeLines(List<String> lines) {
        // An empty batch returns before touching the file, so quiet periods create no file.
        if (lines.size() == 0) return;
        File file = currentLogFile();
        Writer writer = null;
        try {
            // Append mode adds each batch to the end of today's file.
            writer = new FileWriter(file, true);
            for (String line : lines) {
                writer.append(line);
            }
            writer.flush();
            writer.close();
        } catch (IOException e) {
            if (writer != null) {
                try {
                    writer.flush();
                    writer.close();
                } catch (Exception ee) {
                    //ignore
                }
            }
        } catch (Exception e) {
            // No upload flag is set on this thread here, so this report goes only to logcat and
            // not back into this writer.
            SelnenorLog.t("SocketLogWriter").e(e);
        }
    }

    public final File currentLogFile() {
        if (!logDir.exists()) {
            logDir.mkdirs();
        }
        String filename = fileDateFormat.format(new Date());
        File file = new File(logDir, filename);
        // A file over the size limit is deleted, so the day's log starts again from empty on this
        // write.
        if (file.exists() && file.length() > fileMaxSize) {
            file.delete();
        }
        return file;
    }

    public void write(String s) {
        // Null lines are dropped before posting.
        if (s == null) return;
        handler.obtainMessage(MSG_WRITE, s).sendToTarget();
    }

    private class WriterHandler extends Handler {

        WriterHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            int what = msg.what;
            if (what == MSG_WRITE) {
                // Only write sends MSG_WRITE in the shown code, and it posts non-null strings
                // only.
                String s = (String) msg.obj;
                pending.add(s);

            }
            else if(what == MSG_INIT_CACHE) {

                //delete all stale log files other than today
                deleteStaleFiles();

                //start flushing the pending lines
                handler.sendEmptyMessage(MSG_FLUSH);
            }
            else if (what == MSG_FLUSH) {

                // Copying and then clearing lets the file write work on a snapshot, while new
                // lines collect for the next tick.
                List<String> lines = new ArrayList<>(pending);
                pending.clear();
                writeLines(lines);
                //remove repeat message in queue
                removeMessages(MSG_FLUSH);
                // Lines therefore wait up to about two seconds before reaching disk.
                sendEmptyMessageDelayed(MSG_FLUSH, 2000);
            }
        }
    }
}
