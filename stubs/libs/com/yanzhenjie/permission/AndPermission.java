// Stand-in for the AndPermission 1.x library (com.yanzhenjie:permission), which is served only
// built on the old support library. AndPermission.with(activity) starts a runtime permission
// request: permissions already granted are reported at once; otherwise the platform dialog is
// shown through a headless fragment, whose result goes to the PermissionListener.
package com.yanzhenjie.permission;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AndPermission {

    /** The activity must be a FragmentActivity: the request runs in a fragment added to it. */
    public static Request with(Activity activity) {
        return new Request((FragmentActivity) activity);
    }

    public static class Request {
        private final FragmentActivity activity;
        private int requestCode;
        private String[] permissions;
        private PermissionListener listener;

        Request(FragmentActivity activity) {
            this.activity = activity;
        }

        public Request requestCode(int requestCode) {
            this.requestCode = requestCode;
            return this;
        }

        public Request permission(String... permissions) {
            this.permissions = permissions;
            return this;
        }

        /** The callback must be a PermissionListener. */
        public Request callback(Object callback) {
            this.listener = (PermissionListener) callback;
            return this;
        }

        public void start() {
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                    PermissionFragment fragment = new PermissionFragment();
                    fragment.request = this;
                    activity.getSupportFragmentManager().beginTransaction()
                            .add(fragment, PermissionFragment.TAG).commitNow();
                    return;
                }
            }
            listener.onSucceed(requestCode, new ArrayList<>(Arrays.asList(permissions)));
        }

        String[] getPermissions() {
            return permissions;
        }

        void deliver(List<String> granted, List<String> denied) {
            if (denied.isEmpty()) {
                listener.onSucceed(requestCode, granted);
            } else {
                listener.onFailed(requestCode, denied);
            }
        }
    }
}
