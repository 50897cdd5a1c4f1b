/*
 * Stand-in for RxPermissions (library com.tbruyelle.rxpermissions2, not served here): checks the
 * app's permission state, asks the system for the missing permissions through a fragment with no
 * view, and emits the combined answer when it arrives.
 */
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.SparseArray;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public class RxPermissions {
    private static final String FRAGMENT_TAG = "com.tbruyelle.rxpermissions2.RxPermissions";

    private final FragmentActivity activity;

    public RxPermissions(FragmentActivity activity) {
        this.activity = activity;
    }

    /**
     * Emits one Permission for all the given permissions together, then completes. Permissions
     * not yet granted are requested from the system first.
     */
    public Observable<Permission> requestEachCombined(final String... permissions) {
        return Observable.create(new ObservableOnSubscribe<Permission>() {
            @Override
            public void subscribe(ObservableEmitter<Permission> emitter) {
                List<String> missing = new ArrayList<>();
                for (String permission : permissions) {
                    if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                        missing.add(permission);
                    }
                }
                // The library throws IllegalArgumentException when no permission is given. Here an
                // empty list reaches this branch and emits a granted Permission with an empty
                // name.
                if (missing.isEmpty()) {
                    emitter.onNext(new Permission(TextUtils.join(", ", permissions), true, false));
                    emitter.onComplete();
                    return;
                }
                requestFragment().request(permissions, missing.toArray(new String[0]), emitter);
            }
        });
    }

    private RequestFragment requestFragment() {
        FragmentManager manager = activity.getSupportFragmentManager();
        RequestFragment fragment = (RequestFragment) manager.findFragmentByTag(FRAGMENT_TAG);
        if (fragment == null) {
            fragment = new RequestFragment();
            manager.beginTransaction().add(fragment, FRAGMENT_TAG).commitNow();
        }
        return fragment;
    }

    /** Fragment with no view that receives the system's answer to a permission request. */
    public static class RequestFragment extends Fragment {
        /**
         * The library's fragment calls setRetainInstance(true), but this one is not retained. If
         * the activity is recreated, the answer reaches a new instance with no pending entry, and
         * the waiting emitter never gets a value.
         */
        private final SparseArray<Pending> pending = new SparseArray<>();
        private int nextRequestCode = 1;

        void request(String[] all, String[] missing, ObservableEmitter<Permission> emitter) {
            int requestCode = nextRequestCode++;
            pending.put(requestCode, new Pending(all, emitter));
            requestPermissions(missing, requestCode);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            Pending request = pending.get(requestCode);
            if (request == null) {
                return;
            }
            pending.remove(requestCode);
            boolean granted = true;
            boolean rationale = false;
            for (String permission : request.permissions) {
                boolean isGranted = ContextCompat.checkSelfPermission(getActivity(), permission) == PackageManager.PERMISSION_GRANTED;
                for (int i = 0; i < permissions.length && i < grantResults.length; i++) {
                    if (permissions[i].equals(permission)) {
                        isGranted = grantResults[i] == PackageManager.PERMISSION_GRANTED;
                    }
                }
                if (!isGranted) {
                    granted = false;
                    rationale |= ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), permission);
                }
            }
            request.emitter.onNext(new Permission(TextUtils.join(", ", request.permissions), granted, rationale));
            request.emitter.onComplete();
        }

        private static final class Pending {
            final String[] permissions;
            final ObservableEmitter<Permission> emitter;

            Pending(String[] permissions, ObservableEmitter<Permission> emitter) {
                this.permissions = permissions;
                this.emitter = emitter;
            }
        }
    }
}
