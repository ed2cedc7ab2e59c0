/*
 * Holds the Retrofit 1 clients of the school API. The address is the setting api_base_url, or
 * the system property school.api.url where one is set. The getters differ in how Gson reads the
 * answers (gson_object reads only @Expose fields) and in whether the request carries the API
 * header.
 */
package com.bravonia.madhavvidhyasankul.api;

import android.content.Context;

import com.bravonia.madhavvidhyasankul.R;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import retrofit.RestAdapter;
import retrofit.converter.GsonConverter;

public class WebApiClient {

    private final String baseUrl;

    private WebApiClient(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public static WebApiClient getInstance(Context context) {
        return new WebApiClient(System.getProperty("school.api.url", context.getString(R.string.api_base_url)));
    }

    /** The e-content calls are served by the same API. */
    public static WebApiClient getInstanceForeContent(Context context) {
        return getInstance(context);
    }

    public WebApi getWebApi() {
        return create(WebApi.class, new Gson(), false);
    }

    public WebApi getWebApi_gson() {
        return create(WebApi.class, new Gson(), false);
    }

    public WebApi getWebApi_gson_object() {
        return create(WebApi.class, new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create(), false);
    }

    public WebApi getWebApi_Header() {
        return create(WebApi.class, new Gson(), true);
    }

    public WebApi getWebApi_gson_With_Header() {
        return create(WebApi.class, new Gson(), true);
    }

    public eContentWebApi getWebApi_gson_With_Header_eContent() {
        return create(eContentWebApi.class, new Gson(), true);
    }

    private <T> T create(Class<T> api, Gson gson, boolean header) {
        RestAdapter.Builder builder = new RestAdapter.Builder()
                .setEndpoint(baseUrl)
                .setConverter(new GsonConverter(gson));
        if (header) {
            builder.setRequestInterceptor(request -> request.addHeader("Accept", "application/json"));
        }
        return builder.build().create(api);
    }
}
