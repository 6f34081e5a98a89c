// Stand-in for RongCloud's IM SDK (IMLib internal): result of a group operation.
package io.rong.imlib;

import android.os.RemoteException;

import io.rong.imlib.model.GroupMemberInfo;

import java.util.List;

public interface IGroupOperationCallback {
    void onComplete(int errorCode, int resultCode, List<String> messageBlockFields,
            List<GroupMemberInfo> noExistKickedGroupMembers) throws RemoteException;

    abstract class Stub implements IGroupOperationCallback {
    }
}
