/*
 * Builds a GET with no body; everything it sends is the url, its query and the headers.
 */
package com.selnenor.android.net.http.request;

import java.io.IOException;

import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * A GET; its query comes from the url params.
 */
public class GetRequest extends BaseRequest {

    protected GetRequest(GetBuilder builder) {
        super(builder);
    }

    @Override
    protected void applyMethod(Request.Builder request) throws IOException {
        // Params added with addParam or addParams are not sent by a GET; only url params reach the
        // server.
        request.get();
    }

    public static class GetBuilder extends BaseRequest.Builder<GetBuilder> {

        public GetBuilder(OkHttpClient client) {
            super(client);
        }

        @Override
        public GetRequest build() {
            return new GetRequest(this);
        }
    }
}
