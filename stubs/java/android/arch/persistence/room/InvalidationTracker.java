// Stand-in for Room's InvalidationTracker: tells observers which of their tables a finished write changed.
package android.arch.persistence.room;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.CopyOnWriteArrayList;

public class InvalidationTracker {
    private final Set<String> tables = new TreeSet<>(String.CASE_INSENSITIVE_ORDER);
    private final CopyOnWriteArrayList<Observer> observers = new CopyOnWriteArrayList<>();

    public InvalidationTracker(RoomDatabase database, String... tableNames) {
        tables.addAll(Arrays.asList(tableNames));
    }

    public void addObserver(Observer observer) {
        for (String table : observer.tables) {
            if (!tables.contains(table)) {
                throw new IllegalArgumentException("There is no table with name " + table);
            }
        }
        observers.addIfAbsent(observer);
    }

    void notifyWritten(Set<String> written) {
        // Observers are called right away on the caller's thread here; the library notifies them
        // later, from a background refresh.
        for (Observer observer : observers) {
            Set<String> changed = new HashSet<>();
            for (String table : observer.tables) {
                for (String name : written) {
                    if (name.equalsIgnoreCase(table)) {
                        changed.add(table);
                    }
                }
            }
            if (!changed.isEmpty()) {
                observer.onInvalidated(changed);
            }
        }
    }

    public abstract static class Observer {
        final String[] tables;

        protected Observer(String firstTable, String... rest) {
            tables = Arrays.copyOf(rest, rest.length + 1);
            tables[rest.length] = firstTable;
        }

        public abstract void onInvalidated(Set<String> tables);
    }
}
