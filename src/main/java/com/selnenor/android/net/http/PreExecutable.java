package com.selnenor.android.net.http;

import java.io.IOException;

/**
 * An interface which will be called before an http request is executed.
 */
public interface PreExecutable {

    /**
     * Called before the request runs; it may throw IOException.
     */
    void preExecuteRequest() throws IOException;


    /**
     * Default that does nothing before a request.
     */
    class NoOpPreExecutable implements PreExecutable {
        @Override
        public void preExecuteRequest() throws IOException {
            // DO NOTHING
        }
    }
}
