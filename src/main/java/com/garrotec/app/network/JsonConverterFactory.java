/*
 * Retrofit converter factory backed by one Gson instance. Request bodies are written by
 * JsonRequestBodyConverter and response bodies are read by BaseEntityConverter, and each gets the
 * Gson TypeAdapter for the declared type. createDefault configures Gson with serializeNulls, so
 * null fields are written as JSON null rather than left out.
 */
package com.garrotec.app.network;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import retrofit2.Converter;
import retrofit2.Retrofit;

public class JsonConverterFactory extends Converter.Factory {
    private final Gson gson;

    public static JsonConverterFactory createDefault() {
        return create2(
                (new GsonBuilder())
                        .serializeNulls()
                        .create());
    }

    public static JsonConverterFactory create2(Gson gson) {
        // A null Gson fails when the factory is created rather than on the first request.
        if (gson == null) {
            throw new NullPointerException("gson == null");
        } else {
            return new JsonConverterFactory(gson);
        }
    }

    private JsonConverterFactory(Gson gson) {
        this.gson = gson;
    }

    @Override
    public Converter requestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        TypeAdapter adapter = this.gson.getAdapter(TypeToken.get(type));
        return new JsonRequestBodyConverter(this.gson, adapter);
    }

    @Override
    public Converter responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        TypeAdapter adapter = this.gson.getAdapter(TypeToken.get(type));
        return new BaseEntityConverter(this.gson, adapter);
    }
}
