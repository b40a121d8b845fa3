/*
 * Retry action that repeats verifyCode on the payload's activity with the same phone number and
 * code it stored.
 */
package com.sytelor.app.soorin.activity;

class RetryRequestRunnable implements Runnable {
    final RetryPayload task;

    RetryRequestRunnable(RetryPayload task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.activity.verifyCode(task.phone, task.code);
    }
}
