package com.ralrivel.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.ralrivel.view.fragment.activity.BaseWebActivity;

public class JumpCenter {

    /**
     * Opens the url in BaseWebActivity. isFromMoreActivity is passed as
     * BaseWebActivity.EXTRA_FROM_MOREACTIVITY.
     */
    public static void JumpWebActivity(Activity activity, String url, boolean isFromMoreActivity) {
        Intent intent = new Intent(activity, BaseWebActivity.class);
        intent.putExtra(BaseWebActivity.EXTRA_URL, url);
        intent.putExtra(BaseWebActivity.EXTRA_FROM_MOREACTIVITY, isFromMoreActivity);
        activity.startActivity(intent);
    }

    /**
     * Opens a url handed over by a web page: http(s) in BaseWebActivity, anything else with the app
     * that handles it, if there is one.
     */
    public static class JumpProtocol {
        private static final JumpProtocol INSTANCE = new JumpProtocol();
        private String url;

        public static JumpProtocol getInstance() {
            return INSTANCE;
        }

        public JumpProtocol init(String url) {
            this.url = url;
            return this;
        }

        public void jumpTo(Activity activity) {
            if (url.startsWith("http://") || url.startsWith("https://")) {
                JumpWebActivity(activity, url, false);
                return;
            }
            try {
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            } catch (ActivityNotFoundException e) {
                Log.w("JumpProtocol", "no app opens " + url);
            }
        }
    }
}
