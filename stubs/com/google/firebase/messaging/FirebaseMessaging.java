package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

/**
 * Stand-in for Firebase Messaging: the push server can't be had here. The app's topics and its
 * token (made once) are kept for the life of the process, and a topic message reaches the app
 * only while it is subscribed to that topic.
 */
public class FirebaseMessaging {
    private static final String TOPIC_PREFIX = "/topics/";
    private static FirebaseMessaging instance;

    private final Set<String> topics = new HashSet<>();
    private String token;

    public static synchronized FirebaseMessaging getInstance() {
        if (instance == null) {
            instance = new FirebaseMessaging();
        }
        return instance;
    }

    public synchronized Task<Void> subscribeToTopic(String topic) {
        topics.add(topic);
        return Tasks.forResult(null);
    }

    public synchronized Task<Void> unsubscribeFromTopic(String topic) {
        topics.remove(topic);
        return Tasks.forResult(null);
    }

    public synchronized Task<String> getToken() {
        if (token == null) {
            token = UUID.randomUUID().toString();
        }
        return Tasks.forResult(token);
    }

    /**
     * Whether the push server hands a message sent from this sender to the app.
     */
    synchronized boolean delivers(String from) {
        return from == null || !from.startsWith(TOPIC_PREFIX)
                || topics.contains(from.substring(TOPIC_PREFIX.length()));
    }
}
