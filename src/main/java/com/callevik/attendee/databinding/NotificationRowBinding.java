package com.callevik.attendee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.callevik.attendee.R;
import com.callevik.components.ui.CustomTypeFaceTextView;

/**
 * Base binding for the notification_row layout, exposing its image, text and call-to-action views.
 */
public abstract class NotificationRowBinding extends ViewDataBinding {
    @NonNull
    public final CustomTypeFaceTextView notificationCta;
    @NonNull
    public final ImageView notificationImage;
    @NonNull
    public final CustomTypeFaceTextView notificationText;

    protected NotificationRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
        CustomTypeFaceTextView notificationCta, ImageView notificationImage,
        CustomTypeFaceTextView notificationText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.notificationCta = notificationCta;
        this.notificationImage = notificationImage;
        this.notificationText = notificationText;
    }

    @NonNull
    public static NotificationRowBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the process-wide default component; the four-argument overload it calls is marked
        // deprecated, but this entry point is not.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.notification_row, root, attachToRoot, component)
     */
    @NonNull
    @Deprecated
    public static NotificationRowBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id fixed here is what ties this binding to notification_row; any other id
        // would yield a different binding class.
        return ViewDataBinding.<NotificationRowBinding>inflateInternal(inflater, R.layout.notification_row, root, attachToRoot, component);
    }

    @NonNull
    public static NotificationRowBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root's layout params are not taken from any container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.notification_row, null, false, component)
     */
    @NonNull
    @Deprecated
    public static NotificationRowBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<NotificationRowBinding>inflateInternal(inflater, R.layout.notification_row, null, false, component);
    }

    public static NotificationRowBinding bind(@NonNull View view) {
        // The view must be the root of an inflated notification_row; the cast in the overload
        // below relies on that.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     * @Deprecated Use DataBindingUtil.bind(view, component)
     */
    @Deprecated
    public static NotificationRowBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when the view's layout maps to this binding type.
        return (NotificationRowBinding)bind(component, view, R.layout.notification_row);
    }
}
