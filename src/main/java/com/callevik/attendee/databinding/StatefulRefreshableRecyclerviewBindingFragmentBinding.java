/*
 * Holds direct references to the views of the stateful refreshable recycler view fragment layout,
 * and offers static inflate and bind factories that produce it. Every inflate overload ends in
 * either DataBindingUtil.inflate or bind. bind checks the root view's tag before running the
 * constructor, which walks the view tree once with mapBindings and casts each slot into a field.
 * The layout declares no variables, so setVariable, onFieldChange and executeBindings do no view
 * work. The only mutable state is the dirty-flag word, which is read and written under the
 * instance lock.
 */
package com.callevik.attendee.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.callevik.attendee.R;

/** This class contains all your UI layout bindings. */
public class StatefulRefreshableRecyclerviewBindingFragmentBinding extends ViewDataBinding {
        /**
         * Null because the layout includes no other layouts, and it is passed as such to
         * mapBindings.
         */
        private static final IncludedLayouts sIncludes = null;
        /**
         * Maps each view id to its slot in the array that mapBindings returns; slot 0 holds the
         * root CoordinatorLayout, so these ids take slots 1 to 5.
         */
        private static final SparseIntArray sViewsWithIds =
                new SparseIntArray();
        static {
            sViewsWithIds.put(R.id.toolbar, 1);
            sViewsWithIds.put(R.id.swipe_refresh_layout, 2);
            sViewsWithIds.put(R.id.state_layout, 3);
            sViewsWithIds.put(R.id.recyclerview, 4);
            sViewsWithIds.put(R.id.fab, 5);
        }

        public final android.support.design.widget.FloatingActionButton fab;
        private final android.support.design.widget.CoordinatorLayout boundView0;

        public final android.support.v7.widget.RecyclerView recyclerview;

        /** Swaps between error, loading, empty and content states. */
        public final com.callevik.shared.components.StateLayout stateLayout;

        /** Provides the pull to refresh indicator. */
        public final com.callevik.shared.components.CustomSwipeRefreshLayout swipeRefreshLayout;

        public final android.support.v7.widget.Toolbar toolbar;

        /**
         * Starts at -1, with all bits set, so hasPendingBindings reports true until the first
         * executeBindings clears it to 0.
         */
        private long mDirtyFlags = -1;

        public StatefulRefreshableRecyclerviewBindingFragmentBinding(DataBindingComponent bindingComponent, View root) {
            super(bindingComponent, root, 0);
            // The slot count of 6 is the root plus the five ids in sViewsWithIds, giving indices 0
            // to 5.
            final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
            this.fab = (android.support.design.widget.FloatingActionButton) bindings[5];
            this.boundView0 = (android.support.design.widget.CoordinatorLayout) bindings[0];
            // Clears the layout tag that bind checked; setRootTag below then ties this binding to
            // the root view.
            this.boundView0.setTag(null);
            this.recyclerview = (android.support.v7.widget.RecyclerView) bindings[4];
            this.stateLayout = (com.callevik.shared.components.StateLayout) bindings[3];
            this.swipeRefreshLayout = (com.callevik.shared.components.CustomSwipeRefreshLayout) bindings[2];
            this.toolbar = (android.support.v7.widget.Toolbar) bindings[1];
            setRootTag(root);
            // Marks the binding dirty and schedules a rebind, so a freshly built binding always
            // has one pending pass.
            invalidateAll();
        }

        @Override
        public void invalidateAll() {
            synchronized(this) {
                    mDirtyFlags = 0x1L;
            }
            requestRebind();
        }

        @Override
        public boolean hasPendingBindings() {
            synchronized(this) {
                // Any nonzero flag word means a rebind has been requested but not yet run.
                if (mDirtyFlags != 0) {
                    return true;
                }
            }
            return false;
        }

        @Override
        public boolean setVariable(int variableId, Object variable) {
            // False tells the caller the variable id is unknown, because this layout declares no
            // variables.
            return false;
        }

        @Override
        protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
            return false;
        }

        @Override
        protected void executeBindings() {
            // Only takes and clears the flags under the lock; with no variables there is nothing
            // to write to the views.
            long dirtyFlags = 0;
            synchronized(this) {
                dirtyFlags = mDirtyFlags;
                mDirtyFlags = 0;
            }
        }
        @NonNull
        public static StatefulRefreshableRecyclerviewBindingFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
            return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
        }
        @NonNull
        public static StatefulRefreshableRecyclerviewBindingFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
            return (StatefulRefreshableRecyclerviewBindingFragmentBinding)DataBindingUtil.<StatefulRefreshableRecyclerviewBindingFragmentBinding>inflate(inflater, com.callevik.attendee.R.layout.stateful_refreshable_recyclerview_binding_fragment, root, attachToRoot, bindingComponent);
        }
        @NonNull
        public static StatefulRefreshableRecyclerviewBindingFragmentBinding inflate(@NonNull LayoutInflater inflater) {
            return inflate(inflater, DataBindingUtil.getDefaultComponent());
        }
        @NonNull
        public static StatefulRefreshableRecyclerviewBindingFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
            // Inflates with no parent and without attaching, then checks the tag and wraps the
            // view through bind.
            return bind(inflater.inflate(com.callevik.attendee.R.layout.stateful_refreshable_recyclerview_binding_fragment, null, false), bindingComponent);
        }
        @NonNull
        public static StatefulRefreshableRecyclerviewBindingFragmentBinding bind(@NonNull View view) {
            return bind(view, DataBindingUtil.getDefaultComponent());
        }
        @NonNull
        public static StatefulRefreshableRecyclerviewBindingFragmentBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
            // A view inflated from another layout carries a different tag, so binding it fails at
            // once instead of casting the wrong slots.
            if (!"layout/stateful_refreshable_recyclerview_binding_fragment_0".equals(view.getTag())) {
                throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
            }
            return new StatefulRefreshableRecyclerviewBindingFragmentBinding(bindingComponent, view);
        }
}
