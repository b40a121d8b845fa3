/*
 * Retry action that calls fetchPage on the page held by the error listener.
 */
package com.sytelor.app.soorin.activity;

class SimplePageRetryRunnable implements Runnable {

    final SimplePageErrorListener errorListener;

    SimplePageRetryRunnable(SimplePageErrorListener errorListener) {
        this.errorListener = errorListener;
    }

    @Override
    public void run() {
        errorListener.page.fetchPage();
    }

}
