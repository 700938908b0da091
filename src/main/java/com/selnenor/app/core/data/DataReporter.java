/*
 * Uploads events stored by TrackerCore in batches, driven from a dedicated handler thread.
 * triggerUploadFiles debounces requests into message 17, which UploadHandler turns into
 * uploadData(false). A batch not marked reachLimit is held back and sent about five seconds later
 * through message 34 as a forced upload. uploadData tags each event, gzips and Base64-encodes the
 * JSON array, and sends it as a GET request with the payload in the User-Agent header. isUploading
 * and retryScheduled stop a new upload from starting while one is running or a retry is pending,
 * and a successful response deletes the sent events and moves on to the next batch.
 */
package com.selnenor.app.core.data;

import android.os.Handler;
import android.os.HandlerThread;
import android.util.Base64;

import app.context.AppGlobals;
import okhttp3.Callback;
import app.util.PreferencesHelper;

import com.google.firebase.perf.network.FirebasePerfOkHttpClient;
import com.networkbench.agent.impl.instrumentation.NBSOkHttp3Instrumentation;
import com.selnenor.android.net.http.NetworkUtils;
import com.selnenor.android.runtime.log.Logger2;
import com.selnenor.android.runtime.log.SelnenorLog;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.URL;
import java.util.concurrent.TimeUnit;
import java.util.zip.GZIPOutputStream;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;

public class DataReporter {
    public static final String DIRECT_URL = "https://et.acme.example/app.gif";
    /**
     * Set under the object lock in uploadData and cleared on every early return, in the catch
     * block and in both network callbacks. Volatile because the callbacks clear it from another
     * thread.
     */
    public volatile boolean isUploading = false;

    public final TrackerCore dataStore;
    public final Handler uploadHandler;
    /**
     * True while a delayed message 34 is pending, so every uploadData call returns at once until
     * UploadHandler clears this flag and forces the upload.
     */
    public boolean retryScheduled = false;

    /**
     * Value of the response header from the last successful upload, also saved to preferences so
     * loadAwsResKey can restore it after a restart.
     */
    public String awsResKey = "";


    public final Logger2 getLogger(){
        return SelnenorLog.forTag("DataReport-Upload");
    }

    public DataReporter(TrackerCore dataStore){
        this.dataStore = dataStore;
        HandlerThread handlerThread = new HandlerThread("acme_data_upload_file");
        handlerThread.start();
        // UploadHandler runs on this new thread, so delayed triggers and retries never run
        // uploadData on the caller's thread.
        uploadHandler = new UploadHandler(this,handlerThread.getLooper());
    }


