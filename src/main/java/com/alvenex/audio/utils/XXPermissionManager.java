/*
 * Static helpers over the XXPermissions library that request permissions from an activity or
 * fragment, check whether permissions are granted or permanently denied, and open the app's
 * permission settings page. The request methods report to a PermissionListener only from the
 * granted callback, passing whether every requested permission was granted. On denial the listener
 * is not called, and the settings page opens only when isShow is true. The singleton accessor
 * returns a lazily created instance, though every other member is static.
 */
package com.alvenex.audio.utils;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.OnPermissionPageCallback;
import com.hjq.permissions.XXPermissions;

import java.util.List;

/**
 * 权限封装类
 */
public class XXPermissionManager {
    private static XXPermissionManager instance;

    /**
     * Creates the instance on the first call and returns that same instance afterwards.
     */
    public static XXPermissionManager getInstance() {
        if (instance == null)
            instance = new XXPermissionManager();
        return instance;
    }

    public  static  void requestPermissions(AppCompatActivity context, boolean isShow, final PermissionListener listener, String... permissions){
        XXPermissions.with(context)
                .permission(permissions)
                .request(new OnPermissionCallback() {

                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        // The listener gets the library's all flag rather than the granted list,
                        // so it sees false when only some of the requested permissions were
                        // granted.
                        listener.requestResult(all);
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        // With isShow false a denial produces no callback at all, so a caller
                        // waiting on the listener hears nothing.
                        if(isShow){//是否显示被拒绝的权限
                            //权限拒绝
                            XXPermissions.startPermissionActivity(context,permissions);
                        }
                    }
                });
    }

    /**
     * Same flow as the activity overload, but both the request and the settings page are tied to
     * the fragment.
     */
    public  static  void requestPermissions(Fragment fragment, boolean isShow, final PermissionListener listener, String... permissions){
        XXPermissions.with(fragment)
                .permission(permissions)
                .request(new OnPermissionCallback() {

                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        listener.requestResult(all);
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        if(isShow){//是否显示被拒绝的权限
                            //权限拒绝
                            XXPermissions.startPermissionActivity(fragment,permissions);
                        }
                    }
                });
    }

    public static boolean isGranted(@NonNull Context context, @NonNull String... permissions){
        return XXPermissions.isGranted(context,permissions);
    }

    public static boolean isPermanentDenied(@NonNull Activity context,
                                            @NonNull String... permissions){
        return XXPermissions.isPermanentDenied(context,permissions);
    }

    public static void startPermissionActivity(@NonNull Context context,
                                               @NonNull String... permissions){
        XXPermissions.startPermissionActivity(context,permissions);
    }

    public static void startPermissionActivity(@NonNull Activity activity,
                                               @Nullable OnPermissionPageCallback callback,
                                               @NonNull String... permissions){
        // A null callback selects the library overload that takes no callback, so callers may omit
        // it.
        if(callback!=null){
            XXPermissions.startPermissionActivity(activity,permissions,callback);
        }else{
            XXPermissions.startPermissionActivity(activity,permissions);
        }
    }

    public static void startPermissionActivity(@NonNull Fragment fragment,
                                               @Nullable OnPermissionPageCallback callback,
                                               @NonNull String... permissions){
        if(callback!=null){
            XXPermissions.startPermissionActivity(fragment,permissions,callback);
        }else{
            XXPermissions.startPermissionActivity(fragment,permissions);
        }
    }

    /**
     * 权限申请回调
     */
    public interface PermissionListener{
        /**
         * Receives true only when the library reports every requested permission granted, and is
         * never called on denial.
         */
        void requestResult(boolean isSuccess);
    }

}
