package com.sytelor.app.soorin.activity;

/**
 * Paging of the archive list: loads the page after the last one shown while no request runs and
 * the last page has not come yet.
 */
class ArchiveItemClickListener implements com.paginate.Paginate.Callbacks {

    final ArchiveActivity activity;

    ArchiveItemClickListener(ArchiveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore() {
        // page must hold the last page loaded. Otherwise this skips or repeats a page.
        activity.requestPosts(activity.page + 1);
    }

    @Override
    public boolean isLoading() {
        return activity.isLoading;
    }

    @Override
    public boolean hasLoadedAllItems() {
        return activity.isLastPage;
    }
}
