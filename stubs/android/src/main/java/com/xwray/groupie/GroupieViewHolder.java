// Stand-in for com.xwray.groupie.GroupieViewHolder of Groupie (com.github.lisawray.groupie:groupie 2.10.1,
// JitPack only, not served here): a RecyclerView view holder over an item's root view.
package com.xwray.groupie;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class GroupieViewHolder extends RecyclerView.ViewHolder {

    public GroupieViewHolder(@NonNull View rootView) {
        super(rootView);
    }

    @NonNull
    public View getRoot() {
        return itemView;
    }
}
