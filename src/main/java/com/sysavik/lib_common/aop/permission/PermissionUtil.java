/*
 * Requests Android runtime permissions for a FragmentActivity and reports the outcome through
 * Result. A caller chains getInstance, request and execute; execute first checks that every
 * permission is declared in the manifest, calls onSuccess at once if all are granted, and
 * otherwise attaches a headless FragmentCallback found by a fixed tag, hands it the callback and
 * permissions, and asks the system for them. The fragment receives the grant results or the return
 * from the app settings screen and decides between onSuccess, onFailed and a dialog pointing to
 * settings. Static helpers check or request the draw-over-other-apps permission.
 */
package com.sysavik.lib_common.aop.permission;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.util.Log;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.sysavik.commonlib.R;
import log.Logger;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import activity.AppContext;

/**
 * 权限请求工具类
 */
public class PermissionUtil {
    /**
     * Shared by the permission request and the settings screen launch, so both results land in
     * FragmentCallback under the same code.
     */
    private final static int REQUEST_CODE = 110;
    private FragmentActivity activity;
    /**
     * Set by request and read by every check; execute must not run before request, because the
     * checks iterate this array without a null test.
     */
    private String[] permissions;
    private FragmentCallback fragmentCallback;
    /**
     * Tag under which the headless fragment is added and looked up.
     */
    private static String tag = "fragmentRequestPermissionCallBack";

    private PermissionUtil(FragmentActivity activity) {
        this.activity = activity;
    }

    /**
     * 检测悬浮窗权限是否开启
     * 兼容的Android机型
     *
     * @param context
     * @return true允许, false禁止
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public static boolean canDrawOverlays(Context context) {
        String brand = android.os.Build.BRAND;
        boolean result = true;
        // 非小米系统 且低于 6.0的版本 只要权限存在 就可以申请到权限
        if (!brand.toLowerCase().contains("xiaomi") && Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }
        int sdkInt = Build.VERSION.SDK_INT;
        // android 6.0以上系统通过 Settings.canDrawOverlays 动态判断
        if (sdkInt >= Build.VERSION_CODES.M) {
            try {
                // Settings.canDrawOverlays is called reflectively, and any failure there is
                // treated as allowed rather than denied.
                boolean allowed = (Boolean) Settings.class.getDeclaredMethod("canDrawOverlays", Context.class).invoke(null, context);
                Logger.d("DrawOverlay", "isFloatWindowOpAllowed allowed: " + allowed);
                return allowed;
            } catch (Exception e) {
                Logger.d("DrawOverlay", String.format("getDeclaredMethod:canDrawOverlays! Error:%s, etype:%s", e.getMessage(), e.getClass().getCanonicalName()));
                return true;
            }
        }
        // Only devices of the brand singled out by the first check, below Android 6.0, reach this
        // point; anything older than 4.4 has no AppOps check and is treated as allowed.
        if (sdkInt < Build.VERSION_CODES.KITKAT) {
            return true;
        }
        Object appOpsManager = context.getSystemService("appops");
        // Stays null if AppOpsManager or checkOp cannot be found, in which case result keeps its
        // default of true.
        Method checkOp = null;
        try {
            Class<?> cls = Class.forName("android.app.AppOpsManager");
            checkOp = cls.getMethod("checkOp", int.class, int.class, String.class);
        } catch (NoSuchMethodException e) {
            Logger.d("DrawOverlay", String.format("NoSuchMethodException method:checkOp! Error:%s", e.getMessage()));
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        if (checkOp != null) {
            // A mode other than zero from checkOp means denied; an exception while calling it
            // leaves result true.
            try {
                // 24: 悬浮窗对应的 AppOps 操作码
                if ((Integer) checkOp.invoke(appOpsManager, 24, context.getApplicationInfo().uid, context.getPackageName()) != 0) {
                    result = false;
                }
            } catch (Exception e) {
                Logger.d("DrawOverlay", String.format("call checkOp failed: %s etype:%s", e.getMessage(), e.getClass().getCanonicalName()));
            }
        }
        Logger.d("DrawOverlay", "isFloatWindowOpAllowed allowed: " + result);
        return result;
    }

    /**
     * Returns false, after logging and toasting the list of undeclared permissions, when any
     * requested permission is missing from the manifest; execute then returns without calling
     * either Result method.
     */
    private boolean checkManifestPermission() {
        List<String> notManifestPermission = getNotRegPermissions();
        StringBuilder sb = new StringBuilder();
        if (!notManifestPermission.isEmpty()) {
            for (String str : notManifestPermission) {
                sb.append(" [").append(str).append("] ");
            }
            sb.append(this.activity.getString(R.string.permission_not_reg_in_manifest));
            // Collapses a bracketed entry repeated back to back, so " [a]  [a] " becomes " [a] ".
            String errorMessage = sb.toString().replaceAll("(\\s\\[.*\\]\\s)\\1+", "$1");
            Log.e("MagicPermission Error: ", errorMessage);
            Toast.makeText(activity, errorMessage, Toast.LENGTH_SHORT).show();
            return false;
        } else {
            return true;
        }
    }

