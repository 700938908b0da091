/*
 * Builds a POST or PUT whose body is read from a file path given to the builder. The check for the
 * file and the body's media type are decided only when buildRequest runs.
 */
package com.selnenor.android.net.http.request;

import java.io.File;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * A POST (or, from put(), a PUT) whose body is the content of a file, typed by the request's
 * Content-Type header.
 */
public class PostFileRequest extends BaseRequest {

    private final String file;
    private final boolean put;

    protected PostFileRequest(PostFileBuilder builder) {
        super(builder);
        this.file = builder.file;
        this.put = builder.put;
    }

    @Override
    protected void applyMethod(Request.Builder request) throws IOException {
        File src = file == null ? null : new File(file);
        // A null path, a missing path or a directory makes buildRequest throw. On the async path
        // this arrives as onFail.
        if (src == null || !src.isFile()) {
            throw new IOException("file not found: " + file);
        }
        // The lookup needs the exact key "Content-Type", so a header added as "content-type"
        // leaves the body with no media type, although that header is still sent.
        String type = headers.get("Content-Type");
        RequestBody body = RequestBody.create(src, type == null ? null : MediaType.parse(type));
        if (put) {
            request.put(body);
        } else {
            request.post(body);
        }
    }

    public static class PostFileBuilder extends BaseRequest.Builder<PostFileBuilder> {
        String file;
        boolean put;

        public PostFileBuilder(OkHttpClient client) {
            super(client);
        }

        /** Sends the file with PUT instead of POST. */
        public PostFileBuilder put() {
            this.put = true;
            return this;
        }

        public PostFileBuilder file(String path) {
            this.file = path;
            return this;
        }

        @Override
        public PostFileRequest build() {
            return new PostFileRequest(this);
        }
    }
}
