package com.garrotec.app.base;

import java.util.HashMap;
import java.util.Set;

import androidx.room.InvalidationTracker;

public final class AppDatabase_Impl extends AppDatabase {
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only the buyer_message table is observed for changes; the empty shadow-table and view maps
    // mean no table or view aliases to resolve.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "buyer_message");
  }
}