    /**
     * Looks up the label of the permission's group; a name the package manager does not know
     * yields an empty string.
     */
    @Deprecated
    private static String getPermissionName(Context context, String permission) {
        PackageManager packageManager = context.getPackageManager();
        String name;
        try {
            name = packageManager.getPermissionGroupInfo(packageManager.getPermissionInfo(permission, 0).group, 0)
                    .loadLabel(packageManager).toString();
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            name = "";
        }
        return name;
    }

    /**
     * 获取应用在 manifest 中声明的权限，获取失败时返回空数组
     *
     * @return 应用所声明的权限
     */
    private String[] getRequiredPermissions() {
        try {
            PackageInfo packInfo = activity.getPackageManager().getPackageInfo(activity.getPackageName(), PackageManager.GET_PERMISSIONS);
            String[] permissions = packInfo.requestedPermissions;
            if (permissions != null && permissions.length > 0) {
                return permissions;
            }
        } catch (Exception e) {
        }
        // An empty result makes getNotRegPermissions report every requested permission as
        // undeclared.
        return new String[0];
    }

    /**
     * Keeps the order and any duplicates of the requested array, listing each entry not found
     * among the declared permissions.
     */
    private List<String> getNotRegPermissions() {
        List<String> permissionList = Arrays.asList(getRequiredPermissions());
        List<String> notRegPermissions = new ArrayList<>();
        for (String itemPermission : this.permissions) {
            if (!permissionList.contains(itemPermission)) {
                notRegPermissions.add(itemPermission);
            }
        }
        return notRegPermissions;
    }

