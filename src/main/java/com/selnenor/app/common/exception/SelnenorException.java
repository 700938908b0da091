package com.selnenor.app.common.exception;

import android.text.TextUtils;

import app.errorcode.ErrorCodeMapping;

import com.google.gson.TypeAdapter;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;

/**
 * A failed request or action: the server's (or a local) error code, the message to show, and the
 * envelope's "data" when the server sent one. The shown message is the localised one that
 * ErrorCodeMapping holds for the code, else the message given.
 */
@JsonAdapter(SelnenorException.GsonAdapter.class)
public class SelnenorException extends Exception {

    public int errorCode;
    public String errorMsg;
    /** Diagnostic text (e.g. the HTTP status and body), not meant for display. */
    public String detailMsg;
    /** The envelope's "data" object, when it was one. */
    public JSONObject extraData;
    /** The envelope's "data" as text. */
    public String extraDataStr;

    public SelnenorException() {
        this(-1, null, null, null, null);
    }

    public SelnenorException(Throwable cause) {
        this(-1, null, cause == null ? null : cause.getMessage(), null, null);
        if (cause != null) {
            initCause(cause);
        }
    }

    public SelnenorException(int errorCode, String errorMsg, String detailMsg, JSONObject extraData,
                             String extraDataStr) {
        this.errorCode = errorCode;
        String mapped = ErrorCodeMapping.getErrorMsg(errorCode);
        this.errorMsg = TextUtils.isEmpty(mapped) ? errorMsg : mapped;
        this.detailMsg = detailMsg;
        this.extraData = extraData;
        this.extraDataStr = extraDataStr;
    }

    public static SelnenorException create(int errorCode) {
        return new SelnenorException(errorCode, null, null, null, null);
    }

    public static SelnenorException create(int errorCode, String errorMsg) {
        return new SelnenorException(errorCode, errorMsg, null, null, null);
    }

    public static SelnenorException create(int errorCode, String errorMsg, String detailMsg,
                                           JSONObject extraData, String extraDataStr) {
        return new SelnenorException(errorCode, errorMsg, detailMsg, extraData, extraDataStr);
    }

    @Override
    public String getMessage() {
        return "code=" + errorCode + ", msg=" + errorMsg
                + (TextUtils.isEmpty(detailMsg) ? "" : ", detail=" + detailMsg);
    }

    /**
     * Writes the fields that callers read (the Throwable internals are not serializable with
     * reflection), so an exception can travel inside a response body and be read back.
     */
    public static class GsonAdapter extends TypeAdapter<SelnenorException> {
        @Override
        public void write(JsonWriter out, SelnenorException e) throws IOException {
            if (e == null) {
                out.nullValue();
                return;
            }
            out.beginObject();
            out.name("errorCode").value(e.errorCode);
            out.name("errorMsg").value(e.errorMsg);
            out.name("detailMsg").value(e.detailMsg);
            out.name("extraData").value(e.extraData == null ? null : e.extraData.toString());
            out.name("extraDataStr").value(e.extraDataStr);
            out.endObject();
        }

        @Override
        public SelnenorException read(JsonReader in) throws IOException {
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                return null;
            }
            int code = -1;
            String msg = null;
            String detail = null;
            String data = null;
            String dataStr = null;
            in.beginObject();
            while (in.hasNext()) {
                String name = in.nextName();
                if (in.peek() == JsonToken.NULL) {
                    in.nextNull();
                    continue;
                }
                switch (name) {
                    case "errorCode": code = in.nextInt(); break;
                    case "errorMsg": msg = in.nextString(); break;
                    case "detailMsg": detail = in.nextString(); break;
                    case "extraData": data = in.nextString(); break;
                    case "extraDataStr": dataStr = in.nextString(); break;
                    default: in.skipValue(); break;
                }
            }
            in.endObject();
            JSONObject extra = null;
            if (data != null) {
                try {
                    extra = new JSONObject(data);
                } catch (JSONException ignored) {
                    // not an object: only the text form is kept
                }
            }
            return new SelnenorException(code, msg, detail, extra, dataStr);
        }
    }
}
