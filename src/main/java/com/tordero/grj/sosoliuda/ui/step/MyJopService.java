/*
 * Keeps step counting alive through a periodic JobScheduler job. Creating the service schedules
 * the job. Each run starts StepService when it is not running and the device has a step-count
 * sensor. A stopped job is scheduled again.
 */
package com.tordero.grj.sosoliuda.ui.step;

import android.annotation.TargetApi;
import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.app.job.JobService;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Build;

import com.tordero.grj.sosoliuda.utils.LogUtils;

@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public class MyJopService extends JobService {

    @Override
    public void onCreate() {
        super.onCreate();
        scheduleJob(getJobInfo());
    }

    @Override
    public boolean onStartJob(JobParameters params) {
        LogUtils.e("onStartJob", "onStartJob");
        if (!StepReceiver3.isServiceRunning(getApplicationContext())
                && StepCountModeDispatcher.isSupportStepCountSensor(getApplicationContext())) {
            Intent intent = new Intent(getApplicationContext(), StepService.class);
            getApplicationContext().startService(intent);
        }
        // Returning false tells the scheduler the work finished within this call, since starting
        // StepService is all the job does.
        return false;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // START_NOT_STICKY means the system does not recreate the service if its process is killed
        // after a start command.
        return START_NOT_STICKY;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        LogUtils.e("onStopJob", "onStopJob");
        scheduleJob(getJobInfo());
        // Returning true asks the scheduler to reschedule, on top of the explicit schedule just
        // made.
        return true;
    }

    public void scheduleJob(JobInfo jobInfo) {
        LogUtils.e("castiel", "调度job");
        JobScheduler tm = (JobScheduler) getSystemService(JOB_SCHEDULER_SERVICE);
        tm.schedule(jobInfo);
    }

    public JobInfo getJobInfo() {
        // The id is fixed at 1, so each schedule call replaces the earlier job with that id
        // instead of adding another.
        JobInfo.Builder builder = new JobInfo.Builder(1, new ComponentName(this, MyJopService.class));

        builder.setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY); //设置需要的网络条件，这里是任何网络环境
        builder.setPersisted(true); //设置设备重启后，是否重新执行任务
        // The period is given in milliseconds.
        builder.setPeriodic(100);

        return builder.build();
    }
}
