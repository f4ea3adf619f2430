package com.jh.app.taskcontrol;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for the platform's task executor: runs each task on a background thread.
 */
public class JHTaskExecutor {
    private static final JHTaskExecutor instance = new JHTaskExecutor();
    private final ExecutorService executor = Executors.newCachedThreadPool();

    public static JHTaskExecutor getInstance() {
        return instance;
    }

    public void addTask(Runnable task) {
        executor.execute(task);
    }
}
