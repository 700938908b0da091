/*
 * Builds a PUT whose JSON body always comes from the params; unlike a JSON post, it has no data()
 * option for raw text.
 */
package com.selnenor.android.net.http.request;

import java.io.IOException;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * A PUT with the params as a JSON body.
 */
public class PutJsonRequest extends BaseRequest {

    protected PutJsonRequest(PutJsonBuilder builder) {
        super(builder);
    }

    @Override
    protected void applyMethod(Request.Builder request) throws IOException {
        // The body is always sent, even when no params were added.
        request.put(RequestBody.create(paramsJson(), JSON));
    }

    public static class PutJsonBuilder extends BaseRequest.Builder<PutJsonBuilder> {

        public PutJsonBuilder(OkHttpClient client) {
            super(client);
        }

        @Override
        public PutJsonRequest build() {
            return new PutJsonRequest(this);
        }
    }
}