    private boolean checkPermission(String permission) {
        // Below Android 6.0 permissions are granted at install time, so there is nothing to check
        // at runtime.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }
        return ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Same check against any Context; FragmentCallback uses it with its host activity.
     */
    public static boolean checkPermission(Context context, String permission) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Stops at the first denied permission; an empty request array counts as all granted.
     */
    private boolean checkPermissions() {
        boolean flag = true;
        String[] permissionArray = this.permissions;
        int length = permissionArray.length;
        int i = 0;
        while (i < length) {
            if (checkPermission(permissionArray[i])) {
                i++;
            } else {
                flag = false;
                break;
            }
        }
        return flag;
    }

    /**
     * 获取工具类
     *
     * @param activity Activity
     * @return 工具类
     */
    public static PermissionUtil getInstance(FragmentActivity activity) {
        // Each call builds a fresh helper, so permission state is not shared between callers.
        return new PermissionUtil(activity);
    }

    /**
     * 需要请求权限
     *
     * @param permissions 权限
     * @return 工具类
     */
    public PermissionUtil request(@NonNull String... permissions) {
        // Keeps the caller's array itself, not a copy.
        this.permissions = permissions;
        return this;
    }

    /**
     * 执行权限类请求
     *
     * @param callback 回调
     */
    public void execute(@NonNull Result callback) {
        execute(callback, true);
    }

    /**
     * 执行权限类请求
     *
     * @param callback           回调
     * @param showSettingDialog  不再提示弹窗之提示 true :如果有权限拒绝后(再次申请权限时，勾选了不再提示)是否提示去设置页面进行设置 ；
     *                           false: 不提示去设置页面设置，走失败结果回调
     */
    public void execute(@NonNull Result callback, boolean showSettingDialog) {
        // Holds the same value as the static tag that requestPermission uses, so the fragment
        // added here is the one found there.
        String tag = "fragmentRequestPermissionCallBack";
        if (!checkManifestPermission()) {
            return;
        }
        // Already-granted requests finish synchronously with onSuccess and never touch the
        // fragment.
        if ((Build.VERSION.SDK_INT < Build.VERSION_CODES.M) || checkPermissions()) {
            if (callback != null) {
                callback.onSuccess();
            }
        } else {
            FragmentManager fragmentManager = activity.getSupportFragmentManager();
            Fragment fragment = fragmentManager.findFragmentByTag(tag);
            // An existing fragment is reused and its Result replaced, so only the latest callback
            // given to a reused fragment is ever called.
            if (fragment != null) {
                this.fragmentCallback = (FragmentCallback) fragment;
                this.fragmentCallback.setResult(callback);
            } else {
                this.fragmentCallback = new FragmentCallback();
                this.fragmentCallback.setResult(callback);
                fragmentManager.beginTransaction().add(this.fragmentCallback, tag).commitAllowingStateLoss();
                // Runs the add immediately; without it the lookup by tag in requestPermission
                // would not find the fragment and would throw PermissionRequestException.
                fragmentManager.executePendingTransactions();
            }
            requestPermission(showSettingDialog);
        }
    }

    private void requestPermission(boolean showSettingDialog) {
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        Fragment fragment = fragmentManager.findFragmentByTag(tag);
        // A missing fragment is reported as PermissionRequestException rather than silently
        // dropping the request.
        if (fragment == null) {
            throw new PermissionRequestException(activity.getString(R.string.permission_request_exception));
        } else if (fragmentCallback != null && permissions != null) {
            fragmentCallback.setPermissions(permissions);
            fragmentCallback.setShowSettingDialog(showSettingDialog);
            // Passes a copy to requestPermissions while the fragment keeps the original array for
            // its later rechecks.
            String[] permissions = new String[this.permissions.length];
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < this.permissions.length; i++) {
                permissions[i] = this.permissions[i];
                if (!checkPermission(this.permissions[i])) {
                    sb.append(" [").append(this.permissions[i]).append("] ");
                }
            }
            // txt lists only the still-denied permissions, for the settings dialog text.
            String txt = sb.toString().replaceAll("(\\s\\[.*\\]\\s)\\1+", "$1");
            // Only the first permission's rationale flag decides between the settings dialog and a
            // direct request. If it is true and showSettingDialog is false, the permissions are
            // requested directly.
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, this.permissions[0])) {
                if (showSettingDialog) {
                    fragmentCallback.openSettingActivity(activity.getString(R.string.permission_should_show_rationale, txt));
                } else {
                    fragmentCallback.requestPermissions(permissions, REQUEST_CODE);
                }
            } else {
                try {
                    // If the system request itself throws, the user is sent toward the settings
                    // dialog instead.
                    fragmentCallback.requestPermissions(permissions, REQUEST_CODE);
                } catch (Exception e) {
                    fragmentCallback.openSettingActivity(activity.getString(R.string.permission_should_show_rationale, txt));
                }
            }
        }
    }

    public static void requestSettingCanDrawOverlays() {
        // Android 8.0 and up opens the general overlay list without a package URI; 6.0 to 7.x
        // opens this app's entry; older versions do nothing.
        int sdkInt = Build.VERSION.SDK_INT;
        if (sdkInt >= Build.VERSION_CODES.O) {
            Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
            // The application context has no activity task, so NEW_TASK is required to start the
            // settings screen from it.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            AppContext.getContext().startActivity(intent);
        } else if (sdkInt >= Build.VERSION_CODES.M) {
            Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
            intent.setData(Uri.parse("package:" + AppContext.getContext().getPackageName()));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            AppContext.getContext().startActivity(intent);
        }
    }

    /**
     * Headless fragment that receives the permission and settings results and owns the Result for
     * the request in progress; its fields are set by PermissionUtil before the request is sent.
     */
    public static class FragmentCallback extends Fragment {
        private Result mResult;
        private String[] mPermissions;
        private boolean showSettingDialog;

        /**
         * Removes this fragment after success so the next execute adds a fresh one; does nothing
         * if it is no longer added.
         */
        private void detach() {
            if (!isAdded()) {
                return;
            }
            FragmentTransaction ft = getFragmentManager().beginTransaction();
            ft.detach(this);
            ft.remove(this);
            ft.commitAllowingStateLoss();
        }

        private void showMessageOKCancel(String message, DialogInterface.OnClickListener onClickListener, DialogInterface.OnClickListener onCancelListener) {
            // Not cancelable, so the dialog closes only through one of its two buttons, each of
            // which decides the outcome.
            new AlertDialog.Builder(getActivity()).setMessage(message).setCancelable(false)
                    .setPositiveButton(getString(R.string.permission_dialog_granted), onClickListener)
                    .setNegativeButton(getString(R.string.permission_dialog_denied), onCancelListener)
                    .create().show();
        }

        /**
         * 权限设置页面返回时执行
         */
        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            // Fires on return from the app settings screen opened by openSettingActivity; the
            // stored permissions are rechecked one by one, since this path carries no grant
            // results.
            if (requestCode == REQUEST_CODE && mResult != null && mPermissions != null) {
                boolean granted = true;
                for (String permission : mPermissions) {
                    if (checkPermission(getActivity(), permission)) {
                        continue;
                    }
                    granted = false;
                    break;
                }

                if (granted) {
                    detach();
                    mResult.onSuccess();
                } else {
                    mResult.onFailed();
                }
            }
        }


        /**
         * 权限申请回调执行(同意或者拒绝 都走此回调)
         */
        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            boolean result = true;
            if (requestCode == REQUEST_CODE) {
                // Any denial fails the whole request, except storage denials on Android 13 and up;
                // for example CAMERA granted with READ_EXTERNAL_STORAGE denied there counts as
                // success.
                for (int i = 0; i < permissions.length; i++) {
                    if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                        // Android 13(API 33)及以上忽略存储权限的拒绝结果
                        if ((permissions[i].equals(Manifest.permission.READ_EXTERNAL_STORAGE) || permissions[i].equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            continue;
                        } else {
                            result = false;
                            break;
                        }
                    }
                }
            }
            if (mResult != null) {
                if (result) {
                    detach();
                    mResult.onSuccess();
                } else {
                    //拒绝后，给个提示框去设置界面改变权限
                    if (showSettingDialog) {
                        boolean onlyPermissionGrant = true;
                        for (String permission : mPermissions) {
                            // If no permission shows a rationale ("don't ask again"), settings are
                            // offered instead of just failing.
                            if (getActivity() != null && getActivity().shouldShowRequestPermissionRationale(permission)) {
                                onlyPermissionGrant = false;
                                break;
                            }
                        }
                        //没有权限需要展示申请理由(已勾选不再提示)
                        if (onlyPermissionGrant) {
                            StringBuilder sb = new StringBuilder();
                            for (String permission : mPermissions) {
                                if (!checkPermission(getActivity(), permission)) {
                                    sb.append(" [").append(permission).append("] ");
                                }
                            }
                            String txt = sb.toString().replaceAll("(\\s\\[.*\\]\\s)\\1+", "$1");
                            openSettingActivity(getString(R.string.permission_should_show_rationale, txt));
                        } else {
                            mResult.onFailed();
                        }
                    } else {
                        mResult.onFailed();
                    }
                }
            }

        }

        /**
         * The positive button opens this app's details page for REQUEST_CODE so onActivityResult
         * rechecks on return; the negative button calls onFailed directly.
         */
        public void openSettingActivity(String message) {
            showMessageOKCancel(message, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    Intent intent = new Intent();
                    intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                    intent.setData(Uri.fromParts("package", AppContext.getContext().getPackageName(), null));
                    startActivityForResult(intent, REQUEST_CODE);
                }
            }, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    mResult.onFailed();
                }
            });
        }

        public void setResult(Result result) {
            this.mResult = result;
        }

        /**
         * Kept for the recheck in onActivityResult and the denied list in
         * onRequestPermissionsResult.
         */
        public void setPermissions(String[] permissions) {
            this.mPermissions = permissions;
        }


        public void setShowSettingDialog(boolean showSettingDialog) {
            this.showSettingDialog = showSettingDialog;
        }
    }

    /**
     * Outcome callback: onSuccess once every permission is granted, onFailed on denial or when the
     * settings dialog is declined; neither fires when a permission is missing from the manifest.
     */
    public interface Result {
        void onSuccess();
        void onFailed();
    }
}
