/*
 * Immutable outcome of an invite-users-to-group action. It is built only through success(), which
 * stores the code with no error details, or error(), which stores the code with an
 * InviteUsersToGroupErrorInfo. The isSuccess flag is what separates the two cases.
 */
package io.rong.imkit.usermanage.model;

import io.rong.imlib.IRongCoreEnum;
import io.rong.imlib.model.InviteUsersToGroupErrorInfo;

/**
 * 邀请成员入群动作的收口结果。
 */
public final class InviteUsersToGroupOperationResult {

    private final boolean success;
    private final IRongCoreEnum.CoreErrorCode code;
    /**
     * Null for every success result, so read it only after isSuccess returns false.
     */
    private final InviteUsersToGroupErrorInfo errorInfo;

    private InviteUsersToGroupOperationResult(boolean success,
                                              IRongCoreEnum.CoreErrorCode code,
                                              InviteUsersToGroupErrorInfo errorInfo) {
        this.success = success;
        this.code = code;
        this.errorInfo = errorInfo;
    }

    /**
     * The code is kept as passed in; a success result can carry whatever code the caller supplies.
     */
    public static InviteUsersToGroupOperationResult success(IRongCoreEnum.CoreErrorCode processCode) {
        return new InviteUsersToGroupOperationResult(true, processCode, null);
    }

    public static InviteUsersToGroupOperationResult error(IRongCoreEnum.CoreErrorCode errorCode,
                                                          InviteUsersToGroupErrorInfo errorInfo) {
        return new InviteUsersToGroupOperationResult(false, errorCode, errorInfo);
    }

    public boolean isSuccess() {
        return success;
    }

    public IRongCoreEnum.CoreErrorCode getCode() {
        return code;
    }

    public InviteUsersToGroupErrorInfo getErrorInfo() {
        return errorInfo;
    }
}
