/*
 * Keeps one process-wide registry of upload tasks keyed by task id, in insertion order. Tasks
 * either start as soon as they are added (addUploadTask) or wait in the queue (addUploadsTask).
 * nextTask later starts waiting tasks first in, first out, removing each from the map. cancel and
 * releaseUploadTask drop entries, while pause and resume leave them. Methods that look up a task
 * by id expect the id to be registered.
 */
package com.tordero.grj.sosoliuda.upload;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 兼容多任务管理类
 *
 */

public class SnapVideoUploadManager {

    private static SnapVideoUploadManager instance = null;
    private Map<String, SnapVideoUploadApi> uploadClientMap = new LinkedHashMap<>();


    /**
     * The instance is created lazily on the first call.
     */
    public static SnapVideoUploadManager getInstance() {
        if (instance == null) {
            instance = new SnapVideoUploadManager();
        }
        return instance;
    }

    /**
     * 取消任务
     *
     * @param uploadTaskId 上传任务id
     */
    public void cancel(String uploadTaskId) {
        uploadClientMap.get(uploadTaskId).cancel();
        // Removes the task without calling release on it; releaseUploadTask does both.
        uploadClientMap.remove(uploadTaskId);
    }

    /**
     * 暂停任务
     */
    public void pause(String uploadTaskId) {
        uploadClientMap.get(uploadTaskId).pause();
    }

    /**
     * 恢复任务
     */
    public void resume(String uploadTaskId) {
        uploadClientMap.get(uploadTaskId).resume();
    }

    /**
     * 添加上传任务
     */
    public void addUploadTask(String uploadTaskId, SnapVideoUploadApi uploadTask, SnapVideoUploadCallback callback) {
        // An existing task with the same id is replaced without being released.
        uploadClientMap.put(uploadTaskId, uploadTask);
        uploadTask.upload(callback);
    }

    /**
     * 添加上传任务
     */
    public void addUploadsTask(String uploadTaskId, SnapVideoUploadApi uploadTask, SnapVideoUploadCallback callback) {
        // The callback argument is not stored; the task receives one only when nextTask starts it.
        uploadClientMap.put(uploadTaskId, uploadTask);
    }

    /**
     * 删除上传任务
     */
    public void releaseUploadTask(String uploadTaskId) {
        SnapVideoUploadApi uploadTask = uploadClientMap.remove(uploadTaskId);
        uploadTask.release();
    }

    public SnapVideoUploadApi getUploadTask(String taskId) {
        return uploadClientMap.get(taskId);
    }

    /**
     * 清除所有任务
     */
    public void clearTask() {
        for (Map.Entry<String, SnapVideoUploadApi> entry : uploadClientMap.entrySet()) {
            entry.getValue().release();
        }
        uploadClientMap.clear();
    }

    /**
     * 队列中剩余任务数
     */
    public int getTaskSize() {
        return uploadClientMap.size();
    }

    /**
     * 取出队列中第一个上传任务
     */
    public SnapVideoUploadApi nextTask(SnapVideoUploadCallback callback) {
        String taskId = "";
        // Takes only the first key, which is the oldest insertion.
        for (Map.Entry<String, SnapVideoUploadApi> entry : uploadClientMap.entrySet()) {
            taskId = entry.getKey();
            break;
        }
        // Removing before upload means a started task no longer counts in getTaskSize. On an empty
        // map nothing is found, and null is returned without starting anything.
        SnapVideoUploadApi uploadTask = uploadClientMap.remove(taskId);
        if (uploadTask != null) {
            uploadTask.upload(callback);
        }
        return uploadTask;
    }
}
