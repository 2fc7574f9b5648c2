/*
 * Builds an observable that, when subscribed, sends the bytes as a multipart POST to the account
 * base url plus UPLOAD_PATH and reports progress from inside the request body's write loop. It
 * then emits a final result carrying the url read from the JSON answer. One OkHttpClient is
 * created lazily and shared by every upload. Null bytes, a non-success status, unparsable JSON and
 * an empty url all end in onError, not in a result.
 */
package com.braredex.flight.util;

import com.welrofen.network.ApiEndpoints;

import org.json.JSONObject;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.BufferedSink;
import rx.Observable;
import rx.Subscriber;
import rx.schedulers.Schedulers;

/**
 * Uploads image bytes to the server as a multipart form (field "file") and reports progress.
 * The upload runs on the io scheduler.
 */
public final class ImageUploader {

    public static final String UPLOAD_PATH = "Upload/image";

    private static final MediaType JPEG = MediaType.parse("image/jpeg");
    /**
     * Bytes per sink.write; progress goes out after each chunk but the last, e.g. 20000 bytes give
     * chunks 8192, 8192, 3616 and progress 0.4096, 0.8192.
     */
    private static final int CHUNK = 8 * 1024;
    /**
     * Built on first use by client() and shared by every later upload.
     */
    private static OkHttpClient client;

    private ImageUploader() {
    }

    /**
     * One upload step: progress from 0 to 1 while the bytes are sent; the last result has
     * progress 1 and the url the server gave the image.
     */
    public static class UploadResult {
        public float progress;
        public String url;
        public String path;

        UploadResult(float progress, String url, String path) {
            this.progress = progress;
            this.url = url;
            this.path = path;
        }
    }

    public static Observable<UploadResult> upload(byte[] bytes) {
        return upload(bytes, null);
    }

    /**
     * Uploads bytes; path is handed back in every result so the caller knows which file it was.
     * Fails with IOException when the bytes are null or the server gives no url.
     */
    public static Observable<UploadResult> upload(final byte[] bytes, final String path) {
        return Observable.create(new Observable.OnSubscribe<UploadResult>() {
            @Override
            public void call(final Subscriber<? super UploadResult> subscriber) {
                try {
                    if (bytes == null) {
                        throw new IOException("No image to upload");
                    }
                    // A custom body lets the write loop report progress; contentLength gives the
                    // multipart body a known length.
                    RequestBody file = new RequestBody() {
                        @Override
                        public MediaType contentType() {
                            return JPEG;
                        }

                        @Override
                        public long contentLength() {
                            return bytes.length;
                        }

                        @Override
                        public void writeTo(BufferedSink sink) throws IOException {
                            for (int offset = 0; offset < bytes.length; offset += CHUNK) {
                                int count = Math.min(CHUNK, bytes.length - offset);
                                sink.write(bytes, offset, count);
                                // The last chunk sends no progress so that progress 1 only ever
                                // comes together with the url.
                                if (!subscriber.isUnsubscribed() && offset + count < bytes.length) {
                                    subscriber.onNext(new UploadResult((offset + count) / (float) bytes.length, null, path));
                                }
                            }
                        }
                    };
                    RequestBody body = new MultipartBody.Builder()
                            .setType(MultipartBody.FORM)
                            .addFormDataPart("file", "image.jpg", file)
                            .build();
                    Request request = new Request.Builder()
                            .url(ApiEndpoints.accountBaseUrl + UPLOAD_PATH)
                            .post(body)
                            .build();
                    // execute blocks until the answer arrives, which is why the whole observable
                    // is subscribed on the io scheduler.
                    Response response = client().newCall(request).execute();
                    String url;
                    // The finally releases the response even when the status check or readUrl
                    // throws.
                    try {
                        if (!response.isSuccessful()) {
                            throw new IOException("Upload failed: HTTP " + response.code());
                        }
                        url = readUrl(response.body().string());
                    } finally {
                        response.close();
                    }
                    // A subscriber that has gone gets nothing, though the upload itself has
                    // already finished.
                    if (!subscriber.isUnsubscribed()) {
                        subscriber.onNext(new UploadResult(1f, url, path));
                        subscriber.onCompleted();
                    }
                } catch (Exception e) {
                    // This also catches the JSONException from readUrl, so bad answers end in
                    // onError like network failures.
                    if (!subscriber.isUnsubscribed()) {
                        subscriber.onError(e);
                    }
                }
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * The url from an answer {"data": {"url": ...}} or {"url": ...}.
     */
    private static String readUrl(String answer) throws Exception {
        JSONObject json = new JSONObject(answer);
        JSONObject data = json.optJSONObject("data");
        // A "data" object takes precedence: {"data":{},"url":"x"} gives "" here and fails, because
        // the top-level url is then not looked at.
        String url = data != null ? data.optString("url", "") : json.optString("url", "");
        if (url.isEmpty()) {
            // The server's "message" becomes the error text when present.
            throw new IOException(json.optString("message", "Upload gave no url"));
        }
        return url;
    }

    /**
     * Synchronized so uploads running at once on io threads still create only one client.
     */
    private static synchronized OkHttpClient client() {
        if (client == null) {
            client = new OkHttpClient();
        }
        return client;
    }
}
