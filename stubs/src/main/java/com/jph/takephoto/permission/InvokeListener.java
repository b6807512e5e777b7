// Stand-in for the photo library's permission hook (com.jph.takephoto.permission.InvokeListener),
// which no registry serves. The host answers for each TakePhoto call whether it may go on now.
package com.jph.takephoto.permission;

import com.jph.takephoto.model.InvokeParam;

public interface InvokeListener {
    PermissionManager.TPermissionType invoke(InvokeParam invokeParam);
}
