/*
 * Builds a multipart form POST: each non-null param becomes a text part, then the file and byte
 * parts follow in the order they were added. Every file and byte part is typed as
 * application/octet-stream.
 */
package com.selnenor.android.net.http.request;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * A multipart/form-data POST: the params as text parts, then the added files and byte arrays.
 */
public class PostMultiPartRequest extends BaseRequest {

    private static final MediaType OCTET = MediaType.parse("application/octet-stream");

    private final List<Part> parts;

    protected PostMultiPartRequest(PostMultiPartBuilder builder) {
        super(builder);
        this.parts = builder.parts;
    }

    @Override
    protected void applyMethod(Request.Builder request) throws IOException {
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
        // Null values are left out, and the rest are sent as their String.valueOf text, as in a
        // form post.
        for (Map.Entry<String, Object> e : params.entrySet()) {
            if (e.getValue() != null) {
                body.addFormDataPart(e.getKey(), String.valueOf(e.getValue()));
            }
        }
        for (Part part : parts) {
            RequestBody content;
            // A part has either bytes or a path, never both, because addBytes always stores an
            // array. The file check happens here, at build time.
            if (part.bytes != null) {
                content = RequestBody.create(part.bytes, OCTET);
            } else {
                File file = new File(part.path);
                if (!file.isFile()) {
                    throw new IOException("file not found: " + part.path);
                }
                content = RequestBody.create(file, OCTET);
            }
            body.addFormDataPart(part.key, part.fileName, content);
        }
        // The body's own multipart Content-Type (with its boundary) must win over a caller's.
        request.removeHeader("Content-Type");
        request.post(body.build());
    }

    /**
     * One file or byte part waiting to be sent. key is the form field name and fileName is the
     * name sent with the content.
     */
    static final class Part {
        final String key;
        final String fileName;
        final String path;
        final byte[] bytes;

        Part(String key, String fileName, String path, byte[] bytes) {
            this.key = key;
            this.fileName = fileName;
            this.path = path;
            this.bytes = bytes;
        }
    }

    public static class PostMultiPartBuilder extends BaseRequest.Builder<PostMultiPartBuilder> {
        final List<Part> parts = new ArrayList<>();

        public PostMultiPartBuilder(OkHttpClient client) {
            super(client);
        }

        /** A part named key holding bytes, sent under fileName. */
        public PostMultiPartBuilder addBytes(String key, String fileName, byte[] bytes) {
            // A null array becomes an empty one, so the part is still sent, with empty content.
            parts.add(new Part(key, fileName, null, bytes == null ? new byte[0] : bytes));
            return this;
        }

        /** A part named key holding the file at filePath, sent under fileName. */
        public PostMultiPartBuilder addFile(String key, String fileName, String filePath) {
            parts.add(new Part(key, fileName, filePath, null));
            return this;
        }

        @Override
        public PostMultiPartRequest build() {
            return new PostMultiPartRequest(this);
        }
    }
}
