package androidx.databinding;

/**
 * The app's binding component. The data binding compiler writes this interface for each app, with
 * one getter for each class that holds instance binding adapters. No binding of the app uses an
 * instance adapter, so it has no members.
 */
public interface DataBindingComponent {
}
