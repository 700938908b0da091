package com.selnenor.android.net.http.request;

import java.io.File;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * A POST whose body is the content of a file, typed by the request's Content-Type header.
 */
public class PostFileRequest extends BaseRequest {

    private final String file;

    protected PostFileRequest(PostFileBuilder builder) {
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
        request.post(RequestBody.create(src, type == null ? null : MediaType.parse(type)));
    }

    public static class PostFileBuilder extends BaseRequest.Builder<PostFileBuilder> {
        String file;

        public PostFileBuilder(OkHttpClient client) {
            super(client);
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
