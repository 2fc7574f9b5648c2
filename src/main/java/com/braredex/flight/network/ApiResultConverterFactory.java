package com.braredex.flight.network;

import com.braredex.flight.data.Data;
import com.braredex.flight.event.AuthInvalidEvent;

import org.greenrobot.eventbus.EventBus;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Turns an answer whose envelope is not a success into an ApiException carrying the server's
 * message, so that it reaches the subscriber's onError. A 401 also tells the app that the login is
 * no longer accepted.
 */
public class ApiResultConverterFactory extends Converter.Factory {

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        final Converter<ResponseBody, Object> next = retrofit.nextResponseBodyConverter(this, type, annotations);
        return new Converter<ResponseBody, Object>() {
            @Override
            public Object convert(ResponseBody body) throws IOException {
                // A body can be read only once, so it is kept as text and a fresh copy is handed
                // to the next converter.
                String text = body.string();
                // The original content type is kept so the next converter decodes with the same
                // charset.
                Object value = next.convert(ResponseBody.create(body.contentType(), text));
                if (value instanceof Data) {
                    Data<?> data = (Data<?>) value;
                    // The raw answer, which callers read back as JSON (Data.string).
                    data.string = text;
                    // This is posted before the throw below, so a 401 still signs out even though
                    // the call then fails.
                    if (data.is401()) {
                        EventBus.getDefault().post(new AuthInvalidEvent());
                    }
                    if (!data.isSuccess()) {
                        throw new ApiException(data.message, data.string);
                    }
                }
                // Values that are not a Data pass through unchecked.
                return value;
            }
        };
    }
}
