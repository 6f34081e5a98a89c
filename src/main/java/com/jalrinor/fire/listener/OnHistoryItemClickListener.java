/*
 * Single-method callback handed the SuggestionInfo history item that was clicked.
 */
package com.jalrinor.fire.listener;

import com.jalrinor.fire.model.SuggestionInfo;

public interface OnHistoryItemClickListener {
    void onHistoryItemClick(SuggestionInfo historyItem);
}
