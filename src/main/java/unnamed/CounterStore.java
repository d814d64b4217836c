/*
 * Holds a process-wide counter, created lazily through a holder class, whose value is read once
 * from an MMKV store at construction.
 */
package unnamed;

import com.quavafen.callshow.StringDecryptor;

import java.util.concurrent.atomic.AtomicLong;

public final class CounterStore {
    private final AtomicLong counter = new AtomicLong(0);

    private static class InstanceHolder {
        private static final CounterStore instance = new CounterStore();
    }

    public static CounterStore getInstance() {
        return InstanceHolder.instance;
    }

    CounterStore() {
        long mmkvCount = MmkvUtils.getMmkv(StringDecryptor.decrypt("eGBzag=="))
                .decodeLong(StringDecryptor.decrypt("ZnZvZ3ljfWJyYmR8eGd1fG1+Zw=="), 0L);
        counter.set(mmkvCount);
    }

    public long getCount() {
        StringBuilders.builderOf("VV5FW1NdXUNXXXJmZX1k")
                .append(StringDecryptor.decrypt("xb2B3bml3aCc06eb0JSX1a2A3Iq3")).append(counter)
                .toString();
        // Returns the value loaded at construction; no shown code changes it after that.
        return counter.get();
    }
}
