package com.ralrivel.swaggerclient;

import com.lkhd.swagger.data.ApiClient;
import com.ralrivel.QCYXApplication;
import com.ralrivel.R;

/**
 * Hands out the one API client of the app. The server address is the string resource
 * api_base_url; the token travels in each request body, so the client adds no headers.
 */
public class SwaggerUtil {
    private static ApiClient apiClient;

    public static synchronized ApiClient getApiClient() {
        if (apiClient == null) {
            apiClient = new ApiClient(QCYXApplication.getContext().getString(R.string.api_base_url));
        }
        return apiClient;
    }
}
