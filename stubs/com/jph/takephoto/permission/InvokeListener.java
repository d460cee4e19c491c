// Stand-in for TakePhoto's InvokeListener (com.jph.takephoto.permission): asked before each TakePhoto call whether
// its permission is there.
package com.jph.takephoto.permission;

import com.jph.takephoto.model.InvokeParam;

public interface InvokeListener {
    PermissionManager.TPermissionType invoke(InvokeParam invokeParam);
}
