package org.telegram.messenger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;

/**
 * Tells the screens about files that FileLoader loads: each observer follows the files it was
 * added for, until their load ends.
 */
public class MediaController {

    public interface LoadingFileObserver {
        /**
         * loading is true after each part and false once the load has ended, done or not.
         */
        void onLoadingFileChanged(String fileName, boolean loading);
    }

    private static volatile MediaController Instance;

    private final HashMap<String, LinkedHashSet<LoadingFileObserver>> loadingFileObservers = new HashMap<>();

    public static MediaController getInstance() {
        // The second check under the lock keeps two threads from each making an instance. volatile
        // lets the unlocked check see a fully built one.
        if (Instance == null) {
            synchronized (MediaController.class) {
                if (Instance == null) {
                    Instance = new MediaController();
                }
            }
        }
        return Instance;
    }

    /**
     * messageObject is the message whose file this is, or null; it does not change what the
     * observer hears.
     */
    public void addLoadingFileObserver2(String fileName, MessageObject messageObject, LoadingFileObserver observer) {
        // A LinkedHashSet keeps observers in the order added and holds the same observer once per
        // file, however often it is added.
        loadingFileObservers.computeIfAbsent(fileName, name -> new LinkedHashSet<>()).add(observer);
    }

    void onLoadingFileChanged(String fileName, boolean loading) {
        // An ended load removes the file's whole set, so observers must be added again for a later
        // load of that file. Progress with no observers does nothing.
        LinkedHashSet<LoadingFileObserver> observers = loading ? loadingFileObservers.get(fileName) : loadingFileObservers.remove(fileName);
        if (observers != null) {
            // Iterates a copy, so an observer may add or remove observers for this file during its
            // call.
            for (LoadingFileObserver observer : new ArrayList<>(observers)) {
                observer.onLoadingFileChanged(fileName, loading);
            }
        }
    }
}