    /**
     * Copies the input through the gzip stream in 10 KB chunks and returns the compressed bytes,
     * or null if any step throws.
     */
    public byte[] gZip(byte[] data) {
        byte[] compressed = null;
        try {
            ByteArrayInputStream bis = new ByteArrayInputStream(data);
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            GZIPOutputStream gzip = new GZIPOutputStream(bos);
            byte[] buf = new byte[10240];
            int len;
            while ((len = bis.read(buf, 0, buf.length)) > 0) {
                gzip.write(buf, 0, len);
            }
            gzip.close();
            bis.close();
            compressed = bos.toByteArray();
            bos.close();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return compressed;
    }


    public final void uploadData(final boolean isFlush){
        try {

            // Check and set under one lock, so two callers cannot both pass the guard and start
            // parallel uploads of the same batch.
            synchronized (this) {
                if (isUploading || retryScheduled || !NetworkUtils.isNetworkConnected(AppGlobals.getAppContext())) {
                    return;
                }
                isUploading = true;
            }
            final DataBatch batch = dataStore.getDBData();
            // Nothing to send: release the guard so a later trigger can try again.
            if (batch == null || batch.jsonArray == null || batch.jsonArray.length() == 0) {
                isUploading = false;
                return;
            }
            // below the limit: wait and retry as a forced upload
            if (!isFlush && !batch.reachLimit) {
                isUploading = false;
                retryScheduled = true;
                // Message 34 makes UploadHandler clear retryScheduled and call uploadData(true),
                // so the same unfinished batch is sent about five seconds later even if it is
                // still below the limit.
                uploadHandler.sendEmptyMessageDelayed(34, 5000);
                return;
            }
            // Each event in the array gets the channel field before the array is serialised;
            // entries that are not JSON objects are left as they are.
            for (int i = 0; i < batch.jsonArray.length(); i++) {
                JSONObject jsonObject = batch.jsonArray.optJSONObject(i);
                if (jsonObject != null) {
                    jsonObject.put("x-selnenor-channel", "GooglePlay");
                }
            }
            // getBytes uses the platform default charset, which is UTF-8 on Android.
            byte[] bytes = batch.jsonArray.toString().getBytes();
            final byte[] zippedBytes = gZip(bytes);
            final String data = Base64.encodeToString(zippedBytes, Base64.NO_WRAP);
            // The write timeout is six times the connect and read timeouts, giving large encoded
            // payloads time to go out.
            OkHttpClient.Builder builder = NBSOkHttp3Instrumentation.init().newBuilder()
                    .connectTimeout(20, TimeUnit.SECONDS)
                    .readTimeout(20, TimeUnit.SECONDS)
                    .writeTimeout(120, TimeUnit.SECONDS);
            // the gzipped, base64 encoded payload travels in the User-Agent header
            Call call = NBSOkHttp3Instrumentation.builderInit(builder).newCall(new Request.Builder()
                    .url(new URL(DIRECT_URL))
                    .addHeader("Content-Type", "application/octet-stream; charset=utf-8;")
                    .addHeader("User-Agent", "Android-" + data)
                    .get()
                    .build());
            // The request runs asynchronously, so uploadData returns right away and isUploading
            // stays true until one of these callbacks runs.
            FirebasePerfOkHttpClient.enqueue(call, new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    isUploading = false;
                    getLogger().debug("request fail,  errorMsg=%s", e.getMessage());
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    isUploading = false;
                    response.close();
                    // On 200 the sent events are deleted and uploadData is called again with the
                    // same flag to drain the next batch. isUploading was already cleared above, so
                    // the call passes the guard; it ends when the store returns an empty batch or,
                    // for a non-flush run, when a batch below the limit schedules a retry.
                    if (response.code() == 200) {
                        getLogger().debug("handleUploadResult success");
                        awsResKey = response.header("x-amz-cf-id", "");
                        PreferencesHelper.saveString("aws_res_key", awsResKey);
                        dataStore.deleteData(batch.jsonArray);
                        uploadData(isFlush);
                    } else if (response.code() == 494) {
                        getLogger().debug("request fail,  data is too large");
                        JSONObject jsonObject = new JSONObject();
                        try{
                            jsonObject.put("event_size", batch.jsonArray.length());
                            jsonObject.put("data_length", data.length());
                        }catch (Exception e){
                        }
                        dataStore.trackEvent("data_reporter_discard",jsonObject);
                        dataStore.deleteData(batch.jsonArray);
                    } else {
                        // Any other status leaves the batch in the store; it is sent again on the
                        // next trigger.
                        getLogger().debug("request fail,  code =%s, errorMsg=%s",response.code(),response.message());                    }

                }
            });
        }catch (Exception e){
            // An exception before the request is queued, such as a bad URL or a JSON error, only
            // releases the guard; the events stay stored.
            isUploading = false;
        }
    }

    /**
     * Debounce: each call removes the pending message 17 and schedules a new one, so a burst of
     * calls within one second leads to a single uploadData(false).
     */
    public synchronized void triggerUploadFiles() {
        uploadHandler.removeMessages(17);
        uploadHandler.sendEmptyMessageDelayed(17,1000);
    }

    /**
     * Reads the saved key from preferences only when the in-memory value is null or empty.
     */
    public synchronized String loadAwsResKey() {
        if (awsResKey == null || awsResKey.isEmpty())
            awsResKey = PreferencesHelper.getString("aws_res_key", "");
        return awsResKey;
    }


}
