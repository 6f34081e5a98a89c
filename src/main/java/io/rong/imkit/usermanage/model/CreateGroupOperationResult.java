/*
 * Immutable outcome of a create-group action. success() keeps the given code and leaves the error
 * details null. error() keeps the code together with a CreateGroupErrorInfo. Callers check
 * isSuccess before relying on getErrorInfo.
 */
package io.rong.imkit.usermanage.model;

import io.rong.imlib.IRongCoreEnum;
import io.rong.imlib.model.CreateGroupErrorInfo;

/**
 * 创建群动作的收口结果。
 */
public final class CreateGroupOperationResult {

    private final boolean success;
    private final IRongCoreEnum.CoreErrorCode code;
    /**
     * Null for every result built by success().
     */
    private final CreateGroupErrorInfo errorInfo;

    private CreateGroupOperationResult(boolean success,
                                       IRongCoreEnum.CoreErrorCode code,
                                       CreateGroupErrorInfo errorInfo) {
        this.success = success;
        this.code = code;
        this.errorInfo = errorInfo;
    }

    /**
     * The supplied code is stored unchanged, so the success flag marks the outcome, not the code.
     */
    public static CreateGroupOperationResult success(IRongCoreEnum.CoreErrorCode processCode) {
        return new CreateGroupOperationResult(true, processCode, null);
    }

    public static CreateGroupOperationResult error(IRongCoreEnum.CoreErrorCode errorCode,
                                                   CreateGroupErrorInfo errorInfo) {
        return new CreateGroupOperationResult(false, errorCode, errorInfo);
    }

    public boolean isSuccess() {
        return success;
    }

    public IRongCoreEnum.CoreErrorCode getCode() {
        return code;
    }

    public CreateGroupErrorInfo getErrorInfo() {
        return errorInfo;
    }
}
