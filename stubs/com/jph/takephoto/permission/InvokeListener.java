// Stand-in for the TakePhoto library's InvokeListener (com.jph.takephoto): asked before each call
// on the TakePhoto proxy whether it may run now.
package com.jph.takephoto.permission;

import com.jph.takephoto.model.InvokeParam;

public interface InvokeListener {
    PermissionManager.TPermissionType invoke(InvokeParam invokeParam);
}
