// Stand-in for RxPermissions (com.tbruyelle.rxpermissions, RxJava 1 line), not served: answers from the current grant state, shows no dialog.
package com.tbruyelle.rxpermissions;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.functions.Func0;

public class RxPermissions {

    private final Activity activity;

    public RxPermissions(Activity activity) {
        this.activity = activity;
    }

    /**
     * Unlike RxPermissions, which shows the system dialog for permissions not yet granted, this
     * stub only reports each permission's current grant state.
     */
    public Observable<Permission> requestEach(final String... permissions) {
        return Observable.defer(new Func0<Observable<Permission>>() {
            @Override
            public Observable<Permission> call() {
                return Observable.from(check(permissions));
            }
        });
    }

    private List<Permission> check(String... permissions) {
        List<Permission> results = new ArrayList<>();
        for (String name : permissions) {
            boolean granted = ContextCompat.checkSelfPermission(activity, name) == PackageManager.PERMISSION_GRANTED;
            boolean rationale = !granted && ActivityCompat.shouldShowRequestPermissionRationale(activity, name);
            results.add(new Permission(name, granted, rationale));
        }
        return results;
    }
}
