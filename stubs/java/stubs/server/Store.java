/*
 * Stand-in backend's storage (part of the stubs.server stand-in for the app's own backend): named collections of
 * JSON records kept in memory and appended, one JSON line each, to STORE_DIR/<collection>.jsonl; records already in
 * that directory are read back at start. Plain Java 17.
 */
package stubs.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardOpenOption;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

final class Store {

    private final File dir;
    private final Map<String, List<JSONObject>> collections = new HashMap<>();

    Store(File dir) throws IOException {
        this.dir = dir;
        Files.createDirectories(dir.toPath());
        File[] files = dir.listFiles((d, name) -> name.endsWith(".jsonl"));
        if (files != null) {
            for (File f : files) {
                List<JSONObject> list = new ArrayList<>();
                for (String line : Files.readAllLines(f.toPath(), StandardCharsets.UTF_8)) {
                    if (!line.isBlank()) {
                        list.add(JSON.parseObject(line));
                    }
                }
                collections.put(f.getName().substring(0, f.getName().length() - 6), list);
            }
        }
    }

    /** Appends a copy of record with its sequence number (_seq) and time (_time); returns the stored copy. */
    synchronized JSONObject add(String collection, JSONObject record) {
        List<JSONObject> list = collections.computeIfAbsent(collection, k -> new ArrayList<>());
        JSONObject rec = new JSONObject(true);
        rec.putAll(record);
        rec.put("_seq", list.size() + 1);
        rec.put("_time", System.currentTimeMillis());
        list.add(rec);
        rewriteOrAppend(collection, rec, false);
        return rec;
    }

    /** Replaces the record that has the same values under keys (keeping its _seq), or adds it. */
    synchronized JSONObject upsert(String collection, JSONObject record, String... keys) {
        List<JSONObject> list = collections.computeIfAbsent(collection, k -> new ArrayList<>());
        for (int i = 0; i < list.size(); i++) {
            JSONObject old = list.get(i);
            boolean same = true;
            for (String k : keys) {
                same &= Objects.equals(String.valueOf(old.get(k)), String.valueOf(record.get(k)));
            }
            if (same) {
                JSONObject rec = new JSONObject(true);
                rec.putAll(record);
                rec.put("_seq", old.get("_seq"));
                rec.put("_time", System.currentTimeMillis());
                list.set(i, rec);
                rewriteOrAppend(collection, null, true);
                return rec;
            }
        }
        return add(collection, record);
    }

    synchronized List<JSONObject> list(String collection) {
        return new ArrayList<>(collections.getOrDefault(collection, List.of()));
    }

    private void rewriteOrAppend(String collection, JSONObject rec, boolean rewrite) {
        File f = new File(dir, collection + ".jsonl");
        try {
            if (rewrite) {
                StringBuilder sb = new StringBuilder();
                for (JSONObject r : collections.get(collection)) {
                    sb.append(r.toJSONString()).append('\n');
                }
                Files.writeString(f.toPath(), sb.toString(), StandardCharsets.UTF_8);
            } else {
                Files.writeString(f.toPath(), rec.toJSONString() + "\n", StandardCharsets.UTF_8,
                        StandardOpenOption.CREATE, StandardOpenOption.APPEND);
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
