package com.sytelor.app.soorin.activity;

/**
 * Retry action that refetches the simple page after a network error.
 */
class SimplePageRetryRunnable implements Runnable {

    final SimplePageErrorListener page;

    SimplePageRetryRunnable(SimplePageErrorListener page) {
        this.page = page;
    }

    @Override
    public void run() {
        page.page.fetchPage();
    }

}
