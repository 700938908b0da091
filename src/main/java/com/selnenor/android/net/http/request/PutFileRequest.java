package com.selnenor.android.net.http.request;

import java.io.File;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * A PUT whose body is the content of a file, typed by the request's Content-Type header.
 */
public class PutFileRequest extends BaseRequest {

    private final String file;

    protected PutFileRequest(PutFileBuilder builder) {
        super(builder);
        this.file = builder.file;
    }

    @Override
    protected void applyMethod(Request.Builder request) throws IOException {
        File src = file == null ? null : new File(file);
        if (src == null || !src.isFile()) {
            throw new IOException("file not found: " + file);
        }
        String type = headers.get("Content-Type");
        request.put(RequestBody.create(src, type == null ? null : MediaType.parse(type)));
    }

    public static class PutFileBuilder extends BaseRequest.Builder<PutFileBuilder> {
        String file;

        public PutFileBuilder(OkHttpClient client) {
            super(client);
        }

        public PutFileBuilder file(String path) {
            this.file = path;
            return this;
        }

        @Override
        public PutFileRequest build() {
            return new PutFileRequest(this);
        }
    }
}
