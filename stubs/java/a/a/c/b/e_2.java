// Stand-in for Room's InvalidationTracker: tells observers which of their tables a finished write changed.
package a.a.c.b;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.CopyOnWriteArrayList;

public class e_2 {
    private final Set<String> tables = new TreeSet<>(String.CASE_INSENSITIVE_ORDER);
    private final CopyOnWriteArrayList<b_2> observers = new CopyOnWriteArrayList<>();

    public e_2(g_2 database, String... tableNames) {
        tables.addAll(Arrays.asList(tableNames));
    }

    /** addObserver */
    public void b(b_2 observer) {
        for (String table : observer.tables) {
            if (!tables.contains(table)) {
                throw new IllegalArgumentException("There is no table with name " + table);
            }
        }
        observers.addIfAbsent(observer);
    }

    void notifyWritten(Set<String> written) {
        for (b_2 observer : observers) {
            Set<String> changed = new HashSet<>();
            for (String table : observer.tables) {
                for (String name : written) {
                    if (name.equalsIgnoreCase(table)) {
                        changed.add(table);
                    }
                }
            }
            if (!changed.isEmpty()) {
                observer.a(changed);
            }
        }
    }

    /** InvalidationTracker.Observer */
    public abstract static class b_2 {
        final String[] tables;

        protected b_2(String firstTable, String... rest) {
            tables = Arrays.copyOf(rest, rest.length + 1);
            tables[rest.length] = firstTable;
        }

        /** onInvalidated */
        public abstract void a(Set<String> tables);
    }
}
