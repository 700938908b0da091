/*
 * Builds a DELETE that carries a JSON body only when params were added; url, headers and query
 * come from BaseRequest.
 */
package com.selnenor.android.net.http.request;

import java.io.IOException;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * A DELETE, with the params as a JSON body when there are any.
 */
public class DeleteRequest extends BaseRequest {

    protected DeleteRequest(DeleteBuilder builder) {
        super(builder);
    }

    @Override
    protected void applyMethod(Request.Builder request) throws IOException {
        // Passing a null body gives a DELETE with no body at all, not an empty JSON object.
        request.delete(params.isEmpty() ? null : RequestBody.create(paramsJson(), JSON));
    }

    public static class DeleteBuilder extends BaseRequest.Builder<DeleteBuilder> {

        public DeleteBuilder(OkHttpClient client) {
            super(client);
        }

        @Override
        public DeleteRequest build() {
            return new DeleteRequest(this);
        }
    }
}
