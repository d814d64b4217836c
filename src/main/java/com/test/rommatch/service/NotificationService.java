package com.test.rommatch.service;

import android.service.notification.NotificationListenerService;

/**
 * The app's notification listener: with its access granted the app may read the active media
 * sessions (MediaButtonCallAnswerer answers calls through them).
 */
public class NotificationService extends NotificationListenerService {
}
