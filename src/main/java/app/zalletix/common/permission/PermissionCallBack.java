/*
 * Receives PermissionCenter results: onSuccess on a grant, onfail on a refusal.
 */
package app.zalletix.common.permission;

/**
 * 权限申请结果
 */
public interface PermissionCallBack {
    void onSuccess(String permissionName);

    void onfail(String permissionName);
}
