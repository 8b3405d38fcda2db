/*
 * Serializes a request object into a UTF-8 JSON RequestBody using the Gson adapter chosen by
 * JsonConverterFactory. Output goes through a JsonWriter into an in-memory okio Buffer, and the
 * buffer's bytes become the body.
 */
package com.garrotec.app.network;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.nio.charset.Charset;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.Buffer;

import retrofit2.Converter;

public class JsonRequestBodyConverter implements Converter<Object, RequestBody> {
    private static final MediaType mediaType = MediaType.parse("application/json; charset=UTF-8");
    private static final Charset charset = Charset.forName("UTF-8");
    private final Gson gson;
    private final TypeAdapter adapter;

    JsonRequestBodyConverter(Gson gson, TypeAdapter adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override
    public RequestBody convert(Object value) throws IOException {
        Buffer buffer = new Buffer();
        OutputStreamWriter streamWriter = new OutputStreamWriter(buffer.outputStream(), charset);
        JsonWriter jsonWriter = this.gson.newJsonWriter(streamWriter);
        this.adapter.write(jsonWriter, value);
        // Closing flushes the OutputStreamWriter into the buffer; reading the bytes before this
        // could yield a truncated or empty body.
        jsonWriter.close();
        return RequestBody.create(mediaType, buffer.readByteString());
    }
}
