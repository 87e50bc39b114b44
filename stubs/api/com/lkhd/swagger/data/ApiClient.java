// Stands in for the backend's generated API client (the client that makes the services).
package com.lkhd.swagger.data;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import org.joda.time.DateTime;

import java.io.IOException;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClient {
    private final Retrofit retrofit;

    public ApiClient(String baseUrl) {
        Gson gson = new GsonBuilder()
                .registerTypeAdapter(DateTime.class, new DateTimeAdapter().nullSafe())
                .create();
        retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create(gson))
                // Callbacks run on the main looper; Retrofit does not find the Android platform
                // by itself under Robolectric.
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .build();
    }

    public <S> S createService(Class<S> serviceClass) {
        return retrofit.create(serviceClass);
    }

    /** ISO-8601 text, e.g. 2024-05-01T12:30:00.000+08:00; the offset sent is kept for display. */
    private static class DateTimeAdapter extends TypeAdapter<DateTime> {
        @Override
        public void write(JsonWriter out, DateTime value) throws IOException {
            out.value(value.toString());
        }

        @Override
        public DateTime read(JsonReader in) throws IOException {
            return DateTime.parse(in.nextString());
        }
    }
}
