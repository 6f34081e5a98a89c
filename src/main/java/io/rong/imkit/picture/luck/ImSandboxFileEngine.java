package io.rong.imkit.picture.luck;

import android.content.Context;

import com.luck.picture.lib.engine.UriToFileTransformEngine;
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener;
import com.luck.picture.lib.utils.SandboxTransformUtils;

/**
 * Copies the source path into the app sandbox and reports the copy to Picture Selector.
 */
public final class ImSandboxFileEngine implements UriToFileTransformEngine {

    @Override
    public void onUriToFileAsyncTransform(
            Context context,
            String srcPath,
            String mimeType,
            OnKeyValueResultCallbackListener call) {
        // With no callback nothing is copied; the result is reported under the source path as key.
        if (call != null) {
            call.onCallback(srcPath, SandboxTransformUtils.copyPathToSandbox(context, srcPath, mimeType));
        }
    }
}
