/*
 * Builds a POST whose body is a url-encoded form made from the params, in the order they were
 * added.
 */
package com.selnenor.android.net.http.request;

import java.io.IOException;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * A POST with the params as a url-encoded form.
 */
public class PostFormRequest extends BaseRequest {

    protected PostFormRequest(PostFormBuilder builder) {
        super(builder);
    }

    @Override
    protected void applyMethod(Request.Builder request) throws IOException {
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, Object> e : params.entrySet()) {
            // Null values are left out entirely, and every other value is sent as its
            // String.valueOf text, so 5 is sent as "5".
            if (e.getValue() != null) {
                form.add(e.getKey(), String.valueOf(e.getValue()));
            }
        }
        // With no params the form is still sent, as an empty body.
        request.post(form.build());
    }

    public static class PostFormBuilder extends BaseRequest.Builder<PostFormBuilder> {

        public PostFormBuilder(OkHttpClient client) {
            super(client);
        }

        @Override
        public PostFormRequest build() {
            return new PostFormRequest(this);
        }
    }
}
