// Stand-in for AndPermission (the served 2.0.2 lacks permissionSetting): a callback with the
// permissions concerned.
package com.yanzhenjie.permission;

public interface Action<T> {

    void onAction(T data);
}
