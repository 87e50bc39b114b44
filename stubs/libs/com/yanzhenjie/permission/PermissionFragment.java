// Stand-in for the AndPermission 1.x library (com.yanzhenjie:permission): the headless fragment
// that asks for the permissions of one AndPermission request and removes itself after the answer.
package com.yanzhenjie.permission;

import android.os.Bundle;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class PermissionFragment extends Fragment {
    static final String TAG = "AndPermissionRequest";

    /** Null when the system re-creates the fragment; such a fragment just removes itself. */
    AndPermission.Request request;

    private final ActivityResultLauncher<String[]> launcher = registerForActivityResult(
            new ActivityResultContracts.RequestMultiplePermissions(), this::onResult);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (request != null) {
            launcher.launch(request.getPermissions());
        } else {
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }

    private void onResult(Map<String, Boolean> result) {
        if (request == null) {
            return;
        }
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        for (String permission : request.getPermissions()) {
            if (Boolean.TRUE.equals(result.get(permission))) {
                granted.add(permission);
            } else {
                denied.add(permission);
            }
        }
        getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        request.deliver(granted, denied);
    }
}
