package com.test.rommatch.activity;

/** Once the repair has begun, the list page shows its progress. */
final class ListRefreshTask implements Runnable {
    private final PermissionListActivity activity;

    ListRefreshTask(PermissionListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (!activity.isFinishing()) {
            activity.showProcessFragment();
        }
    }
}
