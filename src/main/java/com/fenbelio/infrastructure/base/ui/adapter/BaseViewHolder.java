/*
 * A RecyclerView holder for items of type T, whose subclasses draw one item and its list position
 * in render.
 */
package com.fenbelio.infrastructure.base.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public abstract class BaseViewHolder<T> extends RecyclerView.ViewHolder {

    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    public abstract void render(T item, int position);
}
