/*
 * Builds a list of groups from the params map, extended with an enabled batch's groups, then
 * returns one mapped item per call to next. Each item is paired with its own copy of params
 * holding that item's config.
 */
package com.galvevex;

import android.util.Pair;

import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

/**
 * Walks the grouped {@link AdConfig} entries and maps each group to a result paired with its parameters.
 */
class ResultCursor<T> implements Cursor<T> {

    final SyncRecord entries;

    final Map<String, Object> params;

    int index = 0;

    final Mapper<T> mapper;

    public ResultCursor(Map<String, Object> params, Mapper<T> mapper) {
        this.params = params;
        this.mapper = mapper;
        entries = new SyncRecord(MapUtil.syncEntries(params));

        final RecordBatch batch = MapUtil.recordBatch(params);

        // Batch groups are appended only when the synced entries already hold at least one group,
        // so an empty entry list stays empty.
        if (batch != null && batch.isEnabled() && CollectionUtil.size(entries.getGroups()) > 0) {
            entries.getGroups().addAll(batch.getRecords());
        }
    }

    @Override
    public Pair<T, Map<String, Object>> next() {
        if (entries == null || mapper == null) {
            return null;
        }

        final Vector<Vector<AdConfig>> groups = entries.getGroups();

        if (index >= CollectionUtil.size(groups)) {
            return null;
        }
        // finally advances index on every pass, including continue and return. With three groups
        // where group 0 yields null, a call returns group 1's item and leaves index at 2.
        do {
            try {
                final Vector<AdConfig> records = groups.get(index);
                final AdConfig config = MapUtil.toAdConfig(NativeAssetKeys.AD_CONFIG_KEY, records);

                if (config == null) {
                    continue;
                }

                // The copy keeps putAdConfig from changing the shared params or maps returned
                // earlier.
                final Map<String, Object> cursorMap = new HashMap<String, Object>(params);

                MapUtil.putAdConfig(cursorMap, config);

                final T lineItem = mapper.map(config);

                if (lineItem == null) {
                    continue;
                }

                return new Pair<T, Map<String, Object>>(lineItem, cursorMap);

            } finally {
                ++index;
            }
        } while (index < CollectionUtil.size(groups));


        return null;
    }
}
