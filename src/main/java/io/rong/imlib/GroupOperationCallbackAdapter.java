/*
 * Turns the results of group-create and group-invite operations, delivered through an
 * IGroupOperationCallback binder stub, into calls on the public callback types. Each factory
 * returns a stub whose onComplete compares errorCode with SUCCESS. On success it reports
 * resultCode; otherwise it reports errorCode with whatever detail lists apply to that operation.
 * The two newer adapters post their callback to the main thread through
 * ExecutorFactory.runOnMainThreadSafety, while the two legacy adapters call back directly on
 * whichever thread runs onComplete. The dispatch helpers report an error with no detail object.
 */
package io.rong.imlib;

import android.os.RemoteException;

import io.rong.imlib.common.ExecutorFactory;
import io.rong.imlib.model.CreateGroupErrorInfo;
import io.rong.imlib.model.GroupMemberInfo;
import io.rong.imlib.model.InviteUsersToGroupErrorInfo;

import java.util.Collections;
import java.util.List;

final class GroupOperationCallbackAdapter {

    /**
     * Blocks instantiation, since every member is static.
     */
    private GroupOperationCallbackAdapter() {}

    static IGroupOperationCallback forCreateGroup(
            IRongCoreCallback.CreateGroupResultCallback callback) {
        return new IGroupOperationCallback.Stub() {
            @Override
            public void onComplete(
                    int errorCode,
                    int resultCode,
                    List<String> messageBlockFields,
                    List<GroupMemberInfo> noExistKickedGroupMembers)
                    throws RemoteException {
                // A null callback silently drops the result, but the stub is still returned so the
                // remote side has something to call.
                if (callback == null) {
                    return;
                }
                // resultCode is only reported on success, and errorCode only on failure; the other
                // value is ignored in each branch.
                if (errorCode == IRongCoreEnum.CoreErrorCode.SUCCESS.getValue()) {
                    ExecutorFactory.runOnMainThreadSafety(
                            () ->
                                    callback.onSuccess(
                                            IRongCoreEnum.CoreErrorCode.valueOf(resultCode)));
                } else {
                    // The error info is built on the binder thread before posting, so the lambda
                    // captures a finished object; it is null when both detail lists are null or
                    // empty.
                    CreateGroupErrorInfo errorInfo =
                            createErrorInfo(messageBlockFields, noExistKickedGroupMembers);
                    ExecutorFactory.runOnMainThreadSafety(
                            () ->
                                    callback.onError(
                                            IRongCoreEnum.CoreErrorCode.valueOf(errorCode),
                                            errorInfo));
                }
            }
        };
    }

    static IGroupOperationCallback forInviteUsersToGroup(
            IRongCoreCallback.InviteUsersToGroupResultCallback callback) {
        return new IGroupOperationCallback.Stub() {
            @Override
            public void onComplete(
                    int errorCode,
                    int resultCode,
                    List<String> messageBlockFields,
                    List<GroupMemberInfo> noExistKickedGroupMembers)
                    throws RemoteException {
                if (callback == null) {
                    return;
                }
                if (errorCode == IRongCoreEnum.CoreErrorCode.SUCCESS.getValue()) {
                    ExecutorFactory.runOnMainThreadSafety(
                            () ->
                                    callback.onSuccess(
                                            IRongCoreEnum.CoreErrorCode.valueOf(resultCode)));
                } else {
                    // Only the member list is used for invites; messageBlockFields is dropped.
                    InviteUsersToGroupErrorInfo errorInfo =
                            inviteErrorInfo(noExistKickedGroupMembers);
                    ExecutorFactory.runOnMainThreadSafety(
                            () ->
                                    callback.onError(
                                            IRongCoreEnum.CoreErrorCode.valueOf(errorCode),
                                            errorInfo));
                }
            }
        };
    }

    static IGroupOperationCallback forLegacyCreateGroup(IRongCoreCallback.DefaultExamineCallback callback) {
        return new IGroupOperationCallback.Stub() {
            @Override
            public void onComplete(
                    int errorCode,
                    int resultCode,
                    List<String> messageBlockFields,
                    List<GroupMemberInfo> noExistKickedGroupMembers)
                    throws RemoteException {
                if (callback == null) {
                    return;
                }
                if (errorCode == IRongCoreEnum.CoreErrorCode.SUCCESS.getValue()) {
                    // The legacy adapters make no main-thread hop, so this callback runs on the
                    // thread that invoked onComplete.
                    callback.onComplete(resultCode);
                } else {
                    // nonNull hands onFailure an empty list instead of null, so the legacy
                    // callback always receives a list; the member list is discarded.
                    callback.onFailure(errorCode, nonNull(messageBlockFields));
                }
            }
        };
    }

    static IGroupOperationCallback forLegacyInviteUsersToGroup(
            IRongCoreCallback.ResultCallback<IRongCoreEnum.CoreErrorCode> callback) {
        return new IGroupOperationCallback.Stub() {
            @Override
            public void onComplete(
                    int errorCode,
                    int resultCode,
                    List<String> messageBlockFields,
                    List<GroupMemberInfo> noExistKickedGroupMembers) {
                if (callback == null) {
                    return;
                }
                if (errorCode == IRongCoreEnum.CoreErrorCode.SUCCESS.getValue()) {
                    // resultCode is converted to the enum here, and the raw errorCode is passed as
                    // an int in the failure branch below.
                    callback.onCallback(IRongCoreEnum.CoreErrorCode.valueOf(resultCode));
                } else {
                    // Only the raw error code is forwarded; both detail lists are discarded.
                    callback.onFail(errorCode);
                }
            }
        };
    }

    static CreateGroupErrorInfo createErrorInfo(
            List<String> messageBlockFields,
            List<GroupMemberInfo> noExistKickedGroupMembers) {
        // Null rather than an empty object: for example, two null lists give null, while one
        // blocked field with a null member list gives an object that holds those lists as they
        // arrived.
        if (isEmpty(messageBlockFields) && isEmpty(noExistKickedGroupMembers)) {
            return null;
        }
        return new CreateGroupErrorInfo(messageBlockFields, noExistKickedGroupMembers);
    }

    static InviteUsersToGroupErrorInfo inviteErrorInfo(
            List<GroupMemberInfo> noExistKickedGroupMembers) {
        // An empty or null member list yields null, so invite failures without details reach
        // onError with a null info.
        if (isEmpty(noExistKickedGroupMembers)) {
            return null;
        }
        return new InviteUsersToGroupErrorInfo(noExistKickedGroupMembers);
    }

    /**
     * Lets callers report an error to the callback directly, without going through a stub; the
     * detail argument is always null and delivery goes through the main thread.
     */
    static void dispatchCreateGroupError(
            IRongCoreCallback.CreateGroupResultCallback callback, IRongCoreEnum.CoreErrorCode code) {
        if (callback != null) {
            ExecutorFactory.runOnMainThreadSafety(() -> callback.onError(code, null));
        }
    }

    static void dispatchInviteUsersToGroupError(
            IRongCoreCallback.InviteUsersToGroupResultCallback callback,
            IRongCoreEnum.CoreErrorCode code) {
        if (callback != null) {
            ExecutorFactory.runOnMainThreadSafety(() -> callback.onError(code, null));
        }
    }

    /**
     * Null and empty are treated alike by both error-info builders.
     */
    private static boolean isEmpty(List<?> values) {
        return values == null || values.isEmpty();
    }

    private static <T> List<T> nonNull(List<T> values) {
        return values == null ? Collections.emptyList() : values;
    }
}
