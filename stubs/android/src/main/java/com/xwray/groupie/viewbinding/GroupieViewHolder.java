// Stand-in for com.xwray.groupie.viewbinding.GroupieViewHolder of Groupie's view-binding module
// (com.github.lisawray.groupie:groupie-viewbinding 2.10.1, JitPack only, not served here).
package com.xwray.groupie.viewbinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public class GroupieViewHolder<T extends ViewBinding> extends com.xwray.groupie.GroupieViewHolder {

    public final T binding;

    public GroupieViewHolder(@NonNull T binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
