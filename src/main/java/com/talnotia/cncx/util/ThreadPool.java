/*
 * Runs named one-second countdowns on a shared pool and reports each tick to a listener through a
 * static Handler. put creates a CountThread, records it under an id in a static map and submits
 * it; get and stopThread look it up by that id. Each tick decrements the count and posts a Message
 * whose what is the new count and whose obj is the listener. Once the count is zero or below, the
 * timer posts what = -1, and the Handler turns that into onFinish.
 */
package com.talnotia.cncx.util;

import android.os.Handler;
import android.os.Message;

import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ThreadPool {

    /**
     * At most three countdowns run at once; a fourth waits in the executor queue until one
     * finishes.
     */
    private static ExecutorService mExecutorService = Executors.newFixedThreadPool(3);
    /**
     * A second put with the same id replaces the map entry, leaving the earlier timer running but
     * no longer reachable by id.
     */
    private static HashMap<String, CountThread> mThreadMap = new HashMap<>();

    public static void put(String id) {
        // Default countdown is 120 ticks of about one second each.
        put(id,120);
    }

    /**
     * The task is submitted before the caller can set a listener, so an early tick may be
     * decremented without being posted.
     */
    public static CountThread put(String id,int second) {
        CountThread countThread = new CountThread(second);
        mThreadMap.put(id, countThread);
        mExecutorService.execute(countThread);
        return countThread;
    }

    public static CountThread get(String id) {
        return mThreadMap.get(id);
    }

    public static void stopThread(String id) {
        CountThread countThread = get(id);
        if (countThread != null) {
            // Setting count to -1 makes the run loop exit at its next check, within about one
            // second; onFinish is still delivered afterwards.
            countThread.count = -1;
        }
    }

    public static class CountThread implements Runnable {
        private volatile int count;
        private OnCountListener listener;
        private String id;

        public CountThread(int count) {
            this.count = count;
        }

        public int getCurrentCount(){
            synchronized (CountThread.class){
                return count;
            }
        }

        @Override
        public void run() {
            // Each pass decrements first and then sleeps 1000 ms, so a count of 3 posts 2, 1 and
            // 0, followed by the finish message with what -1.
            while (count > 0) {
                // The lock is on the class object, so every timer and getCurrentCount share this
                // one lock.
                synchronized (CountThread.class){
                    count--;
                    if (listener != null) {

                        Message message = Message.obtain();
                        message.what = count;
                        message.obj = listener;
                        handler.sendMessage(message);
                    }
                }
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            // The finish message is posted even when listener is null; handleMessage then ignores
            // it.
            Message message = Message.obtain();
            message.what = -1;
            message.obj = listener;
            handler.sendMessage(message);
            mThreadMap.remove(this);
            listener = null;
            id = null;
        }

        public void setOnCountListener(OnCountListener listener) {
            this.listener = listener;
        }
    }

    // Delivers countdown ticks (what >= 0) and the finish signal (what < 0) to the listener
    static Handler handler = new Handler() {
        // Runs on the Looper of the thread that initialised ThreadPool, because the Handler is
        // built without an explicit Looper.
        public void handleMessage(Message msg) {
            OnCountListener listener = (OnCountListener) msg.obj;
            if (listener != null) {
                if (msg.what >= 0) {
                    listener.onCount(msg.what);
                } else {
                    listener.onFinish();
                }

            }
        }
    };

    /**
     * Both callbacks run on the Handler's thread, not on the pool threads.
     */
    public interface OnCountListener {
        public void onCount(int count);
        public void onFinish();
    }
}
