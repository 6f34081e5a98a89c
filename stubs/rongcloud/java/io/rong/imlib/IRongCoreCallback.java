// Stand-in for RongCloud's IM SDK (IMLib): callbacks of the core client.
package io.rong.imlib;

import android.os.Handler;
import android.os.Looper;

import io.rong.imlib.model.CreateGroupErrorInfo;
import io.rong.imlib.model.InviteUsersToGroupErrorInfo;
import io.rong.imlib.model.PagingQueryResult;

import java.util.List;

public interface IRongCoreCallback {

    abstract class ResultCallback<T> {
        public abstract void onSuccess(T t);

        public abstract void onError(IRongCoreEnum.CoreErrorCode e);

        /** Hands a result to onSuccess on the main thread. */
        public void onCallback(final T t) {
            new Handler(Looper.getMainLooper()).post(() -> onSuccess(t));
        }

        /** Hands an error code to onError on the main thread. */
        public void onFail(final int errorCode) {
            new Handler(Looper.getMainLooper()).post(() -> onError(IRongCoreEnum.CoreErrorCode.valueOf(errorCode)));
        }
    }

    interface PageResultCallback<T> {
        void onSuccess(PagingQueryResult<T> result);

        void onError(IRongCoreEnum.CoreErrorCode e);
    }

    abstract class OperationCallback {
        public abstract void onSuccess();

        public abstract void onError(IRongCoreEnum.CoreErrorCode e);
    }

    interface CreateGroupResultCallback {
        void onSuccess(IRongCoreEnum.CoreErrorCode processCode);

        void onError(IRongCoreEnum.CoreErrorCode errorCode, CreateGroupErrorInfo errorInfo);
    }

    interface InviteUsersToGroupResultCallback {
        void onSuccess(IRongCoreEnum.CoreErrorCode processCode);

        void onError(IRongCoreEnum.CoreErrorCode errorCode, InviteUsersToGroupErrorInfo errorInfo);
    }

    interface DefaultExamineCallback {
        void onComplete(int resultCode);

        void onFailure(int errorCode, List<String> messageBlockFields);
    }
}
