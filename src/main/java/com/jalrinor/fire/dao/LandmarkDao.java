package com.jalrinor.fire.dao;

import com.jalrinor.fire.listener.Future;
import com.jalrinor.fire.model.Landmark;

import java.util.List;

/**
 * Favourite points of the logged-in phone, kept in the local collection database (the same rows
 * CollectionDbManager lists, imports and exports). Results reach the future on the main thread.
 */
public class LandmarkDao {

    /**
     * Newest first (item_id descending), as CollectionDbManager.listPoints returns them.
     */
    public static void list(Future<List<Landmark>> future) {
        CollectionStore.run(() -> CollectionStore.manager().listPoints(), future);
    }

    /**
     * Saves a new point under its id; the future gets the id as text.
     */
    public static void insert(Landmark landmark, Future<String> future) {
        CollectionStore.run(() -> {
            CollectionStore.manager().savePoint(landmark);
            return String.valueOf(landmark.getId());
        }, future);
    }

    /**
     * Overwrites the point that has the same id (the store replaces rows on a phone and id
     * conflict); the future gets the id as text.
     */
    public static void edit(Landmark landmark, Future<String> future) {
        insert(landmark, future);
    }

    /**
     * Deletes the point with this item id for the current phone. The store does not say whether a
     * row matched, so the future gets 1 once the delete has run.
     */
    public static void deleteId(long itemId, Future<Integer> future) {
        CollectionStore.run(() -> {
            CollectionStore.manager().deletePoint(itemId);
            return 1;
        }, future);
    }
}
