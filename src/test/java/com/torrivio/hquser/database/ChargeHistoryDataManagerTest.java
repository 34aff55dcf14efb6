/*
 * Checks that ChargeHistoryDataManager stores a search history most recent first and that
 * deleteAll empties it. search copies what the search screens do: it moves the term to the front
 * of an in-memory list, dropping any earlier copy, then rewrites the whole table from that list.
 * Reading through a new manager shows the order comes from storage and not from the instance that
 * wrote it.
 */
package com.torrivio.hquser.database;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class ChargeHistoryDataManagerTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final ArrayList<String> history = new ArrayList<>();

    /** What SearchActivity and ChargeSearchActivity do with each term typed. */
    private void search(ChargeHistoryDataManager dataManager, String term) {
        // Removing before inserting moves a repeated term to the front instead of storing it
        // twice: after 内科, 外科, 儿科, 内科 the list is 内科, 儿科, 外科.
        history.remove(term);
        history.add(0, term);
        // The table is cleared and rewritten on every search, so it always mirrors the in-memory
        // list.
        dataManager.deleteAll();
        dataManager.add(history);
    }

    @Test
    public void historyIsKeptMostRecentFirstAndCleared() {
        ChargeHistoryDataManager dataManager = new ChargeHistoryDataManager(context);
        search(dataManager, "内科");
        search(dataManager, "外科");
        search(dataManager, "儿科");
        search(dataManager, "内科");

        // A new manager on the same context reads what the first one wrote.
        assertEquals(Arrays.asList("内科", "儿科", "外科"), new ChargeHistoryDataManager(context).query());

        dataManager.deleteAll();
        assertEquals(Collections.emptyList(), new ChargeHistoryDataManager(context).query());
    }
}
