package com.jalrinor.fire.dao;

import com.jalrinor.fire.listener.Future;
import com.jalrinor.fire.model.LikeTrace;

import java.util.List;

/**
 * Favourite lines of the logged-in phone, kept in the local collection database next to the
 * favourite points. Results reach the future on the main thread.
 */
public class LikeTraceDao {

    /**
     * Newest first (item_id descending), as CollectionDbManager.listLines returns them.
     */
    public static void list(Future<List<LikeTrace>> future) {
        CollectionStore.run(() -> CollectionStore.manager().listLines(), future);
    }

    /**
     * Saves the line; a line without an id gets the current time in milliseconds as its id, as the
     * store would give it. The future gets the id as text.
     */
    public static void insert(LikeTrace likeTrace, Future<String> future) {
        CollectionStore.run(() -> {
            if (likeTrace.getId() == null) {
                likeTrace.setId(System.currentTimeMillis());
            }
            CollectionStore.manager().saveLine(likeTrace);
            return String.valueOf(likeTrace.getId());
        }, future);
    }

    /**
     * Deletes the line with this item id for the current phone; the future gets 1 once the delete
     * has run.
     */
    public static void deleteId(long itemId, Future<Integer> future) {
        CollectionStore.run(() -> {
            CollectionStore.manager().deleteLine(itemId);
            return 1;
        }, future);
    }
}
