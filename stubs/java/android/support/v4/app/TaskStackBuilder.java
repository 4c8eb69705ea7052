// Stand-in for the support library's TaskStackBuilder: wraps the framework TaskStackBuilder.
package android.support.v4.app;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

public class TaskStackBuilder {

    private final android.app.TaskStackBuilder builder;

    private TaskStackBuilder(android.app.TaskStackBuilder builder) {
        this.builder = builder;
    }

    public static TaskStackBuilder create(Context context) {
        return new TaskStackBuilder(android.app.TaskStackBuilder.create(context));
    }

    public TaskStackBuilder addNextIntentWithParentStack(Intent intent) {
        builder.addNextIntentWithParentStack(intent);
        return this;
    }

    public PendingIntent getPendingIntent(int requestCode, int flags) {
        return builder.getPendingIntent(requestCode, flags);
    }
}
