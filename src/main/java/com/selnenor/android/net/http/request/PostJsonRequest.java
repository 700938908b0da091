/*
 * Builds a POST with a JSON body, taken either from raw text passed to data() or from the params.
 */
package com.selnenor.android.net.http.request;

import java.io.IOException;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * A POST with a JSON body: the text given to data(), else the params as a JSON object.
 */
public class PostJsonRequest extends BaseRequest {

    private final String data;

    protected PostJsonRequest(PostJsonBuilder builder) {
        super(builder);
        this.data = builder.data;
    }

    @Override
    protected void applyMethod(Request.Builder request) throws IOException {
        // Any non-null data wins, and the params are then not sent at all.
        request.post(RequestBody.create(data != null ? data : paramsJson(), JSON));
    }

    public static class PostJsonBuilder extends BaseRequest.Builder<PostJsonBuilder> {
        String data;

        public PostJsonBuilder(OkHttpClient client) {
            super(client);
        }

        public PostJsonBuilder data(String json) {
            this.data = json;
            return this;
        }

        @Override
        public PostJsonRequest build() {
            return new PostJsonRequest(this);
        }
    }
}
